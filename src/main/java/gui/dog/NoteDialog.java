/*
 * Lets the user edit a note's text, distance, font size, direction, font style and text color, and
 * packs them into one delimited parameter string for a Note Component. setComponent splits an
 * existing string into the fields. Each change of direction, style or color redraws a preview of a
 * protein and a sample note. OK validates the fields before building the result that getComponent
 * returns. The field order (text, distance, size, direction, style) must match what Project2XML's
 * note code tokenizes and writes.
 */
package gui.dog;

import gui.Tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * 
 * note component property dialog
 */
public class NoteDialog extends EditDialog {
	/**
	 * Holds the result and stays null until OK passes validation, so a caller reading it after
	 * Cancel or a window close gets null; setComponent fills the controls but does not assign it.
	 */
	private Component component;
	/**
	 * StringTokenizer treats each of these three characters as a separator on its own, not the
	 * string as a whole, and it skips empty fields between them.
	 */
	private String DELIMIT = "#&%";
	private JButton cancelButton;
	private JLabel colorLabel;
	private JPanel colorPanel;
	private JComboBox directionComboBox;
	private JLabel directionLabel;
	private JLabel distanceLabel;
	private JTextField distanceTextField;
	private JLabel emptyLabel;
	private JPanel mainPanel;
	private JButton okButton;
	private JPanel previewPanel;
	private JLabel sizeLabel;
	private JTextField sizeTextField;
	private JComboBox styleComboBox;
	private JLabel styleLabel;
	private JLabel textLabel;
	private JTextField textTextField;

	/** Creates new form NoteDialog */
	public NoteDialog(java.awt.Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		setPreferredSize(new Dimension(700, 320));
		initComponents();
		setTitle(title);
		// Must run after initComponents, because previewDraw reads the combo box selections and
		// the color panel that it creates.
		previewDraw();
	}

	@Override
	public Component getComponent() {
		return component;
	}

	@Override
	public void setComponent(Component component) {
		// The parameter needs at least five fields, in the order text, distance, size, direction,
		// style; with fewer, nextToken throws NoSuchElementException. Example:
		// "Hi#&%100#&%32#&%Up#&%Bold" gives text Hi, distance 100, font size 32, direction Up and
		// style Bold.
		colorPanel.setBackground(component.getColor());
		StringTokenizer st = new StringTokenizer(component.getParameter(),
				DELIMIT);
		textTextField.setText(st.nextToken());

		distanceTextField.setText(st.nextToken());
		sizeTextField.setText(st.nextToken());
		// On a non-editable JComboBox, a value not in the list leaves the current selection
		// unchanged; a real change fires the item listener, which redraws the preview.
		directionComboBox.setSelectedItem(st.nextToken());
		styleComboBox.setSelectedItem(st.nextToken());
		// Redraws explicitly because the background color set above has no listener of its own.
		previewDraw();
	}

	private void previewDraw() {
		// Builds a two-item list: a protein in the shared preview color, and a note with fixed
		// sample text "text", distance 70 and size 20. Only the dialog's direction, style and
		// color show in the preview; the typed text, distance and size are not used here.
		LinkedList componentList = new LinkedList();
		Component protein = new Component(ComponentEnum.Protein, "",
				PreviewPanel.proteinColor);
		componentList.add(protein);
		String parameter = "text" + DELIMIT + "70" + DELIMIT + "20" + DELIMIT
				+ directionComboBox.getSelectedItem() + DELIMIT
				+ styleComboBox.getSelectedItem();

		Component note = new Component(ComponentEnum.Note, parameter, colorPanel.getBackground());
		componentList.add(note);
		((PreviewPanel)previewPanel).setComponentList(componentList);
		previewPanel.repaint();
	}

