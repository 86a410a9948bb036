/*
 * Renders each tree node as one shared, transparent check box whose tick mirrors the node's own
 * check state.
 */
package gui;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a kinase tree node as a check box with the node's text.
 */
public class CheckRenderer extends JCheckBox implements TreeCellRenderer {

	public CheckRenderer() {
		setOpaque(false);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		setText(String.valueOf(value));
		setFont(tree.getFont());
		// Every node drawn must be a CheckNode, or this cast throws.
		setSelected(((CheckNode) value).isSelected());
		// isSelected is the row highlight, not the tick.
		setForeground(isSelected ? UIManager.getColor("Tree.selectionForeground")
				: tree.getForeground());
		return this;
	}
}
