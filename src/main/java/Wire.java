/*
 * A directed link from an input node to an output node on the input icon's map. Construction
 * registers the wire with both nodes and the map, then repaints. transmit hands the input node to
 * the output node's incommingAction. paintWire draws a red line between the icon centres with an
 * arrowhead at its midpoint, and save writes the two node positions.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.io.PrintWriter;

public class Wire extends Moveable
{
	//final variables
	public static final int ARROW_SIZE = 14;
	public static final double ARROW_RATIO = 0.4;
	public static final String BEGIN_WIRE_DATA = "<--BEGIN-WIRE-DATA-->";
	public static final String END_WIRE_DATA = "<--END-WIRE-DATA-->";
	
	//instance variables
	private Node inputNode;
	private Node outputNode;
	
	
	public Wire(Node input,Node output)
	{
		setMap(input.getIcon().getMap());
		setListener(this);
		inputNode = input;
		outputNode = output;
		// The wire is registered with its nodes and map as soon as it is built, so creating one is
		// enough to add it.
		initialize();
	}
	
	public boolean initialize()
	{
		getInput().addWire(this);
		getOutput().addWire(this);
		getMap().addWire(this);
		getMap().wireAll(false);
		getMap().repaint();
		return true;
	}
	
	public boolean transmit()
	{
		// Returns whatever the output node reports for receiving from the input node.
		return getOutput().incommingAction(getInput());
	}
	
	public Node getInput()	{return inputNode;}
	public Node getOutput()	{return outputNode;}
	
	public void paintWire(Graphics g)
	{
		Icon in = inputNode.getIcon();
		Icon out = outputNode.getIcon();
		// Each end is the centre of its node's icon in map coordinates: the icon's map position
		// plus half its width and height.
		Point i = new Point(in.getLocMapX() + in.getBounds().width /2, 
												in.getLocMapY() + in.getBounds().height /2);
		Point o = new Point(out.getLocMapX() + out.getBounds().width /2, 
												out.getLocMapY() + out.getBounds().height /2);
		
		g.setColor(Color.red);
		g.drawLine(i.x,i.y,o.x,o.y);
		drawArrow(g,i,o);
	}
	
	public void drawArrow(Graphics g,Point in,Point out)
	{
		Point mid = new Point((in.x + out.x)/2,(in.y + out.y)/2);
		Point temp = new Point(out.x - mid.x, out.y - mid.y);
		
		Point q = new Point((mid.x + out.x) / 2,(mid.y + out.y) /2);
		Point p1 = new Point(mid.x - temp.y,mid.y + temp.x);
		Point p2 = new Point(mid.x + temp.y,mid.y - temp.x);
		
		// The tip lies ARROW_SIZE pixels from the midpoint toward the output end. The base corners
		// lie ARROW_RATIO*ARROW_SIZE pixels (5 after truncation) to either side, at right angles
		// to the line. For example, a line from (0,0) to (100,0) gives a tip of (64,0) and corners
		// at (50,5) and (50,-5).
		Point base = normalize(ARROW_SIZE,mid,q);
		Point base1 = normalize(ARROW_RATIO*ARROW_SIZE,mid,p1);
		Point base2 = normalize(ARROW_RATIO*ARROW_SIZE,mid,p2);
		
		int[] xpoints = {base.x,base1.x,base2.x};
		int[] ypoints = {base.y,base1.y,base2.y};
		
		g.fillPolygon(xpoints,ypoints,3);
	}
		
	/**
	 * Returns the point that is size units from p toward q, with each offset truncated toward
	 * zero. If p equals q, both divisions are 0.0/0.0, and the int cast of NaN is zero, so p
	 * itself is returned.
	 */
	public Point normalize(double size,Point p,Point q)
	{
		Point scaled = new Point(q.x - p.x,q.y - p.y);
		int xchange = (int)((size*scaled.x) / Math.sqrt((scaled.x*scaled.x) + (scaled.y*scaled.y)));
		int ychange = (int)((size*scaled.y) / Math.sqrt((scaled.x*scaled.x) + (scaled.y*scaled.y)));
		return new Point(p.x + xchange, p.y + ychange);
	}
	
	public void save(PrintWriter dos)
	{		
		// One line per wire, the 1-based places of its input and output nodes in the map, as a
		// load counts them; a node number stays behind when an earlier node is deleted.
		dos.println((getMap().nodesVector.indexOf(inputNode) + 1) + " " + (getMap().nodesVector.indexOf(outputNode) + 1));
	}
}
