/*
 * Tool bar icon labelled Button, built with or without a listener; its paint draws nothing.
 */
import java.awt.Graphics;

public class ButtonToolIcon extends ToolIcon {
 
  public ButtonToolIcon() { super("Button");}
  public ButtonToolIcon (ToolBarActionListener toolBarListener)
  {
    super("Button",toolBarListener);
  }

  public void paint(Graphics g_window)
  {
  }
}
