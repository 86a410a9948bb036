/*
 * A Swing dialog that lets the user pick sequence files, a result folder, an organism, a threshold
 * and kinase nodes in a check tree, then runs a background thread that predicts every selected
 * kinase family on every FASTA record and writes one result file per input. The submit handler
 * turns the checked tree nodes into path strings, and the thread matches them against family names
 * from kinaseFamilyList, so the tree in root and that list must come from the same KinaseTree. The
 * organism listener and the clear handler replace both together. Submit disables its own button,
 * and the thread turns it back on when the batch ends or fails.
 */
package gui.species;

import gui.CheckNode;
import gui.CheckRenderer;
import gui.Filter;
import gui.NodeSelectionListener;
import gui.ProgressDialog;
import gui.Tools;
import gui.classical.KinaseFamily;
import gui.classical.ResultWriter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

import prediction.Fasta;
import prediction.GPSResult;
import prediction.Sequence2Fasta;

/** GPS Batch Prediction dialog 
 * To choose one or more sequence files in order to do one or more kinases prediction. 
 * @see ProgressDialog. 
 */

public class GPS3BatchDialog extends JDialog {

	/**
	 * Turns the organism names shown in the combo box into the path that KinaseTree loads its
	 * families from.
	 */
	private OrganismAbbreviation organismAbbreviation = new OrganismAbbreviation();
	/**
	 * Built from field initializers, which run before the constructor body, so the H. sapiens tree
	 * and its root exist before initComponents wraps root in the JTree; the clear handler returns
	 * to this same instance.
	 */
	private KinaseTree kinaseTree = new KinaseTree (organismAbbreviation.getOrganismPath("H. sapiens")) ;
	/**
	 * Family list used for matching in the batch thread, that of the tree shown.
	 */
	private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();
	/**
	 * Root of the check tree currently shown; the submit handler walks it to find selected nodes,
	 * and it is swapped whenever the organism changes or Clear is pressed.
	 */
	private CheckNode root = kinaseTree.getCheckRoot();
	/**
	 * Chosen input files, kept parallel to sampleListModel: both are appended together in the add
	 * handler and removed at the same index, so an index in the visible list is also an index
	 * here.
	 */
	private LinkedList seqFileList = new LinkedList();
	/**
	 * Model of the result list; the batch thread clears it and appends one output path per
	 * processed input file, always through invokeLater.
	 */
	private DefaultListModel listModel;
	/**
	 * Model of the visible sequence file list, taken from the JList after its model is set in
	 * initComponents.
	 */
	private DefaultListModel sampleListModel;
	private JLabel thresholdLabel;
	private JButton addButton;
	private JButton clearButton;
	private JPanel consolePanel;
	private JPanel controlPanel;
	private JTree kinaseClanTree;
	private JScrollPane kinaseScrollPane;
	private JPanel mainPanel;
	/**
	 * Changing its selection rebuilds the kinase tree and family list for the chosen organism.
	 */
	private JComboBox organismComboBox;
	private JLabel organismLabel;
	private JButton removeAllButton;
	private JButton removeButton;
	private JButton resultButton;
	private JPanel resultChoosePanel;
	private JList resultFileList;
	private JLabel resultLabel;
	private JPanel resultPanel;
	private JScrollPane resultScrollPane;
	private JTextField resultTextField;
	private JPanel sampleChosePanel;
	private JList sampleFileList;
	private JPanel samplePanel;
	private JScrollPane sampleScrollPane;
	private JButton submitButton;
	private ButtonGroup thresholdButtonGroup;
	/**
	 * Its selected text ("High", "Medium", "Low" or "All") is handed unchanged to GPS3Predictor as
	 * the threshold.
	 */
	private JComboBox thresholdComboBox;
	private JPanel thresholdPanel;

	/** Creates new form GPS3BatchDialog. */
	public GPS3BatchDialog(java.awt.Frame parent, boolean modal) {
		// The preferred size is set before initComponents, whose last step is pack(), so the
		// packed dialog starts from this size.
		super(parent, modal);
		this.setPreferredSize(new Dimension(850, 600));
		initComponents();
	}

	/**
	 * Runs one batch off the event dispatch thread: for each file, each FASTA record in it, and
	 * each selected node, it runs the matching families and writes the collected results, while
	 * advancing a progress dialog.
	 */
	class BatchPredictionThread extends Thread {

