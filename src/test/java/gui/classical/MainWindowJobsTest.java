/*
 * Tests the prediction jobs by running them as the main window and the batch dialog do.
 * selectedKeys turns the checked tree nodes into keys. predict splits FASTA text into records,
 * adds a name row at position -1 for each record, and then adds the sites of every family whose
 * key matches. sites counts the rows that are not name rows. The tests cover threshold nesting,
 * checking a whole group, bad sequences, FASTA parsing, the ATM rule, the text and HTML exports,
 * the cluster score, batch files and the file filter.
 */
package gui.classical;

import static org.junit.jupiter.api.Assertions.*;

import gui.CheckNode;
import gui.Filter;
import gui.Tools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import prediction.ClusterScore;
import prediction.Fasta;
import prediction.GPSResult;
import prediction.Peptide;
import prediction.Sequence2Fasta;

/**
 * The main window's jobs, through the classes GPS2Frame and GPS2BatchDialog join, keyed and
 * looped as they do.
 */
public class MainWindowJobsTest {

	/**
	 * A fixed protein sequence used as input by every prediction test here.
	 */
	static final String BECLIN = "MEGSKTSNNSTMQVSFVCQRCSQPLKLDTSFKILDRVTIQELTAPLLTTAQAKPGETQEE"
			+ "ETNSGEEPFIETPRQDGVSRRFIPPARMMSTESANSFTLIGEASDGGTMENLSRRLKVTG"
			+ "DLFDIMSGQTDVDHPLCEECTDTLLDQLDTQLNVTENECQNYKRCLEILEQMNEDDSEQL"
			+ "QMELKELALEEERLIQELEDVEKNRKIVAENLEKVQAEAERLDQEEAQYQREYSEFKRQQ";

	/** The keys submitButtonActionPerformed builds from the checked nodes. */
	public static LinkedList selectedKeys(CheckNode root) {
		LinkedList keys = new LinkedList();
		// Breadth-first, so keys are listed level by level, and any checked node at any depth adds
		// one key.
		for (Enumeration e = root.breadthFirstEnumeration(); e.hasMoreElements();) {
			CheckNode node = (CheckNode) e.nextElement();
			if (node.isSelected()) {
				StringBuffer sb = new StringBuffer();
				TreeNode[] nodes = node.getPath();
				// Starting at index 2 skips the root and the level below it; each remaining name
				// is followed by "/", and then "_" and the code are added, so a path root, R, A, B
				// with code c gives "A/B/_c".
				for (int i = 2; i < nodes.length; i++) {
					sb.append(nodes[i].toString() + "/");
				}
				keys.add(sb.toString() + "_" + node.getCode());
			}
		}
		return keys;
	}

