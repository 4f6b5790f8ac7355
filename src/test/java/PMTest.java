/*
 * Drives the builder through its own widgets: the helpers find toolbar buttons and File menu items
 * by label and dispatch synthetic AWT events straight to components, so no real mouse or keyboard
 * is involved. startBuilder runs PM.main with no file and returns the PM reached through the
 * static work space. Each test starts its own builder, and @After hides every Frame. MailTest,
 * ProjectFileTest and QuitTest reuse these helpers.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.*;
import java.awt.event.*;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import org.junit.After;
import org.junit.Test;

/**
 * The builder's jobs, driven as a user drives them: toolbar buttons, menu items, mouse events on
 * icons and nodes, and AWT events on the run mode widgets.
 */
public class PMTest
{
	/** Hidden after each test; the next one opens its own. */
	@After
	public void hideWindows()
	{
		// getFrames also returns frames left by earlier tests; they are hidden, not disposed.
		for (Frame f : Frame.getFrames())
			f.setVisible(false);
	}

	static PM startBuilder()
	{
		// loadFile is static and outlives a test, so it is cleared so that main opens an empty
		// builder.
		PM.loadFile = null;
		PM.main(new String[0]);
		// The PM instance is reached through the parent field of the static work space.
		return(PM.ws.parent);
	}

