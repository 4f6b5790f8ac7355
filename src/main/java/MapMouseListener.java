/*
 * Ends drags on the map: on mouse release it asks the map whether a Moveable is being dragged and,
 * if so, passes the release point to Map.leftButtonReleased.
 */
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MapMouseListener extends MouseAdapter {

	Map parent;
	/**
	 * Shared by all instances; it is reset at the end of every release, so unless other code sets
	 * it, a release takes the first case.
	 */
	static int currentModifier;
	static final int NO_MODIFIER = 0; // MouseEvent has no NO_MODIFIER constant

	public MapMouseListener( Map parent ) {
		this.parent = parent;
	}

	public void mouseReleased( MouseEvent evt ) {
		switch (currentModifier) {

		case NO_MODIFIER:
		case InputEvent.BUTTON1_MASK:
			currentModifier = NO_MODIFIER;
			if ( parent.isMoving() ) {
				parent.leftButtonReleased( evt.getX(), evt.getY() );
			}
			break;
		case InputEvent.SHIFT_MASK:
			currentModifier = InputEvent.SHIFT_MASK;
			break;
		case InputEvent.CTRL_MASK:
			currentModifier = InputEvent.CTRL_MASK;
			break;
		case InputEvent.BUTTON3_MASK:
			currentModifier = InputEvent.BUTTON3_MASK;
			break;
		case InputEvent.BUTTON2_MASK:
			currentModifier = InputEvent.BUTTON2_MASK;
			break;
		}
		currentModifier =  NO_MODIFIER;
	} // end of mouseReleased

} // end of MapMouseListener class
