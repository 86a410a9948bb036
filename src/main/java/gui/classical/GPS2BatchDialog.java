/*
 * Provides a Swing dialog that runs kinase-site prediction over a batch of sequence files and
 * writes one result file per input into a chosen folder. The user adds files, which are held in
 * seqFileList and shown in sampleListModel in the same order. The user also picks an export
 * folder, ticks kinase nodes in a check tree and picks a threshold. Submit turns each ticked
 * node's tree path into a key string and starts BatchPredictionThread, which runs GPS2Predictor
 * for every KinaseFamily whose key matches and writes results with ResultWriter. The Submit button
 * stays disabled from submit until that thread ends.
 */
package gui.classical;

import gui.CheckNode;
import gui.CheckRenderer;
import gui.Filter;
import gui.NodeSelectionListener;
import gui.ProgressDialog;
import gui.Tools;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

import prediction.Fasta;
import prediction.GPSResult;
import prediction.Sequence2Fasta;

public class GPS2BatchDialog extends JDialog
{
    /*
     * Components & Variables
     */
    private KinaseTree kinaseTree = new KinaseTree();
    /**
     * Holds the KinaseFamily objects that the worker thread scans for each selected key; it is
     * read once here and never replaced.
     */
    private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();
    /**
     * Tree root whose check state submit reads. clearButtonActionPerformed reassigns it, and the
     * tree is rebuilt on it, so submit always reads the tree that is on screen.
     */
    private CheckNode root = kinaseTree.getCheckRoot();
    /**
     * Holds File objects at the same indexes as the path strings in sampleListModel.
     * removeButtonActionPerformed removes from both by one index, so every add or remove must
     * touch both lists together.
     */
    private LinkedList seqFileList = new LinkedList();
    /**
     * Model of the result list. The worker thread clears it and appends output paths to it through
     * invokeLater.
     */
    private DefaultListModel listModel;
    private DefaultListModel sampleListModel;
    private JButton addButton;
    private JRadioButton allRadioButton;
    private JButton clearButton;
    private JPanel consolePanel;
    private JPanel controlPanel;
    private JRadioButton highRadioButton;
    private JTree kinaseClanTree;
    private JScrollPane kinaseScrollPane;
    private JRadioButton lowRadioButton;
    private JPanel mainPanel;
    private JRadioButton mediumRadioButton;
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
    private JPanel thresholdPanel;

    /*
     *
     * 分析流程启动线程
     */
    class BatchPredictionThread extends Thread
    {
        /**
         * Threshold label from the checked radio button, passed unchanged to each GPS2Predictor.
         */
        private String threshold;
        /**
         * Key strings of the form "seg/seg/_code", built by submitButtonActionPerformed from the
         * ticked tree nodes.
         */
        private LinkedList nodeList;
        private String foldPath;
        private LinkedList fileList;

        /**
         * Both arguments come from submitButtonActionPerformed, which only starts the thread when
         * seqFileList is non-empty and at least one key came from a node two or more levels below
         * the root.
         */
        public BatchPredictionThread(LinkedList nodeList, String threshold)
        {
            this.nodeList = nodeList;
            this.threshold = threshold;
            // The export folder and the files are read once, when the thread is built, so later
            // edits to the text field or the file list do not change this run.
            this.foldPath = resultTextField.getText().trim();
            this.fileList = new LinkedList(seqFileList);
        }