		/**
		 * Threshold text as read from the combo box when Submit was pressed.
		 */
		private String threshold;
		/**
		 * Path strings of the selected tree nodes, each ending in "/", as built by the submit
		 * handler.
		 */
		private LinkedList nodeList;
		private String foldPath;
		private LinkedList fileList;

		public BatchPredictionThread(LinkedList nodeList, String threshold) {
			this.nodeList = nodeList;
			this.threshold = threshold;
			// The folder and the files are read once, when the thread is created, so editing the
			// text field or the file list during a run does not change this run.
			foldPath = resultTextField.getText().trim();
			fileList = new LinkedList(seqFileList);
		}

		/**
		 * Progress is shared out evenly: each file gets 100 / files, each record in it an equal
		 * part of that, and each node of a record an equal part again; files with no records add
		 * nothing, which is why the value is forced to 100 at the end.
		 */
		public void run() {
			ProgressDialog progressDialog = null;
			try {
				progressDialog = new ProgressDialog();
				Tools.WindowCenter(progressDialog);
				double progressPercent = 0;
				// Example: 2 files gives 50 per file; a file with 4 records gives 12.5 per record;
				// 5 selected nodes give 2.5 per node.
				double progressLargeStep = 100.0 / fileList.size();
				LinkedList errorFileList = new LinkedList();

				// Reinitialize the result list, on the event dispatch thread
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						listModel.clear();
					}
				});

				Iterator fileIt = fileList.iterator();

