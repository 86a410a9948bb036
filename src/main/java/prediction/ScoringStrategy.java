package prediction;

/**
 * The ScoringStrategy interface provides a standard template for different type of score calculator.
 * 
 *
 */
public interface ScoringStrategy {

	
	/**
	 * This method is to calculate the score for two given peptide.
	 * @param A the peptide A
	 * @param B the peptide B
	 * @return the score between A and B
	 */
	public double score(String A,String B);
	
}
