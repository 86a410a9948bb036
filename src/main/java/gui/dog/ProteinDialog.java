package gui.dog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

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
	private JLabel emptyLabel;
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
		setPreferredSize(new Dimension(700, 320));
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
		StringTokenizer st = new StringTokenizer(component.getParameter(),
				DELIMIT);
		lengthTextField.setText(st.nextToken());
		heightTextField.setText(st.nextToken());
		sizeTextField.setText(st.nextToken());
		previewDraw();
	}

	/**
	 * The preview is a sample protein; only the colour follows the dialog.
	 */
	private void previewDraw() {
		LinkedList componentList = new LinkedList();
		componentList.add(new Component(ComponentEnum.Protein, "", colorPanel.getBackground()));
		((PreviewPanel) previewPanel).setComponentList(componentList);
		previewPanel.repaint();
	}

	private void initComponents() {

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
		// Two rows of label and field pairs, then emptyLabel, Cancel and OK.
		mainPanel.setLayout(new java.awt.GridLayout(3, 4, 10, 50));

		addField(mainPanel, lengthLabel, "Length", lengthTextField, "500");
		addField(mainPanel, heightLabel, "Height", heightTextField, "20");
		addField(mainPanel, sizeLabel, "Font Size", sizeTextField, "16");
		addColor(mainPanel, colorLabel, "Color", colorPanel, PreviewPanel.proteinColor, preview);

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

		PreviewPanel.proteinColor = colorPanel.getBackground();
		component = new Component(ComponentEnum.Protein, parameter, colorPanel.getBackground());
		dispose();
	}

}
