/*
 * Builds the main Swing window where protein sequences in FASTA text are scored against kinase
 * families. The families come from a checkable tree, and the tree is rebuilt for each organism
 * chosen in a combo box. Submit collects the checked tree nodes as path strings and starts a
 * PredictThread. That thread splits the input into FASTA entries, runs a GPS3Predictor for every
 * family whose path string matches, and collects GPSResult rows in the shared resultList, then
 * puts a freshly built table into the result scroll pane. Export, copy and both visualize items
 * later read that list or table. Example, Clear and an organism change each rebuild the tree and
 * swap kinaseFamilyList and root, which the next Submit depends on.
 */
package gui.species;

import gui.AcknowledgementDialog;
import gui.CTable;
import gui.CheckNode;
import gui.CheckRenderer;
import gui.CitationDialog;
import gui.ColorTableRenderer;
import gui.ContactDialog;
import gui.CoverTableRenderer;
import gui.Filter;
import gui.GeneralTableModel;
import gui.NodeSelectionListener;
import gui.ProductDialog;
import gui.ProgressDialog;
import gui.SequenceVisualization;
import gui.Tools;
import gui.classical.KinaseFamily;
import gui.classical.ResultWriter;
import gui.dog.DOGFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

import prediction.Fasta;
import prediction.GPSResult;
import prediction.Sequence2Fasta;

public class GPS3Frame extends JFrame{

	/**
	 * Column titles in the order PredictThread fills cells, index 0 to 5. The renderer lookups in
	 * PredictThread find columns by these names, so renaming a title here alone makes
	 * JTable.getColumn throw IllegalArgumentException.
	 */
	private String[] titles = {"Position", "Code", "Kinase", "Peptide",  "Score" ,"Cutoff"};
	private OrganismAbbreviation organismAbbreviation = new OrganismAbbreviation() ;
	private final int ROW = 20;
	/**
	 * Width of every cell row built for the table; it must equal the length of titles.
	 */
	private final int COLUMN = 6;
	/**
	 * Row height in pixels assumed when fitting rows to the viewport; rows are only made taller
	 * than this, never shorter.
	 */
	private final int DEFAULT_ROW_HEIGHT = 16;
	/**
	 * Blank ROW by COLUMN grid, 20 by 6, shown as the result table before any prediction.
	 */
	private String[][] status = new String[ROW][COLUMN];
	/**
	 * Results of the latest run in table order. With several sequences, each sequence has a
	 * position -1 header entry followed by its sites. Export and both visualize items read this
	 * list, and PredictThread clears and refills it.
	 */
	private LinkedList resultList = new LinkedList();
	/**
	 * Sequence drawn by the visualize items. Only the single-sequence branch of a run sets it; a
	 * multi-sequence run leaves the earlier value in place and turns those items off.
	 */
	private Fasta visualFasta;
	/**
	 * Field initializers run in declaration order, so organismAbbreviation must come before this
	 * field, and this field before the two that read from it. The H. sapiens tree matches the
	 * combo box entry selected at startup.
	 */
	private KinaseTree kinaseTree = new KinaseTree(organismAbbreviation.getOrganismPath("H. sapiens"));
	/**
	 * Families searched during a run; each is compared against the node strings that submit builds
	 * from root.
	 */
	private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();
	/**
	 * Root of the checkable tree; initComponents builds the first JTree from it and submit walks
	 * it to find checked nodes.
	 */
	private CheckNode root=kinaseTree.getCheckRoot();
	/**
	 * Plain format with up to three decimals; for example 1.23456 becomes "1.235".
	 */
	private DecimalFormat format = new DecimalFormat("#0.###");
	/**
	 * Scientific notation with up to two fraction digits, used for magnitudes below 0.001, which
	 * the plain format would print as "0".
	 */
	private DecimalFormat format2 = new DecimalFormat("#.##E0"); 
    
    /**
     * Background worker for one Submit: it parses the input, fills resultList with predictions for
     * each checked family, and swaps in a new result table. A new thread is made per Submit
     * because a Thread can be started only once.
     */
    class PredictThread extends Thread
    {
    	
    	/**
    	 * Strings of the form "path/_code", one per checked node, in the breadth-first order
    	 * submit found them.
    	 */
    	private LinkedList selectedNodeList;
    	/**
    	 * Threshold label taken from the combo box ("High", "Medium", "Low" or "All"), passed
    	 * unchanged to every GPS3Predictor.
    	 */
    	private String threshold;
    	/**
    	 * Built together with the thread, so each run has its own progress dialog.
    	 */
    	private ProgressDialog progressDialog = new ProgressDialog();
    	
    	
    	/**
    	 * Only stores the arguments; no work happens until start() calls run on the new thread.
    	 */
    	public PredictThread(final LinkedList selectedNodeList,String threshold ){
    		
    		this.selectedNodeList = selectedNodeList;
    		this.threshold = threshold;
    	}
    	
