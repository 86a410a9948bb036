package gui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * Helpers shared by the windows: centring, the icon, matrix resources and result file names.
 */
public class Tools {

	/**
	 * The windows' icon.
	 */
	public static final Image GPS_ICON = Toolkit.getDefaultToolkit().getImage(
			Tools.class.getResource("/gui/image/GPS.png"));

	/**
	 * Centres the window on the screen and shows it. A modal dialog shown from the event thread
	 * returns when it is closed; any other window returns at once.
	 * @param window the window to show
	 */
	public static void WindowCenter(Window window) {
		// The window must already have its size, as from pack; a 0 by 0 window would put its
		// corner at the centre.
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = window.getSize();
		// A window larger than the screen gets a negative offset and hangs over the edges.
		window.setLocation((screen.width - size.width) / 2,
				(screen.height - size.height) / 2);
		window.setVisible(true);
	}

	/**
	 * Reads a substitution matrix: 24 lines of 24 numbers, in the residue order of
	 * prediction.Matrix.
	 * @param resource the resource path
	 * @return the matrix
	 */
	public static double[][] getMatrix(String resource) {
		double[][] matrix = new double[24][24];
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					Tools.class.getResourceAsStream(resource)));
			for (int i = 0; i < 24; i++) {
				// Each line needs at least 24 numbers; any after the 24th are ignored.
				StringTokenizer st = new StringTokenizer(in.readLine());
				for (int j = 0; j < 24; j++) {
					matrix[i][j] = Double.parseDouble(st.nextToken());
				}
			}
			in.close();
		} catch (IOException e) {
		}
		// After an IOException, rows not yet read stay zero.
		return matrix;
	}

	/**
	 * The result file name of a batch input file: its extension replaced by the suffix, so
	 * "seqs.fasta" gives "seqs.gps".
	 * @param fileName the input file name
	 * @param suffix the new extension
	 * @return the result file name
	 */
	public static String FileNameFormat(String fileName, String suffix) {
		int dot = fileName.lastIndexOf('.');
		// dot > 0 keeps a name that starts with its only dot whole: ".seqs" gives ".seqs.gps", and
		// "seqs" gives "seqs.gps".
		if (dot > 0) {
			fileName = fileName.substring(0, dot);
		}
		return fileName + "." + suffix;
	}
}
