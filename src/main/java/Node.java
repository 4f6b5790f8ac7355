import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.PrintWriter;
import java.util.Vector;

/**
 *This is the parent class for all nodes <BR>
 *A node can have a Icon
 */

public class Node extends Moveable
{

	/**
	 * The node registers with the name map before anything else, so its number is fixed before the
	 * icon and form label are built.
	 */
	Node (String value, Map nameMap, Point nameLocation, Map p, Point l)
	{
		nodeNumber = nameMap.addNode(this);

		setMap(p);
		setLocMap(l);
		setListener(this);

		// 123 by 33 holds the place holder rectangle drawn at (1,1) with size 120 by 30.
		initialize(EDIT_COLOR, new Dimension(123,33));

		// This runs while ioOption still holds its field default INPUT, so a new node always
		// starts with an InputIcon; callers switch it later through setIoOption.
		setIcon(value, nameMap, nameLocation);

		// The form label starts 5 pixels right of the node's left edge, on its bottom edge.
		Point loc = new Point(getLocMapX() + 5, getLocMapY() + getBounds().height);
		formLabel = new Name(value, getMap(), loc);
	}


	/**
	 * Get the number for the node.
	 */
	public int getNodeNumber()
	{
		return(nodeNumber);
	}


	/**
	 * Get a reference to the Node form label
	 */
	public Name getFormLabel()
	{
		return(formLabel);
	}


	/**
	 * enable\disable. viewing and moving the form Label.
	 */
	public void lockFormLabel(boolean lock)
	{
		formLabel.lock(lock);
	}

	/**
	 * Poll the Icon for the IO option.
	 */
	public char getIoOption()
	{
		return(ioOption);
	}

	/**
	 * Set IO option
	 */
	public void setIoOption(char s)
	{
		ioOption = s;
		// The replacement copies the text, map, location and parent node of the old icon, so the
		// old one is removed only after the new one is built.
		Icon old = icon;

		if (ioOption == INPUT)
			icon = new InputIcon(icon.getIconLabel().toString(), icon.getMap(), icon.getLocMap(), icon.getParentNode());

		if (ioOption == OUTPUT)
			icon = new OutputIcon(icon.getIconLabel().toString(), icon.getMap(), icon.getLocMap(), icon.getParentNode());


		old.removeIcon();
	}


	/**
	 * Get the icon that is associated with the node.
	 */
	public Icon getIcon()
	{
		return(icon);
	}


	/**
	 * Create an icon with the given value and location, associate with the form label.
	 * <BR>Check the IO option
	 */
	public void setIcon(String value, Map nameMap, Point nameLocation)
	{
		if (getIoOption() == INPUT)
			icon = new InputIcon(value, nameMap, nameLocation, this);
		else
			if (getIoOption() == OUTPUT)
				icon = new OutputIcon(value, nameMap, nameLocation, this);
			else
				icon = new Icon(value, nameMap, nameLocation, this);
	}


	/**
	 * Set up the link between the node and the Icon.
	 */
	public void setIcon(Icon i)
	{
		icon = i;
	}


	/**
	 * Attach the mouse listeners to the node.
	 */
	public void setListener(Moveable thisAddress)
	{
		addMouseListener(new NodeMouseListener(thisAddress));
		addMouseMotionListener(new MoveableMouseMotionListener(thisAddress));
	}


	/**
	 * Move the Icon
	 */
	public void moveIcon(Point loc)
	{
		icon.move(loc);
	}


	/**
	 * Set the moving state of the node and its form label.
	 */
	public void setMoving(boolean value)
	{
		// The form label is covered while moving and uncovered when the move ends.
		formLabel.setMoving(value);
		formLabel.lock(value);
		super.setMoving(value);
	}


	/**
	 * Move the Node
	 */
	public void move(Point loc)
	{
			// The form label gets the same point first, so it follows the node.
			formLabel.move(loc);
			super.move(loc);
	}


	/**
	 * Add a wire to the node.
	 */
	public int addWire(Wire w)
	{
		wiresVector.addElement(w);
		// Returns the count after adding, which is the 1-based position of the new wire.
		return(wiresVector.size());
	}



	/**
	 * Remove a wire from the node.
	 */
	public void removeWire(Wire w)
	{
		wiresVector.removeElement(w);
	}


	public void addComponent(Component c)
	{
			// The background takes the map colour and the place holder is no longer painted, so
			// only the added component shows.
			setBackground(getMap().getBackground());
			setPaint(false);
			c.setBounds(0,0,this.getBounds().width,this.getBounds().height);
			add(c);
	}


	/**
	 * Remove the component and go back to painting the place holder.
	 */
	public void removeComponent(Component c)
	{
			setPaint(true);
			setBackground(EDIT_COLOR);
			remove(c);
	}


	/**
	 * Return the component
	 */
	public  Component getComponent()
	{
		return(this);
	}


