import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.TextField;
import java.io.PrintWriter;

/**
 * A TextField represents a node that is a field and pair that is displayed
 * on the form space.
 */

public class TextFieldNode extends Node
{

	TextFieldNode(String value, Map nameMap, Point nameLocation , Map p, Point l)
	{
		super(value, nameMap, nameLocation,p, l);


		if (!getMap().editMode())
			runMode();
		// nodeTextField is assigned only after the superclass constructor returns, so the listener
		// is attached here.
		nodeTextField.addActionListener(new NodeActionListener(this));
	}


	/**
	 * This creates a node format shell.
	 * <BR>The field identifier is the value
	 * <BR>The component will be generated when the Map is changed to run mode.
	 */
	public TextFieldNode(String value, Map nameMap,  Map p, Point loc)
	{
		this(value, nameMap, new Point(1,1), p, loc);
		// The icon is offset 5 pixels per node number, e.g. node 2 goes to (10,10).
		moveIcon(new Point(this.getNodeNumber() * 5, this.getNodeNumber() * 5));
	}


	/**
	 * This creates a node format shell.
	 * <BR>The field identifier is the value
	 * <BR>The component will be generated when the Map is changed to run mode.
	 */
	public TextFieldNode(String value, Map nameMap, Point nameLocation , Map form)
	{
		this(value, nameMap, nameLocation, form, new Point(1,1));
		move(new Point(this.getNodeNumber() * 5, this.getNodeNumber() * 5));
	}


	/**
	 * A field laid in the constructor, in run mode, was laid as an input, so an output is made
	 * read-only here as well.
	 */
	public void setIoOption(char s)
	{
		super.setIoOption(s);
		if (s == OUTPUT)
			nodeTextField.setEditable(false);
	}


	public boolean runMode()
	{
		if (super.runMode())
		{
			// An output field is made read-only on a real switch to run mode; the run mode set in
			// the constructor still sees INPUT, and setIoOption makes up for it.
			if (getIoOption() == OUTPUT)
				((TextField)getComponent()).setEditable(false);
		}
		// Returns true even when no switch happened.
		return(true);
	}

	public void paintPlaceHolder(Graphics g)
	{

		g.setColor(Color.red);
		g.drawString("<<Text Field>>",10,20);
		g.draw3DRect(1,1,120,30,true);
	}


	/**
	 * Return the text field component.
	 */
	public  Component getComponent()
	{
		return(nodeTextField);
	}


	public boolean incommingAction(Node in)
	{
		((TextField)getComponent()).setText(String.valueOf(in.getArgument()));
		return(true);
	}

	/**
	 * Save off the contents of the text field.
	 */
	public void save(PrintWriter outStream, String dumpMe)
	{
		super.save(outStream, "TextFieldNode");
		outStream.println(nodeTextField.getText());	// text in the text filed.
		outStream.println(Node.END_OF_NODE);
	}


	private TextField nodeTextField = new TextField("");
}
