// Stands in for the applet host, which Java no longer ships: it answers BuilderDemo's "width" and
// "height" parameters, calls init() and start(), and shows the applet in a Frame of that size.
// Run it from the project's root: java -cp target/pm.jar examples/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.net.URL;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub
{
	static final int WIDTH = 200;
	static final int HEIGHT = 100;

	public static void main(String [] args)
	{
		BuilderDemo demo = new BuilderDemo();
		demo.setStub(new AppletHost());
		demo.init();
		demo.start();
		Frame frame = new Frame("BuilderDemo");
		frame.add(demo);
		frame.setSize(WIDTH, HEIGHT);
		frame.setVisible(true);
	}

	public String getParameter(String name)
	{
		if (name.equals("width"))
			return(String.valueOf(WIDTH));
		if (name.equals("height"))
			return(String.valueOf(HEIGHT));
		return(null);
	}

	public void appletResize(int width, int height) {}
	public boolean isActive() {return true;}
	public URL getDocumentBase() {return null;}
	public URL getCodeBase() {return null;}
	public AppletContext getAppletContext() {return null;}
}
