package gui.dog;

import javax.swing.JTextField;

/**
 * Checks of the property dialogs' fields.
 */
public class Verifier {

	/**
	 * @return true when the field holds a positive integer
	 */
	public boolean verify(JTextField textField) {
		try {
			// " 12 " passes. Zero, negatives and values beyond the int range all give false.
			return Integer.parseInt(textField.getText().trim()) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * @return true when the field holds nothing but white space
	 */
	public boolean isEmpty(JTextField textField) {
		return textField.getText().trim().equals("");
	}
}
