/*
 * Acts on the demo button by constructing a PM when the command is Run Builder.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BuilderDemoAction implements ActionListener
{ 
  public void actionPerformed(ActionEvent e)
  {
    if(e.getActionCommand() == "Run Builder")
      new PM();
  }
}
