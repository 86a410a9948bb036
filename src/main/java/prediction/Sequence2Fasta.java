package prediction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.LinkedList;

/**
 * Splits FASTA text, or a FASTA file, into Fasta records.
 * 
 *
 */
public class Sequence2Fasta {

	/**
	 * The records in the order they were read.
	 */
	private LinkedList fastaList = new LinkedList();

	/**
	 * Constructor method.
	 * @param text the FASTA text
	 */
	public Sequence2Fasta(String text){
		try{
			read(new BufferedReader(new StringReader(text)));
		}catch(IOException e){
		}
	}

	/**
	 * Constructor method. An unreadable file gives an empty list.
	 * @param file the FASTA file
	 */
	public Sequence2Fasta(File file){
		try{
			BufferedReader in = new BufferedReader(new FileReader(file));
			read(in);
			in.close();
		}catch(IOException e){
			// A failed read drops any records already read, so the list is empty rather than
			// partial.
			fastaList = new LinkedList();
		}
	}

	/**
	 * Lines before the first '>' are skipped; a record's sequence is every line up to the next
	 * '>'.
	 * @param in the reader of the text
	 * @throws IOException
	 */
	private void read(BufferedReader in) throws IOException{
		String name = null;
		StringBuffer sb = new StringBuffer();
		String line;
		while((line = in.readLine())!=null){
			if(line.startsWith(">")){
				if(name!=null){
					// A record is closed when the next header appears. A header with no lines
					// after it gives a null sequence.
					fastaList.add(new Fasta(name, check(sb.toString())));
				}
				name = line.substring(1).trim();
				sb = new StringBuffer();
			}else if(name!=null){
				// Each line loses its white space and is upper-cased, so "mk ts" becomes "MKTS".
				sb.append(line.replaceAll("\\s", "").toUpperCase());
			}
		}
		// The last record has no following header, so it is closed at end of input.
		if(name!=null){
			fastaList.add(new Fasta(name, check(sb.toString())));
		}
	}

	/**
	 * @param sequence the joined sequence lines
	 * @return the sequence, or null when it is empty or not in the FASTA alphabet
	 */
	private String check(String sequence){
		// The whole string must match, and the + rejects an empty one. Digits and '-' fail.
		if(sequence.matches("[A-Z*]+")){
			return sequence;
		}
		return null;
	}

	/**
	 * To get the records.
	 * @return a LinkedList of Fasta
	 */
	public LinkedList getFastaList(){
		return fastaList;
	}
}