	private void initComponents() {

		// Created as a PreviewPanel so that previewDraw can cast it and hand it the component
		// list.
		previewPanel = new PreviewPanel();
		mainPanel = new JPanel();
		textLabel = new JLabel();
		textTextField = new JTextField();
		directionLabel = new JLabel();
		directionComboBox = new JComboBox();
		distanceLabel = new JLabel();
		distanceTextField = new JTextField();
		sizeLabel = new JLabel();
		sizeTextField = new JTextField();
		colorLabel = new JLabel();
		colorPanel = new JPanel();
		styleLabel = new JLabel();
		styleComboBox = new JComboBox();
		emptyLabel = new JLabel();
		cancelButton = new JButton();
		okButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setMinimumSize(new java.awt.Dimension(700, 320));

		previewPanel
				.setBorder(BorderFactory.createTitledBorder(null, "Preview",
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, new Font("Arial",
								Font.BOLD, 14), new Color(0, 0, 0)));
		previewPanel.setMinimumSize(new java.awt.Dimension(280, 240));
		previewPanel.setLayout(new java.awt.BorderLayout());
		getContentPane().add(previewPanel, java.awt.BorderLayout.CENTER);

		mainPanel
				.setBorder(BorderFactory.createTitledBorder(null, "Option",
						TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, new Font("Arial",
								Font.BOLD, 14), new Color(0, 0, 0)));
		mainPanel.setMinimumSize(new java.awt.Dimension(271, 240));
		mainPanel.setPreferredSize(new java.awt.Dimension(340, 100));
		// GridLayout fills cells left to right in add order. With 15 children in 4 rows there are
		// 4 columns, so each row holds label, control, label, control. The blank label takes the
		// first cell of the last row, which puts Cancel and OK in the second and third cells.
		mainPanel.setLayout(new java.awt.GridLayout(4, 4, 10, 50));

		textLabel.setFont(new Font("Arial", Font.BOLD, 12));
		textLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		textLabel.setText("Text");
		mainPanel.add(textLabel);

		textTextField.setHorizontalAlignment(SwingConstants.CENTER);
		mainPanel.add(textTextField);

		directionLabel.setFont(new Font("Arial", Font.BOLD, 12));
		directionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		directionLabel.setText("Direction");
		mainPanel.add(directionLabel);

		directionComboBox.setModel(new DefaultComboBoxModel(new String[] { "Up",
				"Left", "Right", "Down" }));
		directionComboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				directionComboBoxItemStateChanged(evt);
			}
		});
		mainPanel.add(directionComboBox);

		distanceLabel.setFont(new Font("Arial", Font.BOLD, 12));
		distanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		distanceLabel.setText("Distance");
		mainPanel.add(distanceLabel);

		distanceTextField.setHorizontalAlignment(SwingConstants.CENTER);
		// The defaults here (distance 100, font size 32) are what OK uses when no component was
		// loaded.
		distanceTextField.setText("100");
		mainPanel.add(distanceTextField);

		sizeLabel.setFont(new Font("Arial", Font.BOLD, 12));
		sizeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		sizeLabel.setText("Font Size");
		mainPanel.add(sizeLabel);

		sizeTextField.setHorizontalAlignment(SwingConstants.CENTER);
		sizeTextField.setText("32");
		mainPanel.add(sizeTextField);

		colorLabel.setFont(new Font("Arial", Font.BOLD, 12));
		colorLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		colorLabel.setText("Text Color");
		mainPanel.add(colorLabel);

		// The panel's background is the chosen text color, and both OK and the preview read it
		// from here; black is the starting value.
		colorPanel.setBackground(java.awt.Color.black);
		colorPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		colorPanel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent evt) {
				colorPanelMousePressed(evt);
			}
		});
		mainPanel.add(colorPanel);

		styleLabel.setFont(new Font("Arial", Font.BOLD, 12));
		styleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		styleLabel.setText("Font Style");
		mainPanel.add(styleLabel);

		styleComboBox.setModel(new DefaultComboBoxModel(new String[] { "Bold",
				"Italic", "Bold_Italic", "Plain" }));
		styleComboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				styleComboBoxItemStateChanged(evt);
			}
		});
		mainPanel.add(styleComboBox);

		mainPanel.add(emptyLabel);

		cancelButton.setFont(new Font("Arial", Font.BOLD, 12));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});
		mainPanel.add(cancelButton);

		okButton.setFont(new Font("Arial", Font.BOLD, 12));
		okButton.setText("OK");
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});
		mainPanel.add(okButton);

		getContentPane().add(mainPanel, java.awt.BorderLayout.EAST);

		pack();
	}

	private void directionComboBoxItemStateChanged(java.awt.event.ItemEvent evt) { 
		previewDraw();
	}

	private void styleComboBoxItemStateChanged(java.awt.event.ItemEvent evt) { 
		previewDraw();
	}

	private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) { 
		dispose();
	}

	private void okButtonActionPerformed(java.awt.event.ActionEvent evt) { 
		// All three checks run before any message is shown, and each failure adds one line, so the
		// user sees every problem at once instead of only the first.
		boolean isDistanceValiable = new Verifier().verify(distanceTextField);
		boolean isFontSizeTextValiable = new Verifier().verify(sizeTextField);
		boolean isTitleEmpty = new Verifier().isEmpty(textTextField);
		StringBuffer errorSb = new StringBuffer();
		if (isTitleEmpty) {
			errorSb.append("Text : should not be empty" + "\n");
		}
		if (!isDistanceValiable) {
			errorSb
					.append("Distance : should be a positive integer " + "\n");
		}
		if (!isFontSizeTextValiable) {
			errorSb
					.append("Font Size : should be a positive integer "
							+ "\n");
		}
		// On any failure the dialog stays open and component is left untouched, so the user can
		// correct the fields and press OK again.
		if (isTitleEmpty || !isDistanceValiable || !isFontSizeTextValiable) {
			JOptionPane.showConfirmDialog(this, errorSb.toString(),
					"Properties Error", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		// The text is kept as typed, spaces included, while distance and size are trimmed.
		// Example: Hi, 100, 32, Left, Italic gives "Hi#&%100#&%32#&%Left#&%Italic".
		String parameter = textTextField.getText() + DELIMIT
				+ distanceTextField.getText().trim() + DELIMIT
				+ sizeTextField.getText().trim() + DELIMIT
				+ directionComboBox.getSelectedItem() + DELIMIT
				+ styleComboBox.getSelectedItem();

		component = new Component(ComponentEnum.Note, parameter, colorPanel.getBackground());
		// When the dialog is modal, dispose lets the caller's setVisible(true) return, and the
		// caller can then read getComponent.
		dispose();
	}

	private void colorPanelMousePressed(java.awt.event.MouseEvent evt) { 
		// The chooser starts at the current color. Its OK listener copies the pick into colorPanel
		// and redraws the preview. Cancel is given no listener, so cancelling leaves the color as
		// it was.
		final JColorChooser jColorChooser = new JColorChooser();
		jColorChooser.setColor(colorPanel.getBackground());
		JDialog jDialog = JColorChooser.createDialog(this, "Color Choose",
				true, jColorChooser, new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Color color = jColorChooser.getColor();
						colorPanel.setBackground(color);
						previewDraw();
					}
				}, null);
		Tools.WindowCenter(jDialog);

	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		// Launcher that builds the dialog on the event thread with a throwaway frame and ends the
		// JVM when the window is closed.
		java.awt.EventQueue.invokeLater(new Runnable() {

			public void run() {
				NoteDialog dialog = new NoteDialog(new javax.swing.JFrame(), "",
						true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

}
