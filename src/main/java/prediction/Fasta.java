package prediction;

/**
 * One FASTA record: the name from its '>' line and its sequence.
 * 
 *
 */
public class Fasta {

	/**
	 * The text after '>' on the header line.
	 */
	private String name;

	/**
	 * The upper-cased sequence without white space, or null when it is empty or holds a character
	 * other than A-Z and '*'.
	 */
	private String sequence;

	/**
	 * Constructor method.
	 * @param name the record name
	 * @param sequence the sequence, or null
	 */
	public Fasta(String name,String sequence){
		// Stored as given. A null sequence is how Sequence2Fasta marks a rejected record.
		this.name = name;
		this.sequence = sequence;
	}

	public String getName(){
		return name;
	}

	public String getSequence(){
		return sequence;
	}
}
