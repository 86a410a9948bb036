/*
 * Builds a phosphorylation kinase tree for display from the family table, which the constructor
 * loads once. Each KinaseFamily goes under one of two branches, and its slash-separated family
 * path becomes up to five nested levels beneath that branch, with repeated path prefixes sharing
 * nodes. getRoot builds plain DefaultMutableTreeNode nodes and picks the branch from the kinases
 * string. getCheckRoot builds CheckNode nodes tagged with the family code and picks the branch
 * from that code. Both build a new tree from the stored list on every call, with the nodes under
 * each parent in order of first appearance in the table.
 */
package gui.classical;

import gui.CheckNode;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

public class KinaseTree {
	/**
	 * Table rows in file order; getKinaseClanList returns this same list to callers rather than a
	 * copy.
	 */
	private LinkedList kinaseClanList;

	public KinaseTree() {
		super();
		KinaseFamilyAnalyser kcAnly=new KinaseFamilyAnalyser();
		kinaseClanList=kcAnly.getKinaseFamilyList();
	}
	
	public LinkedList getKinaseClanList(){
		return this.kinaseClanList;
	}
	
	public DefaultMutableTreeNode getRoot(){
		// Serine/threonine is added before tyrosine, so it is the first child of root.
		DefaultMutableTreeNode root=new DefaultMutableTreeNode("Phosphorylation");
		DefaultMutableTreeNode TyrosineKinase=new DefaultMutableTreeNode("Tyrosine kinase");
		DefaultMutableTreeNode SerinethreonineKinase=new DefaultMutableTreeNode("Serine/threonine kinase");
		root.add(SerinethreonineKinase);
		root.add(TyrosineKinase);
		
		LinkedList firstLevelList=new LinkedList();
		LinkedList secondLevelList=new LinkedList();
		LinkedList thirdLevelList=new LinkedList();
		LinkedList forthLevelList=new LinkedList();
		LinkedList fifthLevelList=new LinkedList();
		
		// Lookup at each level searches every node of that level for the same name under the same
		// parent, so a name reused under two parents gets a node under each.
		for(Iterator iter=kinaseClanList.iterator(); iter.hasNext(); ) {
			
			KinaseFamily item = (KinaseFamily) iter.next();
			// The branch key is the last underscore-separated part of kinases. "ABC_Y" gives "Y"
			// and goes under tyrosine kinase, while any other suffix, or a string with no
			// underscore, goes under serine/threonine.
			String[] sp1 = item.getKinases().split("_");
			String kinaseType=sp1[sp1.length-1];
			
			// Only the first five slash-separated tokens are used, and deeper ones are ignored.
			// For "A/B/C", A goes under the branch, B under A and C under B.
			StringTokenizer st=new StringTokenizer(item.getFamily(),"/");
			// These empty nodes are placeholders. A level is reached only after the level above
			// has taken a token, so each placeholder is replaced by a real node before anything is
			// attached to it.
			DefaultMutableTreeNode firstClan=new DefaultMutableTreeNode();
			DefaultMutableTreeNode secondClan=new DefaultMutableTreeNode();
			DefaultMutableTreeNode thirdClan=new DefaultMutableTreeNode();
			DefaultMutableTreeNode forthClan=new DefaultMutableTreeNode();
			DefaultMutableTreeNode fifthClan=new DefaultMutableTreeNode();
			
			if(st.hasMoreTokens()){
				String firstClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=firstLevelList.iterator(); niter.hasNext();){
					DefaultMutableTreeNode firstNode=(DefaultMutableTreeNode)niter.next();
					// The scan runs to the end without breaking. Because a node is added only when
					// no match exists, at most one node can match.
					if(firstNode.getUserObject().equals(firstClanStr)&&firstNode.getParent()==(kinaseType.equals("Y")?TyrosineKinase:SerinethreonineKinase)){
						firstClan=firstNode;
						isExist=true;
					}
				}
				
				// A new node is both attached to its parent and recorded in the level list, so
				// later rows with the same path find it and reuse it.
				if(!isExist){
					firstClan=new DefaultMutableTreeNode(firstClanStr);
					if(kinaseType.equals("Y")){
						TyrosineKinase.add(firstClan);
					}else{
						SerinethreonineKinase.add(firstClan);
					}
					firstLevelList.add(firstClan);
				}
			}
			
			if(st.hasMoreTokens()){
				String secondClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=secondLevelList.iterator(); niter.hasNext();){
					DefaultMutableTreeNode secondNode=(DefaultMutableTreeNode)niter.next();
					// Deeper levels compare against the node chosen one level up for this row,
					// whether that node was found or just created.
					if(secondNode.getUserObject().equals(secondClanStr)&&secondNode.getParent()==firstClan){
						secondClan=secondNode;
						isExist=true;
					}
				}
				
				if(!isExist){
					secondClan=new DefaultMutableTreeNode(secondClanStr);
					firstClan.add(secondClan);
					secondLevelList.add(secondClan);
				}
			}
			
