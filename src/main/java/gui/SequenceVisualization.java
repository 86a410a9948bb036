/*
 * Builds an HTML view of one FASTA sequence, 60 residues per line in a monospaced font, with every
 * residue whose 1-based position appears in the result list shown in bold red, and opens it
 * centred in its own window.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import prediction.Fasta;
import prediction.GPSResult;

/**
 * A window showing a sequence with the residues of the results' positions marked in red.
 */
public class SequenceVisualization extends JFrame {

	/**
	 * Residues a line.
	 */
	private final int LINE = 60;

	public SequenceVisualization(Fasta fasta, LinkedList resultList) {
		// A set, so a position reported by several results is marked and counted once.
		HashSet positions = new HashSet();
		for (Iterator it = resultList.iterator(); it.hasNext();) {
			GPSResult result = (GPSResult) it.next();
			// name rows carry position -1
			if (result.getPosition() != -1) {
				positions.add(Integer.valueOf(result.getPosition()));
			}
		}
		// a sequence that does not fit the FASTA format has none
		String seq = fasta.getSequence() == null ? "" : fasta.getSequence();
		StringBuffer sb = new StringBuffer("<html><body><b>&gt;" + fasta.getName()
				+ "</b><br><font face='Courier New'>");
		for (int i = 0; i < seq.length(); i++) {
			// Breaks go before indexes 60, 120 and so on, so residue 61 starts the second line.
			if (i > 0 && i % LINE == 0) {
				sb.append("<br>");
			}
			// Positions are 1-based, so residue index i is position i + 1.
			if (positions.contains(Integer.valueOf(i + 1))) {
				sb.append("<font color='#FF0000'><b>" + seq.charAt(i) + "</b></font>");
			} else {
				sb.append(seq.charAt(i));
			}
		}
		sb.append("</font><br><br>" + positions.size() + " site(s) marked</body></html>");

		JEditorPane pane = new JEditorPane("text/html", sb.toString());
		pane.setEditable(false);
		setTitle(" Sequence - " + fasta.getName());
		setIconImage(Tools.GPS_ICON);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().add(new JScrollPane(pane), BorderLayout.CENTER);
		setPreferredSize(new Dimension(640, 400));
		pack();
		// WindowCenter also makes the window visible.
		Tools.WindowCenter(this);
	}
}
