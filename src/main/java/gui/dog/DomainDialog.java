/*
 * Edits one domain: start and end positions each with an Up or Down direction, a name with its
 * placement, a font size and a colour, stored as one DELIMIT-joined parameter of seven tokens.
 * setComponent splits an existing parameter into the fields; OK checks the three number fields and
 * the name, then builds a new Domain component and closes. Combo box and colour changes redraw a
 * preview of a sample domain at fixed positions on a sample protein, so only the directions and
 * colour show there. getComponent stays null unless OK succeeds.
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
 * domain component property dialog
 */
public class DomainDialog extends EditDialog {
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
	 * Taken from DOGFrame so the parameters built and split here use the same separator.
	 */
	private String DELIMIT = DOGFrame.DELIMIT;
	private JButton cancelButton;
	private JLabel colorLabel;
	private JPanel colorPanel;
	private JComboBox endDirectionComboBox;
	private JLabel endDirectionLabel;
	private JLabel endLabel;
	private JTextField endTextField;
	private JPanel mainPanel;
	private JComboBox nameDirectionComboBox;
	private JLabel nameDirectionLabel;
	private JLabel nameLabel;
	private JTextField nameTextField;
	private JButton okButton;
	private JPanel previewPanel;
	private JLabel sizeLabel;
	private JTextField sizeTextField;
	private JComboBox startDirectionComboBox;
	private JLabel startDirectionLabel;
	private JLabel startLabel;
	private JTextField startTextField;

	/** Creates new form DomainDialog */
	public DomainDialog(java.awt.Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		// Components must exist before previewDraw reads the combo boxes and the colour panel.
		initComponents();
		setTitle(title);
		// Draws the default choices once, before any change fires a listener.
		previewDraw();
	}

	@Override
	public Component getComponent() {
		return component;
	}

	@Override
	public void setComponent(Component component) {
		// Seven tokens: start, start direction, end, end direction, name, name direction, size.
		colorPanel.setBackground(component.getColor());
		// Needs at least seven tokens, or nextToken throws NoSuchElementException.
		StringTokenizer st = new StringTokenizer(component.getParameter(),
				DELIMIT);
		startTextField.setText(st.nextToken());
		// A value that is not one of the choices leaves the combo box unchanged.
		startDirectionComboBox.setSelectedItem(st.nextToken());
		endTextField.setText(st.nextToken());
		endDirectionComboBox.setSelectedItem(st.nextToken());
		nameTextField.setText(st.nextToken());
		nameDirectionComboBox.setSelectedItem(st.nextToken());
		sizeTextField.setText(st.nextToken());
		// Redrawn here because a colour change alone fires no combo box listener.
		previewDraw();
	}

	/**
	 * The preview is a sample domain on a sample protein; the directions and the colour follow
	 * the dialog.
	 */
	private void previewDraw() {
		LinkedList componentList = new LinkedList();
		componentList.add(new Component(ComponentEnum.Protein, "",
				PreviewPanel.proteinColor));
		// With Up, Down and Center chosen this is 20, Up, 70, Down, Domain, Center, 24 joined by
		// DELIMIT, in setComponent's token order.
		String parameter = "20" + DELIMIT + startDirectionComboBox.getSelectedItem()
				+ DELIMIT + "70" + DELIMIT + endDirectionComboBox.getSelectedItem()
				+ DELIMIT + "Domain" + DELIMIT
				+ nameDirectionComboBox.getSelectedItem() + DELIMIT + "24";
		componentList.add(new Component(ComponentEnum.Domain, parameter, colorPanel.getBackground()));
		((PreviewPanel) previewPanel).setComponentList(componentList);
		previewPanel.repaint();
	}

	private void initComponents() {

		// Must be a PreviewPanel, as previewDraw casts it.
		previewPanel = new PreviewPanel();
		mainPanel = new JPanel();
		startLabel = new JLabel();
		startTextField = new JTextField();
		startDirectionLabel = new JLabel();
		startDirectionComboBox = new JComboBox();
		endLabel = new JLabel();
		endTextField = new JTextField();
		endDirectionLabel = new JLabel();
		endDirectionComboBox = new JComboBox();
		nameLabel = new JLabel();
		nameTextField = new JTextField();
		nameDirectionLabel = new JLabel();
		nameDirectionComboBox = new JComboBox();
		sizeLabel = new JLabel();
		sizeTextField = new JTextField();
		colorLabel = new JLabel();
		colorPanel = new JPanel();
		cancelButton = new JButton();
		okButton = new JButton();

		// Four rows of label and field pairs, then Cancel and OK.
		addPanels(previewPanel, mainPanel, 360, 5, 30);

		// GridLayout fills row by row, so a field followed by a combo box makes one four-cell row.
		addField(mainPanel, startLabel, "Start", startTextField, "1");
		addComboBox(mainPanel, startDirectionLabel, "Direction", startDirectionComboBox,
				new String[] { "Up", "Down" }, preview);
		addField(mainPanel, endLabel, "End", endTextField, "100");
		addComboBox(mainPanel, endDirectionLabel, "Direction", endDirectionComboBox,
				new String[] { "Up", "Down" }, preview);
		addField(mainPanel, nameLabel, "Name", nameTextField, "");
		addComboBox(mainPanel, nameDirectionLabel, "Direction", nameDirectionComboBox,
				new String[] { "Center", "Up", "Down" }, preview);
		// Font Size shares its row with the colour cells added next.
		addField(mainPanel, sizeLabel, "Font Size", sizeTextField, "16");

		// The default domain colour, also shown in the first preview.
		addColor(mainPanel, colorLabel, "Color", colorPanel, new Color(255, 204, 102), preview);

		addButtons(mainPanel, cancelButton, okButton, new Runnable() {
			public void run() {
				okButtonActionPerformed();
			}
		});

		pack();
	}

	private void okButtonActionPerformed() {
		// All four checks run first so that one message lists every bad field.
		boolean isStartValiable = new Verifier().verify(startTextField);
		boolean isEndValiable = new Verifier().verify(endTextField);
		boolean isFontSizeTextValiable = new Verifier().verify(sizeTextField);
		boolean isNameEmpty = new Verifier().isEmpty(nameTextField);
		StringBuffer errorSb = new StringBuffer();
		if (!isStartValiable) {
			errorSb.append("Start : should be a positive integer " + "\n");
		}
		if (!isEndValiable) {
			errorSb.append("End : should be a positive integer " + "\n");
		}
		if (isNameEmpty) {
			errorSb.append("Name : should not be empty" + "\n");
		}
		if (!isFontSizeTextValiable) {
			errorSb.append("Font Size : should be a positive integer " + "\n");
		}
		// On any failure the dialog stays open and component is left unset.
		if (!isStartValiable || !isEndValiable || isNameEmpty || !isFontSizeTextValiable) {
			JOptionPane.showConfirmDialog(this, errorSb.toString(),
					"Properties Error", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null);
			return;
		}
		// Same token order as setComponent and Project2XML.domainElement.
		String parameter = startTextField.getText().trim() + DELIMIT
				+ startDirectionComboBox.getSelectedItem() + DELIMIT
				+ endTextField.getText().trim() + DELIMIT
				+ endDirectionComboBox.getSelectedItem() + DELIMIT
				+ nameTextField.getText() + DELIMIT
				+ nameDirectionComboBox.getSelectedItem() + DELIMIT
				+ sizeTextField.getText().trim();

		// Start, end and size are trimmed but the name keeps its spaces; component is set only
		// after validation, just before the dialog closes.
		component = new Component(ComponentEnum.Domain, parameter, colorPanel.getBackground());
		dispose();
	}

}
