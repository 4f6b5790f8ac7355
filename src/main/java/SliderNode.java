import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Scrollbar;
import java.io.PrintWriter;

/**
 * This component is a slider bar. <BR>  ButtonNode is is just a component wrapper.
 */

public class SliderNode extends Node
{

	SliderNode(String value, Map nameMap, Point nameLocation , Map p, Point l)
	{
		super(value, nameMap, nameLocation, p, l);

		// minLabel and maxLabel stay null until this runs, so move must not be called before it.
		// It also halves the node, so run mode, which lays the slider over the node, comes after.
		setupSlider();

		if (!getMap().editMode())
			runMode();
	}


	/**
	 * Set the slider range and create the min and max labels above it.
	 */
	void setupSlider()
	{
		nodeSlider.addAdjustmentListener(new NodeAdjustmentListener(this));
		nodeSlider.setMinimum(0);
		// A Scrollbar reaches at most maximum minus the visible amount, so 101 with an amount of 1
		// gives values 0 to 100.
		nodeSlider.setMaximum(101);
		nodeSlider.setVisibleAmount(1);
		getFormLabel().setVisible(false);
		// The height is halved, e.g. 33 becomes 16, matching the 14-pixel slider place holder.
		this.setSize(getBounds().width, getBounds().height/2);

		// Both labels sit 12 pixels above the node, the max label 20 pixels in from the right
		// edge; the max label shows maximum minus one, i.e. 100.
		minLabel = new Name(String.valueOf(nodeSlider.getMinimum()), getMap(), new Point(getLocMapX(), getLocMapY() - 12));
		maxLabel = new Name(String.valueOf(nodeSlider.getMaximum() - 1), getMap(), new Point(getLocMapX()+getBounds().width -20 , getLocMapY() - 12));
	}


	void setMin(int min)
	{
		nodeSlider.setMinimum(min);
		minLabel.setLabel(String.valueOf(min));
	}


	void setMax(int max)
	{
		// One is added for the visible amount, so setMax(50) stores 51 and 50 stays reachable.
		nodeSlider.setMaximum(max + 1);
		maxLabel.setLabel(String.valueOf(max));

	}

	/**
	 * The ToolBar button creates a node with a default value.
	 */
	public SliderNode(String value, Map nameMap, Map p, Point loc)
	{
		this(value, nameMap,new Point(1,1), p, loc);
		moveIcon(new Point(this.getNodeNumber() * 5, this.getNodeNumber() * 5));
	}


	/**
	 * The ToolBar button creates a node with a default value.
	 */
	public SliderNode(String value, Map nameMap, Point nameLocation, Map form)
	{
		this(value, nameMap, nameLocation, form, new Point(1,1));
		move(new Point(this.getNodeNumber() * 5, this.getNodeNumber() * 5));
	}


	public void paintPlaceHolder(Graphics g)
	{
		g.setColor(Color.red);
		g.drawString("<<  Slider  >>",10,13);
		g.draw3DRect(1,1,120,14,true);
	}



	public Component getComponent()
	{
		return(nodeSlider);
	}


	public void move(Point loc)
	{
		// Both labels are moved by the same delta, so they keep their places over the slider.
		minLabel.move(loc);
		maxLabel.move(loc);

		super.move(loc);
	}


	Name getMinLabel()
	{
		return(minLabel);
	}


	Name getMaxLabel()
	{
		return(maxLabel);
	}

	/**
	 * Save off the properties of a Node.
	 */
	public void save(PrintWriter outStream, String dumpMe)
	{
		super.save(outStream, "SliderNode");

		// After the base record: slider value, then text, x y and visibility of the min label,
		// then the same for the max label.
		outStream.println(nodeSlider.getValue());

		outStream.println(this.minLabel.getLabel());
		outStream.println("" + minLabel.getLocMapX() + " " + minLabel.getLocMapY());
		outStream.println(minLabel.isVisible());

		outStream.println(this.maxLabel.getLabel());
		outStream.println("" + maxLabel.getLocMapX() + " " + maxLabel.getLocMapY());
		outStream.println(maxLabel.isVisible());

		outStream.println(Node.END_OF_NODE);
	}


	private Scrollbar nodeSlider = new Scrollbar(Scrollbar.HORIZONTAL);
	private Name minLabel;
	private Name maxLabel;
}
