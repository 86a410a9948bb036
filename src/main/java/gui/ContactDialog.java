/*
 * Shows the bundled contact page in the shared help dialog, retitled.
 */
package gui;

/**
 * Help > Contact Us.
 */
public class ContactDialog extends CitationDialog {

	public ContactDialog(java.awt.Frame parent, boolean modal) {
		super(parent, modal, "/gui/contact.html");
		setTitle(" Contact Us");
	}
}
