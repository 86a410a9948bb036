/*
 * About dialog that copies the parent window's title and icon into a heading and shows the line
 * describing the chosen tool. The constructor's index picks that line from the about array. OK or
 * the close button disposes the dialog.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Help > About: the opening window's title and icon, and what that tool does.
 */
public class ProductDialog extends javax.swing.JDialog {
	/**
	 * One line for each tool: 0 the site predictor, 1 the species-specific predictor, 2 the
	 * domain graph drawer.
	 */
	private final String[] about = {
			"Kinase-specific phosphorylation site prediction",
			"Species-specific phosphorylation site prediction",
			"Drawing of protein domain graphs" };
	private JLabel titleLabel;
	private JLabel aboutLabel;
	private JPanel buttonPanel;
	private JButton okButton;

	public ProductDialog(java.awt.Frame parent, boolean modal, int index) {
		super(parent, modal);
		setPreferredSize(new Dimension(420, 200));
		initComponents();
		setTitle(" About");
		// The parent is read here, so a null parent throws a NullPointerException.
		titleLabel.setText(parent.getTitle());
		Image icon = parent.getIconImage();
		// A parent without an icon leaves a text-only heading.
		if (icon != null) {
			titleLabel.setIcon(new ImageIcon(icon));
		}
		// index must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
		aboutLabel.setText(about[index]);
	}

	private void initComponents() {
		titleLabel = new JLabel();
		aboutLabel = new JLabel();
		buttonPanel = new JPanel();
		okButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setIconImage(Tools.GPS_ICON);

		titleLabel.setFont(new Font("Arial", Font.BOLD, 18));
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// The NORTH heading, CENTER description and SOUTH button panel stack the three parts
		// vertically.
		getContentPane().add(titleLabel, BorderLayout.NORTH);

		aboutLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		aboutLabel.setHorizontalAlignment(SwingConstants.CENTER);
		getContentPane().add(aboutLabel, BorderLayout.CENTER);

		okButton.setFont(new Font("Arial", Font.BOLD, 12));
		okButton.setText("OK");
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				dispose();
			}
		});
		buttonPanel.add(okButton);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		pack();
	}
}
