/*
 * Tests prediction per organism. A short organism name gives a resource path through
 * OrganismAbbreviation, and that path loads a KinaseTree. The tree's families each feed a
 * GPS3Predictor run over the fixed sequence SEQ. The helpers select the whole tree, match the
 * checked keys to families, and reduce the results to distinct kinase names. The tests check the
 * 161 organisms' resource files, that organisms differ in their families, batch output through
 * ResultWriter, cutoffs and performance fields.
 */
package gui.species;

import static org.junit.jupiter.api.Assertions.*;

import gui.CheckNode;
import gui.classical.Information;
import gui.classical.InformationAnalyser;
import gui.classical.KinaseFamily;

import gui.Tools;
import gui.classical.ResultWriter;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import prediction.GPSResult;

/**
 * The species window's jobs, through OrganismAbbreviation, KinaseTree, InformationAnalyser and
 * GPS3Predictor as GPS3Frame, GPS3BatchDialog and PerformanceDialog join them.
 */
class SpeciesJobsTest {

	static final String SEQ = "MEGSKTSNNSTMQVSFVCQRCSQPLKLDTSFKILDRVTIQELTAPLLTTAQAKPGETQEE"
			+ "ETNSGEEPFIETPRQDGVSRRFIPPARMMSTESANSFTLIGEASDGGTMENLSRRLKVTGYEEIYGEFDNKFDHAMVAFLDCVQQFK";

	/**
	 * A single instance shared by every test; the tests only read from it.
	 */
	static final OrganismAbbreviation ABBREVIATION = new OrganismAbbreviation();

	/** The tree and families the organism combo box puts in place. */
	static KinaseTree treeOf(String shortname) {
		return new KinaseTree(ABBREVIATION.getOrganismPath(shortname));
	}

	/** Checks every node, and predicts every family whose key a checked node gives. */
	static LinkedList predictAll(KinaseTree tree, String threshold) {
		// Selecting the root selects every node, so selectedKeys returns a key for each. A key
		// matches a family when it equals the family name followed by "/_" and the family code.
		CheckNode root = tree.getCheckRoot();
		root.setSelected(true);
		LinkedList results = new LinkedList();
		LinkedList keys = gui.classical.MainWindowJobsTest.selectedKeys(root);
		for (Iterator k = keys.iterator(); k.hasNext();) {
			String key = (String) k.next();
			for (Iterator it = tree.getKinaseClanList().iterator(); it.hasNext();) {
				KinaseFamily family = (KinaseFamily) it.next();
				if (key.equals(family.getFamily() + "/" + "_" + family.getCode())) {
					results.addAll(new GPS3Predictor(threshold, family).getResultList(SEQ));
				}
			}
		}
		return results;
	}

	/**
	 * Keeps each kinase name once, in first-seen order. The list lookup makes this quadratic in
	 * the number of results.
	 */
	static LinkedList families(LinkedList results) {
		LinkedList kinases = new LinkedList();
		for (Iterator it = results.iterator(); it.hasNext();) {
			String kinase = ((GPSResult) it.next()).getKinase();
			if (!kinases.contains(kinase)) {
				kinases.add(kinase);
			}
		}
		return kinases;
	}

