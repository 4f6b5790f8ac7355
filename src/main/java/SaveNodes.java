import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Class for saving the location of the nodes and wires.
 */

public class SaveNodes
{
	PrintWriter outStream;
	Vector data;
	Vector wire;
	FormSpace f;
	WorkSpace w;


	static final String BEGIN_SPACE_DATA = "<---BEGIN-SPACE-DATA--->";
	static final String END_SPACE_DATA = "<---END-SPACE-DATA--->";



	public SaveNodes(Vector in, Vector wire, String fileName, FormSpace f, WorkSpace w)
	{

		this.data = in;
		this.wire = wire;
		this.f = f;
		this.w = w;
		// openSaveFile returns null when the path is a directory or cannot be opened.
		outStream = openSaveFile(fileName);
	}


	/**
	 * Close off the saving of the file
	 */
	public void closeSaveFile()
	{
		outStream.close();
	}


	/**
	 * Save off the location of the Nodes
	 */
	public void saveLocation()
	{
		// Form space data is written before work space data; loading must read them in this order.
		outStream.println(BEGIN_SPACE_DATA);
		f.save(outStream);
		w.save(outStream);
		outStream.println(END_SPACE_DATA);
	}


	/**
	 * Save off all the wires
	 */
	public void saveWire()
	{
		outStream.println(Wire.BEGIN_WIRE_DATA);
		for (int i = 0; i < wire.size(); i++)
		{
			((Wire)wire.elementAt(i)).save(outStream);
			System.out.println("Node: " + i);

		}
		outStream.println(Wire.END_WIRE_DATA);
	}



	/**
	 * Save off all the nodes
	 */
	public void saveData()
	{
		outStream.println(Node.BEGIN_NODE_DATA);
		for (int i = 0; i < data.size(); i++)
		{
			((Node)data.elementAt(i)).save(outStream, "abstract");
			System.out.println("Node: " + i);

		}
		outStream.println(Node.END_NODE_DATA);
	}


	/**
	 * Open up a file to save the project in.
	 */
	PrintWriter openSaveFile(String fileName)
	{
		File out;
		PrintWriter outStream;

		out = new File(fileName);
		// An existing regular file is overwritten.
		if (out.exists())
		{
			if (!out.isFile())
			{
				System.out.println("Can not write to a directory");
				return(null);
			}
			else
				System.out.println("Over writing previous file");
		}
		try
		{
			// Autoflush makes each println write through at once.
			outStream = new PrintWriter( new FileOutputStream(out), true);
		}
		catch (IOException e)
		{
			System.out.println("Unable to save");
			return(null);
		}
		return(outStream);
	}

}
