/*
 * Runs a dialog for browsing kinase families by organism: a tree of families on the left, a kinase
 * information table in the centre, and a table of cutoffs and prediction metrics below it. The
 * constructor loads the H. sapiens information list, family tree and family list before
 * initComponents builds the JTree from root, so that order is required. Selecting a tree node
 * turns its path into a key and looks up the matching KinaseFamily. The performance table is
 * filled from that family's ";"-separated performance string. The info table gets one row for each
 * name in the family's info string, filled from the Information record with that name. Choosing
 * another organism replaces kinaseTree, root, kinaseClanList, infoList and the JTree itself. The
 * selection listener reads these fields when each event arrives, so it uses the data of whichever
 * organism is current.
 */
package gui.species;

import gui.AccessLink;
import gui.CenterTableRenderer;
import gui.CheckNode;
import gui.GeneralTableModel;
import gui.NodeSelectionListener;
import gui.classical.Information;
import gui.classical.InformationAnalyser;
import gui.classical.KinaseFamily;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * @ClassName: PerformanceDialog
 * @Description: show prediction methods' performance
 */
public class PerformanceDialog extends JDialog {

    /**
     * Row labels for the performance table, indexed by row in RowHeaderRenderer; the performance
     * string fills rows in this same High, Medium, Low order.
     */
    private final String rowheader[] = {"High", "Medium", "Low"};
    /**
     * Column 0 takes the family's cutoff for each row, and columns 1 to 4 take four tokens per row
     * from its performance string.
     */
    private final String columnheader[] = {"Cutoff", "Ac", "Sn", "Sp", "Mcc"};
    /**
     * Column 3 ends up holding a clickable HTML link built from the UniProt id, not plain text.
     */
    private final String infoheader[] = {"Name", "Group", "Family", "UniProt"};

    /**
     * Information records for the current organism; the tree listener scans it by name for every
     * token of a family's info string, and an organism change replaces it.
     */
    private LinkedList infoList;
    private OrganismAbbreviation organismAbbreviation;
    private KinaseTree kinaseTree;
    /**
     * KinaseFamily entries that the selection listener compares against the key built from the
     * selected node's path.
     */
    private LinkedList kinaseClanList;
    /**
     * Three rows of five blank strings, so the performance table opens empty in the same 3-by-5
     * shape that a selection later fills.
     */
    private String[][] performance = {{"", "", "", "", ""}, {"", "", "", "", ""}, {"", "", "", "", ""}};
    /**
     * Number of blank rows shown in the info table before any family is chosen and after a node
     * that matches no family; it also bounds when info rows are stretched.
     */
    private final int ROW = 25;
    /**
     * Elements default to null, which gives the info table a blank 25-by-4 grid at start.
     */
    private String[][] information = new String[ROW][4];

    private CheckNode root;

    /**
     * Backs the row header table; RowHeaderRenderer resets its row count to the performance
     * table's on every paint.
     */
    private DefaultTableModel rowheadmodel = new DefaultTableModel(3, 3);
    private JTable rowHeaderTable = new JTable(rowheadmodel);

    private JScrollPane infoScrollPane;
    private JTable infoTable;
    private JTree kinaseClanTree;
    private JScrollPane kinaseScrollPane;
    private JPanel mainPanel;
    private JLabel organism;
    private JComboBox organismComboBox;
    private JPanel organismPanel;
    private JPanel performancePanel;
    private JScrollPane performanceScrollPane;
    private JTable performanceTable;

    /**
     * Creates new form PerformanceDialog
     */
    public PerformanceDialog(Frame parent, boolean modal) {
        super(parent, modal);

        // H. sapiens is loaded here because it is index 0 of the organism combo box, so the first
        // tree and the selected entry agree.
        organismAbbreviation = new OrganismAbbreviation();
        infoList = (new InformationAnalyser("H. sapiens")).getInfoList();
        kinaseTree = new KinaseTree(organismAbbreviation.getOrganismPath("H. sapiens"));
        kinaseClanList = kinaseTree.getKinaseClanList();
        root = kinaseTree.getCheckRoot();

        this.setPreferredSize(new Dimension(800, 600));
        initComponents();
    }

    //tree node selection response 
    class KinaseTreeSelectionListener implements TreeSelectionListener {