	/** Presses the toolbar button with this label; returns the newest node. */
	static Node press(PM pm, String tool)
	{
		// Each toolbar entry is a container whose first child is the button. Every button whose
		// label matches gets the event.
		for (Component icon : pm.toolBar.getComponents())
		{
			Button b = (Button) ((Container) icon).getComponent(0);
			if (b.getLabel().equals(tool))
				b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, tool));
		}
		// The last node is returned even when the press made no node, for example "Wire" or
		// "Mode"; the result is null only when there are no nodes.
		return(pm.flow.nodesVector.isEmpty() ? null : (Node) pm.flow.nodesVector.lastElement());
	}

	static void menu(String label)
	{
		// Only the File menu is searched.
		for (int i = 0; i < PM.ws.file.getItemCount(); i++)
		{
			MenuItem item = PM.ws.file.getItem(i);
			if (item.getLabel().equals(label))
				item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
		}
	}

	/** Runs the action and returns what it printed. */
	static String printed(Runnable action)
	{
		// The real stream is restored in finally, so an action that throws does not leave
		// System.out captured. Autoflush on the capture stream means each println lands in the
		// buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			action.run();
		}
		finally
		{
			System.setOut(out);
		}
		return(printed.toString());
	}

	static void mouse(Component c, int id, int modifiers, int x, int y)
	{
		// The event has time 0, click count 1 and is not a popup trigger.
		c.dispatchEvent(new MouseEvent(c, id, 0, modifiers, x, y, 1, false));
	}

	static void drag(Component c, int dx, int dy)
	{
		// The release goes back to (5, 5), yet the tests expect a shift of (dx, dy), so the move
		// has to come from the drag event and not from where the mouse is released.
		mouse(c, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, 5, 5);
		mouse(c, MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_MASK, 5 + dx, 5 + dy);
		mouse(c, MouseEvent.MOUSE_RELEASED, InputEvent.BUTTON1_MASK, 5, 5);
	}

	/** Toolbar Wire, then a click on each icon. */
	static void wire(PM pm, Node from, Node to)
	{
		// "Wire" starts wiring; a press and release on the source icon, then on the target icon,
		// makes the wire.
		press(pm, "Wire");
		for (Icon icon : new Icon[] {from.getIcon(), to.getIcon()})
		{
			mouse(icon, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, 5, 5);
			mouse(icon, MouseEvent.MOUSE_RELEASED, InputEvent.BUTTON1_MASK, 5, 5);
		}
	}

	static void type(Component c, String text)
	{
		((TextField) c).setText(text);
		c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, text));
	}

	/** Right-clicks the node's icon and picks the item; text, if any, goes into the field. */
	static ChangeAttributes attr(Node node, String item, String text)
	{
		// A BUTTON3_MASK click stands for a right click. The attribute menu is then read as the
		// first child of the icon's Map.
		mouse(node.getIcon(), MouseEvent.MOUSE_CLICKED, InputEvent.BUTTON3_MASK, 5, 5);
		Map map = node.getIcon().getMap();
		ChangeAttributes menu = (ChangeAttributes) map.getComponent(0);
		Choice choice = menu.getChoice();
		// A Choice reports only a change, so the item shown at first can not be picked.
		assertNotEquals(item, choice.getSelectedItem());
		// select() alone fires no ItemEvent, so the event the listener needs is dispatched by
		// hand.
		choice.select(item);
		choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		// The menu's first component is its text field; typing into it fires the action that
		// applies the value.
		if (text != null)
			type(menu.getComponent(0), text);
		return(menu);
	}

	@Test
	public void startOpensWorkSpaceAndForm()
	{
		PM pm = startBuilder();
		// After start, both the work space and the form window are showing, and the flow, toolbar
		// and form each sit in the expected window.
		assertTrue(PM.ws.isShowing() && pm.fs.isShowing());
		assertEquals("File", PM.ws.getMenuBar().getMenu(0).getLabel());
		assertSame(PM.ws, pm.flow.getParent());
		assertSame(PM.ws, pm.toolBar.getParent());
		assertSame(pm.fs, pm.form.getParent());

		// The Form window's close box disposes it; the builder goes on.
		pm.fs.dispatchEvent(new WindowEvent(pm.fs, WindowEvent.WINDOW_CLOSING));
		// Not displayable means the form window was disposed, not just hidden.
		assertFalse(pm.fs.isDisplayable());
		assertTrue(PM.ws.isShowing());
	}

	@Test
	public void toolbarAddsNodesWithTheirIcons()
	{
		PM pm = startBuilder();
		String [] tools = {"Text Input", "Text Output", "Drop Box", "Slider Bar", "Button", "Mail Filter"};
		for (int i = 0; i < tools.length; i++)
		{
			Node node = press(pm, tools[i]);
			assertEquals(i + 1, pm.flow.nodesVector.size());
			assertSame(pm.form, node.getParent());
			// In edit mode a new node paints itself; no widget is laid over it yet.
			assertTrue(node.getPaint());
			assertSame(pm.flow, node.getIcon().getParent());
			assertSame(pm.flow, node.getIcon().getIconLabel().getParent());
			boolean output = tools[i].equals("Text Output") || tools[i].equals("Mail Filter");
			// Only Text Output and Mail Filter get an OutputIcon. The tool name is the assertion
			// message, so a failure names the tool.
			assertEquals(tools[i], output, node.getIcon() instanceof OutputIcon);
		}
	}

	@Test
	public void dragMovesNodesIconsAndNames()
	{
		PM pm = startBuilder();
		Node node = press(pm, "Text Input");
		// Dragging a node must move its form label by the same offset.
		Point label = node.getFormLabel().getLocation();
		Point at = node.getLocation();
		drag(node, 30, 20);
		assertEquals(new Point(at.x + 30, at.y + 20), node.getLocation());
		assertEquals(new Point(label.x + 30, label.y + 20), node.getFormLabel().getLocation());
		// isMoving false shows that the release ended the drag.
		assertFalse(node.isMoving());

		Icon icon = node.getIcon();
		Point name = icon.getIconLabel().getLocation();
		at = icon.getLocation();
		drag(icon, 40, 10);
		assertEquals(new Point(at.x + 40, at.y + 10), icon.getLocation());
		assertEquals(new Point(name.x + 40, name.y + 10), icon.getIconLabel().getLocation());
		// Mouse status back to 0 shows that the icon drag ended.
		assertEquals(0, icon.getMouseStatus());

		at = icon.getIconLabel().getLocation();
		// The icon's name label can be dragged on its own.
		drag(icon.getIconLabel(), 7, 3);
		assertEquals(new Point(at.x + 7, at.y + 3), icon.getIconLabel().getLocation());
	}

	@Test
	public void wireJoinsTwoIconsAndEndsWiring()
	{
		PM pm = startBuilder();
		Node in = press(pm, "Text Input");
		Node out = press(pm, "Text Output");
		wire(pm, in, out);
		assertEquals(1, pm.flow.wiresVector.size());
		Wire w = (Wire) pm.flow.wiresVector.firstElement();
		assertSame(in, w.getInput());
		assertSame(out, w.getOutput());
		// Both icons go back to mouse status 0 once the wire is made.
		assertEquals(0, in.getIcon().getMouseStatus());
		assertEquals(0, out.getIcon().getMouseStatus());
	}

	@Test
	public void modeLaysWidgetsOverNodesAndBack()
	{
		PM pm = startBuilder();
		for (String tool : new String [] {"Text Input", "Text Output", "Drop Box", "Slider Bar", "Button", "Mail Filter"})
			press(pm, tool);
		press(pm, "Mode");
		// A later layout of the form, as a resize or a load brings, keeps each widget over its node.
		pm.fs.validate();
		for (Object o : pm.flow.nodesVector)
		{
			Node node = (Node) o;
			// In run mode each widget is a child of its node, has the node's size, and the node
			// stops painting itself; the form label's child at (1, 1) is a Label.
			assertSame(node, node.getComponent().getParent());
			assertEquals(node.getSize(), node.getComponent().getSize());
			assertFalse(node.getPaint());
			assertTrue(node.getFormLabel().getComponentAt(1, 1) instanceof Label);
		}
		Node input = (Node) pm.flow.nodesVector.elementAt(0);
		Node output = (Node) pm.flow.nodesVector.elementAt(1);
		// The input's field is editable and the output's field is not.
		assertTrue(((TextField) input.getComponent()).isEditable());
		assertFalse(((TextField) output.getComponent()).isEditable());
		// A node added while in run mode gets its widget at once.
		Node added = press(pm, "Slider Bar");
		assertSame(added, added.getComponent().getParent());
		assertEquals(added.getSize(), added.getComponent().getSize());

		// Pressing "Mode" again takes each widget off and lets the node and its label take mouse
		// hits themselves again.
		press(pm, "Mode");
		for (Object o : pm.flow.nodesVector)
		{
			Node node = (Node) o;
			assertNull(node.getComponent().getParent());
			assertTrue(node.getPaint());
			assertSame(node, node.getComponentAt(1, 1));
			assertSame(node.getFormLabel(), node.getFormLabel().getComponentAt(1, 1));
		}
	}

	@Test
	public void runModeSendsValuesAlongWires()
	{
		PM pm = startBuilder();
		Node in = press(pm, "Text Input");
		Node out = press(pm, "Text Output");
		Node box = press(pm, "Drop Box");
		Node slider = press(pm, "Slider Bar");
		Node button = press(pm, "Button");
		// All four sources feed one output field, which shows the latest value sent along any
		// wire.
		for (Node source : new Node [] {in, box, slider, button})
			wire(pm, source, out);
		((Choice) box.getComponent()).add("red");
		((Button) button.getComponent()).setLabel("Go");
		press(pm, "Mode");
		TextField shown = (TextField) out.getComponent();

		type(in.getComponent(), "typed");
		assertEquals("typed", shown.getText());
		Component b = button.getComponent();
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "Go"));
		assertEquals("Go", shown.getText());
		Scrollbar bar = (Scrollbar) slider.getComponent();
		// The output shows the value the event carries, 42; the scrollbar's own value is never
		// set.
		bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 42));
		assertEquals("42", shown.getText());
		Choice c = (Choice) box.getComponent();
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, "red", ItemEvent.SELECTED));
		assertEquals("red", shown.getText());
	}

	@Test
	public void attributeMenuChangesTheNode()
	{
		PM pm = startBuilder();
		Node text = press(pm, "Text Input");
		Node box = press(pm, "Drop Box");
		SliderNode slider = (SliderNode) press(pm, "Slider Bar");
		Node button = press(pm, "Button");
		MailToNode mail = (MailToNode) press(pm, "Mail Filter");

		// A name change shows on both the form label and the icon label.
		attr(text, ChangeAttributes.NAME, "Street");
		assertEquals("Street", text.getFormLabel().getLabel());
		assertEquals("Street", text.getIcon().getIconLabel().getLabel());
		attr(text, ChangeAttributes.HIDE_NAME, null);
		assertFalse(text.getFormLabel().isVisible());
		attr(text, ChangeAttributes.SHOW_NAME, null);
		assertTrue(text.getFormLabel().isVisible());
		attr(text, ChangeAttributes.TEXT, "Main St");
		assertEquals("Main St", ((TextField) text.getComponent()).getText());
		attr(box, ChangeAttributes.ADD, "red");
		assertEquals("red", ((Choice) box.getComponent()).getItem(0));
		attr(button, ChangeAttributes.BUTTON_NAME, "Go");
		assertEquals("Go", ((Button) button.getComponent()).getLabel());

		attr(slider, ChangeAttributes.HIDE_RANGE, null);
		assertFalse(slider.getMinLabel().isVisible() || slider.getMaxLabel().isVisible());
		attr(slider, ChangeAttributes.SHOW_RANGE, null);
		assertTrue(slider.getMinLabel().isVisible() && slider.getMaxLabel().isVisible());
		attr(slider, ChangeAttributes.MIN_VALUE, "10");
		attr(slider, ChangeAttributes.MAX_VALUE, "50");
		Scrollbar bar = (Scrollbar) slider.getComponent();
		assertEquals(10, bar.getMinimum());
		// A Scrollbar's maximum includes its visible amount, so the highest value the user can
		// reach is getMaximum() minus getVisibleAmount(); here that is 50.
		assertEquals(50, bar.getMaximum() - bar.getVisibleAmount());
		assertEquals("50", slider.getMaxLabel().getLabel());

		attr(mail, ChangeAttributes.MAIL_SERVER, "127.0.0.1");
		attr(mail, ChangeAttributes.USER_ID, "form@localhost");
		attr(mail, ChangeAttributes.SEND_TO, "desk@localhost");
		ChangeAttributes menu = attr(mail, ChangeAttributes.PORT, "3025");
		assertEquals("127.0.0.1", mail.getMailServer());
		assertEquals("form@localhost", mail.getUserID());
		assertEquals("desk@localhost", mail.getSendTo());
		assertEquals(3025, mail.getPort());
		// An accepted value closes the menu; a refused one keeps it open with "Error", as the next
		// test checks.
		assertNull(menu.getParent());
	}

	@Test
	public void attributeErrorsChangeNothing()
	{
		PM pm = startBuilder();
		SliderNode slider = (SliderNode) press(pm, "Slider Bar");
		MailToNode mail = (MailToNode) press(pm, "Mail Filter");
		// Non-numbers are refused, and so are ranges that are not strictly increasing: min 100
		// against the default max 100, and max 0 against the default min 0.
		String [][] refused = {{ChangeAttributes.MIN_VALUE, "ten"}, {ChangeAttributes.MAX_VALUE, "x"},
			{ChangeAttributes.MIN_VALUE, "100"}, {ChangeAttributes.MAX_VALUE, "0"}};
		for (String [] r : refused)
		{
			ChangeAttributes menu = attr(slider, r[0], r[1]);
			assertEquals(r[1], "Error", ((TextField) menu.getComponent(0)).getText());
			assertNotNull(menu.getParent());
		}
		Scrollbar bar = (Scrollbar) slider.getComponent();
		assertEquals(0, bar.getMinimum());
		// The defaults are a range of 0 to 100 with a visible amount of 1: 101 minus 1 gives the
		// top value, 100, which matches the max label.
		assertEquals(101, bar.getMaximum());
		assertEquals("0", slider.getMinLabel().getLabel());
		assertEquals("100", slider.getMaxLabel().getLabel());

		ChangeAttributes menu = attr(mail, ChangeAttributes.PORT, "smtp");
		assertEquals("Error", ((TextField) menu.getComponent(0)).getText());
		// A refused port leaves the default of 25.
		assertEquals(25, mail.getPort());
	}

	@Test
	public void deleteNodeRemovesItsIconAndWires()
	{
		PM pm = startBuilder();
		Node a = press(pm, "Text Input");
		Node b = press(pm, "Text Input");
		Node c = press(pm, "Text Output");
		wire(pm, a, b);
		wire(pm, b, c);
		wire(pm, a, c);
		// Deleting b removes it from the list, the form and the flow, along with both wires that
		// touch it; only the a-to-c wire remains.
		attr(b, ChangeAttributes.DELETE_NODE, null);
		assertFalse(pm.flow.nodesVector.contains(b));
		assertNull(b.getParent());
		assertNull(b.getIcon().getParent());
		assertNull(b.getIcon().getIconLabel().getParent());
		assertEquals(1, pm.flow.wiresVector.size());
		assertSame(c, ((Wire) pm.flow.wiresVector.firstElement()).getOutput());
		// Numbers repeat after a delete: d gets 3, as c has.
		Node d = press(pm, "Text Output");
		wire(pm, a, d);
		// Deleting d must remove only the a-to-d wire and keep a-to-c, even though c carries the
		// same number.
		attr(d, ChangeAttributes.DELETE_NODE, null);
		assertEquals(1, pm.flow.wiresVector.size());
		assertSame(c, ((Wire) pm.flow.wiresVector.firstElement()).getOutput());
	}

	@Test
	public void newProjectOpensEmptyWindows()
	{
		PM pm = startBuilder();
		press(pm, "Text Input");
		WorkSpace old = PM.ws;
		FormSpace oldForm = pm.fs;
		menu("New Project");
		// New Project hides the old windows and opens a new work space. The same PM object is
		// kept, with a new form window and an empty flow and form.
		assertFalse(old.isVisible() || oldForm.isVisible());
		assertNotSame(old, PM.ws);
		assertTrue(PM.ws.isShowing() && pm.fs.isShowing());
		assertTrue(pm.flow.nodesVector.isEmpty());
		assertEquals(0, pm.form.getComponentCount());
	}

	@Test
	public void appletButtonOpensBuilder()
	{
		BuilderDemo demo = new BuilderDemo();
		demo.setStub(new AppletStub()
		{
			// "width" gets 200 and every other name gets 100, so the stub answers the applet's
			// size parameters.
			public String getParameter(String name) {return(name.equals("width") ? "200" : "100");}
			public void appletResize(int width, int height) {}
			public boolean isActive() {return true;}
			public URL getDocumentBase() {return null;}
			public URL getCodeBase() {return null;}
			public AppletContext getAppletContext() {return null;}
		});
		demo.init();
		demo.start();
		assertEquals(new Dimension(200, 100), demo.getSize());
		Button run = (Button) demo.getComponent(0);
		assertEquals("Run Builder", run.getLabel());
		// Both statics are cleared so that the isShowing check can only pass on a work space the
		// button made.
		PM.loadFile = null;
		PM.ws = null;
		run.dispatchEvent(new ActionEvent(run, ActionEvent.ACTION_PERFORMED, run.getActionCommand()));
		assertTrue(PM.ws.isShowing());
	}
}
