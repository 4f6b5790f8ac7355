/*
 * Lays out a light-gray Map of ToolIcons that share one ToolBarActionListener. actionHelper turns
 * a command string into one of three actions: creating a node whose component sits on the form map
 * and whose icon sits on the flow map, toggling edit mode on both maps, or starting wiring on the
 * flow map.
 */
import java.awt.Color;
import java.awt.Point;

public class ToolBar extends Map
{
	public ToolBar(Map flow, Map form)
	{
		this.flow = flow;
		this.form = form;
		ToolBarActionListener tls;

		tls = new ToolBarActionListener(this);
		this.setBackground(Color.lightGray);

		this.setBounds(10,50,400,60);
		setLayout(null);

		// Arguments are width, height, x, y. The columns start 90 apart, from x 2 to x 362, and
		// each column holds one 60-high icon or two 30-high icons.
		add(new ToolIcon("Mode", tls), 85, 60, 2, 0);

    add(new ToolIcon("Wire", tls), 85, 60, 92, 0);

		add(new ToolIcon("Text Input", tls), 85, 30, 182, 0);
		add(new ToolIcon("Text Output", tls), 85, 30, 182, 30);

		add(new ToolIcon("Drop Box", tls), 85, 30, 272, 0);
		add(new ToolIcon("Slider Bar", tls), 85, 30, 272, 30);

		add(new ButtonToolIcon(tls), 85, 30, 362, 0);
		add(new ToolIcon("Mail Filter", tls), 85, 30, 362, 30);

	}


	/**
	 * add a icon to "tool bar"
	 */
	public void add(ToolIcon tl)
	{
		tl.setMap(this);
		// The first icon goes to (2,0), and each later one goes 90 to the right of the last on its
		// row; after an icon at x 92 comes x 182.
		if (nodesVector.isEmpty())
		{
			tl.setLocMap(new Point(2,0));
		}
		else
			tl.setLocMap(new Point(((ToolIcon)(nodesVector.lastElement())).getLocMapX() + 90,
														 ((ToolIcon)(nodesVector.lastElement())).getLocMapY()));
		tl.initialize(85,30);
		nodesVector.addElement(tl);
	}


	/**
	 * add a icon to "tool bar"
	 */
	public void add(ToolIcon tl, int width, int height, int x, int y)
	{
		tl.setMap(this);
		// Both branches use the given point, so icons added before have no effect on placement.
		if (nodesVector.isEmpty())
		{
			tl.setLocMap(new Point(x,y));
		}
		else
			tl.setLocMap(new Point(x,y));
		tl.initialize(width,height);
		nodesVector.addElement(tl);
	}


	/**
	 * Interpret the requests coming from the tool bar icons.
	 */
	public void actionHelper(String value)
	{

		// Each test is a separate exact match, so an unknown string does nothing. A new node
		// registers itself with the flow map in its constructor, so it need not be kept here.
		if (value.equals("Button"))
		{
			new ButtonNode("Button", this.flow, new Point(1,1),this.form);
		}

		if (value.equals("Text Input"))
		{
			new TextFieldNode("Input", this.flow, new Point(1,1), this.form);
		}
		// The IO option is set after construction, so TextFieldNode's override also makes the
		// field read-only.
		if (value.equals("Text Output"))
		{
			(new TextFieldNode("Output", this.flow, new Point(1,1), this.form)).setIoOption(Node.OUTPUT);

		}
		if (value.equals("Drop Box"))
		{
			new PullDownNode("Pull Menu", this.flow, new Point(1,1), this.form);
		}

		if (value.equals("Mode"))  // toggle edit mode
		{
			// Starts true, so the first "Mode" turns edit mode off. New nodes read the form map's
			// flag.
			if (edit)
			{
				this.form.editMode(false);
				this.flow.editMode(false);
				edit = false;
			}
			else
			{
				this.flow.editMode(true);
				this.form.editMode(true);
				edit = true;
			}
			repaint();
		}
		if (value.equals("Wire"))
			this.flow.wireAll(true);

		if (value.equals("Slider Bar"))
			new SliderNode("Slider", this.flow, new Point(1,1), this.form);

		if (value.equals("Mail Filter"))
			(new MailToNode("Mail To", this.flow, new Point(1,1), this.form)).setIoOption(Node.OUTPUT);
	}


	private boolean edit = true;
	public Map flow;
	public Map form;
}
