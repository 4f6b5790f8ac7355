import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class MyFrameWindowListener extends WindowAdapter implements WindowListener {

	MyFrame parent;

	public MyFrameWindowListener( MyFrame parent) {
		this.parent = parent;
	}

	/**
	 * A close-box click arrives here and disposes the frame.
	 */
	public void windowClosing(WindowEvent evt) {
		parent.destroyWindowHelper();
	}

} // end of MyFrameWindowListener class
