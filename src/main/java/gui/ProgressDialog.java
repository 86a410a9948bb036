package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Non-modal dialog showing how far a prediction run has come.
 */
public class ProgressDialog extends JDialog {

	private JProgressBar progressBar;

	public ProgressDialog() {
		setModal(false);
		initComponents();
	}

	private void initComponents() {
		// The range matches a percent, so setProcessValue passes its value straight through.
		progressBar = new JProgressBar(0, 100);
		progressBar.setStringPainted(true);
		progressBar.setFont(new Font("Arial", Font.BOLD, 12));
		progressBar.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		// The user cannot close it mid-run; its owner has to dispose it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle(" Predicting ...");
		setIconImage(Tools.GPS_ICON);
		setPreferredSize(new Dimension(360, 90));
		getContentPane().add(progressBar, BorderLayout.CENTER);
		pack();
	}

	/**
	 * Sets the percent done; it may be called from a worker thread.
	 * @param value the percent, 0 to 100
	 */
	public void setProcessValue(final double value) {
		// Swing components are changed only on the event thread, so the update is queued there.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The cast cuts toward zero, so 99.9 shows as 99.
				progressBar.setValue((int) value);
			}
		});
	}
}
