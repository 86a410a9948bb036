package prediction;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * This class is to calculate peptide score for each cluster using with BasicGPS score method of averaging all similarity score to each peptide in a cluster.
 * 
 * 
 *
 */
public class ClusterScore {

	/**
	 * The specified ScoringStrategy to calculate the similarity score for two peptides.
	 */
	private ScoringStrategy scoringStrategy;


	/**
	 * The positive dataset of a certain cluster.
	 */
	private LinkedList positivePeptideList;

	/**
	 * Constructor method.
	 * @param cluster the corresponding cluster
	 * @param tempMatrix the substitution matrix
	 */

	public ClusterScore(LinkedList cluster, double [][] tempMatrix){
		this.positivePeptideList = cluster;
		scoringStrategy = new BasicGPS(tempMatrix);
	}


	/**
	 * Calculate the score for a peptide using the basic GPS algorithm (averaging the score of the total number of similarity peptides of the cluster).
	 * @param peptide the calculated peptide
	 * @return score of the peptide
	 */
	public double calculate(String peptide){
		double s =0;
		Iterator it = positivePeptideList.iterator();
		while(it.hasNext()){
			// Every list element must be a Peptide, or this cast throws ClassCastException.
			Peptide positivePeptide = (Peptide)it.next();
			double sc = scoringStrategy.score(positivePeptide.getPeptide(), peptide);
			s+=sc;
		}
		// An empty cluster divides 0.0 by 0 and returns NaN.
		return s/positivePeptideList.size();
	}

	
	public double calculateWeight(String peptide, double [] weight){
		double s =0;
		Iterator it = positivePeptideList.iterator();
		while(it.hasNext()){
			Peptide positivePeptide = (Peptide)it.next();
			// The cast holds because the constructor always builds a BasicGPS.
			double sc = ((BasicGPS)scoringStrategy).score(positivePeptide.getPeptide(), peptide, weight);
			s+=sc;
		}
		return s/positivePeptideList.size();
	}

	public double calculate(String peptide, int [] knockout){
		double s =0;
		Iterator it = positivePeptideList.iterator();
		while(it.hasNext()){
			Peptide positivePeptide = (Peptide)it.next();
			double sc = ((BasicGPS)scoringStrategy).score(positivePeptide.getPeptide(), peptide, knockout);
			s+=sc;
		}
		// As in the other methods, the sum over all cluster peptides is averaged over the cluster
		// size; the mask only chooses the positions that each score counts.
		return s/positivePeptideList.size();
	}

}
