/*
 * Results table whose column headers the user cannot drag into another order.
 */
package gui;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The results table.
 */
public class CTable extends JTable {

	public CTable(TableModel model) {
		super(model);
		getTableHeader().setReorderingAllowed(false);
	}
}
