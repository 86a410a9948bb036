package prediction;

import java.util.LinkedList;

/**
 * Cuts a protein sequence into the candidate peptides of the residues a kinase family can
 * phosphorylate.
 * 
 *
 */
public class SequenceAnalyzer {

	private String sequence;

	/**
	 * The residues that can be the central site, such as "ST" or "Y".
	 */
	private String code;

	/**
	 * The window widths before and after the site.
	 */
	private int up,down;

	/**
	 * Constructor method.
	 * @param sequence the protein sequence, or null
	 * @param code the residues of the central site
	 * @param up residues before the site
	 * @param down residues after the site
	 */
	public SequenceAnalyzer(String sequence,String code,int up,int down){
		this.sequence = sequence;
		this.code = code;
		this.up = up;
		this.down = down;
	}

	/**
	 * To get a peptide for every residue of the sequence whose letter is in the code.
	 * @return a LinkedList of Peptide, with 1-based positions
	 */
	public LinkedList getAllPeptideList(){
		LinkedList peptideList = new LinkedList();
		// A rejected FASTA record has a null sequence and yields no peptides.
		if(sequence==null){
			return peptideList;
		}
		for(int i=0;i<sequence.length();i++){
			// Matching is case-sensitive, and it relies on Sequence2Fasta's upper-casing.
			if(code.indexOf(sequence.charAt(i))>=0){
				// Positions are 1-based, so index 0 is position 1.
				peptideList.add(new Peptide(i+1, PeptideFormater.getPeptide(sequence, i+1, up, down)));
			}
		}
		return peptideList;
	}
}
