/*
 * Parses the bundled table_normal.txt into KinaseFamily objects, one per line, in file order;
 * KinaseTree loads this list once.
 */
package gui.classical;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class KinaseFamilyAnalyser {
	private BufferedReader in;

	
	public KinaseFamilyAnalyser() {
		// Any failure while opening is swallowed, leaving in null.
		try {
			in = new BufferedReader(new InputStreamReader(KinaseFamilyAnalyser.class.getResourceAsStream("/gui/classical/table_normal.txt")));
		}catch (Exception e) {
		}
	}
	
	
	public LinkedList getKinaseFamilyList(){
		LinkedList kinaseFamilyList=new LinkedList();
		try {
			// Reads to the end of the table; readLine returns null only there.
			String line;
			while((line=in.readLine())!=null){
				// A line needs thirteen tab-separated fields, with the weights last. Consecutive
				// tabs merge, so an empty column shifts the rest, and a short line or a bad number
				// throws out of this method uncaught.
				StringTokenizer st=new StringTokenizer(line,"\t");
				String family=st.nextToken();
				String kinases=st.nextToken();
				String name=st.nextToken();
				String code=st.nextToken();
				double high=Double.parseDouble(st.nextToken());
				double medium=Double.parseDouble(st.nextToken());
				double low=Double.parseDouble(st.nextToken());
				String matrixType=st.nextToken();
				int up=Integer.parseInt(st.nextToken());
				int down=Integer.parseInt(st.nextToken());
				String info=st.nextToken();
				String performance=st.nextToken();
				String w=st.nextToken().trim();
				
				// The weights are split on semicolons, so "0.5;1;2" gives {0.5, 1.0, 2.0}.
				String[] split=w.split(";");
				double[] weight=new double[split.length];
				for(int i=0;i<split.length;i++){
					weight[i]=Double.parseDouble(split[i]);
				}
				
				KinaseFamily kinaseFamily=new KinaseFamily(family,kinases,name,code,high,medium,low,matrixType,up,down,info,performance);
				kinaseFamily.setWeight(weight);
				kinaseFamilyList.add(kinaseFamily);
			}
			// The reader is closed after one pass, so a second call on the same instance lands in
			// the catch below and returns an empty list. An IOException partway through returns
			// the rows parsed so far.
			in.close();
			
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
		return kinaseFamilyList;
	}
	
	public static void main(String[] args){
		KinaseFamilyAnalyser kinaseFamilyAnalyser=new KinaseFamilyAnalyser();
		LinkedList list=kinaseFamilyAnalyser.getKinaseFamilyList();
		for(Iterator iter=list.iterator();iter.hasNext();){
			KinaseFamily kinaseFamily=(KinaseFamily)iter.next();
			System.out.println(kinaseFamily);
		}
	}
}
