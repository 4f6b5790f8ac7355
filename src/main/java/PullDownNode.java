import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.io.PrintWriter;

/**
 * This class represent a component pull down menu.
 */

public class PullDownNode extends Node
{

	PullDownNode(String value, Map nameMap, Point nameLocation , Map p, Point l)
	{
		super(value, nameMap, nameLocation,p, l);


		// A node created while the map is not in edit mode gets its Choice attached straight away.
		if (!getMap().editMode())
			runMode();
		// nodeChoice is assigned only after the superclass constructor returns, so the listener is
		// attached here rather than earlier.
		nodeChoice.addItemListener(new NodeItemListener(this));
		getFormLabel().setVisible(false);
	}


	/**
	 * This is a pull down menu - it cant stand up on its own.
	 * <BR>   It must have a parent.
	 */
	private Choice nodeChoice = new Choice();


	/**
	 * This creates a node format shell.
	 * <BR>The field identifier is the value
	 * <BR>The component will be generated when the Map is changed to run mode.
	 */
	public PullDownNode(String value, Map nameMap, Map p, Point loc)
	{
		this(value, nameMap,new Point(1,1), p, loc);
		// The icon is offset 5 pixels per node number so new icons do not stack, e.g. node 3 goes
		// to (15,15).
		moveIcon(new Point(this.getNodeNumber() * 5, this.getNodeNumber() * 5));
	}


	/**
	 * This creates a node format shell.
	 * <BR>The field identifier is the value
	 * <BR>The component will be generated when the Map is changed to run mode.
	 */
	public PullDownNode(String value, Map nameMap, Point nameLocation , Map form)
	{
		this(value, nameMap, nameLocation, form, new Point(1,1));
		// The node itself gets the same 5-pixel-per-number offset.
		move(new Point(this.getNodeNumber() * 5, this.getNodeNumber() * 5));
	}

	/**
	 * Generate a place holder.
	 */
	public void paintPlaceHolder(Graphics g)
	{

		g.setColor(Color.red);
		g.drawString("<<  Menu  >>",10,20);
		g.draw3DRect(1,1,120,30,true);
	}


	/**
	 * Return the pull down menu component.
	 */
	public  Component getComponent()
	{
		return(nodeChoice);
	}

	/**
	 * Save off the properties of a Node.
	 */
	public void save(PrintWriter outStream, String dumpMe)
	{
		// The passed type name is ignored; this record is always written as "PullDownNode",
		// followed by one line per menu item.
		super.save(outStream, "PullDownNode");
		for (int i =0; i < nodeChoice.getItemCount(); i++)
			outStream.println(nodeChoice.getItem(i));
		outStream.println(Node.END_OF_NODE);
	}
}
