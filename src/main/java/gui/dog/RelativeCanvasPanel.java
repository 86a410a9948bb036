package gui.dog;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.JPanel;

/**
 * The drawing of a domain graph. The protein is a bar 700 x RATE wide centred on the panel;
 * domains, sites and notes are placed relative to its length. Everything is drawn in units of the
 * bar's 700 and scaled by RATE, and each component's area is recorded in pixels with the origin
 * at the panel's centre.
 */
public class RelativeCanvasPanel extends JPanel {
	private final String DELIMIT = DOGFrame.DELIMIT;
	/**
	 * The bar's width at RATE 1; Fit Width counts on it.
	 */
	private final int LENGTH = 700;
	/**
	 * The panel's size at RATE 1.
	 */
	private final int BASE_WIDTH = 740, BASE_HEIGHT = 480;
	/**
	 * The zoom factor. It sets the panel size, the drawing scale and the recorded areas.
	 * increaseRATE and decreaseRATE change it without calling resize, and they have no lower
	 * bound.
	 */
	protected double RATE = 1.0;
	private LinkedList componentList = new LinkedList();
	/**
	 * The residue count and thickness of the protein the others are placed on.
	 */
	private int proteinLength, proteinHeight;

	public RelativeCanvasPanel() {
		setBackground(Color.white);
		resize();
	}

	public LinkedList getComponentList() {
		return componentList;
	}

	public void setComponentList(LinkedList componentList) {
		this.componentList = componentList;
	}

	public double getRATE() {
		return RATE;
	}

	public void increaseRATE() {
		RATE += 0.01;
	}

	public void decreaseRATE() {
		RATE -= 0.01;
	}

	public void zoomIn() {
		RATE = RATE * 1.25;
		resize();
	}

	public void zoomOut() {
		// The 0.1 floor keeps the panel at least 74 x 48. Zooming in has no upper bound.
		RATE = Math.max(0.1, RATE / 1.25);
		resize();
	}

	private void resize() {
		// For example, RATE 1.25 gives 925 x 600.
		Dimension dimension = new Dimension((int) (BASE_WIDTH * RATE), (int) (BASE_HEIGHT * RATE));
		setPreferredSize(dimension);
		setSize(dimension);
		revalidate();
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		draw(g2, getWidth(), getHeight());
		g2.dispose();
	}

