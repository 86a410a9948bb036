package prediction;

/**
 * This class it to format the dataset peptide with an equivalent length of sNebula algorithm.
 *      
 * 
 *
 */
public class PeptideFormater {

	/**
	 * This method is to format the peptide.
	 * @param sequence the original protein sequence
	 * @param position the site position
	 * @param PSP_UP setting for sNebula
	 * @param PSP_DOWN setting for sNebula
	 * @return formated peptide
	 */
	public static String getPeptide(String sequence,int position,int PSP_UP,int PSP_DOWN){
		
        // The incoming position is 1-based and must lie within the sequence; from here it is a
        // 0-based index.
        position--;
		String peptide="";
		
		// Every branch returns PSP_UP + 1 + PSP_DOWN characters, padding with '*' wherever the
		// window passes an end; this branch pads both ends around the whole sequence. For example,
		// "ABCDE" at position 1 with 2 and 2 gives "**ABC" through the next branch.
		if(position< PSP_UP&&position>sequence.length()-1-PSP_DOWN){
			for(int i=0;i<PSP_UP-position;i++){
				peptide = peptide+"*";
			}
			
			peptide = peptide+sequence;
			
			for(int i=0;i<PSP_DOWN-(sequence.length()-1-position);i++){
				peptide = peptide+"*";
			}
			
			return peptide;
			
		}else if(position<PSP_UP){
			
			for(int i=0;i<PSP_UP-position;i++){
				peptide = peptide+"*";
			}
			
			for(int i=0;i<position;i++){
				peptide = peptide+sequence.charAt(i);
			}
			
			for(int i=0;i<=PSP_DOWN;i++){
				peptide = peptide+sequence.charAt(position+i);
			}
			return peptide;
			
		}else if(position>sequence.length()-1-PSP_DOWN){
			
			for(int i=PSP_UP;i>=0;i--){
				peptide = peptide +sequence.charAt(position-i);
			}
			
			for(int i=position+1;i<=sequence.length()-1;i++){
				peptide = peptide +sequence.charAt(i);
			}
			
			for(int i=0;i<PSP_DOWN-(sequence.length()-1-position);i++){
				peptide = peptide+"*";
			}
			
			return peptide;
			
		}else{
			
			for(int i=PSP_UP;i>=1;i--){
				peptide = peptide +sequence.charAt(position-i);
			}
			for(int i=0;i<=PSP_DOWN;i++){
				peptide = peptide +sequence.charAt(position+i);
			}
			
			return peptide;
		}
	}	
}
