/*
 * Reads a bundled tab-separated kinase table into a list of Information records. A constructor
 * opens the resource: either the fixed classical table or a per-organism file whose name comes
 * from OrganismAbbreviation. getInfoList then reads it once.
 */
package gui.classical;

import gui.species.OrganismAbbreviation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class InformationAnalyser {
	private BufferedReader in;

	
	public InformationAnalyser() {
		// Any exception while opening is swallowed, leaving in null.
		try {
			in = new BufferedReader(new InputStreamReader(InformationAnalyser.class.getResourceAsStream("/gui/classical/gps2kinaseinfo.txt")));
		}catch (Exception e) {
		}
	}
	
	public InformationAnalyser(String shortname) {
		try {
			in = new BufferedReader(new InputStreamReader(InformationAnalyser.class.getResourceAsStream("/gui/species/kinasegroup/"+OrganismAbbreviation.getOrganism(shortname))));
		}catch (Exception e) {
		}
	}
	
	
	/**
	 * Each line needs at least five tab-separated fields, and extra fields are ignored.
	 * StringTokenizer merges consecutive tabs, so an empty column shifts the later ones, and a
	 * short line throws NoSuchElementException out of this method.
	 */
	public LinkedList getInfoList(){
		LinkedList infoList=new LinkedList();
		try {
			// Reads to the end of the resource; readLine returns null only there.
			String line;
			while((line=in.readLine())!=null){
				StringTokenizer st=new StringTokenizer(line,"\t");
				String name=st.nextToken();
				String group=st.nextToken();
				String family=st.nextToken();
				String subfamily=st.nextToken();
				String uniprot=st.nextToken();
				Information info=new Information(name,group,family,subfamily,uniprot);
				infoList.add(info);
			}
			// Once closed, a second call on the same instance hits the closed reader; that
			// IOException is swallowed and the call returns an empty list.
			in.close();
		} catch (IOException e) {
		}
		
		return infoList;
	}
	
	public static void main(String[] args){
		InformationAnalyser informationAnalyser=new InformationAnalyser();
		LinkedList infoList=informationAnalyser.getInfoList();
		for(Iterator iter=infoList.iterator();iter.hasNext();){
			Information info=(Information)iter.next();
			System.out.println(info);
		}
	}

}