	/**
	 * Switch the Node to edit mode.
	 */
	public void editMode()
	{
		// The point (1,1) finds the node itself only while no component covers it; this is how the
		// current mode is detected, and a repeated call does nothing.
		if (!(getComponentAt(1,1) instanceof Node))
		{
			lock(false);
			lockFormLabel(false);
			removeComponent(getComponent());
		}
	}


	/**
	 * Switch the Node to run mode.
	 */
	public boolean runMode()
	{
		if (getComponentAt(1,1) instanceof Node)
		{
			lock(true);
			lockFormLabel(true);
			// Subclasses return their AWT widget here, which is laid over the whole node.
			addComponent(getComponent());
			return(true);
		}
		else
			return(false);
	}


	/**
	 * Paint the Node
	 */
	public void paint(Graphics g)
	{
		if (getPaint())
			paintPlaceHolder(g);
	}


	/**
	 * Paint a place holder when no Component is attached.
	 */
	public void paintPlaceHolder(Graphics g)
	{

		g.setColor(Color.red);
		g.drawString("<<component>>",10,20);
		g.draw3DRect(1,1,120,30,true);
	}


	/**
	 * Turn painting on and off
	 */
	public void setPaint(boolean draw)
	{
		paintMode = draw;
	}


	/**
	 * Get the paint mode
	 */
	public boolean getPaint()
	{
		return(paintMode);
	}


	/**
	 * Open up a Edit window created by the class ChangeAttributes
	 */
	public  void setAttributes()
	{
		try{
		System.out.println("Node change attributes");
		ChangeAttributes C = new ChangeAttributes(this);
		// The window opens at the node's centre, e.g. a 123 by 33 node at (40,60) gives (101,76).
		C.setLocation(this.getLocMapX()+this.getBounds().width/2,this.getLocMapY()+this.getBounds().height/2);
		this.getMap().add(C, 0);
		this.getMap().setVisible(true);
		}
		catch(NullPointerException e){System.out.println("Null Pointer");}
	}


	/**
	 * Return the last argument received by the Node.
	 */
	public Object getArgument()
	{
		return(argument);
	}


	/**
	 * Handle an action coming in from another node.
	 */

	public boolean incommingAction(Node node)
	{
		// Base nodes accept any incoming action and change nothing; subclasses override this.
		return (true);
	}


	/**
	 * Save off the properties of a Node.
	 */
	public void save(PrintWriter outStream, String nodeType)
	{
		// Record order: type, node x y, label text, label x y, label visibility, io option, icon x
		// y, icon label x y. Subclasses append their own lines and END_OF_NODE, and loading must
		// read in this order.
		outStream.println(nodeType);
		outStream.println("" + getLocMapX() + " " + getLocMapY());
		outStream.println(formLabel.getLabel());
		outStream.println("" +formLabel.getLocMapX() + " " + formLabel.getLocMapY());
		outStream.println(formLabel.isVisible());
		outStream.println(getIoOption());
		outStream.println("" + icon.getLocMapX() + " " + icon.getLocMapY());
		outStream.println("" + icon.getIconLabel().getLocMapX() + " " + icon.getIconLabel().getLocMapY());
	}


	/**
	 * A wire has linked to this node. As this node has changed thius node
	 * sends state information to the next node.
	 */
	public void nodeAction(String value)
	{
		// The argument is stored before transmitting, so receivers calling getArgument see the new
		// value.
		argument = value;

		if (!wiresVector.isEmpty())
		{
			for (int i = 0; i < wiresVector.size(); i++)
				((Wire)(wiresVector.elementAt(i))).transmit();
		}
	}


	/**
	 * Open up a Edit window created by the class ChangeAttributes
	 */
	public void rightMouseClick(int x, int y)
	{
		try{
		ChangeAttributes C = new ChangeAttributes(this);
		C.setLocation(this.getLocMapX()+this.getBounds().width/2,this.getLocMapY()+this.getBounds().height/2);
		this.getMap().add(C, 0);
		this.getMap().setVisible(true);
		}
		catch(NullPointerException e){}
	}


	// wire info
	Vector wiresVector = new Vector();

	// file IO Constants
	public static final String END_OF_NODE = "<--END-NODE-->";
	public static final String BEGIN_NODE_DATA = "<--BEGIN-NODE-DATA-->";
	public static final String END_NODE_DATA = "<--END-NODE-DATA-->";

	// Color Data
	public static final Color EDIT_COLOR = Color.pink;

	// Label Constants
	public static final char INPUT = 'i';
	public static final char OUTPUT = 'o';

	// instance data
	private int nodeNumber;
	/**
	 * Field defaults are set before the constructor body runs, which is why setIcon in the
	 * constructor sees INPUT.
	 */
	private char ioOption = INPUT;
	private Icon icon;
	private Name formLabel;
	Object argument;
	private boolean paintMode=true;
}
