/*
 * A Moveable panel holding one AWT button whose action command is its own label, painted with a
 * blue raised double outline.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;

public class ToolIcon extends Moveable
{	
	//constructors 
	public ToolIcon()	{this(" ");}
	
	public ToolIcon(String label)
	{
		setLayout(new GridLayout(1,1));
		setListener(this);
		Button btn = new Button(label);
		btn.setActionCommand(label);
		// A single-space label, which the no-argument constructor passes, gives a blank, disabled
		// placeholder button.
		if (label.equals(" "))
			btn.setEnabled(false);
		add(btn);
	}
	
	public ToolIcon(String label,ToolBarActionListener act)
	{
		setLayout(new GridLayout(1,1));
		Button btn = new Button(label);
		btn.setActionCommand(label);
		btn.addActionListener(act);
		add(btn);
	}
	
	public void paint(Graphics g)
	{
		g.setColor(Color.blue);
		g.draw3DRect(1,1,28,27,true);
		g.draw3DRect(1,1,27,28,true);
	}
}
