/*
 * Turns a list of kinase family configurations into a phosphorylation tree for display. Each
 * constructor loads the list once through KinaseFamilyAnalyser, and getRoot and getCheckRoot each
 * build a new tree from it on every call. A family string such as "A/B/C" is split on "/" into up
 * to five levels. At each level the code reuses a node already made for the same name in the same
 * context, or creates and attaches a new one. getRoot puts each family under the tyrosine or
 * serine/threonine branch by the last "_" part of its kinases field, and getCheckRoot does this by
 * the family code.
 */
package gui.species;

import gui.CheckNode;
import gui.classical.KinaseFamily;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Kinase tree of a specific organism
 * 
 */
public class KinaseTree {
	/**
	 * a list of every kinase family
	 */
	private LinkedList kinaseClanList;

	/**
	 * Constructor. Get configurations of all kinase families from the default table.
	 */
	public KinaseTree() {
		KinaseFamilyAnalyser kinaseClanAnalysiser = new KinaseFamilyAnalyser();
		kinaseClanList = kinaseClanAnalysiser.getKinaseFamilyList();
	}

	/**
	 * Constructor.
	 * 
	 * @param kinaseFamilyClasPath :
	 *            path of the kinase family configuration file of an organism
	 */
	public KinaseTree(String kinaseFamilyClasPath) {
		// The path is a class-path resource path, such as the one
		// OrganismAbbreviation.getOrganismPath builds.
		KinaseFamilyAnalyser kinaseClanAnalysiser = new KinaseFamilyAnalyser(kinaseFamilyClasPath);
		kinaseClanList = kinaseClanAnalysiser.getKinaseFamilyList();
	}

	/**
	 * get the list of the kinase family configuration file of the organism
	 * 
	 * @return kinaseClanList for the specific organism
	 */
	public LinkedList getKinaseClanList() {
		// Returns the held list itself, so any change a caller makes shows up in later getRoot and
		// getCheckRoot calls.
		return kinaseClanList;
	}

