/*
 * A ToolIcon labelled "T" whose paint is overridden to draw nothing.
 */
import java.awt.Graphics;

public class TFieldToolIcon extends ToolIcon
{
	public TFieldToolIcon()
	{
		super("T");
	}

	public void paint(Graphics g)
	{
	}

}