			if(st.hasMoreTokens()){
				String thirdClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=thirdLevelList.iterator(); niter.hasNext();){
					DefaultMutableTreeNode thirdNode=(DefaultMutableTreeNode)niter.next();
					if(thirdNode.getUserObject().equals(thirdClanStr)&&thirdNode.getParent()==secondClan){
						thirdClan=thirdNode;
						isExist=true;
					}
				}
				
				if(!isExist){
					thirdClan=new DefaultMutableTreeNode(thirdClanStr);
					secondClan.add(thirdClan);
					thirdLevelList.add(thirdClan);
				}
			}
			
			if(st.hasMoreTokens()){
				String forthClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=forthLevelList.iterator(); niter.hasNext();){
					DefaultMutableTreeNode forthNode=(DefaultMutableTreeNode)niter.next();
					if(forthNode.getUserObject().equals(forthClanStr)&&forthNode.getParent()==thirdClan){
						forthClan=forthNode;
						isExist=true;
					}
				}
				
				if(!isExist){
					forthClan=new DefaultMutableTreeNode(forthClanStr);
					thirdClan.add(forthClan);
					forthLevelList.add(forthClan);
				}
			}
			
			if(st.hasMoreTokens()){
				String fifthClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=fifthLevelList.iterator(); niter.hasNext();){
					DefaultMutableTreeNode fifthNode=(DefaultMutableTreeNode)niter.next();
					if(fifthNode.getUserObject().equals(fifthClanStr)&&fifthNode.getParent()==forthClan){
						fifthClan=fifthNode;
						isExist=true;
					}
				}
				
				if(!isExist){
					fifthClan=new DefaultMutableTreeNode(fifthClanStr);
					forthClan.add(fifthClan);
					fifthLevelList.add(fifthClan);
				}
			}
		}
		// A branch that no row uses remains as a childless node under root.
		return root;
	}
	
	/**
	 * Unlike getRoot, branches are chosen from the code field, and nodes match only when name, code
	 * and parent agree, so the same name under different codes gets separate nodes.
	 */
	public CheckNode getCheckRoot(){
		LinkedList firstLevelList=new LinkedList();
		LinkedList secondLevelList=new LinkedList();
		LinkedList thirdLevelList=new LinkedList();
		LinkedList forthLevelList=new LinkedList();
		LinkedList fifthLevelList=new LinkedList();
		
		CheckNode root=new CheckNode("Phosphorylation");
		CheckNode TyrosineKinase=new CheckNode("Tyrosine kinase");
		CheckNode SerinethreonineKinase=new CheckNode("Serine/threonine kinase");
		root.add(SerinethreonineKinase);
		root.add(TyrosineKinase);
		
		for(Iterator iter=kinaseClanList.iterator(); iter.hasNext(); ) {
			
			KinaseFamily item = (KinaseFamily) iter.next();
			// Here the code, not the kinases suffix, decides the branch, and every node made for
			// this row is tagged with that code.
			String code=item.getCode();
			
			StringTokenizer st=new StringTokenizer(item.getFamily(),"/");
			CheckNode firstClan=new CheckNode();
			CheckNode secondClan=new CheckNode();
			CheckNode thirdClan=new CheckNode();
			CheckNode forthClan=new CheckNode();
			CheckNode fifthClan=new CheckNode();
			
			if(st.hasMoreTokens()){
				String firstClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=firstLevelList.iterator(); niter.hasNext();){
					CheckNode firstNode=(CheckNode)niter.next();
					// First-level matching checks name and code but not parent, since the code
					// alone fixes which branch the node was put under.
					if(firstNode.getUserObject().equals(firstClanStr)&&firstNode.getCode().equals(code)){
						firstClan=firstNode;
						isExist=true;
					}
				}
				
				if(!isExist){
					firstClan=new CheckNode(firstClanStr);
					firstClan.setCode(code);
					// Only "Y" and "ST" attach the node to a branch. With any other code the node
					// is still recorded and gains children, but it and its subtree cannot be
					// reached from root.
					if(code.equals("Y")){
						TyrosineKinase.add(firstClan);
					}
					if(code.equals("ST")){
						SerinethreonineKinase.add(firstClan);
					}
					firstLevelList.add(firstClan);
				}
			}
			
			if(st.hasMoreTokens()){
				String secondClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=secondLevelList.iterator(); niter.hasNext();){
					CheckNode secondNode=(CheckNode)niter.next();
					if(secondNode.getUserObject().equals(secondClanStr)&&secondNode.getCode().equals(code)&&secondNode.getParent()==firstClan) {
						secondClan=secondNode;
						isExist=true;
					}
				}
				
				// A new node copies the row's code before being attached, so later lookups at this
				// depth can match on it.
				if(!isExist){
					secondClan=new CheckNode(secondClanStr);
					secondClan.setCode(code);
					firstClan.add(secondClan);
					secondLevelList.add(secondClan);
				}
			}
			
			if(st.hasMoreTokens()){
				String thirdClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=thirdLevelList.iterator(); niter.hasNext();){
					CheckNode thirdNode=(CheckNode)niter.next();
					if(thirdNode.getUserObject().equals(thirdClanStr)&&thirdNode.getCode().equals(code)&&thirdNode.getParent()==secondClan){
						thirdClan=thirdNode;
						isExist=true;
					}
				}
				
				if(!isExist){
					thirdClan=new CheckNode(thirdClanStr);
					thirdClan.setCode(code);
					secondClan.add(thirdClan);
					thirdLevelList.add(thirdClan);
				}
			}
			
			if(st.hasMoreTokens()){
				String forthClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=forthLevelList.iterator(); niter.hasNext();){
					CheckNode forthNode=(CheckNode)niter.next();
					if(forthNode.getUserObject().equals(forthClanStr)&&forthNode.getCode().equals(code)&&forthNode.getParent()==thirdClan){
						forthClan=forthNode;
						isExist=true;
					}
				}
				
				if(!isExist){
					forthClan=new CheckNode(forthClanStr);
					forthClan.setCode(code);
					thirdClan.add(forthClan);
					forthLevelList.add(forthClan);
				}
			}
			
			if(st.hasMoreTokens()){
				String fifthClanStr=st.nextToken();
				boolean isExist=false;
				for(Iterator niter=fifthLevelList.iterator(); niter.hasNext();){
					CheckNode fifthNode=(CheckNode)niter.next();
					if(fifthNode.getUserObject().equals(fifthClanStr)&&fifthNode.getCode().equals(code)&&fifthNode.getParent()==forthClan){
						fifthClan=fifthNode;
						isExist=true;
					}
				}
				
				if(!isExist){
					fifthClan=new CheckNode(fifthClanStr);
					fifthClan.setCode(code);
					forthClan.add(fifthClan);
					fifthLevelList.add(fifthClan);
				}
			}
			
		}
		// The root of a fresh CheckNode tree; nothing is cached between calls.
		return root;
	}



}
