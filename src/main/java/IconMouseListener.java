import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class IconMouseListener extends MoveableMouseListener {
  public IconMouseListener(Moveable p) { super(p); }


  /**
   * Status 2 ignores presses. In wiring mode, a plain or unshifted left press starts wiring, and
   * other presses fall back to default handling.
   */
  public void mousePressed(MouseEvent evt)
  {
    int status = parent.getMouseStatus();

    switch( status ) {
    case 2: // no action in this mode
      break;
    case 8: // wiring mode
      switch( evt.getModifiers() ) {
      case 0 :
      case InputEvent.BUTTON1_MASK : // unshifted left mouse button
	currentModifier = 0;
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
    // Uses the modifier stored during the press. A wiring left press stores 0, so its release
    // reaches wiringLeftButtonReleased.
    int modifiers = currentModifier;

    int status = parent.getMouseStatus();

    switch( status ) {
    case 2: // no action in this mode
      break;
    case 8: // wiring mode
      switch( modifiers ) {
      case 0 :
      case InputEvent.BUTTON1_MASK : // unshifted left mouse button
	currentModifier = 0;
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
    currentModifier = 0;
  }
  
    public void mouseClicked(MouseEvent evt)
    {
      int status = parent.getMouseStatus();

      // Only in status 0 does a right click open the attribute menu.
      if(status == 0) {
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
