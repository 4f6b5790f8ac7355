/*
 * Node whose form component is an AWT Button with its form label hidden; a NodeActionListener is
 * attached, and the node enters run mode unless the map is in edit mode. Saving writes the base
 * node data under the ButtonNode tag, then the button label and the end-of-node marker.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.io.PrintWriter;

public class ButtonNode extends Node {

  private Button nodeButton  = new Button("");

  ButtonNode(String name,Map input_map, Point input_location,
	     Map output_map, Point locMap) 
  {
    super(name,input_map,input_location,output_map,locMap);
    if (!getMap().editMode()) runMode();
    nodeButton.addActionListener(new NodeActionListener(this));
    getFormLabel().setVisible(false);
  }

  public ButtonNode(String name, Map input_map, Map output_map, Point locMap) 
  {
    // Icon and component are staggered by node number, 5 pixels per step, so node 3 lands at
    // (15,15).
    this(name,input_map,new Point(1,1),output_map, locMap);
    this.moveIcon(new Point(this.getNodeNumber()*5,this.getNodeNumber()*5));
  }

  public ButtonNode(String name, Map input_map, Point input_location, Map output_map) 
  {
    this(name,input_map,input_location,output_map,new Point(1,1));
    this.move(new Point(this.getNodeNumber()*5,this.getNodeNumber()*5));
  }

  public void paintPlaceHolder(Graphics g_window)
  {
    g_window.setColor(Color.red);
    g_window.drawString("<<  Button  >>",10, 20);
    g_window.draw3DRect(1,1,120,30,true);
  }
  
  public Component getComponent() {
    return nodeButton;
  }

  public void save(PrintWriter p,String s) 
  {
    // Passes its own type tag rather than s, so the saved record is tagged ButtonNode.
    super.save(p,"ButtonNode");
    p.println(nodeButton.getLabel());
    p.println(Node.END_OF_NODE);
  }
  
}
