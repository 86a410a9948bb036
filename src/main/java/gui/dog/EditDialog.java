package gui.dog;

import gui.Tools;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * A modal property dialog that makes or edits one component.
 */
public abstract class EditDialog extends JDialog {

	/**
	 * Subclasses call addPanels, then add cells in grid order, then addButtons, then pack.
	 */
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
		// The label goes in first, so it sits in the cell left of its field.
		addLabel(panel, label, text);
		textField.setHorizontalAlignment(SwingConstants.CENTER);
		textField.setText(value);
		panel.add(textField);
	}

	/**
	 * Adds a label and its combo box to the option grid; a new choice redraws the preview.
	 */
	protected void addComboBox(JPanel panel, JLabel label, String text, JComboBox comboBox,
			String[] items, final Runnable previewDraw) {
		addLabel(panel, label, text);
		// The first item becomes the selection.
		comboBox.setModel(new DefaultComboBoxModel(items));
		// Added after the model, so filling it calls no preview. A change fires twice, deselect
		// then select, so the preview draws twice.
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
		colorPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		colorPanel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent evt) {
				final JColorChooser jColorChooser = new JColorChooser();
				// The chooser opens on the current colour.
				jColorChooser.setColor(colorPanel.getBackground());
				// Cancelling keeps the previous colour.
				JDialog jDialog = JColorChooser.createDialog(EditDialog.this, "Color Choose",
						true, jColorChooser, new ActionListener() {
							// Only OK reaches here; Cancel leaves the panel's colour unchanged.
							public void actionPerformed(ActionEvent e) {
								colorPanel.setBackground(jColorChooser.getColor());
								previewDraw.run();
							}
						}, null);
				// The chooser is modal, so this returns once it closes.
				Tools.WindowCenter(jDialog);
			}
		});
		panel.add(colorPanel);
	}

	/**
	 * Puts the preview on the left and the option grid, with its rows of four cells, on the right.
	 */
	protected void addPanels(JPanel previewPanel, JPanel mainPanel, int height, int rows, int vgap) {
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Width is fixed at 700; each dialog passes its height.
		setPreferredSize(new java.awt.Dimension(700, height));
		setMinimumSize(new java.awt.Dimension(700, height));
		previewPanel.setBorder(titledBorder("Preview"));
		previewPanel.setMinimumSize(new java.awt.Dimension(280, 240));
		previewPanel.setLayout(new java.awt.BorderLayout());
		getContentPane().add(previewPanel, java.awt.BorderLayout.CENTER);
		mainPanel.setBorder(titledBorder("Option"));
		mainPanel.setMinimumSize(new java.awt.Dimension(271, height - 80));
		mainPanel.setPreferredSize(new java.awt.Dimension(340, 100));
		// A non-zero row count makes GridLayout derive the columns: 19 cells in 5 rows and 11 in 3
		// both give 4.
		mainPanel.setLayout(new java.awt.GridLayout(rows, 4, 10, vgap));
		getContentPane().add(mainPanel, java.awt.BorderLayout.EAST);
	}

	/**
	 * Adds an empty cell, Cancel, which closes the dialog, and OK, which runs the dialog's check.
	 */
	protected void addButtons(JPanel panel, JButton cancelButton, JButton okButton, final Runnable ok) {
		// An empty cell first, so the buttons are not at the row's left edge.
		panel.add(new JLabel());
		cancelButton.setFont(new Font("Arial", Font.BOLD, 12));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The subclass's component is untouched, so it stays null.
				dispose();
			}
		});
		panel.add(cancelButton);
		okButton.setFont(new Font("Arial", Font.BOLD, 12));
		okButton.setText("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// OK closes nothing itself; the runnable disposes only when its checks pass.
				ok.run();
			}
		});
		panel.add(okButton);
	}

	private javax.swing.border.Border titledBorder(String title) {
		return BorderFactory.createTitledBorder(null, title,
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new Font("Arial", Font.BOLD, 14), java.awt.Color.black);
	}

	private void addLabel(JPanel panel, JLabel label, String text) {
		label.setFont(new Font("Arial", Font.BOLD, 12));
		// TRAILING pushes the text against the field to its right.
		label.setHorizontalAlignment(SwingConstants.TRAILING);
		label.setText(text);
		panel.add(label);
	}
}
