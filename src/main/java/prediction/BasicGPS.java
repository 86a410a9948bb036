package prediction;

/**
 * The ScoringStrategy for GPS algorithm to calculate the peptide score with given substitution matrix.
 * 
 *
 */
public class BasicGPS implements ScoringStrategy{

	
	/**
	 * The substitution matrix of GPS algorithm.
	 */
	private Matrix matrix;
	
	
	/**
	 * Constructor method.
	 * @param tempMatrix the substitution matrix
	 */
	public BasicGPS(double [][] tempMatrix){
		this.matrix = new Matrix(tempMatrix);
	}
	
	
	/* (non-Javadoc)
	 * @see prediction.ScoringStrategy#score(java.lang.String, java.lang.String)
	 */
	@Override
	public double score(String A, String B){
		// Any exception, such as B shorter than A or a null string, scores the whole pair 0 rather
		// than a partial sum.
		try{
			double score =0;
			for(int i =0;i<A.length();i++){
				score +=matrix.score(A.charAt(i), B.charAt(i));
			}
			return score;
		}catch(Exception ex){
			return 0;
		}
	}
	
	public double score(String A, String B, int [] position){
		try{
			double score =0;
			// Only positions whose mask entry is 1 count, and the mask length sets how many
			// positions are read.
			for(int i =0;i<position.length;i++){
				if (position[i]==1)
					score +=matrix.score(A.charAt(i), B.charAt(i));
			}
			return score;
		}catch(Exception ex){
			return 0;
		}
	}
	
	
	public double score(String A, String B, double [] weight){
		try{
			double score =0;
			for(int i =0;i<weight.length;i++){
					score +=matrix.score(A.charAt(i), B.charAt(i))*weight[i];
			}
			return score;
		}catch(Exception ex){
			return 0;
		}
	}
	
	
}
