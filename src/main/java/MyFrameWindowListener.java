import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class MyFrameWindowListener extends WindowAdapter implements WindowListener {

	MyFrame parent;

	public MyFrameWindowListener( MyFrame parent) {
		this.parent = parent;
	}

	/**
	 * AWT calls this only after the window is closed. A close-box click arrives as windowClosing,
	 * which WindowAdapter leaves empty.
	 */
	public void windowClosed(WindowEvent evt) {
		parent.destroyWindowHelper();
	}

} // end of MyFrameWindowListener class
