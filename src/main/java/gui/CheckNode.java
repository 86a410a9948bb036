package gui;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A kinase tree node that can be checked. Checking or unchecking it does the same to all of its
 * descendants.
 */
public class CheckNode extends DefaultMutableTreeNode {

	/**
	 * Starts false; only setSelected changes it.
	 */
	private boolean isSelected;

	/**
	 * The central residues of the node's families, "ST" or "Y".
	 */
	private String code;

	public CheckNode() {
		this(null);
	}

	public CheckNode(Object userObject) {
		super(userObject);
		isSelected = false;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
		// Recurses through the whole subtree, so every child must itself be a CheckNode or the
		// cast fails.
		for (int i = 0; i < getChildCount(); i++) {
			((CheckNode) getChildAt(i)).setSelected(isSelected);
		}
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
