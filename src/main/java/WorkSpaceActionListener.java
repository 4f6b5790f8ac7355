/*
 * Handles the workspace's menu commands, passing most of them to the workspace or its owner.
 * saveProj asks for a file, then writes nodes, wires and locations through SaveNodes.
 */
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WorkSpaceActionListener implements ActionListener 
{
		WorkSpace parent;
		
		public WorkSpaceActionListener(WorkSpace inst)
		{
			parent = inst;
		}
		
		public void saveProj()
		{
			FileDialog fd = new FileDialog(parent,"Save Project...",FileDialog.SAVE);
			fd.setFile("*.sav");
			if (fd != null)
			{
				fd.show();
				String file = fd.getFile();
				// getFile returns null when the dialog is cancelled, and then nothing is saved.
				if (file != null)
				{
					file = fd.getDirectory()+file;
					// The node and wire lists come from the toolbar's flow. The fs value comes
					// from the workspace's owner, and ws from the static PM.ws.
					SaveNodes sf = new SaveNodes(parent.toolbar.flow.nodesVector, parent.toolbar.flow.wiresVector, file, 
																			 		 parent.parent.fs, PM.ws);
					// With no stream openSaveFile has already said why, and nothing is written.
					if (sf.outStream == null)
						return;
					// Sections are written as data, wires, then locations, and the file is closed
					// last.
					sf.saveData();
					sf.saveWire();
					sf.saveLocation();
					sf.closeSaveFile();
				}
			}
		}
		public void actionPerformed(ActionEvent e) 
		{
			if (e.getActionCommand() == "New Project")
				parent.parent.newProject();
			else if (e.getActionCommand() == "Quit")
				parent.quitWindowHelper();
			else if (e.getActionCommand()=="Save Project")
				saveProj();
			else if (e.getActionCommand() == "Open Project...")
				parent.parent.loadProj();
		}
}