	/**
	 * make DefaultMutableTreeNode root of the kinase family specific
	 * organismic.
	 * 
	 * @return DefaultMutableTreeNode root
	 */
	public DefaultMutableTreeNode getRoot() {
		//tree nodes
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(
				"Phosphorylation");
		DefaultMutableTreeNode TyrosineKinase = new DefaultMutableTreeNode(
				"Tyrosine kinase");
		DefaultMutableTreeNode SerinethreonineKinase = new DefaultMutableTreeNode(
				"Serine/threonine kinase");
		// Serine/threonine is added first, so it is child 0 of the root and tyrosine is child 1.
		root.add(SerinethreonineKinase);
		root.add(TyrosineKinase);
		
		// There is one list per depth, holding the nodes already made at that depth. Lookup
		// compares the name and the parent, so a name under another parent gets its own node.
		LinkedList firstLevelList = new LinkedList();
		LinkedList secondLevelList = new LinkedList();
		LinkedList thirdLevelList = new LinkedList();
		LinkedList forthLevelList = new LinkedList();
		LinkedList fifthLevelList = new LinkedList();
		
		/**
		 * iterator of kinaseClanList
		 */
		Iterator it = kinaseClanList.iterator();
		// Families are handled in list order, which is the line order of the configuration file.
		while (it.hasNext()) {
			KinaseFamily item = (KinaseFamily) it.next();
			String[] sp1 = item.getKinases().split("_");
			// The last part after "_" picks the branch. For kinases "ABC_Y" it is "Y", and the
			// family goes under tyrosine. Any other value goes under serine/threonine, including a
			// string with no "_", where the whole text is used.
			String kinaseType = sp1[sp1.length - 1];
			// StringTokenizer skips empty tokens, so "A//B" gives two levels; tokens after the
			// fifth are ignored.
			StringTokenizer st = new StringTokenizer(item.getFamily(), "/");

			/*
			 * Each phosphorylation clan depends on a parent clan
			 */
			DefaultMutableTreeNode firstClan = new DefaultMutableTreeNode();
			DefaultMutableTreeNode secondClan = new DefaultMutableTreeNode();
			DefaultMutableTreeNode thirdClan = new DefaultMutableTreeNode();
			DefaultMutableTreeNode forthClan = new DefaultMutableTreeNode();
			DefaultMutableTreeNode fifthClan = new DefaultMutableTreeNode();

			if (st.hasMoreTokens()) {
				String firstClanStr = st.nextToken();
				boolean isExist = false;
				Iterator firstIt = firstLevelList.iterator();
				while (firstIt.hasNext()) {
					DefaultMutableTreeNode firstNode = (DefaultMutableTreeNode) firstIt
							.next();
					// First-level nodes must match the name and hang under the same type branch,
					// so the same name under both branches gives two separate nodes.
					if (firstNode.getUserObject().equals(firstClanStr)
							&& firstNode.getParent() == (kinaseType.equals("Y") ? TyrosineKinase : SerinethreonineKinase)) {
						isExist = true;
						firstClan = firstNode;
						break;
					}
				}
				if (!isExist) {
					firstClan = new DefaultMutableTreeNode(firstClanStr);
					if (kinaseType.equals("Y")) {
						TyrosineKinase.add(firstClan);
					} else {
						SerinethreonineKinase.add(firstClan);
					}
					firstLevelList.add(firstClan);
				}
			}
			if (st.hasMoreTokens()) {
				String secondClanStr = st.nextToken();
				boolean isExist = false;
				Iterator secondIt = secondLevelList.iterator();
				while (secondIt.hasNext()) {
					DefaultMutableTreeNode secondNode = (DefaultMutableTreeNode) secondIt
							.next();
					// The parent is compared by identity with the node just chosen at the level
					// above, so deeper lookups stay inside one path.
					if (secondNode.getUserObject().equals(secondClanStr) && secondNode.getParent() == firstClan) {
						isExist = true;
						secondClan = secondNode;
						break;
					}
				}
				if (!isExist) {
					secondClan = new DefaultMutableTreeNode(secondClanStr);
					// Children are attached in the order their families first appear in the list.
					firstClan.add(secondClan);
					secondLevelList.add(secondClan);
				}
			}
			if (st.hasMoreTokens()) {
				String thirdClanStr = st.nextToken();
				boolean isExist = false;
				Iterator thirdIt = thirdLevelList.iterator();
				while (thirdIt.hasNext()) {
					DefaultMutableTreeNode thirdNode = (DefaultMutableTreeNode) thirdIt
							.next();
					if (thirdNode.getUserObject().equals(thirdClanStr) && thirdNode.getParent() == secondClan) {
						isExist = true;
						thirdClan = thirdNode;
						break;
					}
				}
				if (!isExist) {
					thirdClan = new DefaultMutableTreeNode(thirdClanStr);
					secondClan.add(thirdClan);
					thirdLevelList.add(thirdClan);
				}
			}
			if (st.hasMoreTokens()) {
				String forthClanStr = st.nextToken();
				boolean isExist = false;
				Iterator forthIt = forthLevelList.iterator();
				while (forthIt.hasNext()) {
					DefaultMutableTreeNode forthNode = (DefaultMutableTreeNode) forthIt
							.next();
					if (forthNode.getUserObject().equals(forthClanStr) && forthNode.getParent() == thirdClan) {
						isExist = true;
						forthClan = forthNode;
						break;
					}
				}
				if (!isExist) {
					forthClan = new DefaultMutableTreeNode(forthClanStr);
					thirdClan.add(forthClan);
					forthLevelList.add(forthClan);
				}
			}
			if (st.hasMoreTokens()) {
				String fifthClanStr = st.nextToken();
				boolean isExist = false;
				Iterator fifthIt = fifthLevelList.iterator();
				while (fifthIt.hasNext()) {
					DefaultMutableTreeNode fifthNode = (DefaultMutableTreeNode) fifthIt
							.next();
					if (fifthNode.getUserObject().equals(fifthClanStr) && fifthNode.getParent() == forthClan) {
						isExist = true;
						fifthClan = fifthNode;
						break;
					}
				}
				if (!isExist) {
					fifthClan = new DefaultMutableTreeNode(fifthClanStr);
					forthClan.add(fifthClan);
					fifthLevelList.add(fifthClan);
				}
			}

		}
		// Returns the root even for an empty list; it then holds only the two type branches.
		return root;
	}

