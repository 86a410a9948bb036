/*
 * Runs a Swing editor window that builds a drawing from Component objects, shows them on a
 * RelativeCanvasPanel and mirrors each one as an HTML row in a JList. The canvas's component list
 * and listModel are kept parallel: every add, insert, edit and delete changes both at the same
 * index, so a selected row index is used directly as the component index. Projects come in through
 * Project2XML from the Open menu, a command-line path or a dropped file, and go out through Save,
 * Save As or image export. filePath decides whether Save writes directly or first asks for a file,
 * and actions that would replace a non-empty project first offer to save it.
 */
package gui.dog;

import gui.AcknowledgementDialog;
import gui.CitationDialog;
import gui.ContactDialog;
import gui.Filter;
import gui.ProductDialog;
import gui.Tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The frame is its own drop listener so files dropped on it can be opened as projects; of the five
 * DropTargetListener callbacks only drop does any work, and the other four are empty.
 */
public class DOGFrame extends javax.swing.JFrame implements DropTargetListener {

    /**
     * StringTokenizer treats every character of this string as a separate delimiter, so '#', '&'
     * and '%' each split a parameter string. Runs of delimiters yield no empty tokens, so token
     * positions in getListElement count only non-empty fields.
     */
    public static final String DELIMIT = "#&%";
    /**
     * Prefix for every title the frame sets; a path or " - New Project" is appended after " - ",
     * and initComponents sets the same text as the starting title.
     */
    private String TITLE = " DOG 1.0";
    /**
     * Target of a plain Save. The empty string means the project has no file yet, which
     * saveProject tests with equals(""). It is also handed to the Open chooser as its starting
     * location.
     */
    private String filePath = "";
    /**
     * Full path of the last exported image, extension included. It is reused as the starting
     * location of the next export chooser.
     */
    private String imagePath = "";
    /**
     * Created in the field initializer, which runs before the constructor body, so it already
     * exists when initComponents puts it into the scroll pane's viewport and attaches mouse
     * listeners to it.
     */
    private RelativeCanvasPanel canvasPanel = new RelativeCanvasPanel();
    /**
     * Holds one HTML string per component, at the same index as that component in canvasPanel's
     * list; list is bound to this model in initComponents.
     */
    private DefaultListModel listModel = new DefaultListModel<>();

