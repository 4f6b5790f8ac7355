/*
 * Forwards map drags made with the left button alone to Map.leftMouseDragged while the map has a
 * moving object.
 */
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class MapMouseMotionListener extends MouseMotionAdapter {

	Map parent;
	static final int NO_MODIFIER = 0; // MouseEvent has no NO_MODIFIER constant

	public MapMouseMotionListener( Map parent ) {
		this.parent = parent;
	}


	public void mouseDragged( MouseEvent evt ) {

		// getModifiers returns the combined mask, so the left button held with Shift matches no
		// case and is printed by the default branch.
		switch (evt.getModifiers()) {

		case InputEvent.BUTTON1_MASK:
			if ( parent.isMoving() ) {
				parent.leftMouseDragged( evt.getX(), evt.getY() );
			}
			break;
		case InputEvent.SHIFT_MASK:

			break;
		case InputEvent.CTRL_MASK:

			break;
		case InputEvent.BUTTON3_MASK:

			break;
		case InputEvent.BUTTON2_MASK:

			break;
		default:
			System.out.println("Event <" + evt.getModifiers() + ">" );
		}
	} // end of mouseDragged

} // end of MapMouseMotionListener class
