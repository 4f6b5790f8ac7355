import static org.junit.Assert.*;

import java.util.concurrent.TimeUnit;
import org.junit.Test;

/**
 * File > Quit ends the process, so it runs in a child JVM.
 */
public class QuitTest
{
	/** The child: starts the builder and picks Quit. */
	public static void main(String [] args)
	{
		PMTest.startBuilder();
		PMTest.menu("Quit");
	}

	@Test
	public void quitEndsTheProcessWithZero() throws Exception
	{
		Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
			System.getProperty("java.class.path"), "QuitTest").inheritIO().start();
		assertTrue(child.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, child.exitValue());
	}
}
