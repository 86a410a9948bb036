/*
 * Table cell renderer that draws every cell's text centred horizontally; subclasses add colouring.
 */
package gui;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows cells centred.
 */
public class CenterTableRenderer extends DefaultTableCellRenderer {

	public CenterTableRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}
}
