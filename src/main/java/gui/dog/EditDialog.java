package gui.dog;

import gui.Tools;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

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

	/**
	 * Adds a label and its text field to the option grid.
	 */
	protected void addField(JPanel panel, JLabel label, String text, JTextField textField, String value) {
		addLabel(panel, label, text);
		textField.setHorizontalAlignment(0);
		textField.setText(value);
		panel.add(textField);
	}

	/**
	 * Adds a label and its combo box to the option grid; a new choice redraws the preview.
	 */
	protected void addComboBox(JPanel panel, JLabel label, String text, JComboBox comboBox,
			String[] items, final Runnable previewDraw) {
		addLabel(panel, label, text);
		comboBox.setModel(new DefaultComboBoxModel(items));
		comboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				previewDraw.run();
			}
		});
		panel.add(comboBox);
	}

	/**
	 * Adds the colour label and the colour panel, which a press opens the colour chooser on.
	 */
	protected void addColor(JPanel panel, JLabel label, String text, final JPanel colorPanel,
			java.awt.Color color, final Runnable previewDraw) {
		addLabel(panel, label, text);
		colorPanel.setBackground(color);
		// 0 is BevelBorder.RAISED.
		colorPanel.setBorder(BorderFactory.createBevelBorder(0));
		colorPanel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent evt) {
				final JColorChooser jColorChooser = new JColorChooser();
				jColorChooser.setColor(colorPanel.getBackground());
				// Cancelling keeps the previous colour.
				JDialog jDialog = JColorChooser.createDialog(EditDialog.this, "Color Choose",
						true, jColorChooser, new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								colorPanel.setBackground(jColorChooser.getColor());
								previewDraw.run();
							}
						}, null);
				Tools.WindowCenter(jDialog);
			}
		});
		panel.add(colorPanel);
	}

	private void addLabel(JPanel panel, JLabel label, String text) {
		label.setFont(new Font("Arial", Font.BOLD, 12));
		label.setHorizontalAlignment(SwingConstants.TRAILING);
		label.setText(text);
		panel.add(label);
	}
}
