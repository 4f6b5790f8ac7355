import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class InputIcon extends Icon {

  public InputIcon(String name,Map input_map,Point locMap,Node parent)
  {
     super(name,input_map,locMap,parent);
  }

  public InputIcon(Map input_map,Point locMap)
  {
     this("Label",input_map,locMap,null);
  }

  public InputIcon(Map input_map)
  {this(input_map,new Point(1,1));}

  public void paint(Graphics g_window)
  {
    // Red is set before super.paint so the frame rectangles are drawn red too.
    g_window.setColor(Color.red);
    super.paint(g_window);
    // "I" falls inside the inner rectangle, which spans x 6-26 and y 5-17.
    g_window.drawString("I",15,16);
  }

}
