package gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Shows result cells centred, and shades a sequence's name row (its Code cell empty) grey, as
 * ResultWriter.htmlOutput does.
 */
public class CoverTableRenderer extends CenterTableRenderer {

	private final Color NAME_ROW = new Color(0xE1, 0xE1, 0xE1);

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Selected rows keep the selection colour.
		if (!isSelected) {
			// Column 1 is Code. The renderer is reused for every cell, so each unselected cell
			// must set its background again.
			setBackground("".equals(table.getValueAt(row, 1)) ? NAME_ROW : table.getBackground());
		}
		return this;
	}
}