	/**
	 * make CheckNode root of the kinase family specific
	 * organisms.
	 * 
	 * @return CheckNode root
	 * @see gui.CheckNode
	 */
	public CheckNode getCheckRoot() {
		// Uses the same one-list-per-depth lookup as getRoot, but every node also stores the
		// family code and must match it.
		LinkedList firstLevelList = new LinkedList();
		LinkedList secondLevelList = new LinkedList();
		LinkedList thirdLevelList = new LinkedList();
		LinkedList forthLevelList = new LinkedList();
		LinkedList fifthLevelList = new LinkedList();

		// tree node
		CheckNode root = new CheckNode("Phosphorylation");
		CheckNode TyrosineKinase = new CheckNode("Tyrosine kinase");
		CheckNode SerinethreonineKinase = new CheckNode("Serine/threonine kinase");
		root.add(SerinethreonineKinase);
		root.add(TyrosineKinase);
		/**
		 * iterator of kinaseClanList
		 */
		Iterator it = kinaseClanList.iterator();
		while (it.hasNext()) {
			KinaseFamily item = (KinaseFamily) it.next();
			// Here the code decides the branch, not the kinases field as in getRoot.
			String code = item.getCode();
			StringTokenizer st = new StringTokenizer(item.getFamily(), "/");

			/*
			 * Each phosphorylation clan depends on a parent clan
			 */
			CheckNode firstClan = new CheckNode();
			CheckNode secondClan = new CheckNode();
			CheckNode thirdClan = new CheckNode();
			CheckNode forthClan = new CheckNode();
			CheckNode fifthClan = new CheckNode();

			if (st.hasMoreTokens()) {
				String firstClanStr = st.nextToken();
				boolean isExist = false;
				Iterator firstIt = firstLevelList.iterator();
				while (firstIt.hasNext()) {
					CheckNode firstNode = (CheckNode) firstIt.next();
					// A match needs both the name and the code; below this level it also needs
					// the same parent.
					if (firstNode.getUserObject().equals(firstClanStr)&&(firstNode.getCode().equals(code))) {
						isExist = true;
						firstClan = firstNode;
						break;
					}
				}
				if (!isExist) {
					firstClan = new CheckNode(firstClanStr);
					firstClan.setCode(code);
					// Only codes "Y" and "ST" attach the node to a branch. With any other code the
					// node is still added to the list but has no parent, so it and everything
					// under it stay out of the returned tree.
					if(code.equals("Y")){
						TyrosineKinase.add(firstClan);
					}
					if(code.equals("ST")){
						SerinethreonineKinase.add(firstClan);
					}
					firstLevelList.add(firstClan);
				}
			}
			if (st.hasMoreTokens()) {
				String secondClanStr = st.nextToken();
				boolean isExist = false;
				Iterator secondIt = secondLevelList.iterator();
				while (secondIt.hasNext()) {
					CheckNode secondNode = (CheckNode) secondIt.next();
					// Below the first level a match needs the name, the code and the same parent.
					// For example, in a family "A/B" with code "Y", node B is reused only if it
					// has code "Y" and hangs under this A.
					if (secondNode.getUserObject().equals(secondClanStr)&&(secondNode.getCode().equals(code))&&secondNode.getParent()==firstClan) {
						isExist = true;
						secondClan = secondNode;
						break;
					}
				}
				if (!isExist) {
					secondClan = new CheckNode(secondClanStr);
					secondClan.setCode(code);
					firstClan.add(secondClan);
					secondLevelList.add(secondClan);
				}
			}
			if (st.hasMoreTokens()) {
				String thirdClanStr = st.nextToken();
				boolean isExist = false;
				Iterator thirdIt = thirdLevelList.iterator();
				while (thirdIt.hasNext()) {
					CheckNode thirdNode = (CheckNode) thirdIt.next();
					if (thirdNode.getUserObject().equals(thirdClanStr)&&(thirdNode.getCode().equals(code))&&thirdNode.getParent()==secondClan) {
						isExist = true;
						thirdClan = thirdNode;
						break;
					}
				}
				if (!isExist) {
					thirdClan = new CheckNode(thirdClanStr);
					thirdClan.setCode(code);
					secondClan.add(thirdClan);
					thirdLevelList.add(thirdClan);
				}
			}
			if (st.hasMoreTokens()) {
				String forthClanStr = st.nextToken();
				boolean isExist = false;
				Iterator forthIt = forthLevelList.iterator();
				while (forthIt.hasNext()) {
					CheckNode forthNode = (CheckNode) forthIt.next();
					if (forthNode.getUserObject().equals(forthClanStr)&&(forthNode.getCode().equals(code))&&forthNode.getParent()==thirdClan) {
						isExist = true;
						forthClan = forthNode;
						break;
					}
				}
				if (!isExist) {
					forthClan = new CheckNode(forthClanStr);
					forthClan.setCode(code);
					thirdClan.add(forthClan);
					forthLevelList.add(forthClan);
				}
			}
			if (st.hasMoreTokens()) {
				String fifthClanStr = st.nextToken();
				boolean isExist = false;
				Iterator fifthIt = fifthLevelList.iterator();
				while (fifthIt.hasNext()) {
					CheckNode fifthNode = (CheckNode) fifthIt.next();
					if (fifthNode.getUserObject().equals(fifthClanStr)&&(fifthNode.getCode().equals(code))&&fifthNode.getParent()==forthClan) {
						isExist = true;
						fifthClan = fifthNode;
						break;
					}
				}
				if (!isExist) {
					fifthClan = new CheckNode(fifthClanStr);
					fifthClan.setCode(code);
					forthClan.add(fifthClan);
					fifthLevelList.add(fifthClan);
				}
			}

		}
		// The returned root always has the two type branches, serine/threonine first, even when no
		// family was added.
		return root;
	}
}
