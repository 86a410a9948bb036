/*
 * Builds the main window of a desktop site predictor: a kinase check tree on the left, a result
 * table above a FASTA input pane, threshold radio buttons with Example, Clear and Submit buttons
 * below, and menus that open further dialogs and frames. Submit turns every checked tree node into
 * a path key and the chosen radio button into a threshold word, then starts a PredictThread. That
 * thread parses the input, runs a GPS2Predictor for each KinaseFamily matching a key, and builds a
 * fresh result table from the shared resultList. Export, copy and the visualize actions read that
 * list or the current table afterwards, and Clear replaces the list and resets the table.
 */
package gui.classical;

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
import gui.dog.DOGFrame;
import gui.species.GPS3Frame;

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
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

import prediction.Fasta;
import prediction.GPSResult;
import prediction.Sequence2Fasta;

public class GPS2Frame extends JFrame {

    /**
     * Column headers of the result table, used by both the run and tableReset. The renderers below
     * are found by these exact names through JTable.getColumn, which throws when no column has the
     * name, so renaming a header means renaming it at those calls too; the array length must also
     * stay equal to COLUMN.
     */
    private String[] titles = {"Position", "Code", "Kinase", "Peptide", "Score", "Cutoff"};
    /**
     * Row count of the placeholder grid shown before the first run.
     */
    private final int ROW = 20;
    private final int COLUMN = 6;
    /**
     * Smallest row height in pixels. Row heights are only ever raised above it, and tableReset
     * divides the viewport height by it to choose how many blank rows fill the view.
     */
    private final int DEFAULT_ROW_HEIGHT = 16;
    /**
     * Placeholder grid of ROW by COLUMN null cells given to the first table model, so the empty
     * window shows 20 blank rows.
     */
    private String[][] status = new String[ROW][COLUMN];
    /**
     * Shared results of the last run: the worker thread fills it, and export, Visualize All and
     * the table build read it. When several sequences were given, header rows with position -1
     * separate them.
     */
    private LinkedList resultList = new LinkedList();
    /**
     * Sequence of the last run; only the single-sequence branch assigns it, and both visualize
     * actions pass it on.
     */
    private Fasta visualFasta;
    private KinaseTree kinaseTree = new KinaseTree();
    /**
     * Kinase families compared against each selected tree key during a run.
     */
    private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();
    /**
     * Root of the check tree. Submit enumerates this node, so it must stay the root of the tree on
     * screen; Example and Clear therefore reassign it together with the new JTree they build on
     * it.
     */
    private CheckNode root = kinaseTree.getCheckRoot();
    /**
     * Fixed notation with at most three decimals, e.g. 1.23456 prints as 1.235 and 2.5 as 2.5.
     */
    private DecimalFormat format = new DecimalFormat("#0.###");
    /**
     * Scientific notation, used for scores and cutoffs whose magnitude is below 0.001, exactly
     * zero included.
     */
    private DecimalFormat format2 = new DecimalFormat("#.##E0");

    /**
     * The preferred size is set before initComponents so that the pack() call closing it lays the
     * window out at 960 by 720.
     */
    public GPS2Frame() {
        this.setPreferredSize(new Dimension(960, 720));
        this.initComponents();
    }

    /**
     * Runs one prediction off the event thread. submitButtonActionPerformed builds it with the
     * selected keys and the threshold word and starts it once; each instance makes its own
     * ProgressDialog when constructed.
     */
    class PredictThread extends Thread {

        private LinkedList selectedNodeList;
        private String threshold;
        private ProgressDialog progressDialog = new ProgressDialog();

        public PredictThread(LinkedList selectedNodeList, String threshold) {
            this.selectedNodeList = selectedNodeList;
            this.threshold = threshold;
        }