				while (fileIt.hasNext()) {
					File file = (File) fileIt.next();

					// Parse the sequence file
					Sequence2Fasta sequenceFileAnalysiser = new Sequence2Fasta(file);

					// Output name for this input; every record of the file is written through a
					// new ResultWriter on this same folder path.
					String fileName = Tools.FileNameFormat(file.getName(), "gps");

					LinkedList fastaList = sequenceFileAnalysiser.getFastaList();

					// A file that yields no records writes nothing, but its output path is still
					// added to the result list below.
					if (fastaList.size() > 0) {

						double progressSmallStep = progressLargeStep / fastaList.size();
						Iterator fastaIt = fastaList.iterator();

						while (fastaIt.hasNext()) {
							Fasta fasta = (Fasta) fastaIt.next();
							String seq = fasta.getSequence();

							// Initialize the result list
							LinkedList resultList = new LinkedList();
							// Each record's result list begins with this entry carrying -1 and the
							// record name, ahead of the predictions that follow.
							resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0, 0, 0));

							// A null sequence marks a record that could not be read; it is written
							// with a null list and reported at the end instead of stopping the
							// batch.
							if (seq != null) {
								double progressMiniStep = progressSmallStep / nodeList.size();
								Iterator nodeIt = nodeList.iterator();

								while (nodeIt.hasNext()) {
									// The progress shown is the value before this node's share is
									// added, so it lags one node behind the work in progress.
									progressDialog.setProcessValue(progressPercent);

									String nodeStr = (String) nodeIt.next();
									Iterator it = kinaseFamilyList.iterator();

									while (it.hasNext()) {
										KinaseFamily kinaseFamily = (KinaseFamily) it.next();
										// A node string is the tree path below its second level
										// joined with "/", so it only matches a family whose name
										// plus "/" equals it exactly; when a whole family list is
										// searched, more than one family with that name would each
										// add results.
										if (nodeStr.equals(kinaseFamily.getFamily() + "/")) {
											// A new predictor is made for each matching family,
											// and its results for this sequence are appended after
											// the header entry.
											resultList.addAll(new GPS3Predictor (threshold, kinaseFamily).getResultList(seq));
										}
									}

									progressPercent += progressMiniStep;
								} // end while

								// Results of all selected nodes for this record are written
								// together once the node loop ends.
								new ResultWriter(foldPath + "/" + fileName).txtOutput(resultList);
							} else {
								new ResultWriter(foldPath + "/" + fileName).txtOutput(null);
								// To note the error fasta file and continue with other files.
								errorFileList.add(file.getPath() + " " + fasta.getName());
							}
						} // end while
					} // end if 

					// fileName is captured by the Runnable; list models are only changed on the
					// event dispatch thread.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							listModel.addElement(foldPath + "/" + fileName);
						}
					});
				}
				// Forced to 100, since rounding of the step sums or skipped empty files can leave
				// the total short of it.
				progressDialog.setProcessValue(100);
				if (errorFileList.size() == 0) {
					progressDialog.dispose();
					// The submit handler disabled this button before starting the thread.
					// Re-enabling it only here and in the catch blocks allows one batch at a time
					// from this dialog.
					submitButton.setEnabled(true);
					JOptionPane.showMessageDialog(null, "Batch Predict Completed. ");
				} else {
					progressDialog.dispose();
					String errorFile;
					// Collects one "path recordName" line per unreadable record for the error
					// message.
					StringBuffer sb = new StringBuffer("");
					Iterator it = errorFileList.iterator();
					while (it.hasNext()) {
						errorFile = (String)it.next();
						sb.append(errorFile + "\n");
					}
					submitButton.setEnabled(true);
					JOptionPane.showMessageDialog(new JDialog(), "The sequence :\n" + sb.toString() + "not fit the FASTA format ! ", "Error", JOptionPane.ERROR_MESSAGE);

				}

			}catch (HeadlessException ex) {
				// Only re-enables submit; no message can be shown without a display.
				submitButton.setEnabled(true);
			} catch (IOException | RuntimeException ex) {
				// A result file that cannot be written, or any other failure, ends the batch with a
				// message, and submit is turned back on.
				progressDialog.dispose();
				submitButton.setEnabled(true);
				JOptionPane.showMessageDialog(null, "Batch Predict failed: " + ex, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Builds the layout: file list with add/remove buttons at the top, result list and folder
	 * field in the middle, options and console below, and the kinase check tree on the left.
	 */
	private void initComponents() {

		thresholdButtonGroup = new ButtonGroup();
		mainPanel = new JPanel();
		samplePanel = new JPanel();
		sampleScrollPane = new JScrollPane();
		sampleFileList = new JList();
		sampleChosePanel = new JPanel();
		removeAllButton = new JButton();
		removeButton = new JButton();
		addButton = new JButton();
		resultPanel = new JPanel();
		resultScrollPane = new JScrollPane();
		resultFileList = new JList();
		resultChoosePanel = new JPanel();
		resultLabel = new JLabel();
		resultTextField = new JTextField();
		resultButton = new JButton();
		controlPanel = new JPanel();
		thresholdPanel = new JPanel();
		organismLabel = new JLabel();
		organismComboBox = new JComboBox();
		thresholdLabel = new JLabel();
		thresholdComboBox = new JComboBox();
		consolePanel = new JPanel();
		clearButton = new JButton();
		submitButton = new JButton();
		kinaseScrollPane = new JScrollPane();
		// The tree is made from root, which the field initializers have already set to the H.
		// sapiens tree.
		kinaseClanTree = new JTree(root);

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(" Batch Predictor");
		setMinimumSize(new java.awt.Dimension(870, 600));

		mainPanel.setLayout(new BorderLayout());

		samplePanel.setBorder(BorderFactory.createTitledBorder(null, "Sequence File List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
		samplePanel.setMinimumSize(new java.awt.Dimension(250, 82));
		samplePanel.setPreferredSize(new java.awt.Dimension(250, 250));
		samplePanel.setLayout(new BorderLayout());

		sampleFileList.setModel(new DefaultListModel());
		// The model is read back from the JList so the handlers change the very model the list
		// shows.
		sampleListModel = (DefaultListModel)sampleFileList.getModel();
		sampleScrollPane.setViewportView(sampleFileList);

		samplePanel.add(sampleScrollPane, BorderLayout.CENTER);

		sampleChosePanel.setLayout(new GridBagLayout());

		removeAllButton.setFont(new Font("Arial", Font.BOLD, 12));
		removeAllButton.setText("Remove All");
		removeAllButton.setMaximumSize(new Dimension(200, 23));
		removeAllButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				removeAllButtonActionPerformed(evt);
			}
		});
		sampleChosePanel.add(removeAllButton, new GridBagConstraints());

		removeButton.setFont(new Font("Arial", Font.BOLD, 12));
		removeButton.setText("Remove");
		removeButton.setMaximumSize(new Dimension(200, 23));
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				removeButtonActionPerformed(evt);
			}
		});
		sampleChosePanel.add(removeButton, new GridBagConstraints());

		addButton.setFont(new Font("Arial", Font.BOLD, 12));
		addButton.setText("Add File");
		addButton.setMaximumSize(new Dimension(200, 23));
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				addButtonActionPerformed(evt);
			}
		});
		sampleChosePanel.add(addButton, new GridBagConstraints());

		samplePanel.add(sampleChosePanel, BorderLayout.SOUTH);

		mainPanel.add(samplePanel, BorderLayout.NORTH);

		resultPanel.setBorder(BorderFactory.createTitledBorder(null, "Result File List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
		resultPanel.setLayout(new BorderLayout());

		resultFileList.setModel(new DefaultListModel());
		// Same pattern as the sample list; the batch thread writes into this model.
		listModel = (DefaultListModel)resultFileList.getModel();
		resultScrollPane.setViewportView(resultFileList);

		resultPanel.add(resultScrollPane, BorderLayout.CENTER);

		resultChoosePanel.setPreferredSize(new Dimension(100, 28));
		resultChoosePanel.setLayout(new GridBagLayout());

		resultLabel.setFont(new Font("Arial", Font.BOLD, 12));
		resultLabel.setText("Result Export Folder ");
		resultChoosePanel.add(resultLabel, new GridBagConstraints());

		resultTextField.setMaximumSize(new Dimension(500, 23));
		resultTextField.setMinimumSize(new Dimension(200, 23));
		resultTextField.setPreferredSize(new Dimension(300, 23));
		resultChoosePanel.add(resultTextField, new GridBagConstraints());

		resultButton.setText(">>");
		resultButton.setMaximumSize(new Dimension(60, 23));
		resultButton.setPreferredSize(new Dimension(50, 23));
		resultButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				resultButtonActionPerformed(evt);
			}
		});
		resultChoosePanel.add(resultButton, new GridBagConstraints());

		resultPanel.add(resultChoosePanel, BorderLayout.PAGE_END);

		mainPanel.add(resultPanel, BorderLayout.CENTER);

		controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.LINE_AXIS));

		thresholdPanel.setBorder(BorderFactory.createTitledBorder(null, "Options", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
		thresholdPanel.setMaximumSize(new Dimension(1000, 60));
		thresholdPanel.setMinimumSize(new Dimension(300, 60));
		thresholdPanel.setPreferredSize(new Dimension(300, 60));

		organismLabel.setText("Organism");

		organismComboBox.setFont(new Font("Arial Italic", Font.BOLD, 12));
		organismComboBox.setModel(new DefaultComboBoxModel(new String[] { "H. sapiens", "M. musculus", "R. norvegicus", "D. melanogaster", "C. elegans", "S. pombe", "S. cerevisiae", "A. thaliana", "T. aestivum", "A. tauschii", "A. melanoleuca", "A. trichopoda", "A. platyrhynchos", "A. carolinensis", "A. lyrata", "A. gossypii", "A. clavatus", "A. flavus", "A. fumigatus", "A. nidulans", "A. niger", "A. oryzae", "A. terreus", "A. mexicanus", "B. bassiana", "B. graminis", "B. taurus", "B. distachyon", "B. oleracea", "C. jacchus", "C. familiaris", "C. syrichta", "C. porcellus", "C. atys", "C. reinhardtii", "C. sabaeus", "C. hoffmanni", "C. intestinalis", "C. savignyi", "C. higginsianum", "C. orbiculare", "C. neoformans", "C. sativus", "C. merolae", "D. rerio", "D. novemcinctus", "D. ordii", "D. septosporum", "E. telfairi", "E. caballus", "E. europaeus", "F. catus", "F. albicollis", "F. damarensis", "F. oxysporum", "F. pseudograminearum", "G. morhua", "G. graminis", "G. gallus", "G. aculeatus", "G. max", "G. gorilla", "G. raimondii", "H. annuus", "H. vulgare", "I. tridecemlineatus", "K. pastoris", "L. chalumnae", "L. perrieri", "L. oculatus", "L. maculans", "L. africana", "L. angustifolius", "M. fascicularis", "M. mulatta", "M. oryzae", "M. poae", "M. esculenta", "M. truncatula", "M. laricipopulina", "M. gallopavo", "M. auratus", "M. violaceum", "M. murinus", "M. domestica", "M. acuminata", "M. putorius", "M. lucifugus", "N. fischeri", "N. crassa", "N. attenuata", "N. leucogenys", "O. princeps", "O. degus", "O. niloticus", "O. anatinus", "O. cuniculus", "O. barthii", "O. brachyantha", "O. glaberrima", "O. glumaepatula", "O. indica", "O. longistaminata", "O. meridionalis", "O. nivara", "O. punctata", "O. rufipogon", "O. sativa", "O. latipes", "O. lucimarinus", "O. garnettii", "O. aries", "P. paniscus", "P. troglodytes", "P. anubis", "P. sinensis", "P. marinus", "P. nodorum", "P. vulgaris", "P. patens", "P. formosa", "P. abelii", "P. trichocarpa", "P. capensis", "P. persica", "P. graminis", "P. triticina", "P. teres", "P. triticirepentis", "S. harrisii", "S. cryophilus", "S. japonicus", "S. octosporus", "S. sclerotiorum", "S. moellendorffii", "S. italica", "S. lycopersicum", "S. tuberosum", "S. araneus", "S. bicolor", "S. reilianum", "S. scrofa", "T. guttata", "T. rubripes", "T. nigroviridis", "T. cacao", "T. reesei", "T. virens", "T. urartu", "T. melanosporum", "T. belangeri", "T. truncatus", "U. maydis", "V. dahliae", "V. pacos", "V. vinifera", "X. tropicalis", "X. maculatus", "Y. lipolytica", "Z. mays", "Z. tritici" }));
		// Selected before the listeners are attached, so no item event fires here and the H.
		// sapiens tree from the field initializers stays in use.
		organismComboBox.setSelectedIndex(0);
		organismComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				organismComboBoxItemStateChanged(evt);
			}
		});
		organismComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				organismComboBoxActionPerformed(evt);
			}
		});

		thresholdLabel.setText("Threshold");

		thresholdComboBox.setModel(new DefaultComboBoxModel(new String[] { "High", "Medium", "Low", "All" }));
		// Index 1 makes "Medium" the default threshold.
		thresholdComboBox.setSelectedIndex(1);

		GroupLayout thresholdPanelLayout = new GroupLayout(thresholdPanel);
		thresholdPanel.setLayout(thresholdPanelLayout);
		thresholdPanelLayout.setHorizontalGroup(
			thresholdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(thresholdPanelLayout.createSequentialGroup()
				.addComponent(organismLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(organismComboBox, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 74, Short.MAX_VALUE)
				.addComponent(thresholdLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(thresholdComboBox, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE))
		);
		thresholdPanelLayout.setVerticalGroup(
			thresholdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(thresholdPanelLayout.createSequentialGroup()
				.addGap(3, 3, 3)
				.addGroup(thresholdPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(organismLabel)
					.addComponent(organismComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(thresholdLabel)
					.addComponent(thresholdComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(7, 7, 7))
		);

		controlPanel.add(thresholdPanel);

		consolePanel.setBorder(BorderFactory.createTitledBorder(null, "Console", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
		consolePanel.setMaximumSize(new Dimension(1000, 60));
		consolePanel.setMinimumSize(new Dimension(200, 60));
		consolePanel.setPreferredSize(new Dimension(200, 60));
		consolePanel.setLayout(new BoxLayout(consolePanel, BoxLayout.LINE_AXIS));

		clearButton.setFont(new Font("Arial", Font.BOLD, 12));
		clearButton.setText("Clear");
		clearButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		clearButton.setMaximumSize(new Dimension(400, 23));
		clearButton.setPreferredSize(new Dimension(70, 23));
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				clearButtonActionPerformed(evt);
			}
		});

		consolePanel.add(clearButton);

		submitButton.setFont(new Font("Arial", Font.BOLD, 12));
		submitButton.setText("Submit");
		submitButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		submitButton.setMaximumSize(new Dimension(400, 23));
		submitButton.setPreferredSize(new Dimension(80, 23));
		submitButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				submitButtonActionPerformed(evt);
			}
		});

		consolePanel.add(submitButton);

		controlPanel.add(consolePanel);

		mainPanel.add(controlPanel, BorderLayout.SOUTH);

		getContentPane().add(mainPanel, BorderLayout.CENTER);

		kinaseScrollPane.setBorder(BorderFactory.createTitledBorder(null, "PKs", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
		kinaseScrollPane.setFont(new Font("Arial", Font.PLAIN, 12));
		kinaseScrollPane.setPreferredSize(new Dimension(240, 500));

		kinaseClanTree.setCellRenderer(new CheckRenderer());
		kinaseClanTree.getSelectionModel().setSelectionMode( TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
		kinaseClanTree.setShowsRootHandles(true);
		kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
		kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
		// Rows are counted in the tree's current visible order, so expanding row 1 first can move
		// what appears at row 13.
		kinaseClanTree.expandRow(1);
		kinaseClanTree.expandRow(13);
		kinaseClanTree.setFont(new Font("Arial", Font.PLAIN, 12));
		kinaseScrollPane.setViewportView(kinaseClanTree);

		getContentPane().add(kinaseScrollPane,BorderLayout.WEST);

		pack();
	}

	/**
	 * List entries are cleared through the model, and seqFileList is replaced with a new empty
	 * list, so both stay empty together.
	 */
	private void removeAllButtonActionPerformed(ActionEvent evt) {
		sampleFileList.removeAll();
		sampleListModel.removeAllElements();
		seqFileList = new LinkedList();
	}

	/**
	 * getSelectedIndex returns the lowest selected index, so one file is removed per click even if
	 * several are selected.
	 */
	private void removeButtonActionPerformed(ActionEvent evt) {
		if (sampleFileList.isSelectionEmpty()) {
			JOptionPane.showMessageDialog(null, "Please select a sequence file .", "Warning", JOptionPane.WARNING_MESSAGE);
		} else {
			int selectedIndex = sampleFileList.getSelectedIndex();
			sampleListModel.removeElementAt(selectedIndex);
			// Removing by the same index keeps seqFileList parallel to the model.
			seqFileList.remove(selectedIndex);
		}
	}

	/**
	 * Every chosen file is handled on its own; a duplicate shows a warning and is skipped while
	 * the rest are still added.
	 */
	private void addButtonActionPerformed(ActionEvent evt) {

		JFileChooser fc = new JFileChooser();
		fc.setMultiSelectionEnabled(true);

		int returnVal = fc.showOpenDialog(this);

		if (returnVal == fc.APPROVE_OPTION) {

			File[] fileList = fc.getSelectedFiles();

			for (int i = 0; i < fileList.length; ++ i) {

				File file = fileList[i];
				// contains uses File.equals, which compares path names, so the same file reached
				// through a different path text is not caught.
				if (seqFileList.contains(file)) {
					JOptionPane.showMessageDialog(null, file.getName() + " already exists.", "Warning", JOptionPane.WARNING_MESSAGE);
					continue;
				}

				seqFileList.add(file);
				// The absolute path is shown, while seqFileList keeps the File as the chooser
				// returned it; both are appended at the same position.
				sampleListModel.addElement(file.getAbsolutePath());
			} 
		}
	}

	/**
	 * Opens a directory-only chooser and copies the chosen folder path into the text field that
	 * the batch thread reads.
	 */
	private void resultButtonActionPerformed(ActionEvent evt) {

		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(fc.DIRECTORIES_ONLY);
		fc.setAcceptAllFileFilterUsed(false);

		fc.addChoosableFileFilter(new Filter("", "Folder"));

		int returnVal = fc.showSaveDialog(this);
		if (returnVal == fc.APPROVE_OPTION) {
			resultTextField.setText(fc.getSelectedFile().getPath());
		}
	}

	/**
	 * Empties both lists, the folder field and seqFileList, then restores the H. sapiens tree and
	 * families built at construction.
	 */
	private void clearButtonActionPerformed(ActionEvent evt) {
		sampleFileList.removeAll();
		listModel.removeAllElements();
		sampleListModel.removeAllElements();
		resultTextField.setText("");
		seqFileList = new LinkedList();

		// The tree and families made at construction (H. sapiens) are put back, and the combo box
		// shows that organism again.
		organismComboBox.setSelectedItem("H. sapiens");
		// If the combo box held another organism, the line above fires the item listener, which
		// builds a fresh H. sapiens tree; these lines then replace it with the construction-time
		// tree.
		kinaseFamilyList = kinaseTree.getKinaseClanList();
		root = kinaseTree.getCheckRoot();
		kinaseClanTree = new JTree(root);
		kinaseClanTree.setCellRenderer(new CheckRenderer());
		kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
		kinaseClanTree.setShowsRootHandles(true);
		javax.swing.ToolTipManager.sharedInstance().registerComponent(kinaseClanTree);
		kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
		kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
		// Adding a component to a JViewport replaces the view it held, so the old tree leaves the
		// scroll pane.
		kinaseScrollPane.getViewport().add(kinaseClanTree);
		kinaseClanTree.expandRow(1);
		kinaseClanTree.expandRow(13);
	}

	/**
	 * Checks input in order (files, folder, at least one kinase), turning submit back on and
	 * warning at the first missing item; when all are present it starts the batch thread with the
	 * button left disabled.
	 */
	private void submitButtonActionPerformed(ActionEvent evt) {
		try {
			// Disabled first, so every early return must turn it back on.
			submitButton.setEnabled(false);
			if (seqFileList.size() == 0) {
				submitButton.setEnabled(true);
				JOptionPane.showMessageDialog(null, "Please choose one or more sequence files. ", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}

			// Only an exactly empty text is refused here; the thread trims the text when it reads
			// it.
			if (resultTextField.getText().equals("")) {
				submitButton.setEnabled(true);
				JOptionPane.showMessageDialog(null, "Please choose a prediction export fold. ", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}

			LinkedList nodeList = new LinkedList();
			boolean isSelected = false;

			// Breadth-first order fixes the order of nodeList, and so the order of results within
			// each record.
			Enumeration enumeration = root.breadthFirstEnumeration();
			while (enumeration.hasMoreElements()) {
				CheckNode node = (CheckNode)enumeration.nextElement();

				if (node.isSelected()) {
					StringBuffer sb = new StringBuffer("");
					TreeNode [] nodes = node.getPath();

					// The first two path elements are skipped. Example: for a path root, group,
					// family the string is "family/"; a selected node with a path of length 2 or
					// less adds an empty string and does not set isSelected.
					for(int i = 2; i < nodes.length; i++){
						sb.append(nodes[i].toString() + "/");
						isSelected = true;
					}
					// Every selected node is added, group nodes as well as leaves; a string that
					// names no family matches nothing in the thread and only takes a share of
					// progress.
					nodeList.add(sb.toString());
				}
			}

			if (!isSelected) {
				submitButton.setEnabled(true);
				JOptionPane.showMessageDialog(null, "Please choose one or more kinases ! ", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}
			String threshold = thresholdComboBox.getSelectedItem().toString();

			// The thread copies the file list and folder text in its constructor, here on the
			// event dispatch thread.
			new BatchPredictionThread(nodeList, threshold).start();
		}catch (HeadlessException ex) {
			submitButton.setEnabled(true);
		}
	}

	/**
	 * Rebuilds the kinase tree for the chosen organism and puts it in the scroll pane, replacing
	 * the root and family list that submit and the batch thread read.
	 */
	private void organismComboBoxItemStateChanged(ItemEvent evt) {
		// A change of selection fires DESELECTED for the old item and SELECTED for the new one;
		// only SELECTED rebuilds.
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			// Get the shortname
			String shortname = (String)organismComboBox.getSelectedItem();
			KinaseTree kinaseTreeOrganism = null;

			// "NONE" builds a KinaseTree with no organism path; any other name is looked up in
			// organismAbbreviation.
			if (shortname.equals("NONE"))
				kinaseTreeOrganism = new KinaseTree();
			else {
				String familypath = organismAbbreviation.getOrganismPath(shortname);
				kinaseTreeOrganism = new KinaseTree ( familypath );
			}
			// root and the families are replaced so that the submit handler reads selections
			// from this organism's tree and the batch predicts with its families.
			kinaseFamilyList = kinaseTreeOrganism.getKinaseClanList();
			root = kinaseTreeOrganism.getCheckRoot();

			kinaseClanTree = new JTree(root);
			kinaseClanTree.setCellRenderer(new CheckRenderer());
			kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
			kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
			kinaseClanTree.setShowsRootHandles(true);
			javax.swing.ToolTipManager.sharedInstance().registerComponent(kinaseClanTree);
			kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
			kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
			// A batch already running keeps the family list it had before this change only if it
			// has finished reading it, because the thread reads kinaseFamilyList from the dialog
			// on each node.
			kinaseScrollPane.getViewport().add(kinaseClanTree);
			kinaseClanTree.expandRow(1);
			kinaseClanTree.expandRow(13); 	 		
		}
	}

	private void organismComboBoxActionPerformed(ActionEvent evt) {
	}

	/**
	 * Standalone launcher: builds the dialog on the event dispatch thread with a hidden parent
	 * frame.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {

			public void run() {
				GPS3BatchDialog dialog = new GPS3BatchDialog(new javax.swing.JFrame(), true);
				// Closing the dialog ends the JVM, since nothing else keeps this launcher running.
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}
}
