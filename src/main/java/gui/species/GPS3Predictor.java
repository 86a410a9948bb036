/*
 * Scores each candidate site in a protein sequence for one kinase family and returns the sites
 * that reach a chosen cutoff. The constructor sets the cutoff from the family's thresholds. It
 * also builds a ClusterScore from the family's known peptides and its matrix, both read as
 * class-path resources. getResultList then cuts the sequence into peptides, scores each one with
 * the family weights, keeps the ones that pass and sorts them by position.
 */
package gui.species;

import gui.Tools;
import gui.classical.KinaseFamily;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

import prediction.ClusterScore;
import prediction.GPSResult;
import prediction.Peptide;
import prediction.PeptideFormater;
import prediction.PeptideRetrieve;
import prediction.SequenceAnalyzer;

/**
 * predictor for a kinase family of a species
 * 
 */
public class GPS3Predictor {
	private double cutoff;
	private KinaseFamily kinaseFamily;
	private ClusterScore clusterScore;
	private final int CENTRAL_POSITION = 31;
	private final String PEPTIDE_FILE = "/gui/classical/PhosphoPeptide.txt";

	/**
	 * Constructor
	 * @param threshold : High, Medium, Low or All
	 * @param kinaseFamily
	 */
	public GPS3Predictor(String threshold, KinaseFamily kinaseFamily) {
		this.kinaseFamily = kinaseFamily;
		if (threshold.equals("High")) {
			cutoff = kinaseFamily.getHigh();
		} else if (threshold.equals("Medium")) {
			cutoff = kinaseFamily.getMedium();
		} else if (threshold.equals("Low")) {
			cutoff = kinaseFamily.getLow();
		} else if (threshold.equals("All")) {
			cutoff = Double.NEGATIVE_INFINITY;
		} else {
			// Any other label only prints a message, and cutoff keeps its default of 0.0, so only
			// scores of zero or more are kept later.
			System.out.println("Threshold Error!");
		}

		// The reference peptides come from the shared peptide file, centred at position 31 and cut
		// to the family's up and down widths.
		LinkedList peptideList = new PeptideRetrieve(kinaseFamily.getCode(),
				CENTRAL_POSITION, kinaseFamily.getUp(), kinaseFamily.getDown(),
				PEPTIDE_FILE).getPeptideList(kinaseFamily.getKinases());
		String matrixPath = "/gui/classical/matrix/"
				+ kinaseFamily.getName() + ".matrix";
		double[][] matrix = Tools.getMatrix(matrixPath);
		clusterScore = new ClusterScore(peptideList, matrix);
	}

	/**
	 * get predicted result
	 * 
	 * @param unknownSeq :
	 *            sequence to predict
	 * @return LinkedList composed as GPSResult class
	 * @see prediction.GPSResult
	 */
	public LinkedList getResultList(String unknownSeq) {
		SequenceAnalyzer analyzer = new SequenceAnalyzer(unknownSeq, kinaseFamily.getCode(),
				kinaseFamily.getUp(), kinaseFamily.getDown());

		LinkedList unknownPeptideList = analyzer.getAllPeptideList();

		LinkedList resultList = new LinkedList();
		Iterator it = unknownPeptideList.iterator();
		while (it.hasNext()) {
			Peptide peptide = (Peptide) it.next();
			double score = 0;
			// When the kinases field is exactly ATM or ATR, a site is scored only if the residue
			// right after the centre (index up + 1) is Q. Otherwise its score stays 0, which still
			// passes a cutoff of 0 or below, such as "All".
			if (kinaseFamily.getKinases().equals("ATM") || kinaseFamily.getKinases().equals("ATR")) {
				if (peptide.getPeptide().charAt(kinaseFamily.getUp()+1) == 'Q') {
					score = clusterScore.calculateWeight(peptide.getPeptide(),
							kinaseFamily.getWeight());
				} else {
					score = 0;
				}
			} else {
				score = clusterScore.calculateWeight(peptide.getPeptide(),
						kinaseFamily.getWeight());
			}
			if (score >= cutoff) {
				String peptideStr = peptide.getPeptide();
				String displayPeptide = PeptideFormater.getPeptide(unknownSeq,
						peptide.getPosition(), 7, 7);
				// The centre residue is at index up, after the up upstream residues. The display
				// peptide instead takes a fixed 7 residues on each side from the original
				// sequence.
				String residue = String.valueOf(peptideStr.charAt(kinaseFamily.getUp()));
				resultList.add(new GPSResult(peptide.getPosition(), residue, kinaseFamily
						.getFamily(), displayPeptide, score, cutoff,kinaseFamily.getUp()));
			}
		}
		// Sorts by position, smallest first; Collections.sort is stable, so equal positions keep
		// their scan order.
		Collections.sort(resultList, new Comparator() {
			public int compare(Object o1, Object o2) {
				GPSResult p1 = (GPSResult) o1;
				GPSResult p2 = (GPSResult) o2;
				double dis = p1.getPosition() - p2.getPosition();
				if (dis < 0) {
					return -1;
				} else if (dis > 0) {
					return 1;
				}
				return 0;
			}
		});
		return resultList;
	}
}