    	/**
    	 * Submit and Clear are disabled on the event thread before the run starts and turned back
    	 * on in finally, even after an early exit, so no second run or Clear changes resultList
    	 * meanwhile. The progress dialog is disposed in both places, and calling dispose twice is
    	 * harmless.
    	 */
    	public void run()
        {
    		try
    		{
    		
    		submitButton.setEnabled(false);
    		// Results of the previous run are dropped first, so a run that predicts nothing leaves
    		// the list empty and Export then refuses.
    		resultList.clear();
    		
    		GPS3Predictor predictor ;
    		
    		// The input is trimmed before parsing, and the number of Fasta entries that come back
    		// selects one of the three branches below.
    		Sequence2Fasta sequenceFileAnalysiser = new Sequence2Fasta(inputTextPane.getText().trim());  
    	    LinkedList fastaList = sequenceFileAnalysiser.getFastaList();
    	    
    	    // The dialog is passed to Tools.WindowCenter before any work starts; the values set
    	    // below move it from 0 toward 100.
    	    Tools.WindowCenter(progressDialog);
    	    
    	    boolean isSingleSequence;

    		// Several sequences: the visualize items are turned off because visualFasta holds a
    		// single sequence, and every sequence gets a header entry before its sites.
    		if(fastaList.size()>1) 
    		{
    			visualizeAllMenuItem.setEnabled(false);
    			visualizeSelectedMenuItem.setEnabled(false);
    			isSingleSequence = false;
    			double progressPercent = 0;
    			// Progress budget: each sequence gets 100/n percent, split evenly over the checked
    			// nodes. With 4 sequences and 5 nodes, each sequence gets 25 and each node 5, so
    			// the values shown run 0, 5, ..., 95 before the final 100.
    			double progressSmallStep = 100.0/fastaList.size();
    			
    			for(Iterator fastaIt = fastaList.iterator();fastaIt.hasNext();)
    			{

    				Fasta fasta = (Fasta)fastaIt.next();
    				String seq = fasta.getSequence();
    				// header row carrying the sequence name (position -1)
    				resultList.add(new GPSResult(-1,"",fasta.getName(),"",0,0,0));

    				// A Fasta without a sequence keeps only its header entry, and progressPercent
    				// does not advance for it.
    				if(seq!=null)
    				{


    					double progressMiniStep = progressSmallStep/selectedNodeList.size();

    					for(Iterator nodeIt = selectedNodeList.iterator();nodeIt.hasNext();)
    					{

    						// The value is set before this node is handled, so the dialog reports
    						// work already done.
    						progressDialog.setProcessValue(progressPercent);

    						// A checked node on the path root, G, F1, F2 with code c arrives here
    						// as "F1/F2/_c".
    						String nodeStr = (String)nodeIt.next();


    						for(Iterator it = kinaseFamilyList.iterator();it.hasNext();)
    						{
    							KinaseFamily kinaseFamily = (KinaseFamily) it.next();
    							// Exact match of family + "/" + "_" + code against the node
    							// string, so family "F1/F2" with code "c" matches "F1/F2/_c".
    							// Every family is compared, so each matching family adds its own
    							// sites, and a node that matches none adds nothing.
    							if(nodeStr.equals(kinaseFamily.getFamily() +"/"+ "_" + kinaseFamily.getCode()))
    							{
    								// A new predictor for each matching family; its sites for this
    								// sequence are appended after those of earlier nodes.
    								predictor = new GPS3Predictor(threshold,kinaseFamily);  
    								resultList.addAll(predictor.getResultList(seq));
    							}
    						}
    						progressPercent = progressPercent + progressMiniStep;


    					}
    				}

    			}

    		}
    		else if(fastaList.size()==1)
    		{
	    		// Single sequence: no header entry is added, visualFasta is set for the visualize
	    		// items, and progress advances 100/k per node, e.g. 25 per node for 4 checked
	    		// nodes.
	    		visualizeAllMenuItem.setEnabled(true);
	    		visualizeSelectedMenuItem.setEnabled(true);
	    		isSingleSequence = true;
    			double step = 100.0/ selectedNodeList.size();
    			double processPercent = 0;
    			
    			Fasta fasta = (Fasta)fastaList.getFirst();
				visualFasta = fasta;
    			String seq = fasta.getSequence();
    			for(Iterator nodeIt = selectedNodeList.iterator();nodeIt.hasNext();)
    			{
    				progressDialog.setProcessValue(processPercent);
    				// String.valueOf yields the same text as the cast used in the multi-sequence
    				// branch, and the matching rule is the same.
    				String node = String.valueOf(nodeIt.next());
					
					for(Iterator it = kinaseFamilyList.iterator();it.hasNext();)
					{
						KinaseFamily kinaseFamily = (KinaseFamily) it.next();
						if(node.equals(kinaseFamily.getFamily() +"/"+ "_" + kinaseFamily.getCode()))
						{
							predictor = new GPS3Predictor(threshold,kinaseFamily);  
							resultList.addAll(predictor.getResultList(seq));
						}
					}
					processPercent = processPercent + step;
				}    		
    		}
    		else 
    		{
    			// No FASTA entry was parsed, so nothing is predicted and both visualize items are
    			// turned off.
    			visualizeAllMenuItem.setEnabled(false);
    			visualizeSelectedMenuItem.setEnabled(false);
    			JOptionPane.showMessageDialog(null,"Please enter one or more sequences in FASTA format. ","Warning", JOptionPane.WARNING_MESSAGE);

    		}

    	
    	    // The last value the loops set is one step below 100, so 100 is set here before the
    	    // dialog goes away.
    	    progressDialog.setProcessValue(100.0);
    	    progressDialog.dispose();
    		
    	    // Every entry, header or site, becomes one table row, so the cell array has exactly
    	    // resultList.size() rows and k counts them.
    	    if (resultList.size()!=0)
    		{
	    	    Object[][] cell = new Object[resultList.size()][COLUMN];
		    	int k=0;
		    	for(Iterator it = resultList.iterator();it.hasNext();)
		    	{
		            GPSResult result = (GPSResult)it.next();
		            // Header entry: only the Position column is filled, with the sequence name
		            // that was passed in the kinase slot and read back through getKinase. An empty
		            // name leaves the whole row blank.
		            if (result.getPosition()==-1)
		            {
		            	cell[k][1] ="";
		            	cell[k][2] ="";
		            	cell[k][3] ="";
		            	cell[k][4] ="";
		            	cell[k][5] ="";
		            	
		            	if (result.getKinase().equals(""))
			            {
		            		cell[k][0] ="";
			            	
			            }
		            	else 
		            	{
		            		cell[k][0] = result.getKinase();
		            	}
		            	
		            }
		            else 
		            {
		            	// Site row: Position holds the int as an Integer, not a String; Visualize
		            	// Selected turns it back into an int with String.valueOf and
		            	// Integer.parseInt.
		            	cell[k][0]=result.getPosition();
		            	cell[k][1]=result.getCode();
		            	cell[k][2] = result.getKinase();
		            	cell[k][3] = result.getPeptide();
		            	// Scores below 0.001 in magnitude take scientific notation so they do not
		            	// print as "0"; a score of 1.23456 takes the plain format and shows
		            	// "1.235".
		            	if (Math.abs(result.getScore())<0.001)
		            	{
		            		cell[k][4] = format2.format(result.getScore());
		            	}
		            	else 
		            	{
			            	cell[k][4] = format.format(result.getScore());
		            	}
		            	
		            	// Negative infinity is tested first because its absolute value is infinite
		            	// and it would otherwise reach the plain format.
		            	if (result.getCutoff()==Double.NEGATIVE_INFINITY)
		            	{
		            		cell[k][5] = "N/A";
		            	}
		            	else if (Math.abs(result.getCutoff())<0.001)
		            	{
		            		cell[k][5] = format2.format(result.getCutoff());
		            	}
		            	else 
		            	{
		            		cell[k][5] = format.format(result.getCutoff());
		            	}
		            	
		            }
		            k++ ;
		       	}

    	    	// Each run builds a new model and CTable instead of updating the old ones, so the
    	    	// column widths, renderers and mouse listener below must be attached again every
    	    	// time.
    	    	GeneralTableModel tableModel = new GeneralTableModel(titles,cell);
    	    	resultTable = new CTable(tableModel);
    	   	    // Indexes 2 and 3 are Kinase and Peptide, following the order of titles.
    	   	    resultTable.getColumnModel().getColumn(2).setPreferredWidth(200);
    	    	resultTable.getColumnModel().getColumn(3).setPreferredWidth(200);
	    	    
	    	    // Rows are stretched when they would not fill the viewport. A 320 px viewport with
	    	    // 10 rows gives 160 < 320 and a height of 32, which is above 16 and is applied;
	    	    // with 20 rows, 320 is not below 320 and the default height stays.
	    	    if(resultList.size()*DEFAULT_ROW_HEIGHT < resultScrollPane.getViewport().getHeight())
	    	    {
	    	    	int height = resultScrollPane.getViewport().getHeight() / resultList.size() ;
	    	    	if(height > DEFAULT_ROW_HEIGHT)
	    	    		resultTable.setRowHeight(height);
	    	    }
	
	    	    
	    	    // Renderers are looked up by column title, so these names must match titles.
	    	    resultTable.getColumn("Position").setCellRenderer(new CoverTableRenderer());
	    	    resultTable.getColumn("Cutoff").setCellRenderer(new CoverTableRenderer());
	    	    resultTable.getColumn("Score").setCellRenderer(new CoverTableRenderer());
	    	    // A renderer set on a column takes precedence over this default, so it applies
	    	    // only to columns without one of their own.
	    	    resultTable.setDefaultRenderer(Object.class,new CoverTableRenderer());
	    	    
	    	    resultTable.getColumn("Peptide").setCellRenderer(new ColorTableRenderer(7));
		    	
	    	    
			    resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
			    // Right-clicking the new table opens the results popup at the pointer; the old
			    // table and its listener are discarded with it.
			    resultTable.addMouseListener(new MouseAdapter()
		    	{
		    		public void mousePressed(MouseEvent evt)
		    		{
		    			if (SwingUtilities.isRightMouseButton(evt))
		    			{
		    				 popupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
		    			}
		    		}
		    	} ); 
			    // A JViewport holds one view, so adding the new table replaces the previous one.
			    resultScrollPane.getViewport().add(resultTable);
    		}
	    	else 
	    	{
	    		// No rows at all: a blank grid sized to the viewport replaces any older table.
	    		tableReset();
	    		// Input without a FASTA entry has had its own warning above.
	    		if (fastaList.size() > 0)
	    			JOptionPane.showMessageDialog(null,"no site was predicted. ");
	    	}
    		}
    		catch (HeadlessException e)
    		{}
    		finally
    		{
    			progressDialog.dispose();
    			submitButton.setEnabled(true);
    			clearButton.setEnabled(true);
    		}
         }
     }
    /**
     * Shows an empty grid with as many rows as fit the viewport at 16 px each, so a 320 px
     * viewport gives 20 rows. A viewport whose height is still 0 gives a table with no rows.
     */
    private void tableReset()
    {
		int row = resultScrollPane.getViewport().getHeight()/ DEFAULT_ROW_HEIGHT ;

		resultTable = new JTable(new String[row][COLUMN],this.titles);
		resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
		resultScrollPane.getViewport().add(resultTable);
    }
    
	
	/**
	 * The preferred size is set before initComponents so that the pack() at its end sizes the
	 * frame from it.
	 */
	public GPS3Frame() {
		setPreferredSize(new Dimension(880, 680));
		initComponents();
	}
	
	
	
