import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * This class represent a Icon with a
 * <BR> a label and a View.
 */

public class OutputIcon extends Icon
{

		public OutputIcon(String label, Map iconMap, Point iconLoc, Node node)
		{
			super(label, iconMap, iconLoc, node);
		}


		/**
	 	* This routine creates a label node at the given location specified by
	 	* the the point.
	 	*/
		public OutputIcon(Map m, Point loc)
		{
			// No owning node is given here, and the icon text is "Label".
			this("Label", m, loc, null);
		}


		/**
	 	* This routine creates a label node at the default location.
	 	*/
		public OutputIcon(Map m)
		{
			this(m, new Point(1,1));
		}


		/**
	 	* The Icon node puts the IO path around the Node.
	 	*<BR>  By coloring red and enclosing an O
		*  <BR> it looks like an OOOOOOOO
	 	* The label node is painted by a string with the value
	 	* of the label.
	 	*/
		public void paint(Graphics g)
		{
			g.setColor(Color.red);
			// Red is set before calling the superclass, so drawing done there with the current
			// colour comes out red; the "O" is drawn last, over it.
			super.paint(g);
			g.drawString("O",12,16);
		}

}
