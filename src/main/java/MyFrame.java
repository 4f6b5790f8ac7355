/*
 * A Frame that registers MyFrameWindowListener, so closing the window disposes the frame.
 */
import java.awt.Frame;

public class MyFrame extends Frame {

	public MyFrame(String title) {
		super(title);
		addWindowListener( new MyFrameWindowListener(this) );

	}

	public MyFrame() {
		this("");
	}

	public void destroyWindowHelper() {
		dispose();
	}

} // end of MyFrame class
