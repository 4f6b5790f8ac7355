import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class WorkSpaceWindowListener extends WindowAdapter implements WindowListener 
{
		//instance variables
		WorkSpace parent;
		
		public WorkSpaceWindowListener(WorkSpace inst)
		{
			parent = inst;
		}
		
		/**
		 * Quit and closing the workspace both arrive here and end the builder through the owner.
		 * A dispose alone, as New Project does, sends only WINDOW_CLOSED and ends nothing.
		 */
		public void windowClosing(WindowEvent e) 
		{
			parent.closeWindowHelper();
		}
}
