/*
 * Tests domain-graph work that needs no window, using one five-component project (a protein, two
 * domains, a site and a note) whose fields are joined by the frame's delimiter. The project is
 * saved to XML and reopened, and the copy is compared field by field. It is painted onto an
 * off-screen image so each component records its hit area, then exported in four image formats.
 * Hit tests and exports need painted() to run first. The class also checks zoom and rate steps and
 * the Verifier's rule for dialog fields.
 */
package gui.dog;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The domain graph jobs that run without a window: saving and opening, exporting, the hit test
 * and the dialogs' checks.
 */
class DomainGraphJobsTest {

	/**
	 * Separator between the fields of a component's parameter string. project() builds every
	 * component's parameters with it.
	 */
	static final String D = DOGFrame.DELIMIT;

	static LinkedList project() {
		LinkedList list = new LinkedList();
		list.add(new Component(ComponentEnum.Protein, "400" + D + "20" + D + "16", new Color(10, 20, 30)));
		list.add(new Component(ComponentEnum.Domain, "50" + D + "Up" + D + "150" + D + "Down" + D + "Kinase" + D + "Center" + D + "16", Color.orange));
		list.add(new Component(ComponentEnum.Domain, "250" + D + "Down" + D + "300" + D + "Down" + D + "SH2" + D + "Up" + D + "14", Color.green));
		list.add(new Component(ComponentEnum.Site, "200" + D + "S200" + D + "40" + D + "Up" + D + "14" + D + "Dashed", Color.red));
		// The note's text holds a non-ASCII letter so the save test can check that the file really
		// is UTF-8.
		list.add(new Component(ComponentEnum.Note, "my protéine" + D + "60" + D + "24" + D + "Down" + D + "Bold_Italic", Color.black));
		return list;
	}

	/**
	 * Sets the size before painting so the drawing is laid out for 800 by 500. Painting is what
	 * gives each component in the list its area.
	 */
	static RelativeCanvasPanel painted(LinkedList list) {
		RelativeCanvasPanel canvas = new RelativeCanvasPanel();
		canvas.setComponentList(list);
		canvas.setSize(800, 500);
		BufferedImage image = new BufferedImage(800, 500, BufferedImage.TYPE_INT_RGB);
		canvas.paint(image.getGraphics());
		return canvas;
	}

	@Test
	void saveThenOpenGivesTheSameProject(@TempDir Path dir) throws Exception {
		LinkedList list = project();
		String path = dir.resolve("p.xml").toString();
		// Save and open each use a fresh Project2XML on the same path. Components must come back
		// in order with equal type, parameter string and colour.
		new Project2XML(path).save(list);
		LinkedList opened = new Project2XML(path).open();
		assertEquals(list.size(), opened.size());
		for (int i = 0; i < list.size(); i++) {
			Component a = (Component) list.get(i);
			Component b = (Component) opened.get(i);
			assertEquals(a.getType(), b.getType());
			assertEquals(a.getParameter(), b.getParameter());
			assertEquals(a.getColor(), b.getColor());
		}
		// the file is UTF-8, as it declares, whatever the platform's charset
		assertTrue(new String(Files.readAllBytes(Path.of(path)), StandardCharsets.UTF_8).contains("my protéine"));
		// a file that cannot be written is reported, not taken as saved
		assertThrows(IOException.class, () -> new Project2XML(dir.resolve("missing/p.xml").toString()).save(list));
	}

	@Test
	void eachExportFormatWritesTheDrawing(@TempDir Path dir) throws Exception {
		RelativeCanvasPanel canvas = painted(project());
		// Resizing after painting makes every export draw at 200 by 120.
		canvas.setSize(200, 120);
		String[] formats = { "PNG", "JPG", "TIFF300dpi", "TIFF600dpi" };
		// TIFF widths scale from 72 dpi and are truncated: 200 * 300 / 72 = 833.3 gives 833, and
		// 200 * 600 / 72 = 1666.7 gives 1666. PNG and JPG keep 200.
		int[] widths = { 200, 200, (int) (200 * 300 / 72.0), (int) (200 * 600 / 72.0) };
		for (int i = 0; i < formats.length; i++) {
			File file = dir.resolve("image" + i).toFile();
			canvas.outputImage(file.getPath(), formats[i]);
			BufferedImage image = ImageIO.read(file);
			assertEquals(widths[i], image.getWidth(), formats[i]);
			// the protein bar crosses the centre
			Color centre = new Color(image.getRGB(image.getWidth() / 2 - 5, image.getHeight() / 2));
			assertNotEquals(Color.white, centre, formats[i]);
		}
	}

	@Test
	void paintingRecordsWhereEachComponentIs() {
		LinkedList list = project();
		painted(list);
		Component protein = (Component) list.get(0);
		Component domain = (Component) list.get(1);
		Component site = (Component) list.get(3);
		assertTrue(protein.getArea().isInside(300, 0));
		assertFalse(protein.getArea().isInside(0, 100));
		// the domain covers residues 50 to 150 of 400 on the 700-wide bar
		assertTrue(domain.getArea().isInside(-350 + 700 * 100 / 400, 0));
		assertFalse(domain.getArea().isInside(300, 0));
		// The site sits at residue 200 of 400, which is x = 0, and points Up with length 40. So
		// (0, -40) lies on it, and its mirror below the bar does not.
		assertTrue(site.getArea().isInside(0, -40));
		assertFalse(site.getArea().isInside(0, 40));
	}

	@Test
	void zoomChangesTheCanvasSize() {
		RelativeCanvasPanel canvas = new RelativeCanvasPanel();
		int width = canvas.getPreferredSize().width;
		canvas.zoomIn();
		assertTrue(canvas.getPreferredSize().width > width);
		canvas.zoomOut();
		canvas.zoomOut();
		// After one step in and two out, the net change is one step out.
		assertTrue(canvas.getWidth() < width);
		double rate = canvas.getRATE();
		canvas.increaseRATE();
		assertTrue(canvas.getRATE() > rate);
	}

	@Test
	void dialogChecks() {
		Verifier verifier = new Verifier();
		// Surrounding spaces are ignored. Only a whole number above zero passes, so zero,
		// negatives, decimals and empty text fail. isEmpty treats blank-only text as empty.
		assertTrue(verifier.verify(new JTextField(" 12 ")));
		assertFalse(verifier.verify(new JTextField("0")));
		assertFalse(verifier.verify(new JTextField("-3")));
		assertFalse(verifier.verify(new JTextField("1.5")));
		assertFalse(verifier.verify(new JTextField("")));
		assertTrue(verifier.isEmpty(new JTextField("  ")));
		assertFalse(verifier.isEmpty(new JTextField("SH2")));
	}
}
