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
	private String DELIMIT = DOGFrame.DELIMIT;
	private JButton cancelButton;
	private JLabel colorLabel;
	private JPanel colorPanel;
	private JLabel emptyLabel;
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
		// Seven tokens: start, start direction, end, end direction, name, name direction, size.
		colorPanel.setBackground(component.getColor());
		StringTokenizer st = new StringTokenizer(component.getParameter(),
				DELIMIT);
		startTextField.setText(st.nextToken());
		startDirectionComboBox.setSelectedItem(st.nextToken());
		endTextField.setText(st.nextToken());
		endDirectionComboBox.setSelectedItem(st.nextToken());
		nameTextField.setText(st.nextToken());
		nameDirectionComboBox.setSelectedItem(st.nextToken());
		sizeTextField.setText(st.nextToken());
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
		String parameter = "20" + DELIMIT + startDirectionComboBox.getSelectedItem()
				+ DELIMIT + "70" + DELIMIT + endDirectionComboBox.getSelectedItem()
				+ DELIMIT + "Domain" + DELIMIT
				+ nameDirectionComboBox.getSelectedItem() + DELIMIT + "24";
		componentList.add(new Component(ComponentEnum.Domain, parameter, colorPanel.getBackground()));
		((PreviewPanel) previewPanel).setComponentList(componentList);
		previewPanel.repaint();
	}

	private void initComponents() {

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
		// Four rows of label and field pairs, then emptyLabel, Cancel and OK.
		mainPanel.setLayout(new java.awt.GridLayout(5, 4, 10, 30));

		addField(mainPanel, startLabel, "Start", startTextField, "1");
		addComboBox(mainPanel, startDirectionLabel, "Direction", startDirectionComboBox,
				new String[] { "Up", "Down" }, preview);
		addField(mainPanel, endLabel, "End", endTextField, "100");
		addComboBox(mainPanel, endDirectionLabel, "Direction", endDirectionComboBox,
				new String[] { "Up", "Down" }, preview);
		addField(mainPanel, nameLabel, "Name", nameTextField, "");
		addComboBox(mainPanel, nameDirectionLabel, "Direction", nameDirectionComboBox,
				new String[] { "Center", "Up", "Down" }, preview);
		addField(mainPanel, sizeLabel, "Font Size", sizeTextField, "16");

		addColor(mainPanel, colorLabel, "Color", colorPanel, new Color(255, 204, 102), preview);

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

		component = new Component(ComponentEnum.Domain, parameter, colorPanel.getBackground());
		dispose();
	}

}
