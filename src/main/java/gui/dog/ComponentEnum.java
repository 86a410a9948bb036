package gui.dog;

/**
 * The kinds of component in a domain graph.
 */
public enum ComponentEnum {
	/**
	 * Protein takes three parameter tokens and Domain seven; see their dialogs.
	 */
	Protein, Domain, Site, Note, Hide
}
