/*
 * A record of one kinase's name, group, family, subfamily and UniProt strings, with no setters;
 * InformationAnalyser fills one from each table line.
 */
package gui.classical;

public class Information {
	private String name;
	private String group;
	private String family;
	private String subfamily;
	private String uniprot;

	public Information(String name,String group,String family,String subfamily,String uniprot) {
		this.name=name;
		this.group=group;
		this.family=family;
		this.subfamily=subfamily;
		this.uniprot=uniprot;
	}
	
	public String getName(){
		return this.name;
	}
	
	public String getGroup(){
		return this.group;
	}
	
	public String getFamily(){
		return this.family;
	}
	
	public String getSubfamily(){
		return subfamily;
	}
	
	public String getUniprot(){
		return this.uniprot;
	}
	
	/**
	 * Labelled fields, separated by tabs, as printed by InformationAnalyser.main.
	 */
	public String toString(){
		return "Name="+name+"\tGroup="+group+"\tFamily="+family+"\tSubfamily="+subfamily+"\tUniProt="+uniprot;
	}
}
