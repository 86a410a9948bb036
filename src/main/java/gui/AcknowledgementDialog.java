/*
 * Shows the bundled acknowledgement HTML page in the shared help dialog, retitled.
 */
package gui;

/**
 * Help > Acknowledgement.
 */
public class AcknowledgementDialog extends CitationDialog {

	public AcknowledgementDialog(java.awt.Frame parent, boolean modal) {
		super(parent, modal, "/gui/acknowledgement.html");
		setTitle(" Acknowledgement");
	}
}
