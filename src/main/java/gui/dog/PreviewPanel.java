package gui.dog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.LinkedList;

/**
 * The property dialogs' preview, drawn by the canvas's own code at a size that fits the panel.
 */
public class PreviewPanel extends RelativeCanvasPanel {
	/**
	 * The colour of the sample protein; the last protein made or opened sets it.
	 */
	public static Color proteinColor = new Color(102, 153, 204);
	/**
	 * The length, height and font size of a protein given with an empty parameter.
	 */
	private final String SAMPLE = "100" + DOGFrame.DELIMIT + "20" + DOGFrame.DELIMIT + "24";

	public PreviewPanel() {
		// The same 280 by 240 that addPanels sets as the minimum.
		setPreferredSize(new Dimension(280, 240));
	}

	public void setComponentList(LinkedList componentList) {
		// The list must not be empty; getFirst throws NoSuchElementException on an empty list.
		Component first = (Component) componentList.getFirst();
		if (first.getType() == ComponentEnum.Protein && first.getParameter().equals("")) {
			// Replaces the entry in the caller's own list and keeps its colour.
			componentList.set(0, new Component(ComponentEnum.Protein, SAMPLE, first.getColor()));
		}
		super.setComponentList(componentList);
	}

	protected void paintComponent(Graphics g) {
		// a 1000-wide drawing leaves room for notes beside the 700 bar
		RATE = Math.max(0.05, (getWidth() - 20) / 1000.0);
		super.paintComponent(g);
	}
}