        public void run() {
            try {
                // Submit and Clear were turned off on the event thread before this run started, so
                // no second run or Clear touches the shared resultList meanwhile. The finally block
                // turns them back on.
                submitButton.setEnabled(false);
                // Old results are removed in place, so the list object the field refers to stays
                // the same during the run.
                resultList.clear();

                // The trimmed input is split into FASTA entries; their count chooses one of the
                // three branches below.
                Sequence2Fasta sequenceFileAnalysiser = new Sequence2Fasta(inputTextPane.getText().trim());
                LinkedList fastaList = sequenceFileAnalysiser.getFastaList();
                Tools.WindowCenter(progressDialog);
                boolean isSingleSequence = false;
                // Several entries: each sequence gets a header row followed by its sites. Both
                // visualize items are turned off, and visualFasta is not assigned in this branch.
                if (fastaList.size() > 1) {
                    visualizeAllMenuItem.setEnabled(false);
                    visualizeSelectedMenuItem.setEnabled(false);
                    isSingleSequence = false;
                    double progressPercent = 0;
                    // Progress is split evenly: each sequence gets 100 / count percent and each
                    // key an equal part of that, e.g. 4 sequences and 5 keys give 25 per sequence
                    // and 5 per key. The value is set before a key is processed, so the bar only
                    // reaches 100 at the final call after the loops.
                    double progressSmallStep = 100.0 / fastaList.size();
                    Iterator fastaIt = fastaList.iterator();
                    while (fastaIt.hasNext()) {
                        Fasta fasta = (Fasta) fastaIt.next();
                        String seq = fasta.getSequence();
                        // header row carrying the sequence name
                        resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0.0, 0.0, 0));
                        // An entry whose sequence is null keeps its header row but adds no sites.
                        if (seq != null) {
                            // The divisor is never zero, because Submit starts a run only when at
                            // least one key was collected.
                            double progressMiniStep = progressSmallStep / selectedNodeList.size();
                            Iterator nodeIt = selectedNodeList.iterator();
                            while (nodeIt.hasNext()) {
                                progressDialog.setProcessValue(progressPercent);
                                String nodeStr = (String) nodeIt.next();
                                Iterator it = kinaseFamilyList.iterator();
                                while (it.hasNext()) {
                                    KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                                    // A key is the tree path below depth 2 joined by "/", then "_"
                                    // and the node's code, so a family matches when its family
                                    // text plus "/_" plus its code is the same string, e.g. family
                                    // "F1/F2" with code "x" matches key "F1/F2/_x". Every family
                                    // is checked against every key, so a key equal to two
                                    // families' strings adds both result lists.
                                    if (nodeStr.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
                                        resultList.addAll(new GPS2Predictor(threshold, kinaseFamily).getResultList(seq));
                                    }
                                }
                                progressPercent += progressMiniStep;
                            }
                        }
                    }
                } else if (fastaList.size() == 1) {
                    visualizeAllMenuItem.setEnabled(true);
                    visualizeSelectedMenuItem.setEnabled(true);
                    isSingleSequence = true;
                    // Example: 4 selected keys give steps of 25 percent.
                    double step = 100.0 / selectedNodeList.size();
                    double processPercent = 0;
                    Fasta fasta = (Fasta) fastaList.getFirst();
                    visualFasta = fasta;
                    String seq = fasta.getSequence();

                    Iterator nodeIt = selectedNodeList.iterator();
                    while (nodeIt.hasNext()) {
                        progressDialog.setProcessValue(processPercent);
                        String node = String.valueOf(nodeIt.next());
                        Iterator it = kinaseFamilyList.iterator();
                        while (it.hasNext()) {
                            KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                            if (node.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
                                resultList.addAll(new GPS2Predictor(threshold, kinaseFamily).getResultList(seq));
                            }
                        }
                        processPercent += step;
                    }
                } else {
                    visualizeAllMenuItem.setEnabled(false);
                    visualizeSelectedMenuItem.setEnabled(false);
                    JOptionPane.showMessageDialog(null, "Please enter one or more sequences in FASTA format. ",
                            "Warning", JOptionPane.WARNING_MESSAGE);

                }
                // The dialog is closed once prediction ends; the finally block disposes it again
                // so it also closes when a HeadlessException ends the run early.
                progressDialog.setProcessValue(100);
                progressDialog.dispose();
                if (resultList.size() != 0) {
                    // One table row per result, header rows included, so table row k shows element
                    // k of resultList.
                    Object[][] cell = new Object[resultList.size()][COLUMN];
                    int k = 0;
                    Iterator it = resultList.iterator();
                    while (it.hasNext()) {
                        GPSResult result = (GPSResult) it.next();
                        // Position -1 marks a header row: only the Position column gets text,
                        // taken from getKinase, and the other five cells are blank. The header
                        // rows built above pass the sequence name as their third constructor
                        // argument.
                        if (result.getPosition() == -1) {
                            cell[k][1] = "";
                            cell[k][2] = "";
                            cell[k][3] = "";
                            cell[k][4] = "";
                            cell[k][5] = "";
                            if (result.getKinase().equals("")) {
                                cell[k][0] = "";
                            } else {
                                cell[k][0] = result.getKinase();
                            }
                        } else {
                            cell[k][0] = result.getPosition();
                            cell[k][1] = result.getCode();
                            cell[k][2] = result.getKinase();
                            cell[k][3] = result.getPeptide();
                            // Magnitudes below 0.001, zero included, use scientific notation; the
                            // fixed format would print them as 0 or with a single significant
                            // digit.
                            if (Math.abs(result.getScore()) < 0.001) {
                                cell[k][4] = format2.format(result.getScore());
                            } else {
                                cell[k][4] = format.format(result.getScore());
                            }
                            // Negative infinity marks a cutoff without a value and prints as N/A.
                            // It is tested before the magnitude checks, because its magnitude
                            // would otherwise send it to the fixed-format branch.
                            if (result.getCutoff() == Double.NEGATIVE_INFINITY) {
                                cell[k][5] = "N/A";
                            } else if (Math.abs(result.getCutoff()) < 0.001) {
                                cell[k][5] = format2.format(result.getCutoff());
                            } else {
                                cell[k][5] = format.format(result.getCutoff());
                            }
                        }
                        k++;
                    }
                    // A new CTable replaces the old table on every run, so the widths, renderers
                    // and mouse listener below have to be set again each time.
                    GeneralTableModel tableModel = new GeneralTableModel(titles, cell);
                    resultTable = new CTable(tableModel);
                    resultTable.getColumnModel().getColumn(2).setPreferredWidth(200);
                    resultTable.getColumnModel().getColumn(3).setPreferredWidth(200);
                    // Rows are stretched only when they would not fill the view at the default
                    // height, e.g. a 320 px view with 10 rows gives 32 px rows. With 17 rows in
                    // 280 px, 280 / 17 is 16, which is not above the default, so the height stays.
                    if (resultList.size() * DEFAULT_ROW_HEIGHT < resultScrollPane.getViewport().getHeight()) {
                        int height = resultScrollPane.getViewport().getHeight() / resultList.size();
                        if (height > DEFAULT_ROW_HEIGHT) {
                            resultTable.setRowHeight(height);
                        }
                    }
                    // A renderer set on a column takes precedence over the default renderer for
                    // Object, so Peptide keeps its ColorTableRenderer and Position, Cutoff and
                    // Score keep theirs. The remaining columns use the default.
                    resultTable.getColumn("Position").setCellRenderer(new CoverTableRenderer());
                    resultTable.getColumn("Cutoff").setCellRenderer(new CoverTableRenderer());
                    resultTable.getColumn("Score").setCellRenderer(new CoverTableRenderer());
                    resultTable.setDefaultRenderer(Object.class, new CoverTableRenderer());
                    resultTable.getColumn("Peptide").setCellRenderer(new ColorTableRenderer(7));
                    resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
                    // A right press anywhere on this table shows the shared popupMenu at the
                    // pointer.
                    resultTable.addMouseListener(new MouseAdapter() {

                        public void mousePressed(MouseEvent evt) {
                            if (SwingUtilities.isRightMouseButton(evt)) {
                                popupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                            }
                        }
                    });
                    // A JViewport holds a single view, so adding the new table replaces the
                    // previous one.
                    resultScrollPane.getViewport().add(resultTable);
                } else {
                    tableReset();
                    // Input without a FASTA entry has had its own warning above.
                    if (fastaList.size() > 0) {
                        JOptionPane.showMessageDialog(null, "no site was predicted. ");
                    }
                }

            } catch (HeadlessException e) {
                return;
            } finally {
                progressDialog.dispose();
                submitButton.setEnabled(true);
                clearButton.setEnabled(true);
            }
        }
    }

    /**
     * Shows an empty grid sized to the result view: the row count is the viewport height divided
     * by 16, e.g. 320 px gives 20 blank rows, and a view of zero height gives a table with headers
     * only.
     */
    private void tableReset() {
        int row = resultScrollPane.getViewport().getHeight() / DEFAULT_ROW_HEIGHT;
        // This plain JTable replaces whatever table was shown, so it carries none of the result
        // renderers and no right-click popup.
        resultTable = new JTable(new String[row][COLUMN], titles);
        resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
        resultScrollPane.getViewport().add(resultTable);
    }

    /**
     * Creates every widget, connects each one to its handler method, and packs the frame. The
     * component fields declared at the end of the class are all assigned here first, so no handler
     * may run before this method has finished.
     */
    private void initComponents() {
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
        highRadioButton = new JRadioButton();
        mediumRadioButton = new JRadioButton();
        lowRadioButton = new JRadioButton();
        allRadioButton = new JRadioButton();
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
        kinaseFamilyTree = new JTree(root);
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        exportMenuItem = new JMenuItem();
        exitMenuItem = new JMenuItem();
        toolsMenu = new JMenu();
        speciesMenuItem = new JMenuItem();
        jSeparator2 = new JPopupMenu.Separator();
        batchMenuItem = new JMenuItem();
        perforMenuItem = new JMenuItem();
        dogMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        acknowMenuItem = new JMenuItem();
        citationMenuItem = new JMenuItem();
        contactMenuItem = new JMenuItem();
        updateMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();

        // Items of the result-table popup, which each run's mouse listener shows on a right press.
        selectAllMenuItem.setText("Select All");
        selectAllMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                selectAllMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(selectAllMenuItem);

        copyMenuItem.setText("Copy Selected");
        copyMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                copyMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(copyMenuItem);

        exportResultMenuItem.setText("Export Result");
        exportResultMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exportMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(exportResultMenuItem);

        // The two visualize items start enabled; each run then switches them on or off depending
        // on how many sequences were parsed.
        visualizeAllMenuItem.setText("Visualize All");
        visualizeAllMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                visualizeAllMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(visualizeAllMenuItem);

        visualizeSelectedMenuItem.setText("Visualize Selected");
        visualizeSelectedMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                visualizeSelectedMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(visualizeSelectedMenuItem);
        popupMenu.add(jSeparator1);

        performanceMenuItem.setText("Performance");
        performanceMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                performanceMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(performanceMenuItem);

        // Items of the input pane's popup, opened by inputTextPaneMousePressed.
        inputPasteMenuItem.setText("Paste");
        inputPasteMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                inputPasteMenuItemActionPerformed(evt);
            }
        });
        inputPopupMenu.add(inputPasteMenuItem);

        inputCopyMenuItem.setText("Copy");
        inputCopyMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                inputCopyMenuItemActionPerformed(evt);
            }
        });
        inputPopupMenu.add(inputCopyMenuItem);

        inputSelectAllMenuItem.setText("Select All");
        inputSelectAllMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                inputSelectAllMenuItemActionPerformed(evt);
            }
        });
        inputPopupMenu.add(inputSelectAllMenuItem);

        // Closing the window ends the JVM, as the Exit menu item does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle(" GPS 5.0");
        setIconImage(Tools.GPS_ICON);
        setMinimumSize(new Dimension(800, 600));

        mainPanel.setFont(new Font("Arial", Font.PLAIN, 12));
        mainPanel.setMinimumSize(new Dimension(400, 170));
        mainPanel.setPreferredSize(new Dimension(400, 400));
        mainPanel.setLayout(new BorderLayout());

        controlPanel.setPreferredSize(new Dimension(600, 60));
        controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.LINE_AXIS));

        thresholdPanel.setBorder(BorderFactory.createTitledBorder(null, "Threshold", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        thresholdPanel.setMaximumSize(new Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new Dimension(300, 60));
        thresholdPanel.setPreferredSize(new Dimension(360, 60));
        thresholdPanel.setLayout(new BoxLayout(thresholdPanel, BoxLayout.LINE_AXIS));

        // The four threshold buttons share one ButtonGroup and Medium starts selected. A
        // ButtonGroup keeps exactly one button selected once one is, so Submit always finds a
        // threshold word.
        thresholdButtonGroup.add(highRadioButton);
        highRadioButton.setFont(new Font("Arial", Font.BOLD, 12));
        highRadioButton.setText("High");
        highRadioButton.setHorizontalAlignment(SwingConstants.CENTER);
        highRadioButton.setMaximumSize(new Dimension(250, 23));
        thresholdPanel.add(highRadioButton);

        thresholdButtonGroup.add(mediumRadioButton);
        mediumRadioButton.setFont(new Font("Arial", Font.BOLD, 12));
        mediumRadioButton.setSelected(true);
        mediumRadioButton.setText("Medium");
        mediumRadioButton.setHorizontalAlignment(SwingConstants.CENTER);
        mediumRadioButton.setMaximumSize(new Dimension(250, 23));
        thresholdPanel.add(mediumRadioButton);

        thresholdButtonGroup.add(lowRadioButton);
        lowRadioButton.setFont(new Font("Arial", Font.BOLD, 12));
        lowRadioButton.setText("Low");
        lowRadioButton.setHorizontalAlignment(SwingConstants.CENTER);
        lowRadioButton.setMaximumSize(new Dimension(250, 23));
        thresholdPanel.add(lowRadioButton);

        thresholdButtonGroup.add(allRadioButton);
        allRadioButton.setFont(new Font("Arial", Font.BOLD, 12));
        allRadioButton.setText("All");
        allRadioButton.setHorizontalAlignment(SwingConstants.CENTER);
        allRadioButton.setMaximumSize(new Dimension(250, 23));
        thresholdPanel.add(allRadioButton);

        controlPanel.add(thresholdPanel);

        consolePanel.setBorder(BorderFactory.createTitledBorder(null, "Console", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        consolePanel.setMaximumSize(new Dimension(1000, 60));
        consolePanel.setMinimumSize(new Dimension(300, 60));
        consolePanel.setPreferredSize(new Dimension(360, 60));
        consolePanel.setLayout(new BoxLayout(consolePanel, BoxLayout.LINE_AXIS));

        exampleButton.setFont(new Font("Arial", Font.BOLD, 12));
        exampleButton.setText("Example");
        exampleButton.setMaximumSize(new Dimension(400, 23));
        exampleButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exampleButtonActionPerformed(evt);
            }
        });
        consolePanel.add(exampleButton);

        clearButton.setFont(new Font("Arial", Font.BOLD, 12));
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new Dimension(400, 23));
        clearButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });
        consolePanel.add(clearButton);

        submitButton.setFont(new Font("Arial", Font.BOLD, 12));
        submitButton.setText("Submit");
        submitButton.setMaximumSize(new Dimension(400, 23));
        submitButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });
        consolePanel.add(submitButton);

        controlPanel.add(consolePanel);

        mainPanel.add(controlPanel, BorderLayout.SOUTH);

        // In a vertical split the left component is the upper one, so results sit above the input
        // pane. Every property change of the split pane reaches splitPanePropertyChange, which
        // acts only on divider moves.
        splitPane.setDividerLocation(367);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                splitPanePropertyChange(evt);
            }
        });

        resultScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Predicted sites", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        resultScrollPane.setMinimumSize(new Dimension(400, 55));
        resultScrollPane.setPreferredSize(new Dimension(400, 365));
        resultTable.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        resultTable.setFont(new Font("Courier New", Font.PLAIN, 12));

        resultTable.setModel(new DefaultTableModel(status, titles));
        resultScrollPane.setViewportView(resultTable);

        splitPane.setLeftComponent(resultScrollPane);

        inputScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Enter sequence(s) in FASTA format", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        inputScrollPane.setPreferredSize(new Dimension(300, 200));

        inputTextPane.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        inputTextPane.setFont(new Font("Courier New", Font.PLAIN, 12));
        inputTextPane.setPreferredSize(new Dimension(300, 200));
        inputTextPane.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent evt) {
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

        // Clicks on the tree go to a NodeSelectionListener built on it; Submit later reads each
        // node's check state through CheckNode.isSelected.
        kinaseFamilyTree.setCellRenderer(new CheckRenderer());
        kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseFamilyTree.setShowsRootHandles(true);
        kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
        kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // expandRow counts visible rows, and expanding row 1 first shifts the rows below it, so
        // row 13 refers to the layout after that first expansion and the two calls must keep this
        // order.
        kinaseFamilyTree.expandRow(1);
        kinaseFamilyTree.expandRow(13);
        kinaseFamilyTree.setFont(new Font("Arial", Font.PLAIN, 12));
        kinaseScrollPane.setViewportView(kinaseFamilyTree);

        getContentPane().add(kinaseScrollPane, BorderLayout.WEST);

        fileMenu.setText("File");

        // Ctrl+E exports, and Alt+F4 exits.
        exportMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
        exportMenuItem.setText("Export Result");
        // The File menu export and the popup's Export Result item share one handler.
        exportMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exportMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exportMenuItem);

        exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.ALT_MASK));
        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        toolsMenu.setText("Tools");

        speciesMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK));
        // The icon is loaded from the classpath resource at this path.
        speciesMenuItem.setIcon(new ImageIcon(getClass().getResource("/gui/image/GPS.png")));
        speciesMenuItem.setText("GPS 5.0 - Species-specific");
        speciesMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                speciesMenuItemActionPerformed(evt);
            }
        });
        toolsMenu.add(speciesMenuItem);
        toolsMenu.add(jSeparator2);

        batchMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
        batchMenuItem.setText("Batch Predictor");
        batchMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                batchMenuItemActionPerformed(evt);
            }
        });
        toolsMenu.add(batchMenuItem);

        perforMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
        perforMenuItem.setText("Performance");
        // The Tools Performance item and the popup Performance item share one handler.
        perforMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                performanceMenuItemActionPerformed(evt);
            }
        });
        toolsMenu.add(perforMenuItem);

        dogMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
        dogMenuItem.setText("Domain Graph");
        dogMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                dogMenuItemActionPerformed(evt);
            }
        });
        toolsMenu.add(dogMenuItem);

        menuBar.add(toolsMenu);

        helpMenu.setText("Help");

        acknowMenuItem.setText("Acknowledgement");
        acknowMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                acknowMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(acknowMenuItem);

        citationMenuItem.setText("Citation");
        citationMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                citationMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(citationMenuItem);

        contactMenuItem.setText("Contact Us");
        contactMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                contactMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(contactMenuItem);

        updateMenuItem.setText("Check for update");
        updateMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                updateMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(updateMenuItem);

        aboutMenuItem.setText("About");
        aboutMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // pack sizes the window from the preferred sizes, including the 960 by 720 set in the
        // constructor.
        pack();
    }

    /**
     * Loads a demo: rebuilds the check tree on the root getCheckRoot returns, puts a sample
     * protein into the input pane, and checks one kinase node so that Submit can run straight
     * away.
     */
    private void exampleButtonActionPerformed(ActionEvent evt) {
        root = kinaseTree.getCheckRoot();
        kinaseFamilyTree = new JTree(root);
        kinaseFamilyTree.setCellRenderer(new CheckRenderer());
        kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseFamilyTree.setShowsRootHandles(true);
        // The new tree is registered with the shared ToolTipManager so its tooltips can show.
        ToolTipManager.sharedInstance().registerComponent(kinaseFamilyTree);
        kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
        kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // The viewport holds one view, so the new tree replaces the old one in the scroll pane.
        kinaseScrollPane.getViewport().add(kinaseFamilyTree);
        kinaseFamilyTree.expandRow(1);
        kinaseFamilyTree.expandRow(13);
        // Any text already in the input pane is replaced by this single FASTA entry, so the next
        // run takes the single-sequence branch.
        inputTextPane.setText(">Example  (human Beclin-1)\n"
                + "MEGSKTSNNSTMQVSFVCQRCSQPLKLDTSFKILDRVTIQELTAPLLTTAQAKPGETQEE\n"
                + "ETNSGEEPFIETPRQDGVSRRFIPPARMMSTESANSFTLIGEASDGGTMENLSRRLKVTG\n"
                + "DLFDIMSGQTDVDHPLCEECTDTLLDQLDTQLNVTENECQNYKRCLEILEQMNEDDSEQL\n"
                + "QMELKELALEEERLIQELEDVEKNRKIVAENLEKVQAEAERLDQEEAQYQREYSEFKRQQ\n"
                + "LELDDELKSVENQMRYAQTQLDKLKKTNVFNATFHIWHSGQFGTINNFRLGRLPSVPVEW\n"
                + "NEINAAWGQTVLLLHALANKMGLKFQRYRLVPYGNHSYLESLTDKSKELPLYCSGGLRFF\n"
                + "WDNKFDHAMVAFLDCVQQFKEEVEKGETRFCLPYRMDVEKGKIEDTGGSGGSYSIKTQFN\n"
                + "SEEQWTKALKFMLTNLKWGLAWVSSQFYNK");
        // The node three levels below root on the first branch is checked, then each of its direct
        // children is unchecked. The children are written after the parent, so their cleared state
        // is the last one set.
        CheckNode node = (CheckNode) root.getChildAt(0).getChildAt(0).getChildAt(0);
        node.setSelected(true);
        for (int i = 0; i < node.getChildCount(); i++) {
            CheckNode cnode = (CheckNode) root.getChildAt(0).getChildAt(0).getChildAt(0).getChildAt(i);
            cnode.setSelected(false);
        }
        // Row 2 is expanded after the other rows, so the checked node is shown.
        kinaseFamilyTree.expandRow(2);
    }

    /**
     * Empties the input, replaces the results, resets the table, and rebuilds the check tree the
     * same way Example does.
     */
    private void clearButtonActionPerformed(ActionEvent evt) {
        inputTextPane.setText("");
        // A new empty list replaces the old one, so Export then answers with its warning and
        // Visualize All gets no sites.
        resultList = new LinkedList();
        tableReset();
        // root and the new JTree are reassigned together, so Submit enumerates the same nodes that
        // are shown.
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
     * Validates the input, collects one key per checked node and the threshold word, and starts a
     * PredictThread; missing text or no checked node only shows a warning.
     */
    private void submitButtonActionPerformed(ActionEvent evt) {
        // Text made only of whitespace counts as empty.
        if (!inputTextPane.getText().trim().equals("")) {

            LinkedList selectedNodeList = new LinkedList();
            // Breadth-first over every node, root included; each checked node adds one key, so a
            // checked parent and its checked children each add their own key.
            Enumeration enumeration = root.breadthFirstEnumeration();
            while (enumeration.hasMoreElements()) {
                CheckNode node = (CheckNode) enumeration.nextElement();
                if (node.isSelected()) {
                    String code = node.getCode();
                    StringBuffer sb = new StringBuffer("");
                    TreeNode[] nodes = node.getPath();
                    // Path elements 0 and 1 are skipped, e.g. a path of root, a, b, c with code x
                    // gives the key b/c/_x.
                    for (int i = 2; i < nodes.length; i++) {
                        sb.append(nodes[i].toString() + "/");
                    }
                    selectedNodeList.add(sb.toString() + "_" + code);
                }
            }
            if (selectedNodeList.size() > 0) {
                String threshold = "";
                if (highRadioButton.isSelected()) {
                    threshold = "High";
                } else if (mediumRadioButton.isSelected()) {
                    threshold = "Medium";
                } else if (lowRadioButton.isSelected()) {
                    threshold = "Low";
                } else if (allRadioButton.isSelected()) {
                    threshold = "All";
                }
                // A new thread is made for each click; a PredictThread is started only once.
                PredictThread thread = new PredictThread(selectedNodeList, threshold);
                submitButton.setEnabled(false);
                clearButton.setEnabled(false);
                thread.start();
            } else {
                JOptionPane.showMessageDialog(this, "Please choose one or more kinases . ", "Warning", JOptionPane.WARNING_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(null, "Please enter the sequence(s) . ", "Warning", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Saves resultList as TXT or HTML, chosen by the file filter. An IO error is shown to the user.
     */
    private void exportMenuItemActionPerformed(ActionEvent evt) {
        try {
            // Export is refused while there are no results, so text typed but not yet predicted
            // writes no empty file.
            if (resultList.size() == 0) {
                JOptionPane.showMessageDialog(this, "Please predict first ! ", "Warning", JOptionPane.WARNING_MESSAGE);
            } else {
                JFileChooser fc = new JFileChooser();
                // The chosen filter's description decides both the extension appended and the
                // writer used.
                fc.setAcceptAllFileFilterUsed(false);
                fc.addChoosableFileFilter(new Filter("TXT", "TXT (*.TXT)"));
                fc.addChoosableFileFilter(new Filter("HTML", "HTML (*.HTML)"));
                int returnVal = fc.showSaveDialog(this);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    String filePath = fc.getSelectedFile().getPath();
                    // The extension test ignores case: out.HTML is kept as it is, and out becomes
                    // out.html.
                    if (fc.getFileFilter().getDescription().startsWith("HTML")) {
                        if (!filePath.toLowerCase().endsWith(".html")) {
                            filePath = filePath + ".html";
                        }
                    } else if (fc.getFileFilter().getDescription().startsWith("TXT")) {
                        if (!filePath.toLowerCase().endsWith(".txt")) {
                            filePath = filePath + ".txt";
                        }
                    }
                    File exportfile = new File(filePath);
                    // A file that did not exist is written without asking.
                    int confirm = JOptionPane.OK_OPTION;
                    if (!exportfile.exists()) {
                        exportfile.createNewFile();
                    } else {
                        confirm = JOptionPane.showConfirmDialog(this, "Export file already exists." + "Would you like to overwrite it?", "Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    }
                    // Cancelling or closing the overwrite dialog skips the write and shows no
                    // message.
                    if (confirm == JOptionPane.OK_OPTION) {
                        // canWrite is checked after the file has been created or confirmed; a file
                        // that cannot be written gets the warning instead of a write.
                        if (exportfile.canWrite()) {
                            if (fc.getFileFilter().getDescription().startsWith("HTML")) {
                                new ResultWriter(exportfile).htmlOutput(resultList);
                            } else if (fc.getFileFilter().getDescription().startsWith("TXT")) {
                                new ResultWriter(exportfile).txtOutput(resultList);
                            }
                            JOptionPane.showMessageDialog(this, "Result export to  " + filePath + "  successfully !");
                        } else {
                            JOptionPane.showMessageDialog(this, filePath + " is currently being used by other software," + "please close it and try again.", "Warning", JOptionPane.WARNING_MESSAGE);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Errors from createNewFile or from the writers arrive here and are shown with their
            // message.
            JOptionPane.showMessageDialog(this, "Result export failed: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void exitMenuItemActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    private void batchMenuItemActionPerformed(ActionEvent evt) {
        Tools.WindowCenter(new GPS2BatchDialog(this, true));
    }

    private void dogMenuItemActionPerformed(ActionEvent evt) {
        Tools.WindowCenter(new DOGFrame());
    }

    private void aboutMenuItemActionPerformed(ActionEvent evt) {
        Tools.WindowCenter(new ProductDialog(this, true, 0));
    }

    private void selectAllMenuItemActionPerformed(ActionEvent evt) {
        resultTable.selectAll();
    }

    /**
     * Copies the selected rows as tab-separated text, one line per row, in the ascending view
     * order that getSelectedRows returns. A cell holding null is appended as the word null, and
     * the selection itself is passed as the clipboard owner.
     */
    private void copyMenuItemActionPerformed(ActionEvent evt) {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringBuffer sb = new StringBuffer();
        int numrows = resultTable.getSelectedRowCount();
        int numcols = resultTable.getColumnCount();
        if (resultTable.getSelectedRows().length > 0) {
            int[] rowsselected = resultTable.getSelectedRows();
            for (int i = 0; i < numrows; i++) {
                for (int j = 0; j < numcols; j++) {
                    sb.append(resultTable.getValueAt(rowsselected[i], j));
                    if (j < numcols - 1) {
                        sb.append("\t");
                    }
                }
                sb.append("\n");
            }
            StringSelection stringSelection = new StringSelection(sb.toString());
            clipboard.setContents(stringSelection, stringSelection);
        }
    }

    /**
     * Passes the stored single sequence and every result of the last run to a new
     * SequenceVisualization.
     */
    private void visualizeAllMenuItemActionPerformed(ActionEvent evt) {
        new SequenceVisualization(visualFasta, resultList);
    }

    private void performanceMenuItemActionPerformed(ActionEvent evt) {
        Tools.WindowCenter(new PerformanceDialog(this, true));
    }

    /**
     * Only the right button opens the input popup; other presses keep their normal text behavior.
     */
    private void inputTextPaneMousePressed(MouseEvent evt) {
        if (SwingUtilities.isRightMouseButton(evt)) {
            inputPopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }

    /**
     * Appends the clipboard text to the end of the input, not at the caret and not over a
     * selection. A clipboard without text, or a read error, leaves the input unchanged.
     */
    private void inputPasteMenuItemActionPerformed(ActionEvent evt) {
        try {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            Transferable contents = clipboard.getContents(null);
            String result = (String) contents.getTransferData(DataFlavor.stringFlavor);
            if (result != null) {
                inputTextPane.setText(inputTextPane.getText() + result);
            }
        } catch (UnsupportedFlavorException ex) {
        } catch (IOException ex) {
        }

    }

    /**
     * Puts the input pane's selected text on the clipboard, with no owner to notify.
     */
    private void inputCopyMenuItemActionPerformed(ActionEvent evt) {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringSelection stringSelection = new StringSelection(inputTextPane.getSelectedText());
        clipboard.setContents(stringSelection, null);
    }

    private void inputSelectAllMenuItemActionPerformed(ActionEvent evt) {
        inputTextPane.selectAll();
    }

    private void acknowMenuItemActionPerformed(ActionEvent evt) {
        Tools.WindowCenter(new AcknowledgementDialog(this, true));
    }

    private void contactMenuItemActionPerformed(ActionEvent evt) {
        Tools.WindowCenter(new ContactDialog(this, true));
    }

    private void citationMenuItemActionPerformed(ActionEvent evt) {
        Tools.WindowCenter(new CitationDialog(this, true, "/gui/citation.html"));
    }

    /**
     * Each selected row's Position cell is parsed as an int and wrapped in a GPSResult carrying
     * only that position, so the view shows just the chosen sites on visualFasta.
     */
    private void visualizeSelectedMenuItemActionPerformed(ActionEvent evt) {
        int numrows = resultTable.getSelectedRowCount();
        if (resultTable.getSelectedRows().length > 0) {
            LinkedList tempList = new LinkedList();
            int[] rowsselected = resultTable.getSelectedRows();
            for (int i = 0; i < numrows; i++) {
                String pos = String.valueOf(resultTable.getValueAt(rowsselected[i], 0));
                int position = Integer.parseInt(pos);
                tempList.add(new GPSResult(position, "", "", "", 0, 0, 0));
            }
            new SequenceVisualization(visualFasta, tempList);
        }

    }

    private void updateMenuItemActionPerformed(ActionEvent evt) {
    }

    /**
     * Example: a divider at 525 with 20 rows gives (525 - 45) / 20 = 24 px rows; at 365 the
     * quotient is 16, which is not above the default, so the heights stay as they are.
     */
    private void splitPanePropertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("dividerLocation") && resultTable.getRowCount() > 0) {
            // 45 px is taken off the divider location before dividing the height among the current
            // rows. A grid with no rows is left as it is.
            int height = (splitPane.getDividerLocation() - 45) / resultTable.getRowCount();
            if (height > DEFAULT_ROW_HEIGHT) {
                resultTable.setRowHeight(height);
            }
        }
    }

    private void speciesMenuItemActionPerformed(ActionEvent evt) {
        Tools.WindowCenter(new GPS3Frame());
    }

    /**
     * Builds the frame on the event dispatch thread and hands it to Tools.WindowCenter.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                Tools.WindowCenter(new GPS2Frame());
            }
        });
    }
    private JMenuItem aboutMenuItem;
    private JMenuItem acknowMenuItem;
    private JRadioButton allRadioButton;
    private JMenuItem batchMenuItem;
    private JMenuItem citationMenuItem;
    /**
     * Turned off by Submit while a run is in progress and turned back on in the thread's finally
     * block.
     */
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
    private JRadioButton highRadioButton;
    private JMenuItem inputCopyMenuItem;
    private JMenuItem inputPasteMenuItem;
    private JPopupMenu inputPopupMenu;
    private JScrollPane inputScrollPane;
    private JMenuItem inputSelectAllMenuItem;
    private JTextPane inputTextPane;
    private JMenuItem speciesMenuItem;
    private JSeparator jSeparator1;
    private JPopupMenu.Separator jSeparator2;
    /**
     * Replaced by Example and Clear; the current tree is always the view of kinaseScrollPane and
     * is built on root.
     */
    private JTree kinaseFamilyTree;
    private JScrollPane kinaseScrollPane;
    private JRadioButton lowRadioButton;
    private JPanel mainPanel;
    private JRadioButton mediumRadioButton;
    private JMenuBar menuBar;
    private JMenuItem perforMenuItem;
    private JMenuItem performanceMenuItem;
    /**
     * Shared by every result table a run creates, since each new table's mouse listener shows this
     * same menu.
     */
    private JPopupMenu popupMenu;
    private JScrollPane resultScrollPane;
    /**
     * Replaced by each run and by tableReset; handlers read this field, so they always act on the
     * table currently shown.
     */
    private JTable resultTable;
    private JMenuItem selectAllMenuItem;
    private JSplitPane splitPane;
    /**
     * Turned off while a run is in progress, so only one PredictThread works on resultList at a
     * time.
     */
    private JButton submitButton;
    private ButtonGroup thresholdButtonGroup;
    private JPanel thresholdPanel;
    private JMenu toolsMenu;
    private JMenuItem updateMenuItem;
    /**
     * Enabled only after a single-sequence run, the only branch that assigns visualFasta.
     */
    private JMenuItem visualizeAllMenuItem;
    private JMenuItem visualizeSelectedMenuItem;
}
