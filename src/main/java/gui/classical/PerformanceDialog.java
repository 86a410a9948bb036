/*
 * Shows a dialog with a kinase tree on the left and, on the right, a kinase information table
 * above a three-row prediction performance table. Selecting a tree node builds a key from the
 * node's path and code and looks for a matching entry in the clan list taken from the same tree.
 * On a match, the performance table is filled from the clan's three cutoffs and twelve
 * semicolon-separated values. The information table is rebuilt from the clan's semicolon-separated
 * names, each looked up in the information list. An unmatched node blanks both tables, and a
 * separate row-header table labels the performance rows, highlighting the label of any selected
 * row.
 */
package gui.classical;

import gui.AccessLink;
import gui.CenterTableRenderer;
import gui.CheckNode;
import gui.GeneralTableModel;
import gui.species.OrganismAbbreviation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;

/**
 * Performance Dialog
 * @see {@code JDialog}
 */
public class PerformanceDialog extends JDialog {

	/**
	 * RowHeaderRenderer indexes this array by row number, so the performance table can have at
	 * most three rows.
	 */
	private final String[] rowheader = { "High", "Medium", "Low" };
	private final String[] columnheader = { "Cutoff", "Ac", "Sn", "Sp", "Mcc" };
	private final String[] infoheader = { "Name", "Group", "Family", "UniProt" };

	/**
	 * Each name in a selected clan's info string is searched for in this list of Information
	 * records.
	 */
	private final LinkedList infoList = new InformationAnalyser().getInfoList();
	private OrganismAbbreviation organismAbbreviation = new OrganismAbbreviation();
	/**
	 * The clan list and the check root both come from this one tree, so tree nodes and clan
	 * entries share a source.
	 */
	private gui.species.KinaseTree kinaseTree = new gui.species.KinaseTree(organismAbbreviation.getOrganismPath("H. sapiens"));
	private LinkedList kinaseClanList = kinaseTree.getKinaseClanList();
	/**
	 * Empty 3x5 starting grid whose shape matches rowheader by columnheader; the selection
	 * listener later overwrites every cell.
	 */
	private String[][] performance = { { "", "", "", "", "" },
			{ "", "", "", "", "" },
			{ "", "", "", "", "" } };
	/**
	 * Row count of the empty information table, and the threshold below which information rows are
	 * stretched.
	 */
	private final int ROW = 25;
	private String[][] information = new String[ROW][4];
	private CheckNode root = kinaseTree.getCheckRoot();

	/**
	 * The renderer resets this model's row count on every paint to match the performance table.
	 */
	private DefaultTableModel rowheadmodel = new DefaultTableModel(3, 3);
	private JTable rowHeaderTable = new JTable(rowheadmodel);
	
	class KinaseTreeSelectionListener implements TreeSelectionListener {

