/*
 * Movable map icon tied to a Node, with a Name label placed 5 pixels right and just below it.
 * Moves, locks and moving state go to the label first so both travel together. A right click adds
 * a ChangeAttributes panel centred on the icon; a wiring-mode left release asks the map for a wire
 * from the parent node.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;

public class Icon extends Moveable {

  private Name iconLabel;
  private Node parent;

  public Icon(String name,Map input_map, Point locmap,Node parent)
  {
    this.parent = parent;
    this.setMap(input_map);
    this.setLocMap(locmap);
    this.setListener(this);
    // Must precede the label, whose y offset reads getBounds().height.
    this.initialize(33,23);
    iconLabel = new Name(name,input_map, new Point(locmap.x + 5,locmap.y + this.getBounds().height));
  }

  public Icon()
  {this("no Label",new Map(),new Point(0,0),null);}

  public void setListener(Moveable m)
  {
    this.addMouseListener(new IconMouseListener(m));
    this.addMouseMotionListener(new MoveableMouseMotionListener(m)); 
  }

  public void removeWire(Wire w) 
  {
    getMap().wiresVector.removeElement(w);
  }

  public void removeIcon()
  {
    getMap().remove(this);
    getMap().remove(iconLabel);            
  }

  public Name getIconLabel()
  {
     return iconLabel;
  }

  public Node getParentNode() 
  {
    return parent;
  }
  
  public void setMoving(boolean tf)
  {
    iconLabel.lock(tf);
    iconLabel.setMoving(tf);
   super.setMoving(tf);
  }
    
  public void move(Point loc)
  {
    iconLabel.move(loc);
    super.move(loc);
  }

  public void lock(boolean tf)
  {
    iconLabel.lock(tf);
    super.lock(tf);
  }

  public void paint(Graphics g_window)
  {
    g_window.draw3DRect(1,1,30,20,true);
    g_window.draw3DRect(6,5,20,12,true);
  }
  
  public void rightMouseClick()
  {
    // A null parent node makes the ChangeAttributes constructor throw NullPointerException, which
    // is swallowed so no panel appears.
    try {
      Component a = new ChangeAttributes(getParentNode());
      a.setLocation(getLocMapX() + getBounds().width / 2,getLocMapY() + getBounds().height / 2);
      // Index 0 places the panel at the top of the map's z-order, above the icons.
      getMap().add(a, 0);
      getMap().setVisible(true);
  } catch (NullPointerException n) {
  }
  }

  public void wiringLeftButtonPressed()
  {}

  public void wiringLeftButtonReleased()
  {
    getMap().createWire(getParentNode());
  }

}
