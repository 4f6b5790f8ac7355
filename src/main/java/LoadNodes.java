/*
 * Restores a saved layout from a line-oriented text file through one BufferedReader opened in the
 * constructor. loadLocation reads the form and work space bounds, loadNode reads node records and
 * hands each one to createNode, and loadWire joins nodes already stored in flow.nodesVector. Each
 * section opens and closes with a marker line from SaveNodes, Node or Wire, and a wrong opening
 * marker prints an error and leaves that section unread. All the methods share the reader's
 * position, so they must be called in the file's section order, then closeLoadFile.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Reads a saved layout from a text file with one value per line, in sections bounded by marker
 * lines. loadNode must run before loadWire, because wire lines refer to nodes by their position in
 * flow.nodesVector.
 */
public class LoadNodes {

	/**
	 * Null when openLoadFile could not open the file; every read continues from this reader's
	 * current position.
	 */
	BufferedReader is;
	Map flow, form;
	/**
	 * Last marker line read: createNode leaves each record's closing line here, and loadNode keeps
	 * looping only while it equals Node.END_OF_NODE.
	 */
	String header = "";
	/**
	 * Scratch values for the current node record, filled by loadNode and consumed by createNode.
	 */
	String nodeType = "";
	boolean visible = false;
	String name = "";
	String mode = "";
	Point nodeLoc, iconLoc, labelLoc, iconLabelLoc;
	WorkSpace workspace;
	FormSpace formspace;

	/**
	 * The file is opened here, so a bad path leaves the reader null before any load method runs.
	 */
	public LoadNodes(Map flow, Map form, String fileName, FormSpace formspace, WorkSpace workspace) {
		this.flow = flow;
		this.form = form;
		is = openLoadFile(fileName);
    	this.workspace = workspace;
		this.formspace = formspace;
	}

	Dimension readDimension() throws IOException {
		int width=0, height=0;

		String dimensionLine = is.readLine();
		StringTokenizer st = new StringTokenizer(dimensionLine);
		// Dimension lines hold height before width, e.g. "400 500" gives a Dimension 500 wide and
		// 400 high.
		height = (new Integer(st.nextToken())).intValue();
		width = (new Integer(st.nextToken())).intValue();

		return new Dimension(width, height);
	}

	Point readPoint() throws IOException {
		int x=0,y=0;

		String pointLine = is.readLine();
		StringTokenizer st = new StringTokenizer(pointLine);
		x = (new Integer(st.nextToken())).intValue();
		y = (new Integer(st.nextToken())).intValue();

		return new Point(x,y);
	}

	public void closeLoadFile() {
		try {
			is.close();
		} catch(IOException e) {
		}
	}

	public void loadLocation() {
		try {
			header = is.readLine(); //<---BEGIN-SPACE-DATA--->
			if (!header.equals(SaveNodes.BEGIN_SPACE_DATA)) {
				System.out.println("Error: invalid file format");
				return;
			}
			// The form space bounds come first, then the work space bounds; each map panel is
			// resized to match its space.
			Point p = readPoint();
			Dimension d = readDimension();

			formspace.setLocation(p);
			formspace.setSize(d);
			form.setSize(d);

			p = readPoint();
			d = readDimension();

			workspace.setLocation(p);
			workspace.setSize(d);
			flow.setSize(d);

			workspace.repaint();
			formspace.repaint();

			if (!is.readLine().equals(SaveNodes.END_SPACE_DATA)) {
				System.out.println("Error: inavalid file format");
				return;
			}
		}
		catch (IOException e) {
			System.out.println("Error: can not load file");
			return;
		}

	}

	public void loadWire() {
		int input, output;
		StringTokenizer st;
		try {
			header = is.readLine(); //<--BEGIN-WIRE-DATA-->
			if (!header.equals(Wire.BEGIN_WIRE_DATA)) {
				System.out.println("Error: invalid file format");
				return;
			}

			String line = "";
			// Each line before the end marker holds two 1-based node positions, e.g. "1 3" joins
			// nodesVector elements 0 and 2, so those nodes must already be loaded.
			while ((line = is.readLine()).equals(Wire.END_WIRE_DATA) == false) {
				st = new StringTokenizer(line);
				input = (new Integer(st.nextToken())).intValue() - 1;
				output = (new Integer(st.nextToken())).intValue() - 1;
				Wire wire = new Wire((Node)flow.nodesVector.elementAt(input),
						(Node)flow.nodesVector.elementAt(output));
						form.setBackground(Color.lightGray);
			}
		} catch (IOException e) {
			System.out.println("Error: can not load file");
			return;
		}
	}

	public void load() {

	}

