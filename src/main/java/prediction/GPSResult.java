package prediction;

import java.text.DecimalFormat;

/**
 * The format of the prediction result is defined here, and should be modified upon the results to be shown.
 * 
 *
 */
public class GPSResult  {

    /**
     * The position of the site.
     */
    private int position;
    
    /**
     * The central code.
     */
    private String code;
    
    /**
     * The kinase name.
     */
    private String kinase;
    
    /**
     * The fragment peptide.
     */
    private String peptide;
    
    /**
     * The predicted score.
     */
    private double score;
    
    /**
     * The specified cutoff.
     */
    private double cutoff;
    
    /**
     * Set only through the constructor and read by getPSPUP; toString leaves it out.
     */
    private int up;

    /**
     * The format of the calculated score.
     */
    private DecimalFormat format = new DecimalFormat("#0.###");
    
    /**
     * Constructor method.
     * @param position the position of the site
     * @param code the central code
     * @param kinase the kinase name
     * @param peptide the fragment peptide
     * @param score the predicted score
     * @param cutoff the specified cutoff
     */
    public GPSResult(int position,String code,String kinase,String peptide,double score,double cutoff,int up){
	this.position = position;
	this.code = code;
	this.peptide = peptide;
	this.kinase = kinase;
	this.score = score;
	this.cutoff = cutoff;
	this.up = up;
    }
    
    public int getPosition() {
	return position;
    }

    public String getCode() {
	return code;
    }

    public String getPeptide() {
	return peptide;
    }

    public String getKinase() {
	return kinase;
    }

    public double getScore() {
	return score;
    }

    public double getCutoff() {
	return cutoff;
    }

    public int getPSPUP(){
    	return up;
    }
    
    @Override
    public String toString() {
	// One tab-separated row: position, code, kinase, peptide, score, cutoff. Score and cutoff keep
	// up to three decimals, so 2.34567 prints as 2.346 and 1.0 prints as 1.
	return position+"\t"+code+"\t"+kinase+"\t"+peptide+"\t"+format.format(score)+"\t"+format.format(cutoff);
    }
    
}
