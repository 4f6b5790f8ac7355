/*
 * Tool bar icon labelled L whose paint draws nothing.
 */
import java.awt.Graphics;

public class LabelToolIcon extends ToolIcon {
  public LabelToolIcon()
  {
    super("L");
  }
  
  public void paint(Graphics g_window)
  {    
  }
}