	@Test
	void everyOrganismHasItsTwoFiles() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				OrganismAbbreviation.class.getResourceAsStream("/gui/species/speciesname.txt")));
		int count = 0;
		// The list has one organism per line, and each needs a file under both kinasefamily and
		// kinasegroup. count rises once per line read.
		for (String name; (name = in.readLine()) != null; count++) {
			assertNotNull(getClass().getResource("/gui/species/kinasefamily/" + name), name);
			assertNotNull(getClass().getResource("/gui/species/kinasegroup/" + name), name);
		}
		assertEquals(161, count);
		assertEquals(count, ABBREVIATION.getAbbreviationMap().size());
		assertEquals("Mustela putorius", OrganismAbbreviation.getOrganism("M. putorius"));
	}

	@Test
	void eachOrganismPredictsWithItsOwnFamilies() {
		KinaseTree yeast = treeOf("S. cerevisiae");
		CheckNode root = yeast.getCheckRoot();
		// The root's second child holds the group the message names. In fungi it has no families.
		assertEquals(0, root.getChildAt(1).getChildCount(), "fungi have no tyrosine kinase families");
		LinkedList yeastFamilies = families(predictAll(yeast, "All"));
		// Equal sizes mean every yeast family gives at least one hit on SEQ at threshold "All".
		assertEquals(yeast.getKinaseClanList().size(), yeastFamilies.size());
		assertFalse(yeastFamilies.contains("TK/Src"));

		LinkedList mouseFamilies = families(predictAll(treeOf("M. musculus"), "All"));
		assertTrue(mouseFamilies.contains("TK/Src"));
		assertFalse(mouseFamilies.contains("Atypical/PIKK"));
		assertTrue(families(predictAll(treeOf("H. sapiens"), "All")).containsAll(mouseFamilies));
	}

	@Test
	void batchWritesResultsForTheChosenOrganism(@TempDir Path dir) throws Exception {
		KinaseTree tree = treeOf("S. pombe");
		CheckNode root = tree.getCheckRoot();
		root.setSelected(true);
		LinkedList resultList = new LinkedList();
		resultList.add(new GPSResult(-1, "", "seq", "", 0, 0, 0));
		// GPS3BatchDialog keys a checked node by its path alone
		for (Enumeration e = root.breadthFirstEnumeration(); e.hasMoreElements();) {
			TreeNode[] nodes = ((CheckNode) e.nextElement()).getPath();
			StringBuffer sb = new StringBuffer();
			// getPath starts at the root, so starting at index 2 skips the root and its child. A
			// path of four nodes gives "third/fourth/". Shorter paths give an empty string.
			for (int i = 2; i < nodes.length; i++) {
				sb.append(nodes[i].toString() + "/");
			}
			for (Iterator it = tree.getKinaseClanList().iterator(); it.hasNext();) {
				KinaseFamily family = (KinaseFamily) it.next();
				if (sb.toString().equals(family.getFamily() + "/")) {
					resultList.addAll(new GPS3Predictor("Low", family).getResultList(SEQ));
				}
			}
		}
		// The file name is built from "pombe.fasta" and "gps". The next line expects it to be
		// pombe.gps in the temporary folder.
		new ResultWriter(dir + "/" + Tools.FileNameFormat("pombe.fasta", "gps")).txtOutput(resultList);
		String text = Files.readString(dir.resolve("pombe.gps"));
		// Either kinase name passes, so the test needs at least one of these fission-yeast
		// families to hit SEQ at "Low".
		assertTrue(text.contains("Atypical/PIKK") || text.contains("CMGC/CDK"), text);
		assertFalse(text.contains("TK/"));
	}

	@Test
	void cutoffsComeFromTheOrganismsTable() {
		for (Iterator it = treeOf("M. musculus").getKinaseClanList().iterator(); it.hasNext();) {
			KinaseFamily family = (KinaseFamily) it.next();
			LinkedList results = new GPS3Predictor("Medium", family).getResultList(SEQ);
			for (Iterator r = results.iterator(); r.hasNext();) {
				GPSResult result = (GPSResult) r.next();
				// At "Medium", each result carries the family's medium cutoff and scores at least
				// that much. A family with no hits checks nothing.
				assertEquals(family.getMedium(), result.getCutoff());
				assertTrue(result.getScore() >= family.getMedium());
			}
		}
	}

	@Test
	void performanceShowsFiguresAndKinaseRowsForEachOrganism() {
		String[] organisms = { "H. sapiens", "M. musculus", "A. thaliana" };
		for (int o = 0; o < organisms.length; o++) {
			LinkedList infoList = new InformationAnalyser(organisms[o]).getInfoList();
			for (Iterator it = treeOf(organisms[o]).getKinaseClanList().iterator(); it.hasNext();) {
				KinaseFamily family = (KinaseFamily) it.next();
				// Each family's performance string must have exactly 12 ';'-separated fields.
				assertEquals(12, new StringTokenizer(family.getPerformance(), ";").countTokens());
				for (StringTokenizer st = new StringTokenizer(family.getInfo(), ";"); st.hasMoreTokens();) {
					String name = st.nextToken();
					boolean found = false;
					for (Iterator i = infoList.iterator(); i.hasNext();) {
						// The loop scans the whole list without stopping early, and the OR keeps
						// any match found.
						found |= ((Information) i.next()).getName().equals(name);
					}
					assertTrue(found, organisms[o] + " " + name);
				}
			}
		}
		// The analyser built with no organism must also give a non-empty list.
		assertFalse(new InformationAnalyser().getInfoList().isEmpty());
	}
}
