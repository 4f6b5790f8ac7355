/*
 * Starts and ends drags on a Moveable, gated by its mouseStatus. A press while the status is
 * NORMAL_MOUSE, with no modifier or the left button alone, calls leftButtonPressed, which sets the
 * status to MOVING_MOUSE. A release while the status is exactly MOVING_MOUSE calls
 * leftButtonReleased.
 */
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class MoveableMouseListener extends MouseAdapter implements MouseListener {

	Moveable parent;
	/**
	 * Static, so every Moveable's listener shares one value; each release resets it to
	 * NO_MODIFIER.
	 */
	static int currentModifier;
	static final int NO_MODIFIER = 0; // MouseEvent has no NO_MODIFIER constant

	public MoveableMouseListener( Moveable parent ) {
		this.parent = parent;
	}

	public void mousePressed( MouseEvent evt ) {
		// The status is a sum of flags, so a locked or wiring panel, e.g. 2, 8 or 10, ignores
		// presses, and so does a panel that is already moving.
		switch (parent.getMouseStatus() ) {

		case Moveable.NORMAL_MOUSE:
			switch (evt.getModifiers() ) {

			case NO_MODIFIER:
			case InputEvent.BUTTON1_MASK:
				currentModifier = NO_MODIFIER;
				parent.leftButtonPressed( evt.getX(), evt.getY() );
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
			} // end of switch
			break;

		case Moveable.OPTION_MOUSE:
			break;

		case Moveable.IGNORE_MOUSE:
		case Moveable.WIRING_MOUSE:
		case Moveable.MOVING_MOUSE:

		default:
		}
	} // end of mousePressed

	public void mouseReleased( MouseEvent evt ) {
		// Only the exact MOVING_MOUSE sum ends a drag; a moving panel that is also locked, status
		// 6, falls to the empty default.
		switch (parent.getMouseStatus() ) {

		case Moveable.NORMAL_MOUSE:
		case Moveable.OPTION_MOUSE:
			break;

		case Moveable.MOVING_MOUSE:
			switch (currentModifier) {

			case NO_MODIFIER:
			case InputEvent.BUTTON1_MASK:
				currentModifier = NO_MODIFIER;
				parent.leftButtonReleased();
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
			break;

		case Moveable.IGNORE_MOUSE:
		case Moveable.WIRING_MOUSE:

		default:
		}
		currentModifier =  NO_MODIFIER;
	} // end of mouseReleased

} // end of MoveableMouseListener class