    /**
     * Creates every component, wires each button and menu item to its handler, and lays out the
     * frame. The kinase tree sits on the west, the result table sits above the input text in a
     * vertical split, and the options and buttons run along the bottom. The handlers and
     * PredictThread read the component fields directly, so all of them must be created here first.
     */
    private void initComponents()
    {

        thresholdButtonGroup = new ButtonGroup();
        popupMenu = new JPopupMenu();
        selectAllMenuItem = new JMenuItem();
        copyMenuItem = new JMenuItem();
        exportResultMenuItem = new JMenuItem();
        visualizeAllMenuItem = new JMenuItem();
        visualizeSelectedMenuItem = new JMenuItem();
        jSeparator1 = new JSeparator();
        performanceMenuItem = new JMenuItem();
        inputPopupMenu = new JPopupMenu();
        inputPasteMenuItem = new JMenuItem();
        inputCopyMenuItem = new JMenuItem();
        inputSelectAllMenuItem = new JMenuItem();
        mainPanel = new JPanel();
        controlPanel = new JPanel();
        thresholdPanel = new JPanel();
        organismLabel = new JLabel();
        thresholdLabel = new JLabel();
        organismComboBox = new JComboBox();
        thresholdComboBox = new JComboBox();
        consolePanel = new JPanel();
        exampleButton = new JButton();
        clearButton = new JButton();
        submitButton = new JButton();
        splitPane = new JSplitPane();
        resultScrollPane = new JScrollPane();
        resultTable = new JTable();
        inputScrollPane = new JScrollPane();
        inputTextPane = new JTextPane();
        kinaseScrollPane = new JScrollPane();
        kinaseFamilyTree = new JTree(this.root);
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        exportMenuItem = new JMenuItem();
        exitMenuItem = new JMenuItem();
        toolsMenu = new JMenu();
        batchMenuItem = new JMenuItem();
        perforMenuItem = new JMenuItem();
        dogMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        acknowMenuItem = new JMenuItem();
        citationMenuItem = new JMenuItem();
        contactMenuItem = new JMenuItem();
        updateMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();

        // Results popup for the table; the two export items share one handler, and so do the two
        // performance items.
        selectAllMenuItem.setText("Select All");
        selectAllMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectAllMenuItemActionPerformed(evt);
            }
        });

        popupMenu.add(selectAllMenuItem);

        copyMenuItem.setText("Copy Selected");
        copyMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyMenuItemActionPerformed(evt);
            }
        });

        popupMenu.add(copyMenuItem);

        exportResultMenuItem.setText("Export Result");
        exportResultMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportMenuItemActionPerformed(evt);
            }
        });

        popupMenu.add(exportResultMenuItem);

        visualizeAllMenuItem.setText("Visualize All");
        visualizeAllMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                visualizeAllMenuItemActionPerformed(evt);
            }
        });

        popupMenu.add(visualizeAllMenuItem);

        visualizeSelectedMenuItem.setText("Visualize Selected");
        visualizeSelectedMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                visualizeSelectedMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(visualizeSelectedMenuItem);
        
        popupMenu.add(jSeparator1);

        performanceMenuItem.setText("Performance");
        performanceMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                performanceMenuItemActionPerformed(evt);
            }
        });
        
        popupMenu.add(performanceMenuItem);

        inputPasteMenuItem.setText("Paste");
        inputPasteMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputPasteMenuItemActionPerformed(evt);
            }
        });

        inputPopupMenu.add(inputPasteMenuItem);

        inputCopyMenuItem.setText("Copy");
        inputCopyMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCopyMenuItemActionPerformed(evt);
            }
        });

        inputPopupMenu.add(inputCopyMenuItem);

        inputSelectAllMenuItem.setText("Select All");
        inputSelectAllMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputSelectAllMenuItemActionPerformed(evt);
            }
        });

        inputPopupMenu.add(inputSelectAllMenuItem);

        // Closing the window only disposes this frame, the same as the Exit item.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle(" GPS 5.0 - Species-specific module");
        setIconImage(Tools.GPS_ICON);
        setMinimumSize(new Dimension(880, 680));
        mainPanel.setFont(new Font("Arial", Font.PLAIN, 12)); 
        mainPanel.setMinimumSize(new Dimension(400, 170));
        mainPanel.setPreferredSize(new Dimension(400, 400));
        mainPanel.setLayout(new BorderLayout());

        controlPanel.setPreferredSize(new Dimension(600, 60));
        controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.LINE_AXIS));

        thresholdPanel.setBorder(BorderFactory.createTitledBorder(null, "Options", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        thresholdPanel.setMaximumSize(new Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new Dimension(300, 60));
        thresholdPanel.setPreferredSize(new Dimension(300, 60));

        organismLabel.setText("Organism");

        thresholdLabel.setText("Threshold");

        organismComboBox.setFont(new Font("Arial Italic", Font.BOLD, 12));
        organismComboBox.setModel(new DefaultComboBoxModel<String>(new String[] {"H. sapiens", "M. musculus", "R. norvegicus", "D. melanogaster", "C. elegans", "S. pombe", "S. cerevisiae", "A. thaliana", "T. aestivum", "A. tauschii", "A. melanoleuca", "A. trichopoda", "A. platyrhynchos", "A. carolinensis", "A. lyrata", "A. gossypii", "A. clavatus", "A. flavus", "A. fumigatus", "A. nidulans", "A. niger", "A. oryzae", "A. terreus", "A. mexicanus", "B. bassiana", "B. graminis", "B. taurus", "B. distachyon", "B. oleracea", "C. jacchus", "C. familiaris", "C. syrichta", "C. porcellus", "C. atys", "C. reinhardtii", "C. sabaeus", "C. hoffmanni", "C. intestinalis", "C. savignyi", "C. higginsianum", "C. orbiculare", "C. neoformans", "C. sativus", "C. merolae", "D. rerio", "D. novemcinctus", "D. ordii", "D. septosporum", "E. telfairi", "E. caballus", "E. europaeus", "F. catus", "F. albicollis", "F. damarensis", "F. oxysporum", "F. pseudograminearum", "G. morhua", "G. graminis", "G. gallus", "G. aculeatus", "G. max", "G. gorilla", "G. raimondii", "H. annuus", "H. vulgare", "I. tridecemlineatus", "K. pastoris", "L. chalumnae", "L. perrieri", "L. oculatus", "L. maculans", "L. africana", "L. angustifolius", "M. fascicularis", "M. mulatta", "M. oryzae", "M. poae", "M. esculenta", "M. truncatula", "M. laricipopulina", "M. gallopavo", "M. auratus", "M. violaceum", "M. murinus", "M. domestica", "M. acuminata", "M. putorius", "M. lucifugus", "N. fischeri", "N. crassa", "N. attenuata", "N. leucogenys", "O. princeps", "O. degus", "O. niloticus", "O. anatinus", "O. cuniculus", "O. barthii", "O. brachyantha", "O. glaberrima", "O. glumaepatula", "O. indica", "O. longistaminata", "O. meridionalis", "O. nivara", "O. punctata", "O. rufipogon", "O. sativa", "O. latipes", "O. lucimarinus", "O. garnettii", "O. aries", "P. paniscus", "P. troglodytes", "P. anubis", "P. sinensis", "P. marinus", "P. nodorum", "P. vulgaris", "P. patens", "P. formosa", "P. abelii", "P. trichocarpa", "P. capensis", "P. persica", "P. graminis", "P. triticina", "P. teres", "P. triticirepentis", "S. harrisii", "S. cryophilus", "S. japonicus", "S. octosporus", "S. sclerotiorum", "S. moellendorffii", "S. italica", "S. lycopersicum", "S. tuberosum", "S. araneus", "S. bicolor", "S. reilianum", "S. scrofa", "T. guttata", "T. rubripes", "T. nigroviridis", "T. cacao", "T. reesei", "T. virens", "T. urartu", "T. melanosporum", "T. belangeri", "T. truncatus", "U. maydis", "V. dahliae", "V. pacos", "V. vinifera", "X. tropicalis", "X. maculatus", "Y. lipolytica", "Z. mays", "Z. tritici"}));
        // The first entry is selected before the item listener is added, so startup triggers no
        // rebuild; the tree from the field initializers already belongs to H. sapiens.
        organismComboBox.setSelectedIndex(0);

        organismComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                organismComboBoxItemStateChanged(evt);
            }
        });

        thresholdComboBox.setModel( new DefaultComboBoxModel<String>(new String[] {"High", "Medium", "Low", "All"}));
        // Medium is the default threshold; the selected label is passed unchanged to each run.
        thresholdComboBox.setSelectedIndex(1);
        thresholdComboBox.setMinimumSize(new Dimension(55, 21));
        thresholdComboBox.setPreferredSize(new Dimension(55, 21));

        GroupLayout thresholdPanelLayout = new GroupLayout(thresholdPanel);
        thresholdPanel.setLayout(thresholdPanelLayout);
        thresholdPanelLayout.setHorizontalGroup(
            thresholdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(thresholdPanelLayout.createSequentialGroup().addComponent(organismLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(organismComboBox, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 88, Short.MAX_VALUE).addComponent(thresholdLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(thresholdComboBox, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)));
        thresholdPanelLayout.setVerticalGroup(
            thresholdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(thresholdPanelLayout.createSequentialGroup().addGap(3, 3, 3).addGroup(thresholdPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(organismLabel).addComponent(organismComboBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(thresholdLabel).addComponent(thresholdComboBox, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addGap(7, 7, 7)));
        
        controlPanel.add(thresholdPanel);

        consolePanel.setBorder(BorderFactory.createTitledBorder(null, "Console", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        consolePanel.setMaximumSize(new Dimension(1000, 60));
        consolePanel.setMinimumSize(new Dimension(200, 60));
        consolePanel.setPreferredSize(new Dimension(200, 60));
        consolePanel.setLayout(new BoxLayout(consolePanel, BoxLayout.LINE_AXIS));

        exampleButton.setFont(new Font("Arial", Font.BOLD, 12));
        exampleButton.setText("Example");
        exampleButton.setMaximumSize(new Dimension(400, 23));
        exampleButton.setMinimumSize(new Dimension(70, 23));
        exampleButton.setPreferredSize(new Dimension(70, 23));
        exampleButton.addActionListener(new java.awt.event.ActionListener(){
        	public void actionPerformed(java.awt.event.ActionEvent evt) {
        		exampleButtonActionPerformed(evt);
        	}
        });
        consolePanel.add(exampleButton);

        clearButton.setFont(new Font("Arial", Font.BOLD, 12));
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new Dimension(400, 23));
        clearButton.setMinimumSize(new Dimension(55, 23));
        clearButton.setPreferredSize(new Dimension(55, 23));
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	clearButtonActionPerformed(evt);
            }
        });
        consolePanel.add(clearButton);

        submitButton.setFont(new Font("Arial", Font.BOLD, 12));
        submitButton.setText("Submit");
        submitButton.setMaximumSize(new Dimension(400, 23));
        submitButton.setMinimumSize(new Dimension(60, 23));
        submitButton.setPreferredSize(new Dimension(60, 23));
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	submitButtonActionPerformed(evt);
            }
        });
        consolePanel.add(submitButton);
        
        controlPanel.add(consolePanel);
        mainPanel.add(controlPanel, BorderLayout.SOUTH);

        splitPane.setDividerLocation(367);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // Keeps the result row heights in step with the divider; see splitPanePropertyChange.
        splitPane.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                splitPanePropertyChange(evt);
            }
        });

        resultScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Predicted sites", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        resultScrollPane.setMinimumSize(new Dimension(400, 55));
        resultScrollPane.setPreferredSize(new Dimension(400, 365));

        resultTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // The starting model is the blank status grid under titles, showing 20 empty rows before
        // any run.
        resultTable.setModel(new DefaultTableModel(status,titles));
        resultScrollPane.setViewportView(resultTable);

        splitPane.setLeftComponent(resultScrollPane);

        inputScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Enter sequence(s) in FASTA format", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        inputScrollPane.setPreferredSize(new Dimension(300, 200));

        inputTextPane.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        inputTextPane.setFont(new Font("Courier New", Font.PLAIN, 12)); 
        inputTextPane.setPreferredSize(new Dimension(300, 200));
        // Right-clicking the input area opens the Paste, Copy and Select All popup.
        inputTextPane.addMouseListener(new MouseAdapter(){
        	public void mousePressed(MouseEvent evt)
        	{
        		inputTextPaneMousePressed(evt);
        	}
        });
        inputScrollPane.setViewportView(inputTextPane);

        splitPane.setRightComponent(inputScrollPane);

        mainPanel.add(splitPane, BorderLayout.CENTER);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        kinaseScrollPane.setBorder(BorderFactory.createTitledBorder(null, "PKs", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        kinaseScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        kinaseScrollPane.setFont(new Font("Arial", Font.PLAIN, 12)); 
        kinaseScrollPane.setPreferredSize(new Dimension(240, 600));

         // Prediction does not use the JTree's own selection; submit reads each CheckNode's
         // isSelected state from root.
         kinaseFamilyTree.setCellRenderer(new CheckRenderer());
         kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
         kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
         kinaseFamilyTree.setShowsRootHandles(true);
         kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
         kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
         
         // Row indexes count visible rows, and the visible root is row 0. Row 1 is expanded first,
         // and row 13 is counted after that expansion, so swapping these two calls would open a
         // different node.
         kinaseFamilyTree.expandRow(1); 
         kinaseFamilyTree.expandRow(13); 
         kinaseFamilyTree.setFont(new Font("Arial", Font.PLAIN, 12)); 

        kinaseScrollPane.setViewportView(kinaseFamilyTree);

        getContentPane().add(kinaseScrollPane, BorderLayout.WEST);

        fileMenu.setText("File");

        // Ctrl+E, Ctrl+W, Ctrl+B, Ctrl+P and Ctrl+D reach the File and Tools items from the
        // keyboard.
        exportMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK));
        exportMenuItem.setText("Export Result");
        exportMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(exportMenuItem);

        exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK));
        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        toolsMenu.setText("Tools");

        batchMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, java.awt.event.InputEvent.CTRL_MASK));
        batchMenuItem.setText("Batch Predictor");
        batchMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                batchMenuItemActionPerformed(evt);
            }
        });

        toolsMenu.add(batchMenuItem);

        perforMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, java.awt.event.InputEvent.CTRL_MASK));
        perforMenuItem.setText("Performance");
        perforMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                performanceMenuItemActionPerformed(evt);
            }
        });

        toolsMenu.add(perforMenuItem);

        dogMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
        dogMenuItem.setText("Domain Graph");
        dogMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dogMenuItemActionPerformed(evt);
            }
        });

        toolsMenu.add(dogMenuItem);

        menuBar.add(toolsMenu);

        helpMenu.setText("Help");

        acknowMenuItem.setText("Acknowledgement");
        acknowMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                acknowMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(acknowMenuItem);

        citationMenuItem.setText("Citation");
        citationMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                citationMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(citationMenuItem);

        contactMenuItem.setText("Contact Us");
        contactMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                contactMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(contactMenuItem);

        updateMenuItem.setText("Check for update");
        updateMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(updateMenuItem);

        aboutMenuItem.setText("About");
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // Sizes the frame from the preferred sizes set above.
        pack();
    }
    
    
    /**
     * Loads a ready-to-run sample: a single FASTA entry fills the input and one node of the H.
     * sapiens tree is checked, so Submit can run at once.
     */
    private void exampleButtonActionPerformed(ActionEvent evt) {
    	// The H. sapiens tree and its families are put back, and the combo box shows that
    	// organism again.
    	organismComboBox.setSelectedItem("H. sapiens");
    	// Setting the combo box first may fire organismComboBoxItemStateChanged, which builds its
    	// own tree; the lines below then replace that tree with one built from kinaseTree.
    	kinaseFamilyList = kinaseTree.getKinaseClanList();
    	root = kinaseTree.getCheckRoot();
        kinaseFamilyTree = new JTree(root);
        kinaseFamilyTree.setCellRenderer(new CheckRenderer());
        kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseFamilyTree.setShowsRootHandles(true);
        ToolTipManager.sharedInstance().registerComponent(kinaseFamilyTree);
        kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
        kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());

        // The viewport keeps one view, so the new tree replaces the one shown.
        kinaseScrollPane.getViewport().add(kinaseFamilyTree);
        kinaseFamilyTree.expandRow(1); 
        kinaseFamilyTree.expandRow(13); 
        
        
        // A single FASTA entry, so Submit takes the single-sequence branch and the visualize items
        // are turned on.
        String exampleSeq = ">Example  (human Beclin-1)\n"+       
          "MEGSKTSNNSTMQVSFVCQRCSQPLKLDTSFKILDRVTIQELTAPLLTTAQAKPGETQEE\n"+
          "ETNSGEEPFIETPRQDGVSRRFIPPARMMSTESANSFTLIGEASDGGTMENLSRRLKVTG\n"+
          "DLFDIMSGQTDVDHPLCEECTDTLLDQLDTQLNVTENECQNYKRCLEILEQMNEDDSEQL\n"+
          "QMELKELALEEERLIQELEDVEKNRKIVAENLEKVQAEAERLDQEEAQYQREYSEFKRQQ\n"+
          "LELDDELKSVENQMRYAQTQLDKLKKTNVFNATFHIWHSGQFGTINNFRLGRLPSVPVEW\n"+
          "NEINAAWGQTVLLLHALANKMGLKFQRYRLVPYGNHSYLESLTDKSKELPLYCSGGLRFF\n"+
          "WDNKFDHAMVAFLDCVQQFKEEVEKGETRFCLPYRMDVEKGKIEDTGGSGGSYSIKTQFN\n"+
          "SEEQWTKALKFMLTNLKWGLAWVSSQFYNK";
        
        inputTextPane.setText(exampleSeq);
        
        // The node reached by taking the first child three times is checked. The loop then
        // unchecks each of that node's direct children, so submit collects the node itself but
        // none of those children.
        CheckNode node =  (CheckNode)root.getChildAt(0).getChildAt(0).getChildAt(0);
        node.setSelected(true);
        
        for (int i=0;i<node.getChildCount();i++)
        {
        	CheckNode cnode = (CheckNode) root.getChildAt(0).getChildAt(0).getChildAt(0).getChildAt(i);
        	cnode.setSelected(false);
        }
        
        // Expands the third visible row, counted after rows 1 and 13 have been opened.
        kinaseFamilyTree.expandRow(2); 
    }
    
    
    

    /**
     * Empties the input, drops the earlier results, shows a blank table and resets the organism
     * and tree.
     */
    private void clearButtonActionPerformed(ActionEvent evt) 
    {

    	inputTextPane.setText("");
    	// A new list replaces the old one instead of clearing it. Clear is turned off while a
    	// PredictThread runs, so no run fills the new list afterwards.
    	resultList =  new LinkedList();
    	// The blank grid is sized from the viewport height at this moment.
    	tableReset();
    	
        // Like Example, Clear resets to the H. sapiens tree and families, and the combo box shows
        // that organism again.
        organismComboBox.setSelectedItem("H. sapiens");
        kinaseFamilyList = kinaseTree.getKinaseClanList();
        root = kinaseTree.getCheckRoot();
        kinaseFamilyTree = new JTree(root);
        kinaseFamilyTree.setCellRenderer(new CheckRenderer());
        kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseFamilyTree.setShowsRootHandles(true);
        ToolTipManager.sharedInstance().registerComponent(kinaseFamilyTree);
        kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
        kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
        kinaseScrollPane.getViewport().add(kinaseFamilyTree);
        kinaseFamilyTree.expandRow(1); 
        kinaseFamilyTree.expandRow(13);  
        
    }
    
    /**
     * Checks that there is input and at least one checked node, builds the node strings, then
     * turns Submit and Clear off and starts a PredictThread.
     */
    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
    	
		if (!inputTextPane.getText().trim().equals(""))
		{
			  LinkedList selectedNodeList = new LinkedList();
		      // Breadth-first order makes the node list, and so the result order, run from
		      // shallower to deeper nodes, left to right within each level.
		      for(Enumeration enumeration = root.breadthFirstEnumeration();enumeration.hasMoreElements();)
		      {
		            CheckNode node = (CheckNode)enumeration.nextElement();
		            // Any checked node is collected, whatever its depth; a node whose string
		            // matches no family adds no results.
		            if(node.isSelected())
		            {
		                String code = node.getCode();
		                StringBuffer sb = new StringBuffer("");
		                TreeNode[] nodes = node.getPath();
		                // Path entries 0 and 1 are skipped, and each later node name is followed
		                // by "/". For root, G, F1, F2 with code c this gives "F1/F2/_c", the form
		                // PredictThread compares with family + "/" + "_" + code.
		                for(int i = 2; i < nodes.length; i++)
		            	{
		                	sb.append( nodes[i].toString() + "/");
		            	}
		                selectedNodeList.add(sb.toString()  + "_" +code );
		            }
		      }
		      if(selectedNodeList.size() > 0)
		      {
		    	  
		    	  String threshold = thresholdComboBox.getSelectedItem().toString();
		    	  PredictThread thread = new PredictThread(selectedNodeList,threshold);
		    	  // Both buttons are turned off here on the event thread before the worker starts,
		    	  // and the worker's finally block turns them back on.
		    	  submitButton.setEnabled(false);
		    	  clearButton.setEnabled(false);
		    	  thread.start();
		        
		      }
		      else
		      	JOptionPane.showMessageDialog(this,"Please choose one or more kinases . ","Warning", JOptionPane.WARNING_MESSAGE);
		}
		else 
			JOptionPane.showMessageDialog(null,"Please enter the sequence(s) . ","Warning", JOptionPane.WARNING_MESSAGE);
		
    }

    /**
     * Writes resultList as TXT or HTML through ResultWriter to a file chosen in a save dialog,
     * adding the matching extension when it is missing.
     */
    private void exportMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {
        try
        {
        	// Export is refused while there are no results, so text typed but not yet predicted
        	// writes no empty file.
        	if(resultList.size() == 0)
            {
                JOptionPane.showMessageDialog(this,"Please predict first ! ", "Warning", JOptionPane.WARNING_MESSAGE);
            } 
        	else 
            {
                JFileChooser fc = new JFileChooser();
                // Only the two filters below are offered; the branches later pick the format from
                // the start of the chosen filter's description.
                fc.setAcceptAllFileFilterUsed(false);
                fc.addChoosableFileFilter(new Filter("TXT", "TXT (*.TXT)"));
                fc.addChoosableFileFilter(new Filter("HTML", "HTML (*.HTML)"));
                int returnVal  = fc.showSaveDialog(this);
                if(returnVal == JFileChooser.APPROVE_OPTION)
                {
                    String filePath = fc.getSelectedFile().getPath();
                    if (fc.getFileFilter().getDescription().startsWith("HTML"))
                    {
                        // The test ignores case, so "out.HTML" is kept as it is, while "out"
                        // becomes "out.html".
                        if(!filePath.toLowerCase().endsWith(".html"))
                            filePath += ".html";
                    } else if (fc.getFileFilter().getDescription().startsWith("TXT"))
                    {
                        if(!filePath.toLowerCase().endsWith(".txt"))
                            filePath += ".txt";
                    }
                    File exportfile = new File(filePath);
                    // A newly created file goes straight to writing. For an existing file,
                    // OK_CANCEL returns OK_OPTION, the same value as YES_OPTION, when the user
                    // confirms.
                    int confirm = JOptionPane.YES_OPTION;
                    if(!exportfile.exists())
                    {
                        // An IOException from createNewFile or from writing reaches the catch
                        // below and is reported in an error dialog.
                        exportfile.createNewFile();
                    } 
                    else
                    {
                        confirm = JOptionPane.showConfirmDialog(this, "Export file already exists." + "Would you like to overwrite it?", "Warning", JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE, null);
                    }
                    if(confirm == JOptionPane.YES_OPTION)
                    {
                        // A file that cannot be written gets the warning below instead of being
                        // written.
                        if(exportfile.canWrite())
                        {
                        	if (fc.getFileFilter().getDescription().startsWith("HTML"))
                        	{
                        		ResultWriter resultWriter = new ResultWriter(exportfile);
                        		resultWriter.htmlOutput(resultList);
                        	}
                        	else if (fc.getFileFilter().getDescription().startsWith("TXT"))
                        	{
                        		ResultWriter resultWriter = new ResultWriter(exportfile);
                        		resultWriter.txtOutput(resultList);
                        	}
                            
                            JOptionPane.showMessageDialog(this, "Result export to  " + filePath + "  successfully !"); 
                        }
                        else 
                        {
                            JOptionPane.showMessageDialog(this, filePath  + " is currently being used by other software,please close it and try again.", "Warning", JOptionPane.WARNING_MESSAGE);
                        }
                    }
                }
            }
        } catch(IOException e)
        {
        	JOptionPane.showMessageDialog(this, "Result export failed: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

   
    private void exitMenuItemActionPerformed(ActionEvent evt) 
    {
    	dispose();
    }
    
    /**
     * The batch dialog is given this frame as its owner.
     */
    private void batchMenuItemActionPerformed(ActionEvent evt)
    {
    	Tools.WindowCenter(new GPS3BatchDialog(this,true));
    }

    private void dogMenuItemActionPerformed(ActionEvent evt)
    {

    	Tools.WindowCenter(new DOGFrame());
    }

    private void aboutMenuItemActionPerformed(ActionEvent evt)
    {
    	
    	Tools.WindowCenter(new ProductDialog(this, true, 0));
    }
    
    private void selectAllMenuItemActionPerformed(ActionEvent evt)
    {
	      resultTable.selectAll();
    }
    
    /**
     * Copies the selected result rows as text: cells are separated by tabs and each row ends with
     * a newline. Two selected rows of six columns give two lines with five tabs each. Nothing is
     * copied when no row is selected.
     */
    private void copyMenuItemActionPerformed(ActionEvent evt)
    {
	      	Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	      	StringBuffer sb = new StringBuffer() ;
			// getSelectedRowCount equals the length of getSelectedRows, so the loop visits each
			// selected row once, in table order.
			int numrows = resultTable.getSelectedRowCount();
			int numcols = resultTable.getColumnCount();
			if (resultTable.getSelectedRows().length>0)
     	 	{
			
			int[] rowsselected = resultTable.getSelectedRows();
				for (int i=0;i<numrows;i++)
				{
					
					for (int j=0;j<numcols;j++)
					{
						sb.append(resultTable.getValueAt(rowsselected[i], j) ) ;
						if ( j<numcols-1 )
						{
							sb.append("\t");
						}
					}
					sb.append("\n");
				}
				StringSelection stringSelection = new StringSelection(sb.toString());
				// The same StringSelection is also passed as the clipboard owner.
				clipboard.setContents(stringSelection,stringSelection);
			}
    	
    }
    
    /**
     * Draws the whole resultList on visualFasta. The item is turned on by a single-sequence run
     * and off by the other two branches.
     */
    private void visualizeAllMenuItemActionPerformed(ActionEvent evt)
    {
    	new SequenceVisualization(visualFasta,resultList);
    }
    
    private void performanceMenuItemActionPerformed(ActionEvent evt)
    {
    	Tools.WindowCenter(new PerformanceDialog(this, true));
    }
    
    private void inputTextPaneMousePressed(MouseEvent evt)
    {
    	if (SwingUtilities.isRightMouseButton(evt))
		{
			 inputPopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
		}
    }
    
    /**
     * Appends the clipboard text at the end of the input, not at the caret. If the clipboard holds
     * no text, the exception is caught and the input stays unchanged.
     */
    private void inputPasteMenuItemActionPerformed(ActionEvent evt)
    {
        try 
        {	
        	Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			Transferable contents = clipboard.getContents(null);
			// A stringFlavor transfer returns a String, so the cast holds whenever no exception is
			// thrown.
			String result = (String)contents.getTransferData(DataFlavor.stringFlavor);
			if(result != null)
			{
				inputTextPane.setText(inputTextPane.getText()+result);
			}
		} catch (UnsupportedFlavorException e) 
		{
			
		} catch (IOException e)
		{
			
		}
	
    }
    
    /**
     * Copies only the selected part of the input text.
     */
    private void inputCopyMenuItemActionPerformed(ActionEvent evt)
    {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringSelection stringSelection = new StringSelection(inputTextPane.getSelectedText());
        // With a null owner, this frame gets no notice when the clipboard content is later
        // replaced.
        clipboard.setContents(stringSelection,null);
    }
    
    private void inputSelectAllMenuItemActionPerformed(ActionEvent evt)
    {
        inputTextPane.selectAll();
    }
    
    private void acknowMenuItemActionPerformed(ActionEvent evt)
    {
        Tools.WindowCenter(new AcknowledgementDialog(this, true));
    }

    private void contactMenuItemActionPerformed(ActionEvent evt)
    {
        Tools.WindowCenter(new ContactDialog(this, true));
    }
    
    private void citationMenuItemActionPerformed(ActionEvent evt)
    {
        Tools.WindowCenter(new CitationDialog(this, true,"/gui/gps2/citation.html"));
    }
    
    /**
     * Builds position-only results for the selected rows and draws them on visualFasta. Each
     * GPSResult carries the Position cell parsed as an int, with empty strings and zero numbers
     * elsewhere.
     */
    private void visualizeSelectedMenuItemActionPerformed(ActionEvent evt)
    {
		int numrows = resultTable.getSelectedRowCount();
		if (resultTable.getSelectedRows().length>0)
 	 	{
			LinkedList tempList = new LinkedList();
		
		    int[] rowsselected = resultTable.getSelectedRows();
			for (int i=0;i<numrows;i++)
			{
				String pos = String.valueOf(resultTable.getValueAt(rowsselected[i], 0));
				int position = Integer.parseInt(pos);
				tempList.add(new GPSResult(position,"","","",0,0,0));
			}
			new SequenceVisualization(visualFasta,tempList);
		}
    }
    
    private void updateMenuItemActionPerformed(ActionEvent evt)
    {
    }
    
    /**
     * Called for every split pane property change; only divider moves on a table that has rows
     * change anything.
     */
    private void splitPanePropertyChange(PropertyChangeEvent evt)
    {
    	if(evt.getPropertyName().equals("dividerLocation") && this.resultTable.getRowCount() > 0)
    	{
    		// The 45 px taken off the divider position covers the scroll pane border and the table
    		// header. For example, a divider at 367 with 20 rows gives (367-45)/20 = 16, which is
    		// not above the default, so the height is unchanged. A table with 0 rows is left as it
    		// is.
    		int height = (splitPane.getDividerLocation() - 45) / this.resultTable.getRowCount();
    		if(height > DEFAULT_ROW_HEIGHT)
    		{
    			resultTable.setRowHeight(height);
    		}
    	}
    }
    
    /**
     * Rebuilds the tree for the organism now selected, loading it from the path
     * OrganismAbbreviation gives for its short name. kinaseFamilyList and root are swapped
     * together, so the next Submit reads the new tree and matches its families.
     */
    private void organismComboBoxItemStateChanged(ItemEvent evt) 
    {
        // A selection change also fires a DESELECTED event for the old item; acting on SELECTED
        // only rebuilds the tree once per change.
        if(evt.getStateChange() == ItemEvent.SELECTED)
        {
	    	String shortname = (String) organismComboBox.getSelectedItem();
	    	KinaseTree kinaseTreeOrganism=null;
	    	// "NONE" uses the no-argument KinaseTree constructor instead of an organism path.
	    	if (shortname.equals("NONE"))
	    	{
			    kinaseTreeOrganism = new KinaseTree();
	    	}
	    	else 
	    	{
	    		String familypath = organismAbbreviation.getOrganismPath(shortname);
		    	kinaseTreeOrganism = new KinaseTree(familypath);
	    	}
	    	
	        // Predictions match selected nodes against the chosen organism's families.
	        kinaseFamilyList = kinaseTreeOrganism.getKinaseClanList();
	        root = kinaseTreeOrganism.getCheckRoot();
	        kinaseFamilyTree = new JTree(root);
	        kinaseFamilyTree.setCellRenderer(new CheckRenderer());
	        
		    kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
	        
		    kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
	        kinaseFamilyTree.setShowsRootHandles(true);
	        ToolTipManager.sharedInstance().registerComponent(kinaseFamilyTree);
	        kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
	        kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
	
	        // The viewport keeps one view, so the new tree replaces the one shown.
	        kinaseScrollPane.getViewport().add(kinaseFamilyTree);
	        // Same visible-row rule as in initComponents: row 1 opens first, then row 13 is
	        // counted after it.
	        kinaseFamilyTree.expandRow(1); 
	        kinaseFamilyTree.expandRow(13); 
        
        }
        
    }
    
    /**
     * Builds the frame on the event dispatch thread through invokeLater, as Swing requires, and
     * passes it to Tools.WindowCenter.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() 
        {
            public void run() 
            {
            	Tools.WindowCenter(new GPS3Frame());
            }
        });
    }
	/**
	 * The component fields below are created in initComponents; the handlers and PredictThread use
	 * them directly.
	 */
	private ButtonGroup thresholdButtonGroup;
    private JMenuItem aboutMenuItem;
    private JMenuItem acknowMenuItem;
    private JMenuItem batchMenuItem;
    private JMenuItem citationMenuItem;
    private JButton clearButton;
    private JPanel consolePanel;
    private JMenuItem contactMenuItem;
    private JPanel controlPanel;
    private JMenuItem copyMenuItem;
    private JMenuItem dogMenuItem;
    private JButton exampleButton;
    private JMenuItem exitMenuItem;
    private JMenuItem exportMenuItem;
    private JMenuItem exportResultMenuItem;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JMenuItem inputCopyMenuItem;
    private JMenuItem inputPasteMenuItem;
    private JPopupMenu inputPopupMenu;
    private JScrollPane inputScrollPane;
    private JMenuItem inputSelectAllMenuItem;
    private JTextPane inputTextPane;
    private JLabel thresholdLabel;
    private JSeparator jSeparator1;
    /**
     * Replaced on every organism change and by Example and Clear, always together with root and
     * kinaseFamilyList.
     */
    private JTree kinaseFamilyTree;
    private JScrollPane kinaseScrollPane;
    private JPanel mainPanel;
    private JMenuBar menuBar;
    private JComboBox organismComboBox;
    private JLabel organismLabel;
    private JMenuItem perforMenuItem;
    private JMenuItem performanceMenuItem;
    private JPopupMenu popupMenu;
    private JScrollPane resultScrollPane;
    /**
     * Replaced by each run and by tableReset; the handlers act on whichever table this field holds
     * at that moment.
     */
    private JTable resultTable;
    private JMenuItem selectAllMenuItem;
    private JSplitPane splitPane;
    private JButton submitButton;
    private JComboBox thresholdComboBox;
    private JPanel thresholdPanel;
    private JMenu toolsMenu;
    private JMenuItem updateMenuItem;
    /**
     * Turned on by single-sequence runs and off by multi-sequence or empty ones, since visualFasta
     * holds only one sequence.
     */
    private JMenuItem visualizeAllMenuItem;
    private JMenuItem visualizeSelectedMenuItem;

}
