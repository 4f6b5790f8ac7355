/*
 * A form node shown as a "Submit Form" button that gathers text from incoming wires and mails it
 * through SMTPClient.Client. incommingAction stores each sender's argument in dataVector at that
 * sender's wire position. nodeAction then sends the greeting, sender, recipient, every stored
 * line, the end of data and quit, in that order. save writes the server, user, recipient and port
 * after the base node data.
 */
import SMTPClient.Client;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.io.PrintWriter;
import java.util.Vector;

public class MailToNode extends Node {

    private Button nodeButton = new Button("Submit Form");
    private String mailServer = "mail.example";
    private String userID = "builder";
    private String sendTo = "recipient@mail.example";
    private int port = 25;
    /**
     * Text from incoming nodes, one slot per wire position; Vector(100,0) starts with room for 100
     * and doubles its capacity when it grows.
     */
    Vector dataVector = new Vector(100,0);

    MailToNode(String nodeName, Map flow, Point point
		, Map form,  Point thisPoint) {
	super( nodeName, flow, point, form, thisPoint);
	if ( getMap().editMode() == false)
	    runMode();

	nodeButton.addActionListener(new NodeActionListener(this));

	getFormLabel().setVisible(false);


    }

    public MailToNode( String nodeName, Map flow,
		       Map form, Point thisPoint) {
	// Both convenience constructors offset by five pixels per node number, e.g. node 3 gets
	// (15,15).
	this(nodeName, flow, new Point(1,1), form, thisPoint);
	moveIcon( new Point( getNodeNumber()*5, getNodeNumber()*5));
    }

    public MailToNode( String nodeName, Map flow, Point point,
		       Map form) {
	this(nodeName, flow, point, form, new Point(1,1));
	move( new Point( getNodeNumber()*5, getNodeNumber()*5));
    }

    public void nodeAction( String cmd) {
	this.argument = cmd;
	System.out.println("Node action occured: " + argument);

	// Every SMTP step runs even when the one before it fails; a false result only skips that
	// step's OK message.
	Client myclient = new Client(mailServer, port);

	if ( myclient.helo() )
	    System.out.println("OK - HELO");

	if ( myclient.sendFrom( userID ) )
	    System.out.println("OK - sendFrom");

	if ( myclient.sendTo(  sendTo ) )
	    System.out.println("OK - sendTo");

	if ( myclient.startData() )
	    System.out.println("OK - startData");

	for ( int i =0 ; i < dataVector.size() ; i = i+ 1 ) {
	    if ( myclient.data( (String) dataVector.elementAt(i)))
		System.out.println("OK - data 1");
	}
	if ( myclient.endData() )
	    System.out.println("OK - endData");

	if ( myclient.quit() )
	    System.out.println("OK - quit");
    }

    public void paintPlaceHolder( Graphics g ) {
	g.setColor( Color.red );
	g.drawString("<<  Mail To  >>", 10, 20);
	g.draw3DRect( 1, 1, 120, 30, true);
    }

    public Component getComponent() {
	return nodeButton;
    }

    /**
     * Returns the position of the first wire whose input is n, or -1 when none is.
     */
    private int indexOf( Node n ) {

	int vectorSize = wiresVector.size();
	for (int i = 0; i < vectorSize; i += 1) {
	    if ( ((Wire) wiresVector.elementAt(i)).getInput() == n)
		return i;
	}
	return -1;
    }

    public boolean incommingAction( Node n ) {
	int index = indexOf( n );

	System.out.println( "" + index + ": " + n.getArgument());
	// Pads with empty strings until the index exists, e.g. size 0 and index 2 adds three slots, so
	// each wire keeps its own slot.
	if ( dataVector.size() <= index ) {
	    int temp = (index-dataVector.size());
	    while (temp >= 0) {
		dataVector.addElement("");
		temp -= 1;
	    }
	}
	dataVector.setElementAt(  n.getArgument(), index );
	System.out.println("Data at "+ index + ": " + dataVector.elementAt(index));
	return true; // if was able to incorporate the information
    }

    public void setUserID( String ui ) {
	userID = ui;
    }

    public String getUserID() {
	return userID;
    }

    public void setMailServer( String ms ) {
	mailServer = ms;
    }

    public String getMailServer() {
	return mailServer;
    }

    public void setSendTo( String to) {
	sendTo = to;
    }

    public String getSendTo() {
	return sendTo;
    }

    public void setPort( int p ) {
	port = p;
    }

    public int getPort() {
	return port;
    }

    public void save( PrintWriter pw, String temp ) {

	// The type tag passed to the base save is fixed, and LoadNodes.createNode reads these trailing
	// lines back in this order.
	super.save( pw, "MailToNode");
	pw.println( mailServer );
	pw.println( userID );
	pw.println( sendTo );
	pw.println( port );
	pw.println(Node.END_OF_NODE);
    }
}
