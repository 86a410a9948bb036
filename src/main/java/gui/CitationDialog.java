/*
 * Shows an HTML page loaded from the classpath in a read-only editor pane, with an OK button that
 * disposes the dialog. Subclasses pass their resource path and set their own title after this
 * constructor's default one. The components are built before the page loads, so the pane exists
 * when setPage runs.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Help dialog showing an HTML resource, with an OK button.
 */
public class CitationDialog extends javax.swing.JDialog {
	private JEditorPane textPane;
	private JScrollPane textScrollPane;
	private JPanel buttonPanel;
	private JButton okButton;

	public CitationDialog(java.awt.Frame parent, boolean modal, String htmlResource) {
		super(parent, modal);
		// Set before pack so that pack sizes the dialog to it.
		setPreferredSize(new Dimension(520, 320));
		initComponents();
		setTitle(" Citation");
		try {
			textPane.setPage(CitationDialog.class.getResource(htmlResource));
		} catch (IOException e) {
			// A failed load leaves a one-line note naming the resource instead of a blank pane.
			textPane.setText(htmlResource + " is missing.");
		}
	}

	private void initComponents() {
		textPane = new JEditorPane();
		textScrollPane = new JScrollPane();
		buttonPanel = new JPanel();
		okButton = new JButton();

		// The window's close button disposes the dialog, just as OK does.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setIconImage(Tools.GPS_ICON);

		textPane.setEditable(false);
		// An empty title makes this border a plain frame around the page.
		textScrollPane.setBorder(BorderFactory.createTitledBorder(null, "",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font("Arial", Font.BOLD, 14), new Color(0, 0, 0)));
		textScrollPane.setViewportView(textPane);
		getContentPane().add(textScrollPane, BorderLayout.CENTER);

		okButton.setFont(new Font("Arial", Font.BOLD, 12));
		okButton.setText("OK");
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				okButtonActionPerformed(evt);
			}
		});
		buttonPanel.add(okButton);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		pack();
	}

	private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}
}