        /**
         * Runs on every selection change, including a cleared selection, where the last selected
         * component is null and nothing is touched.
         */
        public void valueChanged(TreeSelectionEvent e) {
            CheckNode node = (CheckNode) kinaseClanTree.getLastSelectedPathComponent();
            if (node == null) {
                return;
            }

            // Builds the key from the nodes below the first two levels, each followed by "/", then
            // "_" and the node's code. A path root, top, A, B gives "A/B/_" plus the code, which
            // equals a family whose getFamily() is "A/B" with the same code.
            StringBuffer sb = new StringBuffer("");
            TreeNode[] nodes = node.getPath();
            for (int i = 2; i < nodes.length; i++) {
                sb.append(nodes[i].toString() + "/");
            }
            String key = sb.toString() + "_" + node.getCode();

            // The first family whose key matches is taken; the break ends the search there.
            KinaseFamily selectedKinaseClan = null;
            Iterator it = kinaseClanList.iterator();
            while (it.hasNext()) {
                KinaseFamily kinaseClan = (KinaseFamily) it.next();
                if (key.equals(kinaseClan.getFamily() + "/" + "_"
                        + kinaseClan.getCode())) {
                    selectedKinaseClan = kinaseClan;
                    break;
                }
            }

            // When no family matches, every performance cell is blanked and a fresh blank info
            // table of ROW rows is shown. Adding to the viewport replaces its current view,
            // because a JViewport holds a single child.
            if (selectedKinaseClan == null) {
                for (int i = 0; i < performanceTable.getColumnCount(); i++) {
                    for (int j = 0; j < performanceTable.getRowCount(); j++) {
                        performanceTable.setValueAt("", j, i);
                    }
                }

                Object[][] cell = new Object[ROW][4];
                infoTable = new JTable(cell, infoheader);
                infoTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
                infoScrollPane.getViewport().add(infoTable);
                return;
            }

            //set value to performanceTable
            String performance = selectedKinaseClan.getPerformance();
            // Needs at least twelve ";"-separated tokens, read row by row as Ac, Sn, Sp, Mcc for
            // High, then Medium, then Low. With fewer tokens, nextToken throws
            // NoSuchElementException and the table is left partly filled. Extra tokens are
            // ignored.
            StringTokenizer performanceSt = new StringTokenizer(performance, ";");

            // Column 0 holds the High, Medium and Low cutoffs, each shown with four decimals, so
            // 0.5 shows as "0.5000".
            performanceTable.setValueAt(String.format("%.4f",
                    selectedKinaseClan.getHigh()), 0, 0);
            performanceTable.setValueAt(String.format("%.4f",
                    selectedKinaseClan.getMedium()), 1, 0);
            performanceTable.setValueAt(String.format("%.4f",
                    selectedKinaseClan.getLow()), 2, 0);

            performanceTable.setValueAt(performanceSt.nextToken(), 0, 1);
            performanceTable.setValueAt(performanceSt.nextToken(), 0, 2);
            performanceTable.setValueAt(performanceSt.nextToken(), 0, 3);
            performanceTable.setValueAt(performanceSt.nextToken(), 0, 4);
            performanceTable.setValueAt(performanceSt.nextToken(), 1, 1);
            performanceTable.setValueAt(performanceSt.nextToken(), 1, 2);
            performanceTable.setValueAt(performanceSt.nextToken(), 1, 3);
            performanceTable.setValueAt(performanceSt.nextToken(), 1, 4);
            performanceTable.setValueAt(performanceSt.nextToken(), 2, 1);
            performanceTable.setValueAt(performanceSt.nextToken(), 2, 2);
            performanceTable.setValueAt(performanceSt.nextToken(), 2, 3);
            performanceTable.setValueAt(performanceSt.nextToken(), 2, 4);

            //show info to infoScrollPane 
            StringTokenizer st = new StringTokenizer(selectedKinaseClan.getInfo(), ";");
            // One row per info name, in token order. A name with no matching Information record
            // leaves its row null, since k advances either way.
            Object cell[][] = new Object[st.countTokens()][4];

            int k = 0;
            while (st.hasMoreTokens()) {
                String infoName = st.nextToken();
                Iterator it1 = infoList.iterator();
                // The whole list is scanned without a break, so when two records share a name, the
                // values of the last one stay in the row.
                while (it1.hasNext()) {
                    Information info = (Information) it1.next();
                    if (infoName.equals(info.getName())) {
                        cell[k][0] = info.getName();
                        cell[k][1] = info.getGroup();
                        cell[k][2] = info.getFamily();

                        if (info.getSubfamily().equals("null")) {
                            cell[k][3] = "";
                        } else {
                            cell[k][3] = info.getSubfamily();
                        }

                        // The address is wrapped in single quotes inside href; the click handler
                        // below relies on that quote to pull the address back out of the cell.
                        cell[k][3] = "<html><a href='http://www.expasy.org/uniprot/"
                                + info.getUniprot() + "'>"
                                + info.getUniprot() + "</a></html>";
                    }
                }
                k++;
            }

            // A new table is built on each selection. The viewport takes it as its view, dropping
            // the previous table together with its mouse listener.
            infoTable = new JTable(new GeneralTableModel(infoheader, cell));
            infoTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
            infoTable.getColumnModel().getColumn(3).setPreferredWidth(130);
            infoScrollPane.getViewport().add(infoTable);

            // Stretches rows to fill the visible pane. With a viewport 400 pixels high and 5 rows,
            // each row is 80 pixels. Zero rows is skipped to avoid dividing by zero, and ROW or
            // more rows keep the default height and scroll.
            if (cell.length > 0 && cell.length < ROW) {
                int height = infoScrollPane.getViewport().getHeight() / cell.length;
                infoTable.setRowHeight(height);
            }

            infoTable.setDefaultRenderer(Object.class, new CenterTableRenderer());
            infoTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent me) {
                    // Only clicks in the UniProt column open a browser; the selected column
                    // follows the clicked cell.
                    if (infoTable.getSelectedColumn() == 3) {
                        // The second token, split on "'", is the address inside href='...'. A cell
                        // without a quote, such as a null row shown as "null", has none.
                        String browser = String.valueOf(infoTable.getValueAt(infoTable.getSelectedRow(), 3));
                        StringTokenizer st = new StringTokenizer(browser, "'");
                        if (st.countTokens() > 1) {
                            st.nextToken();
                            AccessLink.runBroswer(st.nextToken());
                        }
                    }
                }
            });
        }
    }

    /**
     * Draws the High, Medium and Low labels beside the performance table, copying its header's
     * look and highlighting rows selected in reftable.
     */
    class RowHeaderRenderer extends JLabel implements TableCellRenderer {

        JTable reftable;

        public RowHeaderRenderer(JTable reftable) {
            this.reftable = reftable;
        }

        /**
         * Sets this model's row count to reftable's on every call, keeping header rows in step
         * with data rows. The row index must stay below 3, because it indexes rowheader.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object obj,
                boolean isSelected,
                boolean hasFocus,
                int row, int col) {

            ((DefaultTableModel) table.getModel()).setRowCount(reftable.getRowCount());

            JTableHeader header = reftable.getTableHeader();

            setOpaque(true);
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(SwingConstants.CENTER);
            setBackground(header.getBackground());
            Font font = header.getFont();

            // Rows selected in the performance table are drawn white on light gray; all others use
            // the header's own colours.
            if (isSelect(row)) {
                setForeground(Color.white);
                setBackground(Color.lightGray);
                setFont(font);
                setText(String.valueOf(rowheader[row]));
            } else {
                setForeground(header.getForeground());
                setFont(font);
                setText(String.valueOf(rowheader[row]));
            }
            return this;
        }

        /**
         * Checks the performance table's selection, not the header's own, by a linear scan over
         * its selected row indexes.
         */
        private boolean isSelect(int row) {
            int sel[] = reftable.getSelectedRows();
            for (int i = 0; i < sel.length; i++) {
                if (sel[i] == row) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created first and configured afterwards, so the listener and layout
        // code can refer to any of them.
        kinaseScrollPane = new JScrollPane();
        kinaseClanTree = new JTree(root);
        mainPanel = new JPanel();
        infoScrollPane = new JScrollPane();
        infoTable = new JTable();
        performancePanel = new JPanel();
        organismPanel = new JPanel();
        organism = new JLabel();
        organismComboBox = new JComboBox<>();
        performanceScrollPane = new JScrollPane();
        performanceTable = new JTable();

        // Closing disposes of the dialog only; main adds its own handler to end the program.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Performance");
        setMinimumSize(new Dimension(870, 600));

        kinaseScrollPane.setBorder(BorderFactory.createTitledBorder(null, "PKs", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        kinaseScrollPane.setFont(new Font("Arial", Font.PLAIN, 12));
        kinaseScrollPane.setPreferredSize(new Dimension(240, 500));

        // Single selection matches the listener, which reads only the last selected path.
        kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseClanTree.setShowsRootHandles(true);
        kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // expandRow counts currently visible rows, so expanding row 1 first can change which node
        // sits at index 13; the two calls must keep this order.
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(13);

        kinaseClanTree.addTreeSelectionListener(new KinaseTreeSelectionListener());
        kinaseClanTree.setFont(new Font("Arial", Font.PLAIN, 12));

        kinaseScrollPane.setViewportView(kinaseClanTree);

        getContentPane().add(kinaseScrollPane, BorderLayout.WEST);

        mainPanel.setLayout(new BorderLayout());

        infoScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Kinase Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));

        infoTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Starts the info table from the blank information grid, with the four info headers.
        infoTable.setModel(new DefaultTableModel(
                information,
                infoheader
        ));
        infoScrollPane.setViewportView(infoTable);

        mainPanel.add(infoScrollPane, BorderLayout.CENTER);

        performancePanel.setBorder(BorderFactory.createTitledBorder(null, "Prediction Performance", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", Font.BOLD, 14)));
        performancePanel.setLayout(new BoxLayout(performancePanel, BoxLayout.LINE_AXIS));

        organismPanel.setBorder(BorderFactory.createEtchedBorder());
        organismPanel.setMinimumSize(new Dimension(100, 29));
        organismPanel.setPreferredSize(new Dimension(100, 29));

        organism.setHorizontalAlignment(SwingConstants.CENTER);
        organism.setText("organism");

        organismComboBox.setFont(new Font("Arial Italic", Font.BOLD, 12));
        organismComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"H. sapiens", "M. musculus", "R. norvegicus", "D. melanogaster", "C. elegans", "S. pombe", "S. cerevisiae", "A. thaliana", "T. aestivum", "A. tauschii", "A. melanoleuca", "A. trichopoda", "A. platyrhynchos", "A. carolinensis", "A. lyrata", "A. gossypii", "A. clavatus", "A. flavus", "A. fumigatus", "A. nidulans", "A. niger", "A. oryzae", "A. terreus", "A. mexicanus", "B. bassiana", "B. graminis", "B. taurus", "B. distachyon", "B. oleracea", "C. jacchus", "C. familiaris", "C. syrichta", "C. porcellus", "C. atys", "C. reinhardtii", "C. sabaeus", "C. hoffmanni", "C. intestinalis", "C. savignyi", "C. higginsianum", "C. orbiculare", "C. neoformans", "C. sativus", "C. merolae", "D. rerio", "D. novemcinctus", "D. ordii", "D. septosporum", "E. telfairi", "E. caballus", "E. europaeus", "F. catus", "F. albicollis", "F. damarensis", "F. oxysporum", "F. pseudograminearum", "G. morhua", "G. graminis", "G. gallus", "G. aculeatus", "G. max", "G. gorilla", "G. raimondii", "H. annuus", "H. vulgare", "I. tridecemlineatus", "K. pastoris", "L. chalumnae", "L. perrieri", "L. oculatus", "L. maculans", "L. africana", "L. angustifolius", "M. fascicularis", "M. mulatta", "M. oryzae", "M. poae", "M. esculenta", "M. truncatula", "M. laricipopulina", "M. gallopavo", "M. auratus", "M. violaceum", "M. murinus", "M. domestica", "M. acuminata", "M. putorius", "M. lucifugus", "N. fischeri", "N. crassa", "N. attenuata", "N. leucogenys", "O. princeps", "O. degus", "O. niloticus", "O. anatinus", "O. cuniculus", "O. barthii", "O. brachyantha", "O. glaberrima", "O. glumaepatula", "O. indica", "O. longistaminata", "O. meridionalis", "O. nivara", "O. punctata", "O. rufipogon", "O. sativa", "O. latipes", "O. lucimarinus", "O. garnettii", "O. aries", "P. paniscus", "P. troglodytes", "P. anubis", "P. sinensis", "P. marinus", "P. nodorum", "P. vulgaris", "P. patens", "P. formosa", "P. abelii", "P. trichocarpa", "P. capensis", "P. persica", "P. graminis", "P. triticina", "P. teres", "P. triticirepentis", "S. harrisii", "S. cryophilus", "S. japonicus", "S. octosporus", "S. sclerotiorum", "S. moellendorffii", "S. italica", "S. lycopersicum", "S. tuberosum", "S. araneus", "S. bicolor", "S. reilianum", "S. scrofa", "T. guttata", "T. rubripes", "T. nigroviridis", "T. cacao", "T. reesei", "T. virens", "T. urartu", "T. melanosporum", "T. belangeri", "T. truncatus", "U. maydis", "V. dahliae", "V. pacos", "V. vinifera", "X. tropicalis", "X. maculatus", "Y. lipolytica", "Z. mays", "Z. tritici"}));
        // Selected before the item listener is attached, so no rebuild runs for this first choice;
        // it matches the H. sapiens data loaded in the constructor.
        organismComboBox.setSelectedIndex(0);
        organismComboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                organismComboBoxItemStateChanged(evt);
            }
        });

        GroupLayout organismPanelLayout = new GroupLayout(organismPanel);
        organismPanel.setLayout(organismPanelLayout);
        organismPanelLayout.setHorizontalGroup(
                organismPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, organismPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(organismPanelLayout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(organism, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                                .addComponent(organismComboBox, 0, 0, Short.MAX_VALUE))
                        .addContainerGap())
        );
        organismPanelLayout.setVerticalGroup(
                organismPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(organismPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(organism, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(organismComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(21, Short.MAX_VALUE))
        );

        performancePanel.add(organismPanel);

        performanceScrollPane.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        performanceScrollPane.setPreferredSize(new Dimension(458, 95));

        // The performance table starts from the blank strings in performance and is filled in
        // place by the selection listener.
        performanceTable.setModel(new GeneralTableModel(columnheader, performance));

        rowheadmodel.setColumnCount(1);
        rowheadmodel.setColumnIdentifiers(rowheader);

        // Disabled so header cells cannot be selected or edited; highlighting comes from the
        // performance table's selection instead.
        rowHeaderTable.setEnabled(false);
        rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The renderer is registered for the column's class, so every cell of the row header table
        // goes through it.
        rowHeaderTable.setDefaultRenderer(rowHeaderTable.getColumnClass(0), new RowHeaderRenderer(performanceTable));
        rowHeaderTable.setPreferredScrollableViewportSize(new Dimension(rowHeaderTable.getColumnModel().getColumn(0).getPreferredWidth(), 0));
        // As the scroll pane's row header, this table scrolls vertically together with the
        // performance table.
        performanceScrollPane.setRowHeaderView(rowHeaderTable);
        // Both tables use 25-pixel rows so each label lines up with its data row.
        rowHeaderTable.setRowHeight(25);
        performanceTable.setRowHeight(25);
        performanceTable.setDefaultRenderer(Object.class, new CenterTableRenderer());
        performanceScrollPane.setViewportView(performanceTable);

        performancePanel.add(performanceScrollPane);

        mainPanel.add(performancePanel, BorderLayout.SOUTH);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        // Sizes the dialog to its components' preferred sizes, bounded below by the minimum size
        // set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void organismComboBoxItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_organismComboBoxItemStateChanged
        // A combo box change fires DESELECTED for the old item and SELECTED for the new one;
        // reacting only to SELECTED rebuilds once per change.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            String shortname = (String) organismComboBox.getSelectedItem();
            // For "NONE", an empty KinaseTree is built and infoList keeps its current contents.
            if (shortname.equals("NONE")) {
                kinaseTree = new KinaseTree();
            } else {
                String familypath = organismAbbreviation.getOrganismPath(shortname);
                kinaseTree = new KinaseTree(familypath);
                infoList = (new InformationAnalyser(shortname)).getInfoList();
            }

            // Root, family list and tree are replaced together, so the selection listener sees one
            // organism's data on the next event.
            root = kinaseTree.getCheckRoot();
            kinaseClanList = kinaseTree.getKinaseClanList();
            // A new JTree is built rather than swapping the model, so every listener and display
            // setting has to be applied again below.
            kinaseClanTree = new JTree(root);

            kinaseClanTree.addTreeSelectionListener(new KinaseTreeSelectionListener());
            kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
            kinaseClanTree.setShowsRootHandles(true);
            // Tree tooltips appear only once the tree is registered with the shared
            // ToolTipManager.
            ToolTipManager.sharedInstance().registerComponent(kinaseClanTree);
            kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));

            kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
            kinaseScrollPane.setViewportView(kinaseClanTree);
            // Expands the same visible-row indexes as initComponents, after the new tree is placed
            // in the viewport.
            kinaseClanTree.expandRow(1);
            kinaseClanTree.expandRow(13);
        }
    }//GEN-LAST:event_organismComboBoxItemStateChanged

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Builds and shows the dialog on the Swing event dispatch thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                PerformanceDialog dialog = new PerformanceDialog(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    // Closing the window ends the program, because the dialog's owner frame is
                    // never shown and would otherwise keep it running.
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

}
