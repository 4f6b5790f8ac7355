/*
 * Moves a Moveable while it is being dragged: with the status exactly MOVING_MOUSE and the left
 * button alone, each drag event goes to leftMouseDragged.
 */
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

public class MoveableMouseMotionListener extends MouseMotionAdapter implements MouseMotionListener {

	Moveable parent;
	static final int NO_MODIFIER = 0; // MouseEvent has no NO_MODIFIER constant

	public MoveableMouseMotionListener( Moveable parent ) {
		this.parent = parent;
	}

	public void mouseDragged( MouseEvent evt ) {
		switch (parent.getMouseStatus() ) {

		case Moveable.NORMAL_MOUSE:
		case Moveable.OPTION_MOUSE:
			break;

		case Moveable.MOVING_MOUSE:
			switch (evt.getModifiers()) {

			case NO_MODIFIER:
			case InputEvent.BUTTON1_MASK:

				// Coordinates are panel-local, e.g. press offset (10,5) and drag point (14,9) move
				// the panel by (4,4).
				parent.leftMouseDragged( evt.getX(), evt.getY() );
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
			break;

		case Moveable.IGNORE_MOUSE:
		case Moveable.WIRING_MOUSE:

		default:
		}
	} // end of mouseDragged

} // end of MoveableMouseMotionListener class
