import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Point;

/**
 * The Name class is simple some text inpu by a user.
 * <BR>The label may be at any location in the FormSpace.
 * <BR>When the attached node is moved the label moves as well.
 */

public class Name  extends Moveable
{
	public Name(String value, Map m, Point loc)
	{
		// The map is set first because setLabel and initialize both read its background colour.
		setMap(m);
		setLocMap(loc);
		setListener(this);
		setLabel(value);
		// Width allows 7 pixels per character plus 3 of margin, so "Label" (5 characters) gives a
		// 38 by 12 area.
		int len = (value.length() * 7) + 3;
		initialize(this.map.getBackground(), new Dimension(len, 12));
	}


	/**
	 * This routine creates a label node at the given location specified by
	 * the the point.
	 */
	public Name(Map m, Point loc)
	{
		this("Label", m, loc);
	}


	/**
	 * This routine creates a label node at the default location.
	 */
	public Name(Map m)
	{
		this(m, new Point(1,1));
	}


	/**
	 * Change the label on the Label node.
	 */
	public void setLabel(String value)
	{
		label = value;
		int len = (label.length() * 7) + 3;
		this.initialize(this.map.getBackground(), new Dimension(len,12));
		// The cover exists only after the first lock(true); when present it is kept in step with
		// the new text.
		if (cover != null)
			cover.setText(label);
		repaint();
	}


	/**
	 * return the label on the Label node.
	 */
	public String getLabel()
	{
		return(toString());
	}


	/**
	 *Return a string representing the value of the label node.
	 */
	public String toString()
	{
		return(label);
	}


	/**
	 * When locked the label node is covered by an AWT Label with the value
	 * of the label; when unlocked the cover is removed.
	 */
	public void lock(boolean lock)
	{
		// While the cover is attached it fills the area from (0,0), so the point (1,1) finds the
		// Label and a second lock(true) adds no second cover.
		if ((lock == true) && (getComponentAt(1,1) instanceof Name))
		{
			cover = new Label(this.toString());
			cover.setBounds(0,0,this.getBounds().width,this.getBounds().height);
			add(cover);
		}
		else if ((lock == false) && (getComponentAt(1,1) instanceof Label))
			remove(cover);

	}


	/**
	 *A string representing the label is painted at the label location.
	 */
	public void paint(Graphics g)
	{
		g.setColor(Color.black);
		g.drawString(label,1,10);
	}


	private String label;
	private Label cover;
}
