package gui.dog;

import javax.swing.JDialog;

/**
 * A modal property dialog that makes or edits one component.
 */
public abstract class EditDialog extends JDialog {

	public EditDialog(java.awt.Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}

	/**
	 * @return the component made by OK, or null after Cancel
	 */
	public abstract Component getComponent();

	/**
	 * Fills the fields from a component, for Edit.
	 * @param component the component to edit
	 */
	public abstract void setComponent(Component component);
}
