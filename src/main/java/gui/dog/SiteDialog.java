package gui.dog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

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
	private String DELIMIT = DOGFrame.DELIMIT;
	private JButton cancelButton;
	private JLabel colorLabel;
	private JPanel colorPanel;
	private JComboBox directionComboBox;
	private JLabel directionLabel;
	private JLabel emptyLabel;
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
		setPreferredSize(new Dimension(700, 360));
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
		// Six tokens: position, text, height, direction, size, line.
		colorPanel.setBackground(component.getColor());
		StringTokenizer st = new StringTokenizer(component.getParameter(),
				DELIMIT);
		positionTextField.setText(st.nextToken());
		textTextField.setText(st.nextToken());
		heightTextField.setText(st.nextToken());
		directionComboBox.setSelectedItem(st.nextToken());
		sizeTextField.setText(st.nextToken());
		lineComboBox.setSelectedItem(st.nextToken());
		previewDraw();
	}

	/**
	 * The preview is a sample site on a sample protein; the direction, the line and the colour
	 * follow the dialog.
	 */
	private void previewDraw() {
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
		emptyLabel = new JLabel();
		cancelButton = new JButton();
		okButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setMinimumSize(new java.awt.Dimension(700, 360));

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
		mainPanel.setMinimumSize(new java.awt.Dimension(271, 280));
		mainPanel.setPreferredSize(new java.awt.Dimension(340, 100));
		// Label and field pairs, then emptyLabel, Cancel and OK.
		mainPanel.setLayout(new java.awt.GridLayout(5, 4, 10, 30));

		addField(mainPanel, positionLabel, "Position", positionTextField, "1");
		addField(mainPanel, textLabel, "Text", textTextField, "");
		addField(mainPanel, heightLabel, "Height", heightTextField, "40");
		addComboBox(mainPanel, directionLabel, "Direction", directionComboBox,
				new String[] { "Up", "Down" }, preview);
		addField(mainPanel, sizeLabel, "Font Size", sizeTextField, "16");
		addComboBox(mainPanel, lineLabel, "Line", lineComboBox,
				new String[] { "Solid", "Dashed" }, preview);

		addColor(mainPanel, colorLabel, "Color", colorPanel, Color.red, preview);

		// the colour pair ends half a row: fill it, so that Cancel and OK stand as in the others
		mainPanel.add(new JLabel());
		mainPanel.add(new JLabel());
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

	private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) { 
		dispose();
	}

	private void okButtonActionPerformed(java.awt.event.ActionEvent evt) { 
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

		component = new Component(ComponentEnum.Site, parameter, colorPanel.getBackground());
		dispose();
	}

}
