/*
 * Holds one row of the kinase family table: a slash-separated family path, the kinases and matrix
 * names, a site code, three score cutoffs, flank lengths and two text fields. It also holds a
 * weight array that is set after construction.
 */
package gui.classical;

public class KinaseFamily {
	private String family;
	private String kinases;
	private String name;
	private String code;
	private double high;
	private double medium;
	private double low;
	private String matrixType;
	/**
	 * The number of residues before the site; GPS2Predictor reads the site residue at index up of
	 * each peptide.
	 */
	private int up;
	private int down;
	private String info;
	private String performance;
	
	/**
	 * Null until setWeight is called. KinaseFamilyAnalyser sets it right after construction, and
	 * GPS2Predictor passes it to the scorer.
	 */
	private double[] weight;
	
	/**
	 * Leaves every field null or zero.
	 */
	public KinaseFamily(){
		
	}
	
	
	public KinaseFamily(String family,String kinases,String name,String code,double high,double medium,double low,String matrixType,int up,int down,String info,String performance) {
		this.family=family;
		this.kinases=kinases;
		this.name=name;
		this.code=code;
		this.high=high;
		this.medium=medium;
		this.low=low;
		this.matrixType=matrixType;
		this.up=up;
		this.down=down;
		this.info=info;
		this.performance=performance;
		
	}
	
	
	
	public double[] getWeight(){
		return this.weight;
	}
	
	public void setWeight(double[] weight){
		this.weight=weight;
	}

	public String getFamily() {
		return family;
	}
	public String getKinases(){
		return kinases;
	}
	
	public String getName() {
		return name;
	}
	
	public String getCode() {
		return code;
	}
	
	public double getHigh(){
		return high;
	}
	
	public double getMedium(){
		return medium;
	}
	
	public double getLow(){
		return low;
	}
	
	public String getMatrixType(){
		return matrixType;
	}
	
	public int getUp(){
		return up;
	}
	
	public int getDown(){
		return down;
	}
	
	public String getInfo(){
		return info;
	}
	
	public String getPerformance(){
		return performance;
	}
	
	public void setPerformance(String result){
		this.performance = result;
	}
	
	/**
	 * Joins the fields with "=>" in constructor order; weight is left out here and in toString.
	 */
	public String StringFormat(){
		return family+"=>"+kinases+"=>"+name+"=>"+code+"=>"+high+"=>"+medium+"=>"+low+"=>"+matrixType+"=>"+up+"=>"+down+"=>"+info+"=>"+performance;
	}
	
	public String toString(){
		return "Family="+family+"\tKinases="+kinases+"\tName="+name+"\tCode="+code+"\tHigh="+high+"\tMedium="+medium+"\tLow="+low+"\tMatrix="+matrixType+"\tUp="+up+"\tDown="+down+"\tInformation="+info+"\tPerformance="+performance;
	}
}
