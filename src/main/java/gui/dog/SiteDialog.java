/*
 * Edits the properties of one site component. The constructor builds the form with EditDialog's
 * helpers and draws a first preview. setComponent loads a component's delimited parameter into the
 * fields, and OK checks the fields and then builds a new component. The parameter always holds six
 * tokens in one order: position, text, height, direction, font size, line. setComponent,
 * previewDraw and okButtonActionPerformed all use that order, and RelativeCanvasPanel.drawSite
 * reads it the same way. getComponent returns the field, which only okButtonActionPerformed sets,
 * just before it disposes the dialog.
 */
package gui.dog;

import java.awt.Color;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * site component property dialog
 */
public class SiteDialog extends EditDialog {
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
	/**
	 * Taken from DOGFrame, so parameters built here split the same way wherever they are read.
	 */
	private String DELIMIT = DOGFrame.DELIMIT;
	private JButton cancelButton;
	private JLabel colorLabel;
	private JPanel colorPanel;
	private JComboBox directionComboBox;
	private JLabel directionLabel;
	private JLabel heightLabel;
	private JTextField heightTextField;
	private JComboBox lineComboBox;
	private JLabel lineLabel;
	private JPanel mainPanel;
	private JButton okButton;
	private JLabel positionLabel;
	private JTextField positionTextField;
	private JPanel previewPanel;
	private JLabel sizeLabel;
	private JTextField sizeTextField;
	private JLabel textLabel;
	private JTextField textTextField;

	/** Creates new form SiteDialog */
	public SiteDialog(java.awt.Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		initComponents();
		setTitle(title);
		// The preview can only be drawn once initComponents has created the combo boxes and the
		// colour panel; at this point it shows the defaults: Up, Solid and red.
		previewDraw();
	}

	@Override
	public Component getComponent() {
		return component;
	}

	@Override
	public void setComponent(Component component) {
		// Six tokens are read in the fixed order, and StringTokenizer throws
		// NoSuchElementException if the parameter holds fewer.
		colorPanel.setBackground(component.getColor());
		StringTokenizer st = new StringTokenizer(component.getParameter(),
				DELIMIT);
		positionTextField.setText(st.nextToken());
		textTextField.setText(st.nextToken());
		heightTextField.setText(st.nextToken());
		directionComboBox.setSelectedItem(st.nextToken());
		sizeTextField.setText(st.nextToken());
		lineComboBox.setSelectedItem(st.nextToken());
		// Redrawn so the preview shows the loaded direction, line and colour.
		previewDraw();
	}

	/**
	 * The preview is a sample site on a sample protein; the direction, the line and the colour
	 * follow the dialog.
	 */
	private void previewDraw() {
		// A fixed sample: site at position 50, text "text", height 60, font size 24; only the
		// direction, the line and the colour come from the dialog.
		LinkedList componentList = new LinkedList();
		componentList.add(new Component(ComponentEnum.Protein, "",
				PreviewPanel.proteinColor));
		String parameter = "50" + DELIMIT + "text" + DELIMIT + "60" + DELIMIT
				+ directionComboBox.getSelectedItem() + DELIMIT + "24" + DELIMIT
				+ lineComboBox.getSelectedItem();
		componentList.add(new Component(ComponentEnum.Site, parameter, colorPanel.getBackground()));
		((PreviewPanel) previewPanel).setComponentList(componentList);
		previewPanel.repaint();
	}

	private void initComponents() {

		previewPanel = new PreviewPanel();
		mainPanel = new JPanel();
		positionLabel = new JLabel();
		positionTextField = new JTextField();
		textLabel = new JLabel();
		textTextField = new JTextField();
		heightLabel = new JLabel();
		heightTextField = new JTextField();
		directionLabel = new JLabel();
		directionComboBox = new JComboBox();
		sizeLabel = new JLabel();
		sizeTextField = new JTextField();
		lineLabel = new JLabel();
		lineComboBox = new JComboBox();
		colorLabel = new JLabel();
		colorPanel = new JPanel();
		cancelButton = new JButton();
		okButton = new JButton();

		// Label and field pairs, then Cancel and OK.
		addPanels(previewPanel, mainPanel, 360, 5, 30);

		// Defaults: position 1, height 40, font size 16; the text starts empty, so OK is rejected
		// until something is typed.
		addField(mainPanel, positionLabel, "Position", positionTextField, "1");
		addField(mainPanel, textLabel, "Text", textTextField, "");
		addField(mainPanel, heightLabel, "Height", heightTextField, "40");
		// The items are the exact strings drawSite compares, "Up" and "Dashed"; passing preview
		// redraws the sample when the choice changes.
		addComboBox(mainPanel, directionLabel, "Direction", directionComboBox,
				new String[] { "Up", "Down" }, preview);
		addField(mainPanel, sizeLabel, "Font Size", sizeTextField, "16");
		addComboBox(mainPanel, lineLabel, "Line", lineComboBox,
				new String[] { "Solid", "Dashed" }, preview);

		addColor(mainPanel, colorLabel, "Color", colorPanel, Color.red, preview);

		// the colour pair ends half a row: fill it, so that Cancel and OK stand as in the others
		mainPanel.add(new JLabel());
		mainPanel.add(new JLabel());
		addButtons(mainPanel, cancelButton, okButton, new Runnable() {
			public void run() {
				okButtonActionPerformed();
			}
		});

		pack();
	}

	private void okButtonActionPerformed() {
		// verify accepts a trimmed positive integer only, so "0", "-3" and "12a" fail; the text
		// just has to hold something other than white space. All the checks run first so every
		// error appears in one message.
		boolean isPositionValiable = new Verifier().verify(positionTextField);
		boolean isHeightValiable = new Verifier().verify(heightTextField);
		boolean isFontSizeTextValiable = new Verifier().verify(sizeTextField);
		boolean isTextEmpty = new Verifier().isEmpty(textTextField);
		StringBuffer errorSb = new StringBuffer();
		if (!isPositionValiable) {
			errorSb.append("Position : should be a positive integer " + "\n");
		}
		if (isTextEmpty) {
			errorSb.append("Text : should not be empty" + "\n");
		}
		if (!isHeightValiable) {
			errorSb.append("Height : should be a positive integer " + "\n");
		}
		if (!isFontSizeTextValiable) {
			errorSb.append("Font Size : should be a positive integer " + "\n");
		}
		// On any failure the message is shown and the method returns, leaving component as it was
		// and the dialog open.
		if (!isPositionValiable || isTextEmpty || !isHeightValiable || !isFontSizeTextValiable) {
			JOptionPane.showConfirmDialog(this, errorSb.toString(),
					"Properties Error", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		// Same token order as setComponent and Project2XML.siteElement.
		String parameter = positionTextField.getText().trim() + DELIMIT
				+ textTextField.getText() + DELIMIT
				+ heightTextField.getText().trim() + DELIMIT
				+ directionComboBox.getSelectedItem() + DELIMIT
				+ sizeTextField.getText().trim() + DELIMIT
				+ lineComboBox.getSelectedItem();

		// The text is kept exactly as typed, while the numbers are trimmed; component is set
		// before dispose so getComponent sees the result afterwards.
		component = new Component(ComponentEnum.Site, parameter, colorPanel.getBackground());
		dispose();
	}

}
