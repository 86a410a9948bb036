package gui.dog;

import java.awt.Color;

/**
 * One part of a domain graph: its type, its DELIMIT-joined parameters and its colour.
 */
public class Component {
	private ComponentEnum type;
	private String parameter;
	private Color color;
	/**
	 * Set by the canvas each time it draws the component; empty before.
	 */
	private Area area = new Area(0, 0, 0, 0);

	/**
	 * Leaves type, parameter and colour null.
	 */
	public Component() {
	}

	public Component(ComponentEnum type, String parameter, Color color) {
		this.type = type;
		this.parameter = parameter;
		this.color = color;
	}

	public ComponentEnum getType() {
		return type;
	}

	public String getParameter() {
		return parameter;
	}

	public Color getColor() {
		return color;
	}

	public Area getArea() {
		return area;
	}

	/**
	 * Package-private, so only classes in gui.dog can move the area.
	 */
	void setArea(Area area) {
		this.area = area;
	}
}
