/*
 * Applet that reads its width and height parameters, resizes itself to them and fills a one-cell
 * grid with a single Run Builder button handled by BuilderDemoAction.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Label;

public class BuilderDemo extends Applet {

  public BuilderDemo()
  {
  }

  public void init() 
  {   
    // A missing or non-numeric parameter makes parseInt throw NumberFormatException, so init stops
    // before the button is added.
    int width = Integer.parseInt(this.getParameter("width"));
    int height = Integer.parseInt(this.getParameter("height"));   
    Button runDemo = new Button("Run Builder");
    runDemo.setActionCommand("Run Builder");
    runDemo.addActionListener(new BuilderDemoAction());
    resize(width,height);
    this.setLayout(new GridLayout(1,1));
     
    this.add(runDemo);
  }
 
  public void start()
  {
  }          
  Label lab;
 
}