		@Override
		public void valueChanged(TreeSelectionEvent e) {
			// Selection mode is single, so this is the whole selection; it is null when the
			// selection is cleared.
			CheckNode node = (CheckNode) kinaseClanTree.getLastSelectedPathComponent();
			if (node == null) {
				return;
			}

			StringBuffer sb = new StringBuffer("");
			TreeNode[] nodes = node.getPath();
			// Index 2 skips the root and the first level below it. Example: a path root/A/B/C with
			// code X gives "B/C/" and the key "B/C/_X", which matches a clan whose family is "B/C"
			// and code is X.
			for (int i = 2; i < nodes.length; i++) {
				sb.append(nodes[i].toString() + "/");
			}

			String key = sb.toString() + "_" + node.getCode();
			KinaseFamily selectedKinaseClan = null;

			Iterator it = kinaseClanList.iterator();
			while (it.hasNext()) {
				KinaseFamily kinaseClan = (KinaseFamily) it.next();
				// The first clan that matches is used, and the search stops there.
				if (key.equals(kinaseClan.getFamily() + "/" + "_" + kinaseClan.getCode())) {
					selectedKinaseClan = kinaseClan;
					break;
				}
			}

			// With no match, every performance cell is blanked and a fresh, empty ROW-row table
			// replaces the information table.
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

			// At least twelve tokens must be present; a shorter string makes nextToken throw
			// NoSuchElementException.
			String performance = selectedKinaseClan.getPerformance();
			StringTokenizer performanceSt = new StringTokenizer(performance, ";");

			// The cutoffs are shown with four decimals, for example 0.5 becomes "0.5000".
			performanceTable.setValueAt(String.format("%.4f", selectedKinaseClan.getHigh()), 0, 0);
			performanceTable.setValueAt(String.format("%.4f", selectedKinaseClan.getMedium()), 1, 0);
			performanceTable.setValueAt(String.format("%.4f", selectedKinaseClan.getLow()), 2, 0);
			
			// Tokens are read row by row: Ac, Sn, Sp and Mcc for High, then Medium, then Low.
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

			StringTokenizer st = new StringTokenizer(
					selectedKinaseClan.getInfo(), ";");
			// One row per listed name; k advances even when no Information record matches, leaving
			// that row's cells null.
			Object[][] cell = new Object[st.countTokens()][4];
			int k = 0;

			while (st.hasMoreTokens()) {
				String infoName = st.nextToken();
				Iterator it1 = infoList.iterator();
				while (it1.hasNext()) {
					Information info = (Information) it1.next();
					// The inner loop does not break, so if several records share a name, the last
					// one fills the row.
					if (infoName.equals(info.getName())) {
						cell[k][0] = info.getName();
						cell[k][1] = info.getGroup();
						cell[k][2] = info.getFamily();
						// The mouse listener below recovers the address by splitting this cell on
						// single quotes.
						cell[k][3] = "<html><a href='"
								+ "http://www.expasy.org/uniprot/"
								+ info.getUniprot() + "'>"
								+ info.getUniprot() + "</a></html>";
					}
				}
				k++;
			}

			infoTable = new JTable(new GeneralTableModel(infoheader, cell));

			infoTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0,
					0)));
			infoTable.getColumnModel().getColumn(3).setPreferredWidth(130);
			infoScrollPane.getViewport().add(infoTable);

			// stretch the rows to fill the viewport when there are few entries
			if (cell.length < ROW) {
				// Example: a 400-pixel viewport and 4 names give rows 100 pixels high; with ROW or
				// more names the default height is kept and the pane scrolls.
				int height = infoScrollPane.getViewport().getHeight() / cell.length;
				infoTable.setRowHeight(height);
			}
			infoTable.setDefaultRenderer(Object.class, new CenterTableRenderer());
			infoTable.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent me) {
					// Only clicks on the UniProt column open a browser.
					if (infoTable.getSelectedColumn() == 3) {
						String browser = String.valueOf(infoTable
								.getValueAt(infoTable.getSelectedRow(), 3));
						StringTokenizer st = new StringTokenizer(browser, "'");
						// A row whose name had no match shows "null" and has no address.
						if (st.countTokens() > 1) {
							// Splitting on "'" gives "<html><a href=" first and the address
							// second, so the first token is skipped.
							st.nextToken();
							AccessLink.runBroswer(st.nextToken());
						}
					}
				}
			});

		}
	}
	
	/**
	 * Paints the row labels for the performance table in the style of that table's column header.
	 */
	class RowHeaderRenderer extends JLabel implements TableCellRenderer {
		
		JTable reftable;
		
		public RowHeaderRenderer(JTable reftable) {
			this.reftable = reftable;
		}

		@Override
		public Component getTableCellRendererComponent(JTable table, Object obj,
				boolean isSelected, boolean hasFocus, int row, int col) {
			
			DefaultTableModel tm = (DefaultTableModel) table.getModel();
			// The header model's row count is kept equal to the referenced table's row count, so
			// there is one label per data row.
			tm.setRowCount(reftable.getRowCount());

			JTableHeader header = reftable.getTableHeader();
			setOpaque(true);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(CENTER);
			setBackground(header.getBackground());
			Font font = header.getFont();

			// The label is highlighted when the same row is selected in the referenced table.
			if (isSelect(row)){
				setForeground(Color.white);
				setBackground(Color.lightGray);
				setFont(font);
				setText("" + rowheader[row]);				
			}
			else {
				setForeground(header.getForeground());
				setFont(font);
				setText("" + rowheader[row]);
			}
			
			return this;
		}
		
		/**
		 * Linear scan of the referenced table's selected row indices.
		 */
		private boolean isSelect(int row) {
			int[] sel = reftable.getSelectedRows();
			for (int i = 0; i < sel.length; i++) {
				if(sel[i] == row)
					return true;
			}			
			return false;						
		}
	}

	/**
	 * Creates new form PerformanceDialog
	 */
	public PerformanceDialog(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		// The preferred size, along with the minimum size set in initComponents, governs how pack
		// lays out the dialog.
		setPreferredSize(new Dimension(800, 600));
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		kinaseScrollPane = new javax.swing.JScrollPane();
		// The tree shows the check root built from kinaseTree, the same tree the listener's key
		// lookup relies on.
		kinaseClanTree = new javax.swing.JTree(root);
		mainPanel = new javax.swing.JPanel();
		infoScrollPane = new javax.swing.JScrollPane();
		infoTable = new javax.swing.JTable();
		performancePanel = new javax.swing.JPanel();
		performanceScrollPane = new javax.swing.JScrollPane();
		performanceTable = new javax.swing.JTable();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(" Performance");
		setMinimumSize(new java.awt.Dimension(800, 600));

		kinaseScrollPane
				.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
						"PKs", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
		kinaseScrollPane.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
		kinaseScrollPane.setPreferredSize(new java.awt.Dimension(240, 500));

		kinaseClanTree.getSelectionModel().setSelectionMode(
				javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
		kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
		kinaseClanTree.setShowsRootHandles(true);
		kinaseClanTree.setBorder(javax.swing.BorderFactory
				.createLoweredBevelBorder());
		// Row indices count visible rows at the time of each call, so expanding row 1 first shifts
		// which node becomes row 13; the order of these two calls matters.
		kinaseClanTree.expandRow(1);
		kinaseClanTree.expandRow(13);
		kinaseClanTree
				.addTreeSelectionListener(new KinaseTreeSelectionListener());
		kinaseClanTree.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)); // NOI18N
		kinaseScrollPane.setViewportView(kinaseClanTree);

		getContentPane()
				.add(kinaseScrollPane, java.awt.BorderLayout.WEST);

		mainPanel.setLayout(new java.awt.BorderLayout());

		infoScrollPane
				.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
						"Kinase Information",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));

		infoTable.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		// Starts with ROW empty rows under the info headers until a node is selected.
		infoTable.setModel(new javax.swing.table.DefaultTableModel(
				information, infoheader));
		infoScrollPane.setViewportView(infoTable);

		mainPanel.add(infoScrollPane, java.awt.BorderLayout.CENTER);

		performancePanel
				.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
						"Prediction Performance",
						javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
						javax.swing.border.TitledBorder.DEFAULT_POSITION,
						new java.awt.Font("Arial", java.awt.Font.BOLD, 14)));
		performancePanel.setLayout(new java.awt.BorderLayout());

		performanceScrollPane.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		performanceScrollPane
				.setPreferredSize(new java.awt.Dimension(458, 95));
		performanceTable.setModel(new GeneralTableModel(columnheader,
				performance));

		rowheadmodel.setColumnCount(1);
		rowheadmodel.setColumnIdentifiers(rowheader);

		// When disabled, clicks cannot select header rows; highlighting follows the performance
		// table's selection instead.
		rowHeaderTable.setEnabled(false);
		rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The renderer is installed for the model's column class and told which table to mirror.
		rowHeaderTable.setDefaultRenderer(rowHeaderTable.getColumnClass(0), new RowHeaderRenderer(performanceTable));
		// The header view is only as wide as its first column's preferred width.
		rowHeaderTable.setPreferredScrollableViewportSize(new Dimension(rowHeaderTable.getColumnModel().getColumn(0).getPreferredWidth(), 0));

		performanceScrollPane.setRowHeaderView(rowHeaderTable);
		// Both tables use 25-pixel rows so each label lines up with its data row.
		rowHeaderTable.setRowHeight(25);

		performanceTable.setRowHeight(25);
		performanceTable.setDefaultRenderer(Object.class, new CenterTableRenderer());

		performanceScrollPane.setViewportView(performanceTable);

		performancePanel.add(performanceScrollPane,
				java.awt.BorderLayout.PAGE_END);

		mainPanel.add(performancePanel, java.awt.BorderLayout.SOUTH);

		getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

		// pack uses the preferred sizes set above, including the 800x600 dialog size.
		pack();
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		/* Create and display the dialog */
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				// Standalone launch on the event dispatch thread, with a new frame as the modal
				// dialog's parent.
				PerformanceDialog dialog = new PerformanceDialog(
						new javax.swing.JFrame(), true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					@Override
					public void windowClosing(java.awt.event.WindowEvent e) {
						// Closing the window ends the whole JVM, since the parent frame is never
						// shown or disposed.
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	private javax.swing.JTree kinaseClanTree;
	private javax.swing.JScrollPane kinaseScrollPane;
	private javax.swing.JPanel mainPanel;
	private javax.swing.JScrollPane infoScrollPane;
	private javax.swing.JTable infoTable;
	private javax.swing.JPanel performancePanel;
	private javax.swing.JScrollPane performanceScrollPane;
	private javax.swing.JTable performanceTable;
}
