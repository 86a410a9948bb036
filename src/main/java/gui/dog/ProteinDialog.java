/*
 * Edits one protein: length, height and font size, joined by DELIMIT into a three-token parameter,
 * plus a colour. setComponent loads an existing protein into the fields; OK checks the three
 * numbers, builds a new Protein component, records its colour as the shared
 * PreviewPanel.proteinColor and closes. The preview shows a sample protein in the chosen colour,
 * so the numbers do not change it.
 */
package gui.dog;

import java.awt.Color;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * protein component property dialog
 */
public class ProteinDialog extends EditDialog {
	/**
	 * Holds a result only after OK passes validation; null after Cancel.
	 */
	private Component component;
	/**
	 * Redraws the preview; the option grid calls it on each change.
	 */
	private final Runnable preview = new Runnable() {
		public void run() {
			previewDraw();
		}
	};
	private String DELIMIT = DOGFrame.DELIMIT;
	private JButton cancelButton;
	private JLabel colorLabel;
	private JPanel colorPanel;
	private JLabel heightLabel;
	private JTextField heightTextField;
	private JLabel lengthLabel;
	private JTextField lengthTextField;
	private JPanel mainPanel;
	private JButton okButton;
	private JPanel previewPanel;
	private JLabel sizeLabel;
	private JTextField sizeTextField;

	/** Creates new form ProteinDialog */
	public ProteinDialog(java.awt.Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		// Components must exist before previewDraw reads the colour panel.
		initComponents();
		setTitle(title);
		previewDraw();
	}

	@Override
	public Component getComponent() {
		return component;
	}

	@Override
	public void setComponent(Component component) {
		// Three tokens: length, height, font size.
		colorPanel.setBackground(component.getColor());
		// Needs at least three tokens, or nextToken throws NoSuchElementException.
		StringTokenizer st = new StringTokenizer(component.getParameter(),
				DELIMIT);
		lengthTextField.setText(st.nextToken());
		heightTextField.setText(st.nextToken());
		sizeTextField.setText(st.nextToken());
		// The colour just loaded fires no listener, so the preview is redrawn here.
		previewDraw();
	}

	/**
	 * The preview is a sample protein; only the colour follows the dialog.
	 */
	private void previewDraw() {
		LinkedList componentList = new LinkedList();
		// The empty parameter makes PreviewPanel substitute its sample length, height and font
		// size.
		componentList.add(new Component(ComponentEnum.Protein, "", colorPanel.getBackground()));
		((PreviewPanel) previewPanel).setComponentList(componentList);
		previewPanel.repaint();
	}

	private void initComponents() {

		// Must be a PreviewPanel, as previewDraw casts it.
		previewPanel = new PreviewPanel();
		mainPanel = new JPanel();
		lengthLabel = new JLabel();
		lengthTextField = new JTextField();
		heightLabel = new JLabel();
		heightTextField = new JTextField();
		sizeLabel = new JLabel();
		sizeTextField = new JTextField();
		colorLabel = new JLabel();
		colorPanel = new JPanel();
		cancelButton = new JButton();
		okButton = new JButton();

		// Two rows of label and field pairs, then Cancel and OK.
		addPanels(previewPanel, mainPanel, 320, 3, 50);

		// Two fields fill each four-cell row; Font Size shares the second row with Color.
		addField(mainPanel, lengthLabel, "Length", lengthTextField, "500");
		addField(mainPanel, heightLabel, "Height", heightTextField, "20");
		addField(mainPanel, sizeLabel, "Font Size", sizeTextField, "16");
		// Starts from the last confirmed protein colour, or the default if there is none yet.
		addColor(mainPanel, colorLabel, "Color", colorPanel, PreviewPanel.proteinColor, preview);

		addButtons(mainPanel, cancelButton, okButton, new Runnable() {
			public void run() {
				okButtonActionPerformed();
			}
		});

		pack();
	}

	private void okButtonActionPerformed() {
		// All three checks run first so that one message lists every bad field.
		boolean isLengthValiable = new Verifier().verify(lengthTextField);
		boolean isHeightValiable = new Verifier().verify(heightTextField);
		boolean isFontSizeTextValiable = new Verifier().verify(sizeTextField);
		StringBuffer errorSb = new StringBuffer();
		if (!isLengthValiable) {
			errorSb.append("Length : should be a positive integer " + "\n");
		}
		if (!isHeightValiable) {
			errorSb.append("Height : should be a positive integer " + "\n");
		}
		if (!isFontSizeTextValiable) {
			errorSb.append("Font Size : should be a positive integer " + "\n");
		}
		// On any failure the dialog stays open and component is left unset.
		if (!isLengthValiable || !isHeightValiable || !isFontSizeTextValiable) {
			JOptionPane.showConfirmDialog(this, errorSb.toString(),
					"Properties Error", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		// Same token order as setComponent and Project2XML.proteinElement.
		String parameter = lengthTextField.getText().trim() + DELIMIT
				+ heightTextField.getText().trim() + DELIMIT
				+ sizeTextField.getText().trim();

		// Later previews' sample protein and the next ProteinDialog's default colour both take
		// this value.
		PreviewPanel.proteinColor = colorPanel.getBackground();
		// Built only after validation, just before dispose, so a caller sees it once the dialog
		// closes.
		component = new Component(ComponentEnum.Protein, parameter, colorPanel.getBackground());
		dispose();
	}

}
