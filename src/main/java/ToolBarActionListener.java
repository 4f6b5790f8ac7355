/*
 * Forwards each button's action command to the owning ToolBar's actionHelper, so the toolbar
 * decides what every command does.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ToolBarActionListener implements ActionListener 
	{
		ToolBar parent;
		
		public ToolBarActionListener(ToolBar inst)
		{
			parent = inst;
		}
		
		public void actionPerformed(ActionEvent e) 
		{
			parent.actionHelper(e.getActionCommand());
		}
}
