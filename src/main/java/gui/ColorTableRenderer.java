package gui;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Shows a peptide cell with its site, the residue at index, in red, as ResultWriter.htmlOutput
 * writes it.
 */
public class ColorTableRenderer extends CoverTableRenderer {

	private int index;

	public ColorTableRenderer(int index) {
		this.index = index;
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		String peptide = String.valueOf(value);
		// The index is zero-based: index 7 marks the eighth residue. Shorter values, such as the
		// empty cells of name rows, are shown unmarked.
		if (peptide.length() > index) {
			value = "<html>" + peptide.substring(0, index) + "<font color='#FF0000'>"
					+ peptide.charAt(index) + "</font>" + peptide.substring(index + 1) + "</html>";
		}
		// The HTML text then goes through the parent's centring and grey name-row rule.
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