	/**
	 * Writes the drawing as an image: "PNG" and "JPG" at screen size, "TIFF300dpi" and
	 * "TIFF600dpi" drawn at 300/72 and 600/72 of it.
	 * @param path the image file
	 * @param format the format
	 */
	public void outputImage(String path, String format) {
		// At 300 dpi the scale is about 4.17, so a 740 x 480 panel gives a 3083 x 2000 image.
		double scale = 1;
		if (format.equals("TIFF300dpi")) {
			scale = 300 / 72.0;
		} else if (format.equals("TIFF600dpi")) {
			scale = 600 / 72.0;
		}
		// A panel that has not been laid out has size 0, so the preferred size is used and an
		// unshown panel still exports.
		int width = getWidth() > 0 ? getWidth() : getPreferredSize().width;
		int height = getHeight() > 0 ? getHeight() : getPreferredSize().height;
		BufferedImage image = new BufferedImage((int) (width * scale), (int) (height * scale), BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = image.createGraphics();
		// A TYPE_INT_RGB image starts black. It is filled white before the scale so the fill
		// covers every pixel.
		g2.setColor(Color.white);
		g2.fillRect(0, 0, image.getWidth(), image.getHeight());
		// This scale stacks under draw's own translate and RATE scale, so the drawing code stays
		// in screen units.
		g2.scale(scale, scale);
		draw(g2, width, height);
		g2.dispose();
		try {
			// TIFF needs an explicit writer to set LZW compression. next() throws
			// NoSuchElementException when no TIFF writer is installed.
			if (format.startsWith("TIFF")) {
				ImageWriter writer = (ImageWriter) ImageIO.getImageWritersByFormatName("TIFF").next();
				ImageWriteParam param = writer.getDefaultWriteParam();
				param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
				param.setCompressionType("LZW");
				ImageOutputStream out = ImageIO.createImageOutputStream(new File(path));
				writer.setOutput(out);
				writer.write(null, new IIOImage(image, null, null), param);
				out.close();
				writer.dispose();
			} else {
				ImageIO.write(image, format, new File(path));
			}
		} catch (IOException e) {
		}
	}

	private void draw(Graphics2D g2, int width, int height) {
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// The origin moves to the centre before RATE is applied, so the shift is in pixels and the
		// bar's 700 is scaled around the centre.
		g2.translate(width / 2, height / 2);
		g2.scale(RATE, RATE);
		// These are the defaults when the list holds no Protein.
		proteinLength = 100;
		proteinHeight = 20;
		// The first pass finds the protein before anything is drawn, so components listed ahead of
		// it are still placed on its length. Only the first Protein counts.
		for (Iterator iter = componentList.iterator(); iter.hasNext();) {
			Component component = (Component) iter.next();
			if (component.getType() == ComponentEnum.Protein) {
				StringTokenizer st = new StringTokenizer(component.getParameter(), DELIMIT);
				proteinLength = Integer.parseInt(st.nextToken());
				proteinHeight = Integer.parseInt(st.nextToken());
				break;
			}
		}
		for (Iterator iter = componentList.iterator(); iter.hasNext();) {
			Component component = (Component) iter.next();
			StringTokenizer st = new StringTokenizer(component.getParameter(), DELIMIT);
			g2.setColor(component.getColor());
			// The stroke is reset for every component because a dashed site would otherwise leave
			// its dash on the next one.
			g2.setStroke(new BasicStroke(2));
			if (component.getType() == ComponentEnum.Protein) {
				drawProtein(g2, component, st);
			} else if (component.getType() == ComponentEnum.Domain) {
				drawDomain(g2, component, st);
			} else if (component.getType() == ComponentEnum.Site) {
				drawSite(g2, component, st);
			} else if (component.getType() == ComponentEnum.Note) {
				drawNote(g2, component, st);
			}
		}
	}

	/**
	 * The x of a residue position on the bar.
	 */
	private double xOf(double position) {
		// With length 100: position 0 gives -350, 50 gives 0, and 100 gives 350.
		return -LENGTH / 2.0 + LENGTH * (double) position / proteinLength;
	}

	/**
	 * Draws text centred on x with its baseline at y, and returns its bounds.
	 */
	private double[] drawText(Graphics2D g2, String text, Font font, double x, double y) {
		g2.setFont(font);
		FontMetrics fm = g2.getFontMetrics();
		double w = fm.stringWidth(text);
		g2.drawString(text, (float) (x - w / 2), (float) y);
		// The bounds are left x, top y, width and height, in unscaled units.
		return new double[] { x - w / 2, y - fm.getAscent(), w, fm.getAscent() + fm.getDescent() };
	}

	private void setArea(Component component, double x, double y, double w, double h) {
		// Areas are in pixels relative to the panel centre. Flooring the origin and ceiling the
		// size keeps the area from falling short of the drawn shape.
		component.setArea(new Area((int) Math.floor(x * RATE), (int) Math.floor(y * RATE),
				(int) Math.ceil(w * RATE), (int) Math.ceil(h * RATE)));
	}

	/**
	 * length, height, size: the bar with "1" and the length under its ends.
	 */
	private void drawProtein(Graphics2D g2, Component component, StringTokenizer st) {
		// Length and height were already read in draw.
		st.nextToken();
		st.nextToken();
		int size = Integer.parseInt(st.nextToken());
		double y = -proteinHeight / 2.0;
		g2.fillRect(-LENGTH / 2, (int) y, LENGTH, proteinHeight);
		g2.setColor(Color.black);
		Font font = new Font("Arial", Font.PLAIN, size);
		// The baseline sits size + 4 below the bar's bottom edge. With height 20 and size 16 that
		// is 30.
		drawText(g2, "1", font, -LENGTH / 2, -y + size + 4);
		drawText(g2, String.valueOf(proteinLength), font, LENGTH / 2, -y + size + 4);
		setArea(component, -LENGTH / 2, y, LENGTH, proteinHeight);
	}

	/**
	 * start, start direction, end, end direction, name, name direction, size: a box over the bar
	 * from start to end, its numbers above or below, its name inside, above or below.
	 */
	private void drawDomain(Graphics2D g2, Component component, StringTokenizer st) {
		int start = Integer.parseInt(st.nextToken());
		String startDirection = st.nextToken();
		int end = Integer.parseInt(st.nextToken());
		String endDirection = st.nextToken();
		String name = st.nextToken();
		String nameDirection = st.nextToken();
		int size = Integer.parseInt(st.nextToken());
		// start - 1 makes the box cover the start residue. Start 1 and end 100 of 100 spans the
		// whole bar.
		double x1 = xOf(start - 1);
		double x2 = xOf(end);
		// With height 20 this gives 18, so the box is 36 tall and stands out beyond the 20-tall
		// bar.
		double half = proteinHeight * 0.8 + 2;
		g2.fillRoundRect((int) x1, (int) -half, (int) (x2 - x1), (int) (2 * half), 10, 10);
		g2.setColor(Color.black);
		Font font = new Font("Arial", Font.PLAIN, size);
		double up = -half - 4;
		double down = half + size;
		drawText(g2, String.valueOf(start), font, x1, startDirection.equals("Up") ? up : down);
		drawText(g2, String.valueOf(end), font, x2, endDirection.equals("Up") ? up : down);
		// Any name direction other than Up or Down puts the name inside the box. A baseline of
		// 0.35 times the size roughly centres it vertically.
		double y = (size * 0.7) / 2;
		if (nameDirection.equals("Up")) {
			y = up - size - 2;
		} else if (nameDirection.equals("Down")) {
			y = down + size + 2;
		}
		drawText(g2, name, new Font("Arial", Font.BOLD, size), (x1 + x2) / 2, y);
		setArea(component, x1, -half, x2 - x1, 2 * half);
	}

	/**
	 * position, text, height, direction, size, line: a solid or dashed line standing up or down
	 * from the bar at the position, with the text at its end.
	 */
	private void drawSite(Graphics2D g2, Component component, StringTokenizer st) {
		// Subtracting 0.5 puts the line in the middle of the residue's slot.
		double x = xOf(Integer.parseInt(st.nextToken()) - 0.5);
		String text = st.nextToken();
		int height = Integer.parseInt(st.nextToken());
		boolean isUp = st.nextToken().equals("Up");
		int size = Integer.parseInt(st.nextToken());
		if (st.nextToken().equals("Dashed")) {
			g2.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] { 6, 4 }, 0));
		}
		double y1 = proteinHeight / 2.0;
		double y2 = y1 + height;
		double[] bounds;
		if (isUp) {
			g2.drawLine((int) x, (int) -y1, (int) x, (int) -y2);
			bounds = drawText(g2, text, new Font("Arial", Font.PLAIN, size), x, -y2 - 4);
			// The area runs from the text top to the bar's edge and is at least 4 wide, so a short
			// text still covers the line.
			setArea(component, Math.min(x - 2, bounds[0]), bounds[1], Math.max(4, bounds[2]), -y1 - bounds[1]);
		} else {
			g2.drawLine((int) x, (int) y1, (int) x, (int) y2);
			bounds = drawText(g2, text, new Font("Arial", Font.PLAIN, size), x, y2 + size);
			setArea(component, Math.min(x - 2, bounds[0]), y1, Math.max(4, bounds[2]), bounds[1] + bounds[3] - y1);
		}
	}

	/**
	 * text, distance, size, direction, style: the text at the distance above, below, left or
	 * right of the bar.
	 */
	private void drawNote(Graphics2D g2, Component component, StringTokenizer st) {
		String text = st.nextToken();
		int distance = Integer.parseInt(st.nextToken());
		int size = Integer.parseInt(st.nextToken());
		String direction = st.nextToken();
		String style = st.nextToken();
		int fontStyle = Font.PLAIN;
		if (style.equals("Bold")) {
			fontStyle = Font.BOLD;
		} else if (style.equals("Italic")) {
			fontStyle = Font.ITALIC;
		} else if (style.equals("Bold_Italic")) {
			fontStyle = Font.BOLD | Font.ITALIC;
		}
		Font font = new Font("Arial", fontStyle, size);
		g2.setFont(font);
		double w = g2.getFontMetrics().stringWidth(text);
		double x = 0;
		// For Left and Right, this baseline centres the text on the bar's axis. Any unknown
		// direction falls through to Right.
		double y = size * 0.35;
		if (direction.equals("Up")) {
			y = -proteinHeight / 2.0 - distance;
		} else if (direction.equals("Down")) {
			y = proteinHeight / 2.0 + distance + size * 0.7;
		} else if (direction.equals("Left")) {
			// The text is drawn centred on x, so adding half its width leaves its near edge
			// exactly distance from the bar's end.
			x = -LENGTH / 2.0 - distance - w / 2;
		} else {
			x = LENGTH / 2.0 + distance + w / 2;
		}
		double[] bounds = drawText(g2, text, font, x, y);
		setArea(component, bounds[0], bounds[1], bounds[2], bounds[3]);
	}
}
