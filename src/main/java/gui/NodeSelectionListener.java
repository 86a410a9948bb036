/*
 * Flips the check on the clicked node and, through CheckNode, on its whole subtree, then repaints.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Toggles the check of the CheckNode clicked in a tree.
 */
public class NodeSelectionListener extends MouseAdapter {

	private JTree tree;

	public NodeSelectionListener(JTree tree) {
		this.tree = tree;
	}

	public void mouseClicked(MouseEvent e) {
		int row = tree.getRowForLocation(e.getX(), e.getY());
		TreePath path = tree.getPathForRow(row);
		// A click on no row gives row -1 and so a null path, which is ignored.
		if (path != null) {
			CheckNode node = (CheckNode) path.getLastPathComponent();
			node.setSelected(!node.isSelected());
			tree.repaint();
		}
	}
}
