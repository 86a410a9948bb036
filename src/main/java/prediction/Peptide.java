package prediction;

/**
 * The defined object of a protein fragment substrate, containing information of its position in the original protein and corresponding code and score.
 * 
 *
 */
public class Peptide {
	
	/**
	 * The position of its corresponding central site in orginal protein.
	 */
	private int position;
	
	/**
	 * The peptide string with an equivalent length of the dataset.
	 */
	private String peptide;
	
	/**
	 * The corresponding code used to calculate the knockout score.
	 */
	private char code;
	
	/**
	 * The score of the peptide.
	 */
	private double score;
	
	/**
	 * Constructor method.
	 * @param position the site position
	 * @param peptide the peptide string
	 */
	public Peptide(int position,String peptide){
		
		// This constructor leaves code as the zero char and score as 0.0.
		this.position = position;
		this.peptide = peptide;
	
		
	}
	
	/**
	 * Constructor method.
	 * @param position the site position
	 * @param peptide the peptide string
	 * @param code the corresponding code
	 * @param score the score
	 */
	public Peptide(int position,String peptide,char code,double score){
		
		this.position = position;
		this.peptide = peptide;
		this.code = code;
		this.score = score;
		
	}
	
	
	/**
	 * To set the site position.
	 * @param position the specified position
	 */
	public void setPosition(int position){
		this.position = position;
	}
	
	/**
	 * To get the site position.
	 * @return position
	 */
	public int getPosition(){
		// Lists built by PeptideRetrieve store PSP_UP here, which is the index of the central
		// residue in the window.
		return position;
	}
	
	/**
	 * To set the peptide string.
	 * @param peptide
	 */
	public void setPeptide(String peptide){
		this.peptide = peptide;
	}
	
	/**
	 * To get the peptide string.
	 * @return
	 */
	public String getPeptide(){
		return peptide;
	}

	/**
	 * To get the corresponding code.
	 * @return
	 */
	public char getCode(){
		return code;
	}
	
	
	/**
	 * To get the score.
	 * @return
	 */
	public double getScore(){
		return score;
	}
	
	/**
	 * To set the score
	 * @param score the specified score
	 */
	public void setScore(double score){
		this.score = score;
	}
	
	@Override
	public String toString(){
		// Tab-separated position, peptide, code and score. A peptide built with the two-argument
		// constructor prints the zero char in the code column.
		return position+"\t"+peptide+"\t"+code+"\t"+score;
	}
	
	
}
