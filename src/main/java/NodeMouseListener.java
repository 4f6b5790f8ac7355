import java.awt.event.MouseEvent;

/**
 * This class handles mouse events
 * <BR>   I am not sure why I have this class
 */

public class NodeMouseListener extends MoveableMouseListener
{

	public NodeMouseListener(Moveable parent)
	{
		super(parent);
	}


	public void mouseClicked(MouseEvent e)
	{
		if (parent.getMouseStatus() == Moveable.NORMAL_MOUSE)
		{
			// Modifiers are compared exactly, so a right click with a key held falls to the
			// default handling; right clicks are only handled at NORMAL_MOUSE.
			switch (e.getModifiers())
			{
				case MouseEvent.BUTTON3_MASK: // Right mouse Click
					((Node)parent).rightMouseClick(e.getX(),e.getY());
					break;
				default:
					super.mouseClicked(e);
			}
		}
		else
			super.mouseClicked(e);
	}

}
