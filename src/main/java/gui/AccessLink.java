/*
 * Opens a URL in the desktop's default browser through AWT Desktop.
 */
package gui;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JOptionPane;

/**
 * Opens links in the desktop's browser.
 */
public class AccessLink {

	public static void runBroswer(String url) {
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			// Bad URL syntax, no browse support or an I/O failure all end in this warning.
			JOptionPane.showMessageDialog(null, "Cannot open " + url, "Warning",
					JOptionPane.WARNING_MESSAGE);
		}
	}
}
