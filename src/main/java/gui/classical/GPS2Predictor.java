/*
 * Scores each candidate site in a protein sequence for one kinase family and keeps those scoring
 * at or above a chosen cutoff. The constructor fixes the cutoff and builds one ClusterScore from
 * the family's reference peptides and scoring matrix. getResultList then reuses that scorer for
 * every peptide taken from the query sequence. It returns the hits ordered by sequence position.
 */
package gui.classical;

import gui.Tools;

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

public class GPS2Predictor {
	private double cutoff;
	private KinaseFamily kinaseFamily;
	
	private ClusterScore clusterScore;
	private final int CENTRAL_POSITION=31;
	private final String PEPTIDE_FILE="/gui/classical/PhosphoPeptide.txt";
	
	//Constructor
	public GPS2Predictor(String threshold, KinaseFamily kinaseFamily){
		//Get Data
		this.kinaseFamily=kinaseFamily;
		// High, Medium and Low take the family's own cutoffs, and All uses negative infinity so
		// every score passes. Any other string only prints a message, and cutoff keeps its default
		// 0.0.
		if(threshold.equals("High")){
			this.cutoff=kinaseFamily.getHigh();//get high cutoff
		}else if(threshold.equals("Medium")){
			this.cutoff=kinaseFamily.getMedium();
		}else if(threshold.equals("Low")){
			this.cutoff=kinaseFamily.getLow();
		}else if(threshold.equals("All")){
			this.cutoff=Double.NEGATIVE_INFINITY;
		}else{
			System.out.println("Threshold Error!");
		}
		// The scorer is built once per predictor, from the bundled peptide file and the matrix
		// file named after the family.
		PeptideRetrieve kpr=new PeptideRetrieve(kinaseFamily.getCode() ,CENTRAL_POSITION , kinaseFamily.getUp(),kinaseFamily.getDown() , PEPTIDE_FILE);
		LinkedList PeptideList=kpr.getPeptideList(kinaseFamily.getKinases());//get peptides for cluster analysis
		
		String matrixPath="/gui/classical/matrix/"+kinaseFamily.getName()+".matrix";
		double[][] matrix=Tools.getMatrix(matrixPath);
		clusterScore=new ClusterScore(PeptideList,matrix);
		
	}
	
	public LinkedList getResultList(String seq){
		//Get Data
		LinkedList UnknownPeptideList=new SequenceAnalyzer(seq,kinaseFamily.getCode(),kinaseFamily.getUp(),kinaseFamily.getDown()).getAllPeptideList();
		LinkedList resultList=new LinkedList();
		for(Iterator iter=UnknownPeptideList.iterator();iter.hasNext();){
			Peptide peptide=(Peptide)iter.next();
			double score=0.0;
			// The residue at index up is the site itself, as the result character taken below
			// shows, so index up+1 is the residue right after it. For ATM or ATR, a site not
			// followed by Q scores 0.0, which still passes a cutoff at or below zero, as with All.
			if (kinaseFamily.getKinases().equals("ATM")||kinaseFamily.getKinases().equals("ATR")){
				// ATM/ATR sites are only scored when followed by Q
				if(peptide.getPeptide().charAt(kinaseFamily.getUp()+1)=='Q') {
					score=clusterScore.calculateWeight(peptide.getPeptide(),kinaseFamily.getWeight());
				}else{
					score=0.0;
				}
			}else{
				score=clusterScore.calculateWeight(peptide.getPeptide(),kinaseFamily.getWeight());
			}
			
			//Get Predict Results
			if(score>=cutoff){
				String peptideStr = peptide.getPeptide();
				// The displayed peptide uses the fixed arguments 7 and 7 on the full sequence,
				// whatever the family's up and down are.
				String displayPeptide = PeptideFormater.getPeptide(seq,peptide.getPosition(), 7, 7);
				String c=String.valueOf(peptideStr.charAt(kinaseFamily.getUp()));
				GPSResult gpsResult = new GPSResult(peptide.getPosition(),c ,  kinaseFamily.getFamily() , displayPeptide, score, cutoff,kinaseFamily.getUp());
				resultList.add(gpsResult);
			}
		}
		
		//rank according to position 
		Collections.sort(resultList, new Comparator(){

			public int compare(Object o1, Object o2) {
				// Positions are compared by sign rather than returned as a difference.
				// Collections.sort is stable, so hits at the same position keep their scan order.
				double difference=((GPSResult)o1).getPosition()-((GPSResult)o2).getPosition();
				if(difference<0){
					return -1;
				}
				if(difference>0){
					return 1;
				}
				return 0;
			}
			
		});
		
		return resultList;
	}


}
