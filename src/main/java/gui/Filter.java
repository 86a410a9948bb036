package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter passing folders and the files with one extension, in any case. An empty
 * extension passes folders only.
 */
public class Filter extends FileFilter {

	private String extension;
	private String description;

	public Filter(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}

	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		// The dot is required: with "fasta", both a.fasta and A.FASTA pass, but a.fas and afasta
		// do not.
		return !extension.equals("")
				&& file.getName().toLowerCase().endsWith("." + extension.toLowerCase());
	}

	public String getDescription() {
		return description;
	}
}
