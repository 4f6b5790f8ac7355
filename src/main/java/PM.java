import java.awt.FileDialog;
import java.io.File;

/**
 * Main class in Prototype Manager
 */
public class PM
{

	/**
	 * Two spaces are created the form space and the flow space.
	 */
	public PM()
	{
		// loadFile is static and set by main before construction; with no argument an empty
		// project is created.
		if (loadFile == null)
		{
			newProject();
		}
		else
			loadProj(loadFile);
	}


	/**
	 * Close the form and flow spaces and exit.
	 */
	public void quitBuilder()
	{
		if (ws != null)
		{
			ws.setVisible(false);
			ws.dispose();
			ws = null;
		}
		if (this.fs != null)
		{
			fs.setVisible(false);
			fs.dispose();
			fs = null;
		}


		System.exit(0);
	}


	/**
	 * Create the form and flow spaces, the menu and the tool bar.
	 */
	public void newProject()
	{
		// Old windows are hidden and disposed, as in quitBuilder, but the builder goes on.
		if (ws != null)
		{
			ws.setVisible(false);
			ws.dispose();
			ws = null;
		}
		if (this.fs != null)
		{
			fs.setVisible(false);
			fs.dispose();
			fs = null;
		}

		flow =	new Map();
		form =	new Map();
		toolBar = new ToolBar(flow, form );
		ws = new WorkSpace(flow, toolBar);
		fs = new FormSpace(form);

		ws.parent = this;
	}


	/**
	 * Create a new workspace and load the file
	 */
	public void loadProj(String loadFileName)
	{
		File in;

		in = new File(loadFileName);
		// A fresh project is made even when the file does not exist, so a bad path yields an empty
		// project.
		newProject();
		if (in.exists() && (in.isFile()))
		{
			ws.setVisible(false);

			LoadNodes L = new LoadNodes(flow, form, loadFileName, fs, this.ws);
			L.loadNode();
			L.loadWire();
			L.loadLocation();
			// Only the command-line load toggles the mode after loading; the ToolBar starts in
			// edit mode, so this turns edit mode off.
			this.toolBar.actionHelper("Mode");
			L.closeLoadFile();
		}
	}


	/**
	 * Get the load file name from the user.
	 */
	public void loadProj()
	{
		String projectName;

		FileDialog load = new FileDialog(this.ws, "Load Project...");
		load.setFile("*.sav");
		if (load != null)
		{
			// show blocks until the user closes the dialog; getFile is null if it was cancelled.
			load.show();
			if (load.getFile() != null)
			{
				newProject();
				projectName = load.getDirectory() + load.getFile();
				LoadNodes L = new LoadNodes(flow, form, projectName, fs,this.ws);
				L.loadNode();
				L.loadWire();
				L.loadLocation();
				L.closeLoadFile();
			}
		}
	}


	/**
	 * Create the the prototype manager
	 */
	public static void main(String [] args)
	{
		if (args.length == 1)
			loadFile = args[0];
		new PM();
	}

	Map flow;
	Map form;
	ToolBar toolBar;

	static WorkSpace ws = null;
	FormSpace fs;
	static String loadFile = null;
}
