/*
 * Frame hosting a Map as the form area: the map gets a light-gray background, fills the centre of
 * a BorderLayout, and the frame opens 465 by 250 at (100,100). save writes the location, then the
 * size.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.PrintWriter;

public class FormSpace extends MyFrame {

  public FormSpace(Map formmap)
  {
    super("Demo: FORM");
    formmap.setBackground(Color.lightGray);
    formmap.setBounds(new Rectangle(10,50,465,200));
    initForm(formmap);
  }

  private void initForm(Map formmap)    
  {
    setLayout(null);
    setSize(new Dimension(465,250));
    setLocation(new Point(100,100));
    setLayout(new BorderLayout(5,5));
    add("Center", formmap);
    setVisible(true);
  }

  public void save(PrintWriter p)
  {
    Point po = getLocation();
    Dimension d = getSize();
    
    p.println(po.x + " " + po.y);
    // Height comes before width, so a reader must take them in that order.
    p.println(d.height + " " + d.width);
  }

}
