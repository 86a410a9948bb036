package prediction;

/**
 * 
 * The class to calculate the similarity of two peptides based on the specified substitution matrix.
 *
 */
public class Matrix {

	/**
	 * The specified substitution matrix.
	 */
	private double [][] matrix ;
	
	
	/**
	 * Constructor method.
	 * @param tempMatrix the specified substitution matrix
	 */
	public Matrix( double [][] tempMatrix){
		// The array is kept as given, so later changes to it change the scores.
		this.matrix = tempMatrix;
	}
	
	
	/**
	 * To calculate the similarity score of two residues based on the specified matrix.
	 * @param residueA residue1 
	 * @param residueB residue2
	 * @return the similarity score
	 */
	public double score(char residueA,char residueB){
		double score = 0;
		try{
			// Rows and columns follow the order of the residue string, so a full matrix is 24 by
			// 24. A residue outside that string, lowercase included, gives index -1 and a score of
			// 0.
			score = matrix["ARNDCQEGHILKMFPSTWYVBZX*".indexOf(residueA)]["ARNDCQEGHILKMFPSTWYVBZX*".indexOf(residueB)];
			return score;
		}catch(Exception e){
			return 0;
		}
		
	}
	
}
