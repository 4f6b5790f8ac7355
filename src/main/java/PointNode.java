import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * This class represent a Icon with a
 * <BR> a label and a View.
 */

public class PointNode extends Icon
{

		public PointNode(String label, Map iconMap, Point iconLoc, Node node)
		{
			super(label, iconMap, iconLoc, node);
		}

		/**
	 	* This routine creates a label node at the given location specified by
	 	* the the point.
	 	*/
		public PointNode(Map m, Point loc)
		{
			// An empty text and no owning node.
			this("", m, loc, null);
		}


		/**
	 	* This routine creates a label node at the default location.
	 	*/
		public PointNode(Map m)
		{
			this(m, new Point(1,1));
		}


		/**
	 	* The point is painted as a small red circle.
	 	*/
		public void paint(Graphics g)
		{
			g.setColor(Color.red);
			// A 3 by 3 oval from (1,1) covers pixels 1 through 4, keeping the dot in a small area
			// near the corner.
			g.drawOval(1,1,3,3);
		}

}
