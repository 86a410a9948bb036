package gui.species;

import gui.classical.KinaseFamily;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * get configurations of all kinase families of a specific organism
 * 
 */
public class KinaseFamilyAnalyser {
	private BufferedReader in;
	private String kinaseFamilyClasPath;
	
	/**
	 * Constructor
	 */
	public KinaseFamilyAnalyser() {
		try {
			in = new BufferedReader(new InputStreamReader(
					KinaseFamilyAnalyser.class
							.getResourceAsStream("/gui/species/table.txt")));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Constructor 
	 * @param path :
	 * 		  path of the file which contains all kinase families 
	 */
	public KinaseFamilyAnalyser(String path){
		try {
			this.kinaseFamilyClasPath=path;
			in = new BufferedReader(new InputStreamReader(
					KinaseFamilyAnalyser.class
							.getResourceAsStream(this.kinaseFamilyClasPath)));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * get a list of every family of the organism. Every line of the file is translated into 
	 * a KinaseFamily class.
	 * @return LinkedList composed as KinaseFamily class
	 * @see gui.classical.KinaseFamily
	 */
	public LinkedList getKinaseFamilyList() {
		// Reading goes to the end of the file; readLine returns null only there.
		LinkedList kinaseFamilyList = new LinkedList();
		try {
			String line;
			while ((line = in.readLine()) != null) {
				// Each line needs 13 tab-separated fields: family, kinases, name, code, high,
				// medium, low, matrixType, up, down, info, performance and weights.
				// StringTokenizer merges consecutive tabs, so an empty field shifts the later
				// columns. Too few fields throws NoSuchElementException, which is not caught here.
				StringTokenizer st = new StringTokenizer(line, "\t");

				String family = st.nextToken();
				String kinases = st.nextToken();
				String name = st.nextToken();
				String code = st.nextToken();
				double high = Double.parseDouble(st.nextToken());
				double medium = Double.parseDouble(st.nextToken());
				double low = Double.parseDouble(st.nextToken());
				String matrixType = st.nextToken();
				int up = Integer.parseInt(st.nextToken());
				int down = Integer.parseInt(st.nextToken());
				String info = st.nextToken();
				String performance = st.nextToken();
				String w = st.nextToken().trim();

				// The last field holds the weights separated by semicolons, e.g. "0.5;1;2" gives
				// {0.5, 1.0, 2.0}.
				String[] split = w.split(";");

				double[] weight = new double[split.length];
				for (int i = 0; i < split.length; i++) {
					weight[i] = Double.parseDouble(split[i]);

				}
				KinaseFamily kinaseFamily = new KinaseFamily(family, kinases, name, code,
						high, medium, low, matrixType, up, down, info,
						performance);
				kinaseFamily.setWeight(weight);
				kinaseFamilyList.add(kinaseFamily);
			}
			in.close();
			return kinaseFamilyList;
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return kinaseFamilyList;
	}

	public static void main(String[] args) {
		KinaseFamilyAnalyser kinaseFamilyAnalyser = new KinaseFamilyAnalyser("/gui/species/kinasefamily/Ailuropoda melanoleuca");
		Iterator it = kinaseFamilyAnalyser.getKinaseFamilyList().iterator();
		while (it.hasNext()) {
			KinaseFamily item = (KinaseFamily) it.next();
			System.out.println(item);
		}
	}
}
