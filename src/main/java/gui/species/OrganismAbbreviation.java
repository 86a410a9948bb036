package gui.species;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * mapping from abbreviations to full scientific names.
 * 
 *
 */
public class OrganismAbbreviation {

	/**
	 * The map is static, so every instance shares it. Each constructor call reads the file again
	 * and overwrites the same keys.
	 */
	private static HashMap<String, String> abbreviationMap = new HashMap<String, String>();

	

	/**
	 * Constructor,
	 */
	public OrganismAbbreviation() {
		// The reader is closed on every path, and readLine returns null only at the end.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				OrganismAbbreviation.class
						.getResourceAsStream("speciesname.txt")))) {
			String fullName;
			while ((fullName = in.readLine()) != null) {
				// The first word is reduced to its initial, e.g. "Ailuropoda melanoleuca" becomes
				// "A. melanoleuca".
				String shortName=fullName.charAt(0)+". "+fullName.replaceAll("^\\w+\\s+", "");

				abbreviationMap.put(shortName,fullName);
			}
		} catch (IOException ioe) {
		}
	}

	/**
	 * get abbreviations and names.
	 * @return HashMap with key=abbreviations, value=names
	 */
	public HashMap<String, String> getAbbreviationMap() {
		return abbreviationMap;
	}
	
	/**
	 * add abbreviation-name pair.
	 * @param shortname:abbreviation
	 * @param organism:name
	 */
	public void addOrganism(String shortname,String organism) {
		this.getAbbreviationMap().put(shortname,organism);
	}
	
	/**
	 * get full name of certain abbreviation.
	 * @param shortname:abbreviation
	 * @return name
	 */
	public static String getOrganism(String shortname) {
		// The map is filled only after some instance has been constructed. An unknown abbreviation
		// returns null.
		return abbreviationMap.get(shortname);
	}
	
	/**
	 * get path of certain organism.
	 * @param shortname:abbreviation
	 * @return path
	 */
	public String getOrganismPath(String shortname){
		// An unknown abbreviation yields a path ending in "null".
		return "/gui/species/kinasefamily/"+getOrganism(shortname);
	}
}
