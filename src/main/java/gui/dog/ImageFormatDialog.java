package gui.dog;

import gui.CitationDialog;

/**
 * Tools > Image Format: the image formats Export Image writes and their resolution.
 */
public class ImageFormatDialog extends CitationDialog {

	public ImageFormatDialog(java.awt.Frame parent, boolean modal) {
		super(parent, modal, "/gui/dog/imageformat.html");
		setTitle(" Image Format");
	}
}
