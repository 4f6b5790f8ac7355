/*
 * Builds a form of two Text Inputs wired to a Mail Filter, switches it to run mode, fills both
 * fields and fires the filter's "Submit Form" action. One test points the filter at a GreenMail
 * SMTP server on a free loopback port and checks the single message it receives: envelope sender,
 * recipient and the order of the values. The other points the filter at a port that was just
 * freed, so nothing listens, and expects the failure to be printed rather than thrown.
 */
import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import jakarta.mail.internet.MimeMessage;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Test;

/**
 * Submit Form on a Mail Filter node, against a GreenMail SMTP server on a loopback port.
 */
public class MailTest
{
	/**
	 * The port is chosen when the server starts, so the first test reads it from getSmtp() only
	 * after greenMail.start().
	 */
	GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

	@After
	public void stop()
	{
		greenMail.stop();
		// hideWindows is an instance method, so a throwaway PMTest is made to call it.
		new PMTest().hideWindows();
	}

	/** Two inputs wired to a Mail Filter, second first, switched to run mode; returns the node. */
	static MailToNode form(PM pm, int port)
	{
		// Each wire takes two createWire calls, source then target. The second field is wired
		// before the first, so a body that reads "second value" then "first value" can only come
		// from wire order, not from the order the nodes were made.
		Node first = PMTest.press(pm, "Text Input");
		Node second = PMTest.press(pm, "Text Input");
		MailToNode mail = (MailToNode) PMTest.press(pm, "Mail Filter");
		pm.flow.createWire(second);
		pm.flow.createWire(mail);
		pm.flow.createWire(first);
		pm.flow.createWire(mail);
		mail.setMailServer("127.0.0.1");
		mail.setPort(port);
		mail.setSendTo("desk@localhost");
		mail.setUserID("form@localhost");
		// Run mode has to be on before typing, because type fires the field's action event.
		PMTest.press(pm, "Mode");
		PMTest.type(first.getComponent(), "first value");
		PMTest.type(second.getComponent(), "second value");
		return(mail);
	}

	static void submit(MailToNode mail)
	{
		// In run mode the Mail Filter's component is the control that takes the "Submit Form"
		// action.
		Component b = mail.getComponent();
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "Submit Form"));
	}

	@Test
	public void submitFormMailsWiredValuesInWireOrder() throws Exception
	{
		greenMail.start();
		submit(form(PMTest.startBuilder(), greenMail.getSmtp().getPort()));
		// Waits up to 5000 ms for one message; false means nothing arrived in time.
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		MimeMessage [] received = greenMail.getReceivedMessages();
		assertEquals(1, received.length);
		// Return-Path records the MAIL FROM address, so the user ID setting is what ends up as the
		// envelope sender.
		assertEquals("<form@localhost>", received[0].getHeader("Return-Path")[0]);
		// GreenMail makes a user for each address it delivers to, so this shows that RCPT TO named
		// the send-to address.
		assertNotNull(greenMail.getUserManager().getUserByEmail("desk@localhost"));
		assertTrue(GreenMailUtil.getWholeMessage(received[0]).contains("second value\r\nfirst value"));
	}

	@Test
	public void submitFormWithNoServerThrowsNothing() throws Exception
	{
		// Binding port 0 takes a free port; closing the socket at once leaves that port with no
		// listener, so the connection is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		MailToNode mail = form(PMTest.startBuilder(), closed.getLocalPort());
		// Output is captured while submit runs; if an exception escaped, the test would fail here
		// instead of reaching the assertions.
		String printed = PMTest.printed(() -> submit(mail));
		assertTrue(printed.contains("SMTP: can not connect to 127.0.0.1:" + closed.getLocalPort()));
		assertFalse(printed.contains("OK - "));
	}
}
