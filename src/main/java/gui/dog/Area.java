package gui.dog;

import java.awt.Rectangle;

/**
 * The bounds a component was last drawn in, in pixels with the origin at the canvas's centre.
 */
public class Area extends Rectangle {

	public Area(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public boolean isInside(int x, int y) {
		// An empty area, as held before the first draw, contains no point.
		return contains(x, y);
	}
}
