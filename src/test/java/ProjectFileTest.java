/*
 * Saves a project through SaveNodes and reads it back through LoadNodes, writing and reading the
 * sections in the same order: nodes, wires, window bounds, then closing the file. One test checks
 * the file's line layout. One builds every node kind, with a deleted node, moved pieces, set
 * attributes and window bounds, then saves, reopens and compares. One passes the file to PM.main
 * and expects only the form, in run mode. One checks that a file with the wrong first marker loads
 * nothing.
 */
import static org.junit.Assert.*;

import java.awt.*;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Save Project, Open Project... and a saved form run from the command line. The file dialogs are
 * passed by: the tests run the code behind them as the program does.
 */
public class ProjectFileTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void hideWindows()
	{
		new PMTest().hideWindows();
	}

	/** What saveProj does with the name the dialog gives. */
	static void save(PM pm, File file)
	{
		// The file is written section after section, and open() reads it in the same order, so the
		// two call sequences have to match.
		SaveNodes sf = new SaveNodes(pm.flow.nodesVector, pm.flow.wiresVector, file.getPath(), pm.fs, PM.ws);
		sf.saveData();
		sf.saveWire();
		sf.saveLocation();
		sf.closeSaveFile();
	}

	/** What loadProj() does with the name the dialog gives. */
	static void open(PM pm, File file)
	{
		// A new project is made first, so loaded nodes go into an empty flow and form.
		pm.newProject();
		LoadNodes l = new LoadNodes(pm.flow, pm.form, file.getPath(), pm.fs, PM.ws);
		l.loadNode();
		l.loadWire();
		l.loadLocation();
		l.closeLoadFile();
	}

	static PM inputToOutput()
	{
		PM pm = PMTest.startBuilder();
		Node in = PMTest.press(pm, "Text Input");
		PMTest.wire(pm, in, PMTest.press(pm, "Text Output"));
		((TextField) in.getComponent()).setText("abc");
		return(pm);
	}

	@Test
	public void saveWritesNodesWiresAndWindows() throws Exception
	{
		PM pm = inputToOutput();
		pm.fs.setLocation(120, 130);
		File file = tmp.newFile("p.sav");
		save(pm, file);
		List<String> lines = Files.readAllLines(file.toPath());
		Node in = (Node) pm.flow.nodesVector.firstElement();
		assertEquals(Node.BEGIN_NODE_DATA, lines.get(0));
		assertEquals(List.of("TextFieldNode", in.getLocMapX() + " " + in.getLocMapY(), "Input"), lines.subList(1, 4));
		assertEquals(List.of("i", in.getIcon().getLocMapX() + " " + in.getIcon().getLocMapY()), lines.subList(6, 8));
		assertEquals(List.of("abc", Node.END_OF_NODE, "TextFieldNode"), lines.subList(9, 12));
		assertEquals("o", lines.get(16));
		Dimension f = pm.fs.getSize();
		Dimension w = PM.ws.getSize();
		// The file ends with ten lines: the node end marker; the wire section, where "1 2" joins
		// node 1 to node 2 counting from 1; then the space data. That data gives the form location
		// 120 130, the form size as height then width, the work space location, and its size as
		// height then width.
		assertEquals(List.of(Node.END_NODE_DATA, Wire.BEGIN_WIRE_DATA, "1 2", Wire.END_WIRE_DATA,
			SaveNodes.BEGIN_SPACE_DATA, "120 130", f.height + " " + f.width,
			PM.ws.getX() + " " + PM.ws.getY(), w.height + " " + w.width, SaveNodes.END_SPACE_DATA),
			lines.subList(lines.size() - 10, lines.size()));
	}

	@Test
	public void openShowsWhatWasSaved() throws Exception
	{
		PM pm = PMTest.startBuilder();
		Node gone = PMTest.press(pm, "Text Input");
		Node in = PMTest.press(pm, "Text Input");
		Node out = PMTest.press(pm, "Text Output");
		Node box = PMTest.press(pm, "Drop Box");
		SliderNode slider = (SliderNode) PMTest.press(pm, "Slider Bar");
		Node button = PMTest.press(pm, "Button");
		MailToNode mail = (MailToNode) PMTest.press(pm, "Mail Filter");
		PMTest.wire(pm, gone, in);
		PMTest.wire(pm, in, out);
		PMTest.wire(pm, slider, mail);
		PMTest.wire(pm, in, mail);
		// The deleted node was wired first, so loading must still match wire ends to the right
		// nodes across the gap it leaves.
		PMTest.attr(gone, ChangeAttributes.DELETE_NODE, null);
		PMTest.drag(out, 50, 60);
		PMTest.drag(out.getIcon(), 70, 20);
		((TextField) in.getComponent()).setText("abc");
		((Choice) box.getComponent()).add("red");
		((Choice) box.getComponent()).add("blue");
		slider.setMin(10);
		slider.setMax(200);
		((Scrollbar) slider.getComponent()).setValue(150);
		slider.getMinLabel().setVisible(false);
		slider.getMaxLabel().setVisible(false);
		((Button) button.getComponent()).setLabel("Go");
		mail.setMailServer("127.0.0.1");
		mail.setUserID("form@localhost");
		mail.setSendTo("desk@localhost");
		mail.setPort(3025);
		pm.fs.setBounds(120, 130, 400, 300);
		PM.ws.setBounds(500, 140, 480, 260);
		File file = tmp.newFile("p.sav");
		save(pm, file);

		open(pm, file);
		java.util.Vector nodes = pm.flow.nodesVector;
		assertEquals(6, nodes.size());
		Node in2 = (Node) nodes.elementAt(0);
		TextFieldNode out2 = (TextFieldNode) nodes.elementAt(1);
		Choice box2 = (Choice) ((Node) nodes.elementAt(2)).getComponent();
		SliderNode slider2 = (SliderNode) nodes.elementAt(3);
		MailToNode mail2 = (MailToNode) nodes.elementAt(5);
		assertEquals("abc", ((TextField) in2.getComponent()).getText());
		assertEquals(Node.OUTPUT, out2.getIoOption());
		assertTrue(out2.getIcon() instanceof OutputIcon);
		assertEquals(out.getLocMap(), out2.getLocMap());
		assertEquals(out.getIcon().getLocMap(), out2.getIcon().getLocMap());
		assertEquals(out.getFormLabel().getLocMap(), out2.getFormLabel().getLocMap());
		assertEquals(2, box2.getItemCount());
		assertEquals("blue", box2.getItem(1));
		Scrollbar bar = (Scrollbar) slider2.getComponent();
		// A maximum of 201 is the saved top of 200 plus the visible amount of 1.
		assertEquals(List.of(10, 201, 150), List.of(bar.getMinimum(), bar.getMaximum(), bar.getValue()));
		assertFalse(slider2.getMinLabel().isVisible() || slider2.getMaxLabel().isVisible());
		assertEquals("Go", ((Button) ((Node) nodes.elementAt(4)).getComponent()).getLabel());
		assertEquals(List.of("127.0.0.1", "form@localhost", "desk@localhost", 3025),
			List.of(mail2.getMailServer(), mail2.getUserID(), mail2.getSendTo(), mail2.getPort()));
		assertTrue(mail2.getIcon() instanceof OutputIcon);
		// Three wires survive: in to out, slider to mail, and in to mail. The deleted node's wire
		// is gone.
		assertEquals(3, pm.flow.wiresVector.size());
		Wire last = (Wire) pm.flow.wiresVector.lastElement();
		assertSame(in2, last.getInput());
		assertSame(mail2, last.getOutput());
		// An opened project comes back in edit mode, with nodes painting themselves.
		assertTrue(in2.getPaint());
		// The new windows were just shown: X may still report their first size before the loaded one.
		new Robot().waitForIdle();
		assertEquals(new Rectangle(120, 130, 400, 300), pm.fs.getBounds());
		assertEquals(new Rectangle(500, 140, 480, 260), PM.ws.getBounds());
	}

	@Test
	public void savedFormRunsFromTheCommandLine() throws Exception
	{
		File file = tmp.newFile("p.sav");
		save(inputToOutput(), file);
		// With a file argument, main hides the work space and shows the form already in run mode,
		// with values flowing along the saved wire.
		PM.main(new String [] {file.getPath()});
		PM pm = PM.ws.parent;
		assertFalse(PM.ws.isVisible());
		assertTrue(pm.fs.isShowing());
		Node in = (Node) pm.flow.nodesVector.elementAt(0);
		Node out = (Node) pm.flow.nodesVector.elementAt(1);
		assertSame(in, in.getComponent().getParent());
		PMTest.type(in.getComponent(), "live");
		assertEquals("live", ((TextField) out.getComponent()).getText());
	}

	@Test
	public void wrongFirstMarkerLoadsNothing() throws Exception
	{
		PM pm = PMTest.startBuilder();
		File file = tmp.newFile("bad.sav");
		// The file begins with the wire marker where the node marker belongs.
		Files.write(file.toPath(), List.of(Wire.BEGIN_WIRE_DATA, "TextFieldNode"));
		// loadNode reports the bad format on System.out and adds no node to the flow or the form.
		String printed = PMTest.printed(() -> new LoadNodes(pm.flow, pm.form, file.getPath(), pm.fs, PM.ws).loadNode());
		assertTrue(printed.contains("Error: invalid file format"));
		assertTrue(pm.flow.nodesVector.isEmpty());
		assertEquals(0, pm.form.getComponentCount());
	}
}