	/** PredictThread's loop: a name row for each sequence, then each matching family's sites. */
	static LinkedList predict(LinkedList families, LinkedList keys, String threshold, String text) {
		LinkedList resultList = new LinkedList();
		for (Iterator f = new Sequence2Fasta(text).getFastaList().iterator(); f.hasNext();) {
			Fasta fasta = (Fasta) f.next();
			// Name row: position -1, empty code, and the record name in the kinase slot; the tests
			// read the name back through getKinase.
			resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0.0, 0.0, 0));
			// A record whose sequence was rejected (empty or with a character outside A-Z and '*')
			// keeps its name row but gets no sites.
			if (fasta.getSequence() == null) {
				continue;
			}
			// Keys come in the outer loop and families in the inner one, so sites are grouped in
			// key order, and a key that matches no family adds nothing.
			for (Iterator k = keys.iterator(); k.hasNext();) {
				String key = (String) k.next();
				for (Iterator it = families.iterator(); it.hasNext();) {
					KinaseFamily family = (KinaseFamily) it.next();
					// Matches only when the key equals the family path followed by "/_" and the
					// family code.
					if (key.equals(family.getFamily() + "/" + "_" + family.getCode())) {
						resultList.addAll(new GPS2Predictor(threshold, family).getResultList(fasta.getSequence()));
					}
				}
			}
		}
		return resultList;
	}

	/** Example: root, first branch, first group, first child checked, its children cleared. */
	static CheckNode exampleRoot(KinaseTree tree) {
		CheckNode root = tree.getCheckRoot();
		CheckNode node = (CheckNode) root.getChildAt(0).getChildAt(0).getChildAt(0);
		// Checking a node also checks its children, as checkingAGroupRunsAllItsFamilies asserts,
		// so they are cleared again here.
		node.setSelected(true);
		for (int i = 0; i < node.getChildCount(); i++) {
			((CheckNode) node.getChildAt(i)).setSelected(false);
		}
		return root;
	}

	static int sites(LinkedList results) {
		int n = 0;
		for (Iterator it = results.iterator(); it.hasNext();) {
			// Name rows carry position -1 and are not counted.
			if (((GPSResult) it.next()).getPosition() != -1) {
				n++;
			}
		}
		return n;
	}

	@Test
	void exampleAtMediumListsSitesAndThresholdsNest() {
		KinaseTree tree = new KinaseTree();
		LinkedList keys = selectedKeys(exampleRoot(tree));
		String text = ">Example\n" + BECLIN;
		int high = sites(predict(tree.getKinaseClanList(), keys, "High", text));
		int medium = sites(predict(tree.getKinaseClanList(), keys, "Medium", text));
		int low = sites(predict(tree.getKinaseClanList(), keys, "Low", text));
		int all = sites(predict(tree.getKinaseClanList(), keys, "All", text));
		// A stricter threshold may only drop sites: High <= Medium <= Low <= All; the message
		// shows the four counts.
		assertTrue(medium >= 1);
		assertTrue(high <= medium && medium <= low && low <= all, high + " " + medium + " " + low + " " + all);
	}

	@Test
	void checkingAGroupRunsAllItsFamilies() {
		KinaseTree tree = new KinaseTree();
		CheckNode root = tree.getCheckRoot();
		CheckNode group = (CheckNode) root.getChildAt(0).getChildAt(0);
		group.setSelected(true);
		assertTrue(group.getChildCount() > 1);
		for (int i = 0; i < group.getChildCount(); i++) {
			assertTrue(((CheckNode) group.getChildAt(i)).isSelected());
		}
		LinkedList results = predict(tree.getKinaseClanList(), selectedKeys(root), "All", ">s\n" + BECLIN);
		LinkedList kinases = new LinkedList();
		for (Iterator it = results.iterator(); it.hasNext();) {
			String kinase = ((GPSResult) it.next()).getKinase();
			if (!kinases.contains(kinase)) {
				kinases.add(kinase);
			}
		}
		// One distinct kinase for each child family, plus the record name "s" from the name row,
		// hence the + 1.
		assertEquals(group.getChildCount() + 1, kinases.size(), kinases.toString());
	}

	@Test
	void twoSequencesGiveTwoNameRowsAndABadOneNoSites() {
		KinaseTree tree = new KinaseTree();
		LinkedList keys = selectedKeys(exampleRoot(tree));
		LinkedList results = predict(tree.getKinaseClanList(), keys, "All",
				">first\n" + BECLIN + "\n>second with a digit\nMKTS1SRRLS\n");
		assertEquals("first", ((GPSResult) results.getFirst()).getKinase());
		GPSResult last = (GPSResult) results.getLast();
		assertEquals(-1, last.getPosition());
		assertEquals("second with a digit", last.getKinase());
		// More than two rows means the first record produced sites.
		assertTrue(results.size() > 2);
	}

	@Test
	void fastaRules() throws Exception {
		// Text without any '>' line gives no records.
		assertTrue(new Sequence2Fasta("MKTSSRRLS").getFastaList().isEmpty());
		// "junk" comes before the first header and is skipped; "mk ts" and "RR*" are joined
		// without spaces and upper-cased into MKTSRR*; ">empty" has no sequence lines, so its
		// sequence is null.
		LinkedList list = new Sequence2Fasta("junk\n>a b\nmk ts\nRR*\n>empty\n").getFastaList();
		assertEquals(2, list.size());
		assertEquals("a b", ((Fasta) list.getFirst()).getName());
		assertEquals("MKTSRR*", ((Fasta) list.getFirst()).getSequence());
		assertNull(((Fasta) list.getLast()).getSequence());
		// A file that cannot be opened gives an empty list.
		assertTrue(new Sequence2Fasta(new File("/no/such/file.fasta")).getFastaList().isEmpty());
	}

	@Test
	void atmScoresOnlySitesFollowedByQ() {
		for (Iterator it = new KinaseTree().getKinaseClanList().iterator(); it.hasNext();) {
			KinaseFamily family = (KinaseFamily) it.next();
			if (family.getKinases().equals("ATM")) {
				// Both S residues are sites at "All": the one followed by Q scores above zero, and
				// the one followed by E scores exactly 0.
				LinkedList results = new GPS2Predictor("All", family).getResultList("AAAASQAAAASEAAAA");
				assertEquals(2, results.size());
				assertEquals(0.0, ((GPSResult) results.getLast()).getScore());
				assertTrue(((GPSResult) results.getFirst()).getScore() > 0);
				return;
			}
		}
		// Reached only when no family's kinases are exactly "ATM".
		fail("no family of kinases ATM");
	}

	@Test
	void exportsHoldTheRows(@TempDir Path dir) throws Exception {
		KinaseTree tree = new KinaseTree();
		LinkedList results = predict(tree.getKinaseClanList(), selectedKeys(exampleRoot(tree)), "Medium", ">Example\n" + BECLIN);
		// Index 0 is the name row, so index 1 is the first site; Medium gives at least one, as the
		// first test asserts.
		GPSResult site = (GPSResult) results.get(1);
		File txt = dir.resolve("out.txt").toFile();
		new ResultWriter(txt).txtOutput(results);
		String text = Files.readString(txt.toPath());
		assertTrue(text.startsWith("Position\tCode\tKinase\tPeptide\tScore\tCutoff"));
		assertTrue(text.contains(site.getPosition() + "\t" + site.getCode() + "\t" + site.getKinase() + "\t" + site.getPeptide()));
		File html = dir.resolve("out.html").toFile();
		new ResultWriter(html).htmlOutput(results);
		String page = Files.readString(html.toPath());
		assertTrue(page.contains("<td colspan='6' bgcolor='#E1E1E1'>Example</td>"));
		assertTrue(page.contains("<td><div align='center'>" + site.getPosition() + "</div></td>"));
		// a file that cannot be written is reported, not taken as saved
		File missing = dir.resolve("missing/out.txt").toFile();
		// The parent directory does not exist.
		assertThrows(IOException.class, () -> new ResultWriter(missing).txtOutput(results));
		assertThrows(IOException.class, () -> new ResultWriter(missing).htmlOutput(results));
	}

	@Test
	void knockoutScoreIsTheClusterAverage() {
		double[][] ones = new double[24][24];
		for (int i = 0; i < 24; i++) {
			java.util.Arrays.fill(ones[i], 1.0);
		}
		// Three identical peptides, so the cluster average equals the score of any one of them.
		LinkedList cluster = new LinkedList();
		for (int i = 0; i < 3; i++) {
			cluster.add(new Peptide(1, "AAA"));
		}
		// each peptide scores 2 on the two unmasked positions, so the average is 2
		assertEquals(2.0, new ClusterScore(cluster, ones).calculate("AAA", new int[] { 1, 0, 1 }));
	}

	@Test
	void batchWritesOneResultFileForEachInput(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("one.fasta"), ">one\n" + BECLIN + "\n");
		Files.writeString(dir.resolve("two.txt"), ">two\n" + BECLIN.substring(0, 120) + "\n>bad\nMK1\n");
		KinaseTree tree = new KinaseTree();
		LinkedList keys = selectedKeys(exampleRoot(tree));
		String[] inputs = { "one.fasta", "two.txt" };
		for (int i = 0; i < inputs.length; i++) {
			File file = dir.resolve(inputs[i]).toFile();
			// Every record of an input file is written to the same .gps name in the temp folder; a
			// rejected record passes null in place of results.
			String fileName = Tools.FileNameFormat(file.getName(), "gps");
			for (Iterator f = new Sequence2Fasta(file).getFastaList().iterator(); f.hasNext();) {
				Fasta fasta = (Fasta) f.next();
				new ResultWriter(dir + "/" + fileName).txtOutput(fasta.getSequence() == null ? null
						: predict(tree.getKinaseClanList(), keys, "Medium", ">" + fasta.getName() + "\n" + fasta.getSequence()));
			}
		}
		// The assertions expect one.gps to name AGC/PKA, and two.gps to hold the record name and
		// the no-site text.
		assertTrue(Files.readString(dir.resolve("one.gps")).contains("AGC/PKA"));
		String two = Files.readString(dir.resolve("two.gps"));
		assertTrue(two.contains("two") && two.contains("no site was predicted"));
	}

	@Test
	void exportFilterChoices() {
		Filter txt = new Filter("TXT", "TXT (*.TXT)");
		// Files are accepted by their extension and directories always are, while a filter with an
		// empty extension rejects ordinary files.
		assertTrue(txt.accept(new File("result.txt")));
		assertFalse(txt.accept(new File("result.html")));
		assertTrue(txt.accept(new File(System.getProperty("java.io.tmpdir"))));
		assertFalse(new Filter("", "Folder").accept(new File("result.txt")));
		assertTrue(txt.getDescription().startsWith("TXT"));
	}
}
