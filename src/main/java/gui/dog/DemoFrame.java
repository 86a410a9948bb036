package gui.dog;

/**
 * A domain graph window opened on the bundled demo project.
 */
public class DemoFrame extends DOGFrame {

	public DemoFrame() {
		super();
		openProject(new Project2XML().open(DemoFrame.class.getResourceAsStream("/gui/dog/demo.xml")));
		// Appended after super has set the frame's own title.
		setTitle(getTitle() + " - Demo");
	}
}