	public void loadNode() {
		try {
			header = is.readLine(); //<--BEGIN-NODE-DATA-->
			if (!header.equals(Node.BEGIN_NODE_DATA)) {
				System.out.println("Error: invalid file format");
				return;
			}

			// Seeded with the end-of-node marker so the loop runs at least once.
			header = Node.END_OF_NODE;
			while (header.equals(Node.END_OF_NODE)) {
				nodeType = is.readLine();
				if (nodeType.equals(Node.END_NODE_DATA))
					return;

				// Common record layout: node point, name, label point, visibility flag, mode, icon
				// point, icon label point; the type-specific lines follow and are read by
				// createNode.
				nodeLoc = readPoint();
				name = is.readLine();
				labelLoc = readPoint();
				// Any text other than "true", in any letter case, reads as false.
				visible = (new Boolean(is.readLine())).booleanValue();
				mode = is.readLine();
				iconLoc = readPoint();
				iconLabelLoc = readPoint();

				createNode();
			} // while loop
		} catch (IOException e) {
			System.out.println("Error: can not load file");
			return;
		}
	}

	void createNode() throws IOException {
		// create node object
		Node node = null;
		String data = "";

		// Type names must match exactly; each branch reads its type's extra lines, then stores the
		// record's closing line in header.
		if (nodeType.equals("ButtonNode")) {
			node = new ButtonNode( name, flow, iconLoc, form);
			((Button)node.getComponent()).setLabel(is.readLine());
			header = is.readLine();
		} else if (nodeType.equals("MailToNode")) {
			// Settings come as server, user ID, recipient and port, the order MailToNode.save
			// writes them.
			node = new MailToNode( name, flow, iconLoc, form);
			((MailToNode)node).setMailServer(is.readLine());
			((MailToNode)node).setUserID(is.readLine());
			((MailToNode)node).setSendTo(is.readLine());
			((MailToNode)node).setPort((new Integer(is.readLine())).intValue());
			header = is.readLine();
		} else if (nodeType.equals("PullDownNode")) {
			node = new PullDownNode( name, flow, iconLoc, form);
			// Every line up to the end-of-node marker becomes one pull-down item; the marker line
			// ends the list and becomes header.
			data = is.readLine();
			while (data.equals(Node.END_OF_NODE) == false) {
				((Choice)node.getComponent()).addItem(data);
				data = is.readLine();
			}
			header = data;
		} else if (nodeType.equals("SliderNode")) {
			node = new SliderNode( name, flow, iconLoc, form);
			// The value is set once the range is read, so a value above the default 100 stays.
			String value = is.readLine();
			((SliderNode)node).setMin((new Integer(is.readLine())).intValue());
			((SliderNode)node).getMinLabel().setPoint(readPoint());
			// A visibility flag follows each range label point, and "false" on either flag hides
			// both the min and max labels.
			data = is.readLine();
			if (data.equals("false")){
				System.out.println("false");
				((SliderNode)node).getMinLabel().setVisible(false);
				((SliderNode)node).getMaxLabel().setVisible(false);
			}
			((SliderNode)node).setMax((new Integer(is.readLine())).intValue());
			((SliderNode)node).getMaxLabel().setPoint(readPoint());
			data = is.readLine();
			if (data.equals("false")){
				((SliderNode)node).getMinLabel().setVisible(false);
				((SliderNode)node).getMaxLabel().setVisible(false);
			}
			((Scrollbar)node.getComponent()).setValue((new Integer(value)).intValue());
			header = is.readLine();
		} else if (nodeType.equals("TextFieldNode")) {
			node = new TextFieldNode( name, flow, iconLoc, form);
			((TextField)node.getComponent()).setText(is.readLine());
			header = is.readLine();
		}

		// mode must not be empty, because charAt(0) throws on an empty string. Only a leading
		// OUTPUT has any effect; it gives a Text Output or a Mail Filter its output icon back.
		if (mode.charAt(0)==Node.OUTPUT)
			node.setIoOption(Node.OUTPUT);

		// add label
		Name nodeLabel = node.getFormLabel();
		// The saved node and label positions and the label's visibility are applied after the type
		// branch.
		node.setPoint(nodeLoc);
		nodeLabel.setPoint(labelLoc);
		nodeLabel.setVisible(visible);

		// add icon
		node.getIcon().getIconLabel().setPoint(iconLabelLoc);
	}

	/**
	 * Prints the reason and returns null when the path is missing, is a directory, or cannot be
	 * opened.
	 */
	BufferedReader openLoadFile(String fileName) {
		BufferedReader is = null;
		File file = new File(fileName);
		if (file.exists()) {
			if (file.isFile()) {
				System.out.println("Loading file");
				try {
					is = new BufferedReader(new FileReader(file));
				} catch (IOException e) {
					System.out.println("Unable to load");
				}
			} else
				System.out.println("Can not read a directory");
		} else
			System.out.println("File does not exist");
		return is;
	}
}
