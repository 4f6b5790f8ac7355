import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class IconMouseListener extends MoveableMouseListener {
  public IconMouseListener(Moveable p) { super(p); }


  /**
   * IGNORE_MOUSE ignores presses. In wiring mode, a plain or unshifted left press starts wiring, and
   * other presses fall back to default handling.
   */
  public void mousePressed(MouseEvent evt)
  {
    int status = parent.getMouseStatus();

    switch( status ) {
    case Moveable.IGNORE_MOUSE: // no action in this mode
      break;
    case Moveable.WIRING_MOUSE: // wiring mode
      switch( evt.getModifiers() ) {
      case NO_MODIFIER :
      case InputEvent.BUTTON1_MASK : // unshifted left mouse button
	currentModifier = NO_MODIFIER;
	( (Icon) parent).wiringLeftButtonPressed();
	break;
      default:
	super.mousePressed(evt);
      }
      break;
    default:
      super.mousePressed(evt);
    }

  }      

  public void mouseReleased(MouseEvent evt)
  {
    // Uses the modifier stored during the press. A wiring left press stores NO_MODIFIER, so its
    // release reaches wiringLeftButtonReleased.
    int modifiers = currentModifier;

    int status = parent.getMouseStatus();

    switch( status ) {
    case Moveable.IGNORE_MOUSE: // no action in this mode
      break;
    case Moveable.WIRING_MOUSE: // wiring mode
      switch( modifiers ) {
      case NO_MODIFIER :
      case InputEvent.BUTTON1_MASK : // unshifted left mouse button
	currentModifier = NO_MODIFIER;
	( (Icon) parent).wiringLeftButtonReleased();
	break;
      default:
	super.mouseReleased(evt);
      }
      break;
    default:
      super.mouseReleased(evt);
    }
    // Cleared so the next release does not reuse this gesture's modifier.
    currentModifier = NO_MODIFIER;
  }
  
    public void mouseClicked(MouseEvent evt)
    {
      int status = parent.getMouseStatus();

      // Only at NORMAL_MOUSE does a right click open the attribute menu.
      if(status == Moveable.NORMAL_MOUSE) {
	int modifiers = evt.getModifiers(); 
	switch( modifiers ) {
	case InputEvent.BUTTON3_MASK : // right mouse button
	  ( (Icon) parent).rightMouseClick();
	  break;
	default:
	  super.mouseClicked(evt);
	}
      }
      else super.mouseClicked(evt);

    }
}
