package prediction;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The class was written to retrieve the dataset information.
 * 
 *
 */
public class PeptideRetrieve{

	/**
	 * The central site code.
	 */
	private String centralCode;
	
	/**
	 * The site position.
	 */
	private int position;
	
	/**
	 * The sNebula setting.
	 */
	private int PSP_UP,PSP_DOWN;
	
	
	/**
	 * A BufferedReader used to read the dataset file.
	 */
	BufferedReader in;
	
	/**
	 * Constructor method, to load the dataset file.
	 * @param centralCode the central site code
	 * @param position the site position
	 * @param PSP_UP sNebula setting
	 * @param PSP_DOWN sNebula setting
	 * @param filePath the file path of the dataset to be loaded
	 */
	public PeptideRetrieve(String centralCode,int position,int PSP_UP,int PSP_DOWN,String filePath){
		this.centralCode = centralCode;
		this.position = position;
		this.PSP_UP = PSP_UP;
		this.PSP_DOWN = PSP_DOWN;
			
		// getResourceAsStream resolves filePath against this class and returns null for a missing
		// resource, so that case fails here in the constructor.
		InputStream in  = PeptideRetrieve.class.getResourceAsStream(filePath);
		this.in = new BufferedReader(new InputStreamReader(in));

	}
	
	
	/**
	 * To get the positive datasets for the given kinases.
	 * @param kinase the kinases' names
	 * @return the retrieved peptide list
	 */
	public LinkedList getPeptideList(String kinase){
		
		LinkedList peptideList = new LinkedList();
		try{
			
		
			// The reader is a field read to its end and closed, so only the first list call on an
			// instance sees any lines. The motif overload makes that call itself.
			String data;
			while((data = in.readLine()) != null){
				
				// Each line holds the raw peptide, then ';'-separated kinase names. A blank line
				// throws NoSuchElementException, which the catch blocks do not handle.
				StringTokenizer st = new StringTokenizer(data,"\t");
				
				String peptide = st.nextToken();
				// position is 1-based, and only lines whose residue there appears in centralCode
				// are kept.
				String code = String.valueOf(peptide.charAt(position-1));
				
				if(contains(centralCode,code)){
				
					String kinases = st.nextToken();
					
					StringTokenizer st2 = new StringTokenizer(kinases,";");
					
					
					// isCount ends the outer loop after a match, so a line naming several
					// requested kinases is added once. A name repeated in the query still adds it
					// twice.
					boolean isCount = true;
					while(st2.hasMoreTokens() && isCount){
						
						String k = st2.nextToken().trim();
						
						StringTokenizer kst1 = new StringTokenizer(kinase,";");
						
						while(kst1.hasMoreTokens()){
							
							if(k.equals(kst1.nextToken().trim())){
								
								String formattedPeptide =PeptideFormater.getPeptide(peptide, position, PSP_UP, PSP_DOWN);
								peptideList.add(new Peptide(PSP_UP, formattedPeptide));
								isCount = false;							
								
							}
						}
					}
				}
					
			}
			in.close();

			return peptideList;
		}catch(NumberFormatException e ){
		}catch(FileNotFoundException e){
		}catch(IOException e){
		}
		// After an IOException, the peptides read so far are returned.
		return peptideList;
	}
	
	/**
	 * To get the positive datasets ignoring kinase information
	 * @return the retrieved peptide list
	 */
	public LinkedList getPeptideList(){
		
		LinkedList peptideList = new LinkedList();
		try{
		
		
			String data;
			while((data = in.readLine()) != null){
				
				StringTokenizer st = new StringTokenizer(data,"\t");
				
				String peptide = st.nextToken();
				String code = String.valueOf(peptide.charAt(position-1));
				
				if(contains(centralCode,code)){
													
							String formattedPeptide =PeptideFormater.getPeptide(peptide, position, PSP_UP, PSP_DOWN);
							peptideList.add(new Peptide(PSP_UP, formattedPeptide));
						
				}					
			}
			in.close();
			return peptideList;
		}catch(NumberFormatException e ){
		}catch(FileNotFoundException e){
		}catch(IOException e){
		}
		return peptideList;
	}
	
	
	/**
	 * To get the positive datasets that match (or do not match) the given motifs.
	 * @param motifs the motifs separated by ";", where X stands for any residue
	 * @param isMatchMotifs to count the peptides matched the motifs
	 * @return the retrieved peptide list
	 */
	public LinkedList getPeptideList(String motifs, boolean isMatchMotifs){
		
		// X becomes [A-Z*], so it also matches '*' padding. matches() needs each motif to cover
		// the whole window.
		motifs = motifs.replaceAll("X", "[A-Z*]");
		
		LinkedList motifList = new LinkedList();
		
		StringTokenizer st2 = new StringTokenizer(motifs,";");
		while(st2.hasMoreTokens()){
			
			motifList.add(st2.nextToken());
			
		}
		LinkedList positiveList = new LinkedList();
		
		Iterator iter =getPeptideList().iterator();
		while(iter.hasNext()){
			
			Peptide positivePeptide = (Peptide)iter.next();
			boolean isMatch = false;
			Iterator it = motifList.iterator();
			
			while(it.hasNext()){
				
				String motif = (String)it.next();
				Pattern pattern = Pattern.compile(motif);
		        Matcher matcher = pattern.matcher(positivePeptide.getPeptide());
		        if(matcher.matches()){
		        	isMatch = true;
		        	break;	        	
		        }				
			}
			if(isMatch){
				if(isMatchMotifs){
					positiveList.add(positivePeptide);
				}
				
			}else{
				if(!isMatchMotifs){
					positiveList.add(positivePeptide);
				}
			}
			
		}
		
		return positiveList;
	}

	
	
	
	/**
	 * To judge the code of the peptide matches the central code or not.
	 * @param centralCode the central code
	 * @param code the code to be judged
	 * @return
	 */
	private boolean contains(String centralCode,String code){
		// Only the first char of code is compared; an empty centralCode prints a message and
		// matches nothing.
		int length = centralCode.length();
		boolean isMatch = false;
		if(length>0){
			
			for(int i=0;i<length;i++){
				if(centralCode.charAt(i)== code.charAt(0))
					isMatch = true;
				
			}
			
			return isMatch;
		}else{
			
		    System.out.println("CentralCode miss");
		    return isMatch;
		}
	}
}
