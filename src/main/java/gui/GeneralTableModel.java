package gui;

import javax.swing.table.DefaultTableModel;

/**
 * A table model whose cells the user cannot edit; the program still fills them with setValueAt.
 */
public class GeneralTableModel extends DefaultTableModel {

	public GeneralTableModel(String[] titles, Object[][] cells) {
		// DefaultTableModel takes the cells before the column titles.
		super(cells, titles);
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