        /**
         * Works through every file, then every FASTA entry in it, then every selected key. For
         * each key it runs the matching predictors and writes each entry's results before going on
         * to the next. Progress is split evenly at each level, and the run ends with one summary
         * message.
         */
        public void run()
        {
            ProgressDialog progressDialog = null;
            try
            {
                progressDialog = new ProgressDialog();
                Tools.WindowCenter(progressDialog);
                double progressPercent = 0;
                // fileList is never empty here, because submit checks this, so the division stays
                // finite. For example, 4 files give 25 percent per file.
                double progressLargeStep = 100.0 / fileList.size();
                LinkedList errorFileList = new LinkedList();
                // Earlier result names are cleared at the start of each run. The list model is
                // changed on the event dispatch thread.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        listModel.clear();
                    }
                });
                //逐个文件操作
                Iterator fileIt = fileList.iterator();
                while (fileIt.hasNext())
                {
                    File file = (File) fileIt.next();
                    //读取fasta文件中序列
                    Sequence2Fasta sequenceFileAnalysiser = new Sequence2Fasta(file);
                    String fileName = Tools.FileNameFormat(file.getName(), "gps");
                    LinkedList fastaList = sequenceFileAnalysiser.getFastaList();
                    // A file that yields no FASTA entries gets no ResultWriter call. Its output
                    // path is still added to the result list below, because that step sits outside
                    // this branch.
                    if (fastaList.size() > 0)
                    {
                        // Each entry gets an equal share of its file's step. Continuing the
                        // example, a file with 5 entries gives 5 percent per entry.
                        double progressSmallStep = progressLargeStep / fastaList.size();
                        //逐条序列操作
                        Iterator fastaIt = fastaList.iterator();
                        while (fastaIt.hasNext())
                        {
                            Fasta fasta = (Fasta) fastaIt.next();
                            String seq = fasta.getSequence();
                            LinkedList resultList = new LinkedList();
                            // Each result list starts with one GPSResult that carries only the
                            // entry name, with -1 and zeroed values. The predictions for that
                            // entry are appended after it.
                            resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0.0, 0.0, 0));
                            //预测流程
                            if (seq != null)
                            {
                                // The entry's share is split over the keys. For example, 5 percent
                                // over 2 keys adds 2.5 percent per key, so the file's steps sum
                                // back to 25.
                                double progressMiniStep = progressSmallStep / nodeList.size();
                                //逐个激酶族操作
                                Iterator nodeIt = nodeList.iterator();
                                while (nodeIt.hasNext())
                                {
                                    progressDialog.setProcessValue(progressPercent);
                                    String nodeStr = (String) nodeIt.next();
                                    Iterator it = kinaseFamilyList.iterator();
                                    while (it.hasNext())
                                    {
                                        KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                                        // The key must match the submit format exactly. A ticked
                                        // node with path root, clan, A, B gives "A/B/_c", which
                                        // matches only a family whose getFamily() is "A/B" and
                                        // whose getCode() is "c".
                                        if (nodeStr.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode()))
                                        {
                                            // There is no break after a match, so every
                                            // KinaseFamily that produces the same key adds its own
                                            // results to the list.
                                            resultList.addAll(new GPS2Predictor(threshold, kinaseFamily).getResultList(seq));
                                        }
                                    }
                                    progressPercent += progressMiniStep;
                                }
                                //结果输出
                                new ResultWriter(foldPath + "/" + fileName).txtOutput(resultList);
                            } else
                            {
                                //结果输出
                                new ResultWriter(foldPath + "/" + fileName).txtOutput(null);
                                errorFileList.add(file.getPath() + " " + fasta.getName());
                            }
                        }
                    }
                    //结果文件列
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            listModel.addElement(foldPath + "/" + fileName);
                        }
                    });
                }
                //结果文件输出完成
                progressDialog.setProcessValue(100);
                //输出提示
                if (errorFileList.size() == 0)
                {
                    progressDialog.dispose();
                    // Submit is disabled while the batch runs and turned back on here on every
                    // ending path, including the two catch blocks. Any new exit from run() must
                    // also turn it back on, or the button stays dead.
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "Batch Predict Completed. ");
                } else
                {
                    // The error path lists one line per malformed entry, each made of the file
                    // path and the entry name, under a single error dialog.
                    progressDialog.dispose();
                    StringBuffer sb = new StringBuffer("");
                    Iterator it = errorFileList.iterator();
                    while (it.hasNext())
                    {
                        String errorFile = (String) it.next();
                        sb.append(errorFile + "\n");
                    }
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(new JDialog(), "The sequence :\n" + sb.toString() + "not fit the FASTA format ! ", "Error", JOptionPane.ERROR_MESSAGE);
                }
            } catch (HeadlessException ex)
            {
                submitButton.setEnabled(true);
            } catch (IOException | RuntimeException ex)
            {
                // A result file that cannot be written, or any other failure, ends the batch
                // with a message instead of a dialog left open.
                progressDialog.dispose();
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Batch Predict failed: " + ex, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /** Creates new form GPS2BatchDialog */
    public GPS2BatchDialog(java.awt.Frame parent, boolean modal)
    {
        // The preferred size is set before initComponents, so the pack() at its end lays out to
        // 800 by 600.
        super(parent, modal);
        this.setPreferredSize(new Dimension(800, 600));
        initComponents();
    }

    /**
     * Builds the layout: a main panel in the centre that holds the sequence list (north), the
     * result list and folder chooser (centre) and the threshold and console controls (south), with
     * the kinase check tree on the west. The models for both lists are created here and kept in
     * fields for the handlers and the worker thread.
     */
    private void initComponents()
    {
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
        highRadioButton = new JRadioButton();
        mediumRadioButton = new JRadioButton();
        lowRadioButton = new JRadioButton();
        allRadioButton = new JRadioButton();
        consolePanel = new JPanel();
        clearButton = new JButton();
        submitButton = new JButton();
        kinaseScrollPane = new JScrollPane();
        // root is already set, because field initializers run before the constructor body.
        kinaseClanTree = new JTree(root);

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle(" Batch Predictor");
        setMinimumSize(new Dimension(800, 600));
        mainPanel.setLayout(new BorderLayout());

        samplePanel.setBorder(BorderFactory.createTitledBorder(null, "Sequence File List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        samplePanel.setMinimumSize(new Dimension(250, 82));
        samplePanel.setPreferredSize(new Dimension(250, 250));
        samplePanel.setLayout(new BorderLayout());

        sampleFileList.setModel(new DefaultListModel());
        // The model is kept so that handlers change the list contents through sampleListModel
        // alongside seqFileList.
        sampleListModel = (DefaultListModel) sampleFileList.getModel();
        sampleScrollPane.setViewportView(sampleFileList);

        samplePanel.add(sampleScrollPane, BorderLayout.CENTER);

        sampleChosePanel.setLayout(new GridBagLayout());

        removeAllButton.setFont(new Font("Arial", Font.BOLD, 12));
        removeAllButton.setText("Remove All");
        removeAllButton.setMaximumSize(new Dimension(200, 23));
        removeAllButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                removeAllButtonActionPerformed(evt);
            }
        });
        sampleChosePanel.add(removeAllButton, new GridBagConstraints());

        removeButton.setFont(new Font("Arial", Font.BOLD, 12));
        removeButton.setText("Remove");
        removeButton.setMaximumSize(new Dimension(200, 23));
        removeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                removeButtonActionPerformed(evt);
            }
        });
        sampleChosePanel.add(removeButton, new GridBagConstraints());

        addButton.setFont(new Font("Arial", Font.BOLD, 12));
        addButton.setText("Add File");
        addButton.setMaximumSize(new Dimension(200, 23));
        addButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                addButtonActionPerformed(evt);
            }
        });
        sampleChosePanel.add(addButton, new GridBagConstraints());

        samplePanel.add(sampleChosePanel, BorderLayout.SOUTH);

        mainPanel.add(samplePanel, BorderLayout.NORTH);

        resultPanel.setBorder(BorderFactory.createTitledBorder(null, "Result File List", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        resultPanel.setLayout(new BorderLayout());

        resultFileList.setModel(new DefaultListModel());
        // This reference is what BatchPredictionThread later clears and appends to.
        listModel = (DefaultListModel) resultFileList.getModel();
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
        resultButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                resultButtonActionPerformed(evt);
            }
        });
        resultChoosePanel.add(resultButton, new GridBagConstraints());

        resultPanel.add(resultChoosePanel, BorderLayout.PAGE_END);

        mainPanel.add(resultPanel, BorderLayout.CENTER);

        controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.LINE_AXIS));

        thresholdPanel.setBorder(BorderFactory.createTitledBorder(null, "Threshold", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        thresholdPanel.setMaximumSize(new Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new Dimension(300, 60));
        thresholdPanel.setPreferredSize(new Dimension(300, 60));
        thresholdPanel.setLayout(new BoxLayout(thresholdPanel, BoxLayout.LINE_AXIS));

        thresholdButtonGroup.add(highRadioButton);
        highRadioButton.setFont(new Font("Arial", Font.BOLD, 12));
        highRadioButton.setText("High");
        highRadioButton.setHorizontalAlignment(SwingConstants.CENTER);
        highRadioButton.setMaximumSize(new Dimension(250, 23));
        thresholdPanel.add(highRadioButton);

        thresholdButtonGroup.add(mediumRadioButton);
        mediumRadioButton.setFont(new Font("Arial", Font.BOLD, 12));
        // Medium is selected at start and the ButtonGroup allows only one choice, so submit
        // normally finds exactly one checked threshold.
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
        consolePanel.setMinimumSize(new Dimension(200, 60));
        consolePanel.setPreferredSize(new Dimension(200, 60));
        consolePanel.setLayout(new BoxLayout(consolePanel, BoxLayout.LINE_AXIS));

        clearButton.setFont(new Font("Arial", Font.BOLD, 12));
        clearButton.setText("Clear");
        clearButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        clearButton.setMaximumSize(new Dimension(400, 23));
        clearButton.setPreferredSize(new Dimension(70, 23));
        clearButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                clearButtonActionPerformed(evt);
            }
        });
        consolePanel.add(clearButton);

        submitButton.setFont(new Font("Arial", Font.BOLD, 12));
        submitButton.setText("Submit");
        submitButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        submitButton.setMaximumSize(new Dimension(400, 23));
        submitButton.setPreferredSize(new Dimension(80, 23));
        submitButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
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

        // The renderer and NodeSelectionListener together turn the plain JTree into the check tree
        // whose CheckNode.isSelected() state submit reads.
        kinaseClanTree.setCellRenderer(new CheckRenderer());
        kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseClanTree.setShowsRootHandles(true);
        kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
        kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // Row indexes count visible rows, so expanding row 1 first shifts the rows below it. Row
        // 13 is therefore counted after that expansion, and the order of the two calls matters.
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(13);
        kinaseClanTree.setFont(new Font("Arial", Font.PLAIN, 12));
        kinaseScrollPane.setViewportView(kinaseClanTree);

        getContentPane().add(kinaseScrollPane, BorderLayout.WEST);

        // pack() runs last, after every component has been added, so the sizes are computed from
        // the complete layout.
        pack();
    }

    /**
     * Clears the entries through the model and replaces seqFileList. A batch already running is
     * unaffected, because its constructor copied the file list.
     */
    private void removeAllButtonActionPerformed(ActionEvent evt)
    {
        sampleFileList.removeAll();
        sampleListModel.removeAllElements();
        seqFileList = new LinkedList();
    }

    /**
     * Removes only the first selected entry. The same index is used on the model and on
     * seqFileList, which keeps the two aligned.
     */
    private void removeButtonActionPerformed(ActionEvent evt)
    {
        if (sampleFileList.isSelectionEmpty())
        {
            JOptionPane.showMessageDialog(null, "Please select a sequence file .", "Warning", JOptionPane.WARNING_MESSAGE);
        } else
        {
            int selectedIndex = sampleFileList.getSelectedIndex();
            sampleListModel.removeElementAt(selectedIndex);
            seqFileList.remove(selectedIndex);
        }
    }

    /**
     * Appends each chosen file to seqFileList and its absolute path to the model in the same
     * order. A file already present, judged by File.equals, is skipped with a warning, and the
     * remaining chosen files are still processed.
     */
    private void addButtonActionPerformed(ActionEvent evt)
    {
        JFileChooser fc = new JFileChooser();
        fc.setMultiSelectionEnabled(true);

        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            File[] fileList = fc.getSelectedFiles();
            for (int i = 0; i < fileList.length; i++)
            {
                File file = fileList[i];
                if (seqFileList.contains(file))
                {
                    JOptionPane.showMessageDialog(null, file.getName() + " already exists.", "Warning", JOptionPane.WARNING_MESSAGE);
                } else
                {
                    seqFileList.add(file);
                    sampleListModel.addElement(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Lets the user pick a directory only. The chosen path goes into the text field, which the
     * worker thread later reads and trims.
     */
    private void resultButtonActionPerformed(ActionEvent evt)
    {
        JFileChooser fc = new JFileChooser();

        // 设置为只选择文件夹
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        // Create a file filter and disable the default
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new Filter("", "Folder"));

        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            resultTextField.setText(fc.getSelectedFile().getPath());
        }
    }

    /**
     * Resets the whole form: both lists, the folder field, the file list and the kinase tree.
     * Threshold selection is left as it is.
     */
    private void clearButtonActionPerformed(ActionEvent evt)
    {
        sampleFileList.removeAll();
        listModel.removeAllElements();
        sampleListModel.removeAllElements();
        resultTextField.setText("");
        seqFileList = new LinkedList();

        // The root field is reassigned before the new JTree is built, so the next submit reads
        // check state from the tree now on screen.
        root = kinaseTree.getCheckRoot();
        kinaseClanTree = new JTree(root);
        kinaseClanTree.setCellRenderer(new CheckRenderer());
        kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseClanTree.setShowsRootHandles(true);

        ToolTipManager.sharedInstance().registerComponent(kinaseClanTree);
        kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
        kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // The new tree replaces the old one in the scroll pane's viewport. It gets the same
        // renderer, listener and expansions as in initComponents, plus tooltip registration.
        kinaseScrollPane.getViewport().add(kinaseClanTree);
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(13);
    }

    /**
     * Checks run in a fixed order: files first, then the export folder, then the kinase selection.
     * Each failure turns Submit back on and shows a warning. Only the path that starts the thread
     * leaves Submit disabled, and the thread turns it back on when it ends.
     */
    private void submitButtonActionPerformed(ActionEvent evt)
    {
        try
        {
            submitButton.setEnabled(false);
            if (seqFileList.size() == 0)
            {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose one or more sequence files. ", "Warning", JOptionPane.WARNING_MESSAGE);
            }
            //输出路径非空
            else if (!resultTextField.getText().equals(""))
            {
                LinkedList nodeList = new LinkedList();
                boolean isSelected = false;
                // Breadth-first order visits every node, so a ticked node at any depth adds a key
                // in that order.
                Enumeration enu = root.breadthFirstEnumeration();
                while (enu.hasMoreElements())
                {
                    CheckNode node = (CheckNode) enu.nextElement();
                    if (node.isSelected())
                    {
                        String code = node.getCode();
                        StringBuffer sb = new StringBuffer("");
                        TreeNode[] nodes = node.getPath();
                        // Path segments start at index 2, skipping the root and the first level. A
                        // ticked node at depth 0 or 1 still adds a bare "_code" key but never sets
                        // isSelected. So isSelected is true only if some ticked node lies two or
                        // more levels down.
                        for (int i = 2; i < nodes.length; i++)
                        {
                            sb.append(nodes[i].toString() + "/");
                            isSelected = true;
                        }
                        nodeList.add(sb.toString() + "_" + code);
                    }
                }
                if (isSelected)
                {
                    // The label stays empty only if no radio button is checked. Otherwise it is
                    // the checked button's text, which GPS2Predictor receives.
                    String threshold = "";
                    if (highRadioButton.isSelected())
                    {
                        threshold = "High";
                    } else if (mediumRadioButton.isSelected())
                    {
                        threshold = "Medium";
                    } else if (lowRadioButton.isSelected())
                    {
                        threshold = "Low";
                    } else if (allRadioButton.isSelected())
                    {
                        threshold = "All";
                    }

                    //线程启动
                    new BatchPredictionThread(nodeList, threshold).start();
                } else
                {
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "Please choose one or more kinases ! ", "Warning", JOptionPane.WARNING_MESSAGE);
                }
            } else
            {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose a prediction export fold. ", "Warning", JOptionPane.WARNING_MESSAGE);
            }
        } catch (HeadlessException ex)
        {
            submitButton.setEnabled(true);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Runs the dialog on its own, built on the event dispatch thread with a fresh parent
        // frame. Closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                GPS2BatchDialog dialog = new GPS2BatchDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter()
                {
                    public void windowClosing(java.awt.event.WindowEvent e)
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