    /**
     * The preferred size has to be set before initComponents, because its final pack() sizes the
     * frame from it. Building the DropTarget attaches it to this frame, so dropped files reach
     * drop().
     */
    public DOGFrame() {
        this.setPreferredSize(new Dimension(960, 720));
        initComponents();
        new DropTarget(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
    }

    /**
     * Opens the project at filePath at startup; it is the constructor main uses when given an
     * argument. Unlike the no-argument constructor, this one registers no drop target.
     */
    public DOGFrame(String filePath) {
        this.setPreferredSize(new Dimension(960, 720));
        initComponents();
        // Project2XML.open returning an empty list is treated as "nothing to open": the frame then
        // keeps its default title, an empty canvas and an empty filePath.
        LinkedList componentList = new Project2XML(filePath).open();
        if (componentList.size() != 0) {
            // Save writes back to the file opened here.
            this.filePath = filePath;
            this.setTitle(this.TITLE + " - " + filePath);
            canvasPanel.setComponentList(componentList);
            canvasPanel.repaint();
            listModel.clear();
            // Rows are rebuilt in the list's own order, which restores the rule that row i
            // describes component i.
            Iterator iter = componentList.iterator();             // add components to list
            while (iter.hasNext()) {
                Component component = (Component) iter.next();
                listModel.addElement(getListElement(component));
            }
        }
    }

    /**
     * Loads a list handed in by a caller rather than read from a file. The title loses any path,
     * but filePath is left as it was, so a later Save writes to the previous file or, if there was
     * none, asks for one. An empty list changes nothing.
     */
    public void openProject(LinkedList componentList) {
        if (componentList.size() != 0) {
            this.setTitle(this.TITLE);
            canvasPanel.setComponentList(componentList);
            canvasPanel.repaint();
            listModel.clear();
            Iterator iter = componentList.iterator();             // add components to list
            while (iter.hasNext()) {
                Component component = (Component) iter.next();
                listModel.addElement(getListElement(component));
            }
        }
    }

    /**
     * Builds the HTML text of one list row: the component's type, a few tokens of its parameter
     * string in parentheses, all in the component's colour. For a Domain whose tokens are a, b, c,
     * d, e the row reads "Domain (a,c,e)"; a type with no branch here gets empty parentheses.
     */
    private String getListElement(Component component) {
        Color color = component.getColor();
        // The colour is written into the font tag as an rgb(r,g,b) text built from the three
        // channels, for example rgb(255,0,0) for pure red.
        String RGB = "rgb(" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + ")";
        String parameter = "";
        // Each branch below assumes the parameter string has at least as many tokens as it reads;
        // with fewer, nextToken throws NoSuchElementException and no row is built.
        StringTokenizer st = new StringTokenizer(component.getParameter(), DELIMIT);
        // Protein and Note rows show only the first token.
        if (component.getType() == ComponentEnum.Protein) {
            parameter = st.nextToken();
        } else if (component.getType() == ComponentEnum.Domain) {
            parameter = st.nextToken();
            st.nextToken();
            parameter = parameter + "," + st.nextToken();
            st.nextToken();
            parameter = parameter + "," + st.nextToken();
        } else if (component.getType() == ComponentEnum.Site) {
            parameter = st.nextToken() + "," + st.nextToken();
        } else if (component.getType() == ComponentEnum.Note) {
            parameter = st.nextToken();
        } else if (component.getType() == ComponentEnum.Hide) {
            parameter = st.nextToken() + "," + st.nextToken();
        }
        // The type is turned into text by string concatenation, and the parameter text sits inside
        // parentheses after it.
        String element = "<html><font color=" + RGB + ">" + component.getType() + " (" + parameter + ")" + "<font></html>";
        return element;
    }

    /**
     * Appends the component a dialog produced to the end of both lists. The dialog is shown
     * through Tools.WindowCenter and read straight afterwards; a null component means nothing was
     * produced and neither list changes.
     */
    private void addComponent(EditDialog dialog) {
        Tools.WindowCenter(dialog);
        // The canvas list is changed and repainted before the row is added, so both lists grow by
        // one together.
        if (dialog.getComponent() != null) {
            Component component = dialog.getComponent();
            canvasPanel.getComponentList().add(component);
            canvasPanel.repaint();
            listModel.addElement(getListElement(component));
        }
    }

    /**
     * Edits the component of the selected row. The callers check that a row is selected first;
     * with no selection the index is -1 and get would throw. The result is written back to the
     * same index in both lists.
     */
    private void callEditDialog() {
        int selectedIndex = this.list.getSelectedIndex();
        Component editComponent = (Component) canvasPanel.getComponentList().get(selectedIndex);
        EditDialog dialog = null;
        // The dialog class is picked from the component's type; Protein, Domain, Site and Note
        // each have their own dialog.
        if (editComponent.getType() == ComponentEnum.Protein) {
            dialog = new ProteinDialog(this, " Edit Protein", true);
        } else if (editComponent.getType() == ComponentEnum.Domain) {
            dialog = new DomainDialog(this, " Edit Domain", true);
        } else if (editComponent.getType() == ComponentEnum.Site) {
            dialog = new SiteDialog(this, " Edit Site", true);
        } else if (editComponent.getType() == ComponentEnum.Note) {
            dialog = new NoteDialog(this, " Edit Note", true);
        }
        // The existing component is handed to the dialog before it is shown, so the dialog works
        // on that component rather than starting blank.
        dialog.setComponent(editComponent);
        Tools.WindowCenter(dialog);
        if (dialog.getComponent() != null) {
            editComponent = dialog.getComponent();
            // set replaces in place instead of adding, so the component keeps its position and its
            // row stays where it was.
            canvasPanel.getComponentList().set(selectedIndex, editComponent);
            canvasPanel.repaint();
            listModel.set(selectedIndex, getListElement(editComponent));
        }
    }

    /**
     * Edits the component under a canvas point. x and y must already be relative to the panel's
     * centre, as drawPanelMouseClicked supplies them, because that is the frame in which each
     * area's isInside is asked.
     */
    private void callEditDialog(int x, int y) {
        LinkedList componentList = canvasPanel.getComponentList();
        // The search runs from the last component back to the first, so when several areas hold
        // the point the one latest in the list is edited: if components 2 and 5 both contain it,
        // component 5 wins.
        for (int i = componentList.size() - 1; i >= 0; i--) {
            Component editComponent = (Component) canvasPanel.getComponentList().get(i);
            if (editComponent.getArea().isInside(x, y)) {
                EditDialog dialog = null;
                if (editComponent.getType() == ComponentEnum.Protein) {
                    dialog = new ProteinDialog(this, " Edit Protein", true);
                } else if (editComponent.getType() == ComponentEnum.Domain) {
                    dialog = new DomainDialog(this, " Edit Domain", true);
                } else if (editComponent.getType() == ComponentEnum.Site) {
                    dialog = new SiteDialog(this, " Edit Site", true);
                } else if (editComponent.getType() == ComponentEnum.Note) {
                    dialog = new NoteDialog(this, " Edit Note", true);
                }
                // Same hand-over as in the selection-based edit: the dialog gets the component
                // before it is shown.
                dialog.setComponent(editComponent);
                Tools.WindowCenter(dialog);
                if (dialog.getComponent() != null) {
                    editComponent = dialog.getComponent();
                    // The index i of the hit is also its row index, which keeps canvas and list in
                    // step.
                    canvasPanel.getComponentList().set(i, editComponent);
                    canvasPanel.repaint();
                    listModel.set(i, getListElement(editComponent));
                }
                // Stops after the first hit, so one double click edits at most one component even
                // when areas overlap.
                break;
            }
        }
    }

    /**
     * Inserts a new Domain, Site or Note in front of the selected row; type must be one of those
     * three strings. With row 2 selected, the new component becomes index 2 in both lists and the
     * old rows 2 onward move down by one.
     */
    private void callInsertDialog(String type) {
        int selectedIndex = this.list.getSelectedIndex();
        Component insertComponent = new Component();
        EditDialog dialog = null;
        if (type.equals("Domain")) {
            dialog = new DomainDialog(this, " Insert Domain", true);
        } else if (type.equals("Site")) {
            dialog = new SiteDialog(this, " Insert Site", true);
        } else if (type.equals("Note")) {
            dialog = new NoteDialog(this, " Insert Note", true);
        }
        // As with editing, a null from the dialog means nothing was produced and neither list
        // changes.
        Tools.WindowCenter(dialog);
        if (dialog.getComponent() != null) {
            insertComponent = dialog.getComponent();
            // LinkedList.add(index, e) and insertElementAt both shift the later elements up by
            // one, so the two lists stay aligned after the insert.
            canvasPanel.getComponentList().add(selectedIndex, insertComponent);
            listModel.insertElementAt(getListElement(insertComponent), selectedIndex);
            canvasPanel.repaint();
        }
    }

    /**
     * Closing the window and the Exit item both end here. An empty project closes without asking;
     * a non-empty one first goes through the save prompt.
     */
    private void exit() {
        if (canvasPanel.getComponentList().size() > 0) {
            int confirm = JOptionPane.showConfirmDialog(this, "Do you want to save the current project?", "Warning", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            // JOptionPane.OK_OPTION and YES_OPTION are both 0, so this branch is the Yes answer.
            // Cancel, or closing the prompt, matches neither branch and the frame stays open, as
            // it does when the save is cancelled or fails.
            if (confirm == JOptionPane.OK_OPTION) {
                if (this.saveProject()) {
                    this.dispose();
                }
            } else if (confirm == JOptionPane.NO_OPTION) {
                this.dispose();
            }
        } else {
            // dispose() only releases this frame; nothing here ends the process.
            this.dispose();
        }
    }

    /**
     * Starts a project from a protein dialog; the protein is appended to the end of the component
     * list. The callers call it only when the list is empty or has just been cleared, so the
     * protein becomes component 0. A cancelled dialog leaves the frame, its title and filePath
     * untouched.
     */
    private void newProject() {
        ProteinDialog dialog = new ProteinDialog(this, " New Protein", true);
        Tools.WindowCenter(dialog);
        if (dialog.getComponent() != null) {
            // The empty path makes the next Save ask for a file instead of writing over the
            // previous project.
            this.filePath = "";
            this.setTitle(this.TITLE + " - New Project");
            Component component = dialog.getComponent();
            canvasPanel.getComponentList().add(component);
            canvasPanel.repaint();
            listModel.addElement(getListElement(component));
        }
    }

    /**
     * Asks for an XML project file, starting at filePath. The accept-all filter is switched off,
     * so only the XML filter is offered.
     */
    private void openProject() {
        JFileChooser fc = new JFileChooser(this.filePath);
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new Filter("XML", "DOG Project (*.XML)"));
        int returnVal = fc.showOpenDialog(DOGFrame.this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The project's path changes only when the chosen file opens as a project.
            String path = fc.getSelectedFile().getPath();
            // A file that opens to an empty list is ignored, and the current project stays on
            // screen with its filePath.
            LinkedList componentList = new Project2XML(path).open();
            if (componentList.size() != 0) {
                this.filePath = path;
                this.setTitle(this.TITLE + " - " + this.filePath);
                canvasPanel.setComponentList(componentList);
                canvasPanel.repaint();
                listModel.clear();
                Iterator iter = componentList.iterator();             // add components to list
                while (iter.hasNext()) {
                    Component component = (Component) iter.next();
                    listModel.addElement(getListElement(component));
                }
            }
        }
    }

    /**
     * Does nothing when the project is empty. The first save asks for a file, and later saves
     * overwrite filePath directly.
     * @return true when the project was written, false when the user cancelled or it failed
     */
    private boolean saveProject() {
        // saved stays false for an empty project, a cancelled chooser, a declined overwrite, an
        // unwritable file and either caught exception; callers such as exit use that to keep the
        // project open.
        boolean saved = false;
        try {
            if (canvasPanel.getComponentList().size() > 0) {
                if (this.filePath.equals("")) {
                    // Unlike Open, this chooser is not started at filePath, which is empty in this
                    // branch.
                    JFileChooser fc = new JFileChooser();
                    fc.setAcceptAllFileFilterUsed(false);
                    fc.addChoosableFileFilter(new Filter("XML", "DOG Project (*.XML)"));
                    int returnVal = fc.showSaveDialog(DOGFrame.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        // The chosen file becomes the project's file only once it is written, so
                        // a file the user would not overwrite is not written by a later Save.
                        String path = fc.getSelectedFile().getPath();
                        // Only the exact endings ".XML" and ".xml" are accepted as they stand; any
                        // other name gets ".xml" appended, so "p" becomes "p.xml" and "p.Xml"
                        // becomes "p.Xml.xml".
                        if (!path.endsWith(".XML") && !path.endsWith(".xml")) {
                            path = path + ".xml";
                        }
                        File exportfile = new File(path);
                        // confirm starts at the Yes value, so a file that did not exist yet is
                        // written without asking. Only an existing file triggers the overwrite
                        // prompt.
                        int confirm = JOptionPane.OK_OPTION;
                        if (!exportfile.exists()) {
                            // The empty file is created first because File.canWrite returns false
                            // for a file that does not exist, and the canWrite check below would
                            // then refuse every new file.
                            exportfile.createNewFile();
                        } else {
                            confirm = JOptionPane.showConfirmDialog(this, "Project file already exists.Would you like to overwrite it?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null);
                        }
                        if (confirm == JOptionPane.OK_OPTION) {
                            // A file that cannot be written gets only a warning; filePath and the
                            // title stay as they were and saved remains false.
                            if (exportfile.canWrite()) {
                                new Project2XML(path).save(canvasPanel.getComponentList());
                                saved = true;
                                this.filePath = path;
                                this.setTitle(this.TITLE + " - " + this.filePath);
                                JOptionPane.showMessageDialog(this, "Project saved to  " + this.filePath + "  successfully .");
                            } else {
                                JOptionPane.showMessageDialog(this, path + " is currently being used by other software,please close it and try again.", "Warning", JOptionPane.WARNING_MESSAGE);
                            }
                        }
                    }
                } else {
                    // A project that already has a file is written there again with no chooser, no
                    // overwrite prompt and no canWrite check.
                    new Project2XML(this.filePath).save(canvasPanel.getComponentList());
                    saved = true;
                    // This message has a null parent, so it is placed independently of the frame,
                    // while the first-save message is parented to the frame.
                    JOptionPane.showMessageDialog(null, "Project saved successfully .");
                }
            }
        } catch (HeadlessException e) {
        } catch (IOException e) {
            // An IOException raised anywhere in the try, such as from createNewFile, is reported
            // to the user and the method returns false.
            JOptionPane.showMessageDialog(this, "Project not saved: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        return saved;
    }

    /**
     * Writes the canvas to an image file in the format of the chosen filter, and only when the
     * project has components. Failures are logged instead of being shown to the user.
     */
    private void exprotImage() {
        try {
            if (canvasPanel.getComponentList().size() > 0) {
                JFileChooser fc = new JFileChooser(this.imagePath);
                fc.setAcceptAllFileFilterUsed(false);
                // Four filters are offered; the two TIFF filters share the extension and differ
                // only in their descriptions, which is how the format is told apart further down.
                fc.addChoosableFileFilter(new Filter("PNG", "PNG (*.PNG 72dpi)"));
                fc.addChoosableFileFilter(new Filter("JPG", "JPG (*.JPG 72dpi)"));
                fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 600dpi)"));
                fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 300dpi)"));
                int returnVal = fc.showSaveDialog(DOGFrame.this);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    // The chosen path is remembered even if the overwrite prompt is later
                    // declined, so the next export starts from it.
                    this.imagePath = fc.getSelectedFile().getPath();
                    if (fc.getFileFilter().getDescription().startsWith("PNG")) {
                        // The extension test uppercases the path, so ".png", ".PNG" and ".Png" are
                        // all kept as typed. A different ending is extended instead, so "a.tif"
                        // becomes "a.tif.tiff".
                        if (!this.imagePath.toUpperCase().endsWith(".PNG")) {
                            this.imagePath = this.imagePath + ".png";
                        }
                    } else if (fc.getFileFilter().getDescription().startsWith("JPG")) {
                        if (!this.imagePath.toUpperCase().endsWith(".JPG")) {
                            this.imagePath = this.imagePath + ".jpg";
                        }
                    } else if (fc.getFileFilter().getDescription().startsWith("TIFF")) {
                        if (!this.imagePath.toUpperCase().endsWith(".TIFF")) {
                            this.imagePath = this.imagePath + ".tiff";
                        }
                    }
                    // Same pattern as project saving: a missing file is created first, and an
                    // existing one is overwritten only after a Yes.
                    File exportfile = new File(this.imagePath);
                    int confirm = JOptionPane.OK_OPTION;
                    if (!exportfile.exists()) {
                        exportfile.createNewFile();
                    } else {
                        confirm = JOptionPane.showConfirmDialog(this, "Image file already exists.Would you like to overwrite it?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    }
                    if (confirm == JOptionPane.OK_OPTION) {
                        // PNG and JPG are matched by description prefix, the two TIFF choices by
                        // their full descriptions, and each passes its own format name to
                        // outputImage.
                        if (fc.getFileFilter().getDescription().startsWith("PNG")) {
                            this.canvasPanel.outputImage(this.imagePath, "PNG");
                        } else if (fc.getFileFilter().getDescription().startsWith("JPG")) {
                            this.canvasPanel.outputImage(this.imagePath, "JPG");
                        } else if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 600dpi)")) {
                            this.canvasPanel.outputImage(this.imagePath, "TIFF600dpi");
                        } else if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 300dpi)")) {
                            this.canvasPanel.outputImage(this.imagePath, "TIFF300dpi");
                        }
                        // The success message follows whatever outputImage did; an IOException
                        // thrown in the try skips it and goes to the log.
                        JOptionPane.showMessageDialog(this, "Image export to  " + this.imagePath + "  successfully !");
                    }
                }
            }
        } catch (IOException ex) {
            // The logger entry carries no message of its own, only the exception, and the user
            // sees no dialog.
            Logger.getLogger(DOGFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Two popup menus are built: panelMenu for the canvas (zoom, fit, save, export) and
        // popupMenu for list rows (edit, insert, delete).
        panelMenu = new javax.swing.JPopupMenu();
        zoomInMenuItem = new javax.swing.JMenuItem();
        zoomOutMenuItem = new javax.swing.JMenuItem();
        fitWidthMenuItem = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        saveProjectMenuItem = new javax.swing.JMenuItem();
        exportImageMenuItem = new javax.swing.JMenuItem();
        popupMenu = new javax.swing.JPopupMenu();
        editMenuItem = new javax.swing.JMenuItem();
        insertMenu = new javax.swing.JMenu();
        insertDomainMenuItem = new javax.swing.JMenuItem();
        insertSiteMenuItem = new javax.swing.JMenuItem();
        insertNoteMenuItem = new javax.swing.JMenuItem();
        deleteMenuItem = new javax.swing.JMenuItem();
        mainPanel = new javax.swing.JPanel();
        canvasScrollPane = new javax.swing.JScrollPane();
        consolePanel = new javax.swing.JPanel();
        proteinButton = new javax.swing.JButton();
        domainButton = new javax.swing.JButton();
        siteButton = new javax.swing.JButton();
        noteButton = new javax.swing.JButton();
        componentScrollPane = new javax.swing.JScrollPane();
        list = new javax.swing.JList<String>();
        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        newMenuItem = new javax.swing.JMenuItem();
        openMenuItem = new javax.swing.JMenuItem();
        saveMenuItem = new javax.swing.JMenuItem();
        saveAsMenuItem = new javax.swing.JMenuItem();
        exportMenuItem = new javax.swing.JMenuItem();
        exitMenuItem = new javax.swing.JMenuItem();
        editMenu = new javax.swing.JMenu();
        proteinMenuItem = new javax.swing.JMenuItem();
        domainMenuItem = new javax.swing.JMenuItem();
        siteMenuItem = new javax.swing.JMenuItem();
        noteMenuItem = new javax.swing.JMenuItem();
        toolsMenu = new javax.swing.JMenu();
        demoMenuItem = new javax.swing.JMenuItem();
        formatMenuItem = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        acknowMenuItem = new javax.swing.JMenuItem();
        citationMenuItem = new javax.swing.JMenuItem();
        contactMenuItem = new javax.swing.JMenuItem();
        aboutMenuItem = new javax.swing.JMenuItem();

        // The zoom items use the bare Up and Down arrow keys, with no modifier, as their
        // accelerators.
        zoomInMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_UP, 0));
        zoomInMenuItem.setText("Zoom In");
        zoomInMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zoomInMenuItemActionPerformed(evt);
            }
        });
        panelMenu.add(zoomInMenuItem);

        zoomOutMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DOWN, 0));
        zoomOutMenuItem.setText("Zoom Out");
        zoomOutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zoomOutMenuItemActionPerformed(evt);
            }
        });
        panelMenu.add(zoomOutMenuItem);

        fitWidthMenuItem.setText("Fit Width");
        fitWidthMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fitWidthMenuItemActionPerformed(evt);
            }
        });
        panelMenu.add(fitWidthMenuItem);
        panelMenu.add(jSeparator1);

        // The popup's Save Project and Export Image items share the File menu's handlers, so both
        // routes behave the same.
        saveProjectMenuItem.setText("Save Project");
        saveProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveMenuItemActionPerformed(evt);
            }
        });
        panelMenu.add(saveProjectMenuItem);

        exportImageMenuItem.setText("Export Image");
        exportImageMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportMenuItemActionPerformed(evt);
            }
        });
        panelMenu.add(exportImageMenuItem);

        editMenuItem.setText("Edit");
        editMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(editMenuItem);

        // insertMenu is a submenu so that its Domain, Site and Note items can be enabled or
        // disabled together in listMousePressed.
        insertMenu.setText("Insert");

        insertDomainMenuItem.setText("Domain");
        insertDomainMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insertDomainMenuItemActionPerformed(evt);
            }
        });
        insertMenu.add(insertDomainMenuItem);

        insertSiteMenuItem.setText("Site");
        insertSiteMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insertSiteMenuItemActionPerformed(evt);
            }
        });
        insertMenu.add(insertSiteMenuItem);

        insertNoteMenuItem.setText("Note");
        insertNoteMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insertNoteMenuItemActionPerformed(evt);
            }
        });
        insertMenu.add(insertNoteMenuItem);

        popupMenu.add(insertMenu);

        deleteMenuItem.setText("Delete");
        deleteMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(deleteMenuItem);

        // Closing the window does nothing by itself; windowClosing calls exit(), which decides
        // after the save prompt whether to dispose. Any other close operation would let the frame
        // go before that prompt.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Same text as the TITLE field, set here because this is the form's own starting title.
        setTitle(" DOG 1.0");
        setIconImage(Tools.GPS_ICON);
        setMinimumSize(new java.awt.Dimension(800, 600));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setLayout(new java.awt.BorderLayout());

        // The canvas is the viewport's view, so the zoom handlers scroll it by moving the
        // viewport's view position.
        canvasScrollPane.getViewport().add(canvasPanel);
        canvasScrollPane.setBackground(new java.awt.Color(255, 255, 255));
        canvasScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Canvas", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.BOLD, 14), new java.awt.Color(0, 0, 0))); // NOI18N
        // Wheel and mouse listeners go on the canvas itself, so event coordinates are in the
        // canvas's own pixels, which drawPanelMouseClicked relies on.
        canvasPanel.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                drawPanelMouseWheelMoved(evt);
            }
        });
        canvasPanel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                drawPanelMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                drawPanelMousePressed(evt);
            }
        });

        mainPanel.add(canvasScrollPane, java.awt.BorderLayout.CENTER);

        consolePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Console", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.BOLD, 14), new java.awt.Color(0, 0, 0))); // NOI18N
        consolePanel.setPreferredSize(new java.awt.Dimension(100, 70));

        proteinButton.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        proteinButton.setText("Protein");
        proteinButton.setMaximumSize(new java.awt.Dimension(200, 23));
        proteinButton.setPreferredSize(new java.awt.Dimension(150, 23));
        proteinButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                proteinButtonActionPerformed(evt);
            }
        });
        consolePanel.add(proteinButton);

        domainButton.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        domainButton.setText("Domain");
        domainButton.setMaximumSize(new java.awt.Dimension(200, 23));
        domainButton.setPreferredSize(new java.awt.Dimension(150, 23));
        domainButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainButtonActionPerformed(evt);
            }
        });
        consolePanel.add(domainButton);

        siteButton.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        siteButton.setText("Site");
        siteButton.setMaximumSize(new java.awt.Dimension(200, 23));
        siteButton.setPreferredSize(new java.awt.Dimension(150, 23));
        siteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                siteButtonActionPerformed(evt);
            }
        });
        consolePanel.add(siteButton);

        noteButton.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 12)); // NOI18N
        noteButton.setText("Note");
        noteButton.setMaximumSize(new java.awt.Dimension(200, 23));
        noteButton.setPreferredSize(new java.awt.Dimension(150, 23));
        noteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                noteButtonActionPerformed(evt);
            }
        });
        consolePanel.add(noteButton);

        mainPanel.add(consolePanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        componentScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Component List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.BOLD, 14), new java.awt.Color(0, 0, 0))); // NOI18N
        componentScrollPane.setPreferredSize(new java.awt.Dimension(200, 100));

        list.setBackground(new java.awt.Color(255, 255, 224));
        // Binding the list to listModel means every change made to listModel shows up as a list
        // row.
        list.setModel(listModel);
        list.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                listMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                listMousePressed(evt);
            }
        });
        componentScrollPane.setViewportView(list);

        getContentPane().add(componentScrollPane, java.awt.BorderLayout.EAST);

        fileMenu.setText("File");

        newMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.CTRL_MASK));
        newMenuItem.setText("New Project");
        newMenuItem.addActionListener(new java.awt.event.ActionListener() {
            // New Project shares the Protein button's handler, with its save prompt and clearing
            // of the old project.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                proteinButtonActionPerformed(evt);
            }
        });
        fileMenu.add(newMenuItem);

        openMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.CTRL_MASK));
        openMenuItem.setText("Open Project");
        openMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(openMenuItem);

        saveMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
        saveMenuItem.setText("Save");
        saveMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(saveMenuItem);

        // Save As is Ctrl+Shift+S, next to Save's Ctrl+S.
        saveAsMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK | java.awt.event.InputEvent.SHIFT_MASK));
        saveAsMenuItem.setText("Save As...");
        saveAsMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveAsMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(saveAsMenuItem);

        exportMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK));
        exportMenuItem.setText("Export Image");
        exportMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exportMenuItem);

        exitMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK));
        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        editMenu.setText("Edit");

        proteinMenuItem.setText("Add Protein");
        proteinMenuItem.addActionListener(new java.awt.event.ActionListener() {
            // Add Protein also starts a whole new project through the Protein button's handler
            // instead of adding a second protein.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                proteinButtonActionPerformed(evt);
            }
        });
        editMenu.add(proteinMenuItem);

        domainMenuItem.setText("Add Domain");
        domainMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                domainButtonActionPerformed(evt);
            }
        });
        editMenu.add(domainMenuItem);

        siteMenuItem.setText("Add Site");
        siteMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                siteButtonActionPerformed(evt);
            }
        });
        editMenu.add(siteMenuItem);

        noteMenuItem.setText("Add Note");
        noteMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                noteButtonActionPerformed(evt);
            }
        });
        editMenu.add(noteMenuItem);

        menuBar.add(editMenu);

        toolsMenu.setText("Tools");

        demoMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
        demoMenuItem.setText("Demo");
        demoMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                demoMenuItemActionPerformed(evt);
            }
        });
        toolsMenu.add(demoMenuItem);

        formatMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_MASK));
        formatMenuItem.setText("Image Format");
        formatMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formatMenuItemActionPerformed(evt);
            }
        });
        toolsMenu.add(formatMenuItem);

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

        aboutMenuItem.setText("About");
        aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // pack() sizes the frame from the 960x720 preferred size the constructors set before
        // calling this method.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void proteinButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_proteinButtonActionPerformed
        // isNew ends up true only when the old project may be dropped: the list was empty, the
        // user answered No, or the save after a Yes succeeded.
        boolean isNew = false;
        if (canvasPanel.getComponentList().size() > 0) {
            // With a null parent this prompt is placed independently of the frame, unlike exit's
            // prompt, which is parented to it.
            int confirm = JOptionPane.showConfirmDialog(null, "Do you want to save the current project?", "Warning", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            if (confirm == JOptionPane.OK_OPTION) {
                isNew = this.saveProject();
            } else if (confirm == JOptionPane.NO_OPTION) {
                isNew = true;
            } else {
                isNew = false;
            }
        } else {
            isNew = true;
        }
        // The canvas and list are cleared before the protein dialog opens, unless the project
        // the user chose to save was not saved. If that dialog returns nothing, the frame is
        // left with an empty project.
        if (isNew) {
            canvasPanel.setComponentList(new LinkedList<Component>());
            canvasPanel.repaint();
            listModel.clear();
            this.newProject();
        }
    }//GEN-LAST:event_proteinButtonActionPerformed

    /**
     * A Domain needs an existing project. On an empty canvas the user is offered a new project,
     * and OK opens the protein dialog instead of a domain dialog, so nothing but the protein is
     * added that time.
     */
    private void domainButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_domainButtonActionPerformed
        if (canvasPanel.getComponentList().size() == 0) {
            int confirm = JOptionPane.showConfirmDialog(null, "Please new a protein first.", "Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            if (confirm == JOptionPane.OK_OPTION) {
                this.newProject();
            }
        } else {
            this.addComponent(new DomainDialog(DOGFrame.this, " Add Domain", true));
        }
    }//GEN-LAST:event_domainButtonActionPerformed

    /**
     * Same rule as the Domain button: an empty project first gets a protein through newProject and
     * no site.
     */
    private void siteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_siteButtonActionPerformed
        if (canvasPanel.getComponentList().size() == 0) {
            int confirm = JOptionPane.showConfirmDialog(null, "Please new a protein first.", "Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            if (confirm == JOptionPane.OK_OPTION) {
                this.newProject();
            }
        } else {
            this.addComponent(new SiteDialog(DOGFrame.this, " Add Site", true));
        }
    }//GEN-LAST:event_siteButtonActionPerformed

    /**
     * Same rule as the Domain button: an empty project first gets a protein through newProject and
     * no note.
     */
    private void noteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_noteButtonActionPerformed
        if (canvasPanel.getComponentList().size() == 0) {
            int confirm = JOptionPane.showConfirmDialog(null, "Please new a protein first.", "Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            if (confirm == JOptionPane.OK_OPTION) {
                this.newProject();
            }
        } else {
            this.addComponent(new NoteDialog(DOGFrame.this, " Add Note", true));
        }
    }//GEN-LAST:event_noteButtonActionPerformed

    /**
     * A non-empty project is offered for saving before the Open chooser appears; a Yes whose save
     * fails or is cancelled, or a Cancel, opens nothing.
     */
    private void openMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_openMenuItemActionPerformed
        if (canvasPanel.getComponentList().size() > 0) {
            int confirm = JOptionPane.showConfirmDialog(null, "Do you want to save the current project?", "Warning", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            if (confirm == JOptionPane.OK_OPTION) {
                if (this.saveProject()) {
                    this.openProject();
                }
            } else if (confirm == JOptionPane.NO_OPTION) {
                this.openProject();
            }
        } else {
            this.openProject();
        }
    }//GEN-LAST:event_openMenuItemActionPerformed

    private void saveMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveMenuItemActionPerformed
        // The boolean result is ignored here, since the messages inside saveProject already report
        // the outcome.
        this.saveProject();
    }//GEN-LAST:event_saveMenuItemActionPerformed

    /**
     * Always asks for a file, even when the project already has one, and the chosen path becomes
     * the project's filePath once the project is written there.
     */
    private void saveAsMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveAsMenuItemActionPerformed
        try {
            if (canvasPanel.getComponentList().size() > 0) {
                // The chooser is not started at the current filePath.
                JFileChooser fc = new JFileChooser();
                fc.setAcceptAllFileFilterUsed(false);
                fc.addChoosableFileFilter(new Filter("XML", "DOG Project (*.XML)"));
                int returnVal = fc.showSaveDialog(DOGFrame.this);

                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    // The project keeps its file until the new one is written.
                    String path = fc.getSelectedFile().getPath();
                    if (!path.endsWith(".XML") && !path.endsWith(".xml")) {
                        // Missing extensions get the uppercase ".XML", while saveProject appends
                        // ".xml": "p" becomes "p.XML" here.
                        path = path + ".XML";
                    }
                    File exportfile = new File(path);
                    int confirm = JOptionPane.OK_OPTION;
                    if (!exportfile.exists()) {
                        // The file is created first because canWrite is false for a file that does
                        // not exist.
                        exportfile.createNewFile();
                    } else {
                        confirm = JOptionPane.showConfirmDialog(null, "Project file already exists.Would you like to overwrite it?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    }
                    if (confirm == JOptionPane.OK_OPTION) {
                        if (exportfile.canWrite()) {
                            // Nothing is returned, so the success message is the only sign the
                            // project was written; callers cannot test the outcome the way they
                            // test saveProject.
                            new Project2XML(path).save(canvasPanel.getComponentList());
                            this.filePath = path;
                            this.setTitle(this.TITLE + " - " + this.filePath);
                            JOptionPane.showMessageDialog(null, "Project saved to  " + this.filePath + "  successfully !");
                        } else {
                            JOptionPane.showMessageDialog(null, path + " is currently being used by other software,please close it and try again.", "Warning", JOptionPane.WARNING_MESSAGE);
                        }
                    }
                }
            }
        } catch (HeadlessException e) {
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Project not saved: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_saveAsMenuItemActionPerformed

    private void exportMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportMenuItemActionPerformed
        // The export path is shared by this item and the canvas popup's Export Image item.
        this.exprotImage();
    }//GEN-LAST:event_exportMenuItemActionPerformed

    private void exitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitMenuItemActionPerformed
        // Same route as closing the window, so Exit also asks before dropping a non-empty project.
        exit();
    }//GEN-LAST:event_exitMenuItemActionPerformed

    private void demoMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_demoMenuItemActionPerformed
        Tools.WindowCenter(new DemoFrame());
    }//GEN-LAST:event_demoMenuItemActionPerformed

    private void aboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_aboutMenuItemActionPerformed
        Tools.WindowCenter(new ProductDialog(this, true, 2));
    }//GEN-LAST:event_aboutMenuItemActionPerformed

    /**
     * After zooming, if the canvas is wider than the scroll pane, the view jumps to a quarter of
     * the canvas size: a 2000 by 1600 canvas is shown from (500, 400).
     */
    private void zoomInMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_zoomInMenuItemActionPerformed
        canvasPanel.zoomIn();
        if (canvasPanel.getWidth() > canvasScrollPane.getWidth()) {
            canvasScrollPane.getViewport().setViewPosition(new Point(canvasPanel.getWidth() / 4, canvasPanel.getHeight() / 4));
        }
    }//GEN-LAST:event_zoomInMenuItemActionPerformed

    private void zoomOutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_zoomOutMenuItemActionPerformed
        // The same view reset as zooming in, applied after zooming out.
        canvasPanel.zoomOut();
        if (canvasPanel.getWidth() > canvasScrollPane.getWidth()) {
            canvasScrollPane.getViewport().setViewPosition(new Point(canvasPanel.getWidth() / 4, canvasPanel.getHeight() / 4));
        }

    }//GEN-LAST:event_zoomOutMenuItemActionPerformed

    /**
     * Moves the canvas RATE one step at a time until 700 times RATE crosses the scroll pane's
     * width, then sizes the canvas 50 pixels smaller than the pane in each direction. With a 900
     * by 650 pane and a RATE giving 700*RATE below 900, RATE is raised until 700*RATE reaches 900,
     * and the canvas becomes 850 by 600.
     */
    private void fitWidthMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fitWidthMenuItemActionPerformed
        // length is a fixed 700; only the canvas RATE changes in the loops.
        int length = 700;
        if (length * canvasPanel.getRATE() > canvasScrollPane.getWidth()) {
            while (length * canvasPanel.getRATE() > canvasScrollPane.getWidth()) {
                canvasPanel.decreaseRATE();
            }
        } else {
            while (length * canvasPanel.getRATE() < canvasScrollPane.getWidth()) {
                canvasPanel.increaseRATE();
            }
        }
        Dimension dimension = new Dimension(canvasScrollPane.getWidth() - 50, canvasScrollPane.getHeight() - 50);
        canvasPanel.setSize(dimension);
        // The preferred size is set as well as the size, so the scroll pane's layout keeps the new
        // size instead of reverting to an older preferred one.
        canvasPanel.setPreferredSize(dimension);
        canvasPanel.repaint();
    }//GEN-LAST:event_fitWidthMenuItemActionPerformed

    private void editMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editMenuItemActionPerformed
        // The selection guard supplies the precondition callEditDialog needs, a row index of 0 or
        // more.
        if (!this.list.isSelectionEmpty()) {
            this.callEditDialog();
        }
    }//GEN-LAST:event_editMenuItemActionPerformed

    private void insertDomainMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_insertDomainMenuItemActionPerformed
        // Each insert item passes one of the three type strings callInsertDialog recognises.
        this.callInsertDialog("Domain");
    }//GEN-LAST:event_insertDomainMenuItemActionPerformed

    private void insertSiteMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_insertSiteMenuItemActionPerformed
        this.callInsertDialog("Site");
    }//GEN-LAST:event_insertSiteMenuItemActionPerformed

    private void insertNoteMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_insertNoteMenuItemActionPerformed
        this.callInsertDialog("Note");
    }//GEN-LAST:event_insertNoteMenuItemActionPerformed

    /**
     * Deletes the selected component and its row. The canvas list is changed first, while the
     * selection still names the row; the row is removed last because removing it from the model
     * can change the JList selection, so both calls read the same index.
     */
    private void deleteMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteMenuItemActionPerformed
        if (!this.list.isSelectionEmpty()) {
            canvasPanel.getComponentList().remove(this.list.getSelectedIndex());
            canvasPanel.repaint();
            listModel.remove(this.list.getSelectedIndex());
        }
    }//GEN-LAST:event_deleteMenuItemActionPerformed

    private void listMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_listMouseClicked
        // Only a left-button double click opens the editor; single clicks just select rows.
        if (SwingUtilities.isLeftMouseButton(evt) && evt.getClickCount() == 2) {
            if (!this.list.isSelectionEmpty()) {
                this.callEditDialog();
            }
        }

    }//GEN-LAST:event_listMouseClicked

    private void listMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_listMousePressed
        // The row popup appears only when a row is already selected, since its actions work on the
        // selected index.
        if (SwingUtilities.isRightMouseButton(evt)) {
            if (!this.list.isSelectionEmpty()) {
                this.popupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                // Insert is disabled for row 0, so nothing can be placed before the first
                // component, the protein in a project started by newProject.
                if (this.list.getSelectedIndex() == 0) {
                    this.insertMenu.setEnabled(false);
                } else {
                    this.insertMenu.setEnabled(true);
                }
            }
        }

    }//GEN-LAST:event_listMousePressed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Runs the same save prompt as the Exit item, which works because the close operation is
        // DO_NOTHING_ON_CLOSE.
        exit();
    }//GEN-LAST:event_formWindowClosing

    private void acknowMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_acknowMenuItemActionPerformed
        Tools.WindowCenter(new AcknowledgementDialog(this, true));
    }//GEN-LAST:event_acknowMenuItemActionPerformed

    private void contactMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_contactMenuItemActionPerformed
        Tools.WindowCenter(new ContactDialog(this, true));
    }//GEN-LAST:event_contactMenuItemActionPerformed

    private void citationMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_citationMenuItemActionPerformed
        // The citation page is passed as a classpath resource path inside the gui/dog package.
        Tools.WindowCenter(new CitationDialog(this, true, "/gui/dog/citation.html"));
    }//GEN-LAST:event_citationMenuItemActionPerformed

    private void formatMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_formatMenuItemActionPerformed
        Tools.WindowCenter(new ImageFormatDialog(this, true));
    }//GEN-LAST:event_formatMenuItemActionPerformed

    private void drawPanelMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_drawPanelMouseClicked
        // Converts the click to coordinates relative to the canvas centre before hit testing: on
        // an 800 by 600 canvas, a click at (500, 200) becomes (100, -100).
        if (SwingUtilities.isLeftMouseButton(evt) && evt.getClickCount() == 2) {
            this.callEditDialog(evt.getX() - canvasPanel.getWidth() / 2, evt.getY() - canvasPanel.getHeight() / 2);
        }
    }//GEN-LAST:event_drawPanelMouseClicked

    private void drawPanelMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_drawPanelMousePressed
        if (SwingUtilities.isRightMouseButton(evt)) {
            // The canvas popup is offered only when there is something to zoom, save or export.
            if (canvasPanel.getComponentList().size() > 0) {
                this.panelMenu.show(evt.getComponent(), evt.getX(), evt.getY());
            }
        }
    }//GEN-LAST:event_drawPanelMousePressed

    private void drawPanelMouseWheelMoved(java.awt.event.MouseWheelEvent evt) {//GEN-FIRST:event_drawPanelMouseWheelMoved
        // A negative wheel rotation, the wheel turned away from the user, zooms in; zero and
        // positive rotations zoom out. The view position is then reset as in the zoom menu items.
        if (evt.getWheelRotation() < 0) {
            canvasPanel.zoomIn();
        } else {
            canvasPanel.zoomOut();
        }
        if (canvasPanel.getWidth() > canvasScrollPane.getWidth()) {
            canvasScrollPane.getViewport().setViewPosition(new Point(canvasPanel.getWidth() / 4, canvasPanel.getHeight() / 4));
        }
    }//GEN-LAST:event_drawPanelMouseWheelMoved

    /**
     * The drag callbacks are empty, so no drag is refused or marked while it moves; every check
     * happens in drop.
     */
    public void dragEnter(DropTargetDragEvent dtde) {
    }

    public void dragExit(DropTargetEvent dte) {
    }

    public void dragOver(DropTargetDragEvent dtde) {
    }

    /**
     * Opens dropped files as projects, with the same save prompt as the Protein button. When the
     * user keeps the old project, the drop is neither accepted nor rejected here.
     */
    public void drop(DropTargetDropEvent dtde) {
        boolean isNew = false;
        if (canvasPanel.getComponentList().size() > 0) {
            int confirm = JOptionPane.showConfirmDialog(null, "Do you want to save the current project?", "Warning", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
            if (confirm == JOptionPane.OK_OPTION) {
                isNew = this.saveProject();
            } else if (confirm == JOptionPane.NO_OPTION) {
                isNew = true;
            } else {
                isNew = false;
            }
        } else {
            isNew = true;
        }
        if (isNew) {
            try {
                Transferable tr = dtde.getTransferable();
                // Only file-list drops are taken; any other kind of data is rejected.
                if (dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    // acceptDrop comes before getTransferData because the DnD API delivers the
                    // dropped data only after the drop has been accepted.
                    dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                    java.util.List filelist = (java.util.List) (tr.getTransferData(DataFlavor.javaFileListFlavor));
                    Iterator iterator = filelist.iterator();
                    // Every dropped file is tried in order, and each one that opens to components
                    // replaces the one before. Dropping a.xml, notes.txt and b.xml leaves b.xml
                    // open, with filePath set to b.xml.
                    while (iterator.hasNext()) {
                        File file = (File) iterator.next();
                        // filePath changes only for a file that yields components, so Save never
                        // writes over a dropped file that is not a project.
                        String path = file.getAbsolutePath();
                        LinkedList componentList = new Project2XML(path).open();
                        if (componentList.size() != 0) {
                            filePath = path;
                            setTitle(this.TITLE + " - " + filePath);
                            canvasPanel.setComponentList(componentList);
                            canvasPanel.repaint();
                            listModel.clear();
                            Iterator iter = componentList.iterator();             // add components to list
                            while (iter.hasNext()) {
                                Component component = (Component) iter.next();
                                listModel.addElement(getListElement(component));
                            }
                        }
                    }
                    // The drop is reported complete even when none of the files opened as a
                    // project.
                    dtde.dropComplete(true);
                } else {
                    dtde.rejectDrop();
                }
            } catch (IOException ioe) {
                // Read and flavor failures are only printed to the error stream; the user sees no
                // dialog and the current project stays.
                ioe.printStackTrace();
            } catch (UnsupportedFlavorException ufe) {
                ufe.printStackTrace();
            }
        }
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // A first argument is taken as a project path to open and any further arguments are
        // ignored. With an argument the frame is built on the calling thread; without one it is
        // built on the event dispatch thread through invokeLater.
        if (args.length > 0) {
            Tools.WindowCenter(new DOGFrame(args[0]));
        } else {
            java.awt.EventQueue.invokeLater(new Runnable() {
                public void run() {
                    Tools.WindowCenter(new DOGFrame());
                }
            });
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuItem aboutMenuItem;
    private javax.swing.JMenuItem acknowMenuItem;
    private javax.swing.JScrollPane canvasScrollPane;
    private javax.swing.JMenuItem citationMenuItem;
    private javax.swing.JScrollPane componentScrollPane;
    private javax.swing.JPanel consolePanel;
    private javax.swing.JMenuItem contactMenuItem;
    private javax.swing.JMenuItem deleteMenuItem;
    private javax.swing.JMenuItem demoMenuItem;
    private javax.swing.JButton domainButton;
    private javax.swing.JMenuItem domainMenuItem;
    private javax.swing.JMenu editMenu;
    private javax.swing.JMenuItem editMenuItem;
    private javax.swing.JMenuItem exitMenuItem;
    private javax.swing.JMenuItem exportImageMenuItem;
    private javax.swing.JMenuItem exportMenuItem;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenuItem fitWidthMenuItem;
    private javax.swing.JMenuItem formatMenuItem;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JMenuItem insertDomainMenuItem;
    /**
     * insertMenu is kept as a field so listMousePressed can enable or disable the whole Insert
     * submenu.
     */
    private javax.swing.JMenu insertMenu;
    private javax.swing.JMenuItem insertNoteMenuItem;
    private javax.swing.JMenuItem insertSiteMenuItem;
    private javax.swing.JSeparator jSeparator1;
    /**
     * Rows show listModel's HTML strings, and the selected index doubles as the index into
     * canvasPanel's component list.
     */
    private javax.swing.JList<String> list;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenuItem newMenuItem;
    private javax.swing.JButton noteButton;
    private javax.swing.JMenuItem noteMenuItem;
    private javax.swing.JMenuItem openMenuItem;
    /**
     * The canvas popup, shown by drawPanelMousePressed when the project has components.
     */
    private javax.swing.JPopupMenu panelMenu;
    /**
     * The list-row popup, shown by listMousePressed when a row is selected.
     */
    private javax.swing.JPopupMenu popupMenu;
    private javax.swing.JButton proteinButton;
    private javax.swing.JMenuItem proteinMenuItem;
    private javax.swing.JMenuItem saveAsMenuItem;
    private javax.swing.JMenuItem saveMenuItem;
    private javax.swing.JMenuItem saveProjectMenuItem;
    private javax.swing.JButton siteButton;
    private javax.swing.JMenuItem siteMenuItem;
    private javax.swing.JMenu toolsMenu;
    private javax.swing.JMenuItem zoomInMenuItem;
    private javax.swing.JMenuItem zoomOutMenuItem;
    // End of variables declaration//GEN-END:variables
}
