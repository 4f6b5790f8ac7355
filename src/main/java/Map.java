/*
 * A white panel with no layout manager that holds the flow's nodes and wires in two vectors and
 * paints the wires. editMode, lockAll and wireAll push one setting to every node or node icon. A
 * Moveable registers itself through movingThis while it is dragged, and the map's mouse listeners
 * forward drags and releases to leftMouseDragged and leftButtonReleased, which move it in map
 * coordinates. createWire pairs two picked nodes into a Wire.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.io.File;
import java.util.Vector;

public class Map extends Panel {

	//------- MAP Attributes -----------------------
	Vector nodesVector = new Vector(); // a vector of all the nodes in the map
	/**
	 * Drawn by paint in insertion order.
	 */
	Vector wiresVector = new Vector();
	private boolean editing = true;
	/**
	 * Set by movingThis(m) when a drag starts and cleared by movingThis() when it ends.
	 */
	private Moveable movingObject;
	/**
	 * First node of a wire still waiting for its second node; null when no wire is pending.
	 */
	private Node startWire;
	//------- Contructor ---------------------------

	public Map() {
		super();
		setLayout( null );
		setBackground( Color.white );
		setSize( new Dimension( 500, 400 ));
		setLocation( new Point( 10, 50 ));

		// set up listeners
		addMouseListener( new MapMouseListener(this) );
		addMouseMotionListener( new MapMouseMotionListener(this) );


	}

	public Map( File file ) {
		this();

	}

	//------- Attribute Interface ---------------------------------

	public int addNode( Node node) {
		// The returned size is the new node's 1-based position, the numbering LoadNodes turns back
		// into an index by subtracting 1.
		nodesVector.addElement(node);
		return nodesVector.size();
	}

	public int addWire( Wire wire) {
		wiresVector.addElement(wire);
		return wiresVector.size();
	}

	public void editMode( boolean mode) {

		editing = mode;
		// for each node in nodesVector, set to editMode
		if ( nodesVector.isEmpty() == false) {
			try {
				if ( editing == true) {
					for ( int i = 0 ; i < nodesVector.size() ; i = i+ 1 ) {
						((Node) nodesVector.elementAt(i)).editMode();
					} // end for
				} else {
					for ( int i = 0 ; i < nodesVector.size() ; i = i+ 1 ) {
						((Node) nodesVector.elementAt(i)).runMode();
					} // end for
				} // end else
			} // end try
			catch (ArrayIndexOutOfBoundsException ae ) {
			}
		} // end if

	// Re-validates the panel after the nodes have switched modes.
	invalidate();
	validate();

	} // end of editMode

	public boolean editMode() {
		return( editing);
	}

	public void lockAll( boolean lock) {
		if ( nodesVector.isEmpty() == false) {
			if (lock == true) {
				for ( int i = 0 ; i < nodesVector.size() ; i = i+ 1 ) {
					((Node) nodesVector.elementAt(i)).getIcon().lock(true);
				} // end for
			} else {
				for ( int i = 0 ; i < nodesVector.size() ; i = i+ 1 ) {
					((Node) nodesVector.elementAt(i)).getIcon().lock(false);
				} // end for
			} // end else
		} // end if
	}

	public void wireAll( boolean wire ) {

		if ( nodesVector.isEmpty() == false) {
			if (  wire == true) {
				// The map must already be in a container, since the cursor is set on its parent;
				// with no nodes the cursor is left unchanged.
				getParent().setCursor( new Cursor(Cursor.HAND_CURSOR));
				for ( int i = 0 ; i < nodesVector.size() ; i = i+ 1 ) {
					((Node) nodesVector.elementAt(i)).getIcon().wireMouse(true);
				} // end for
			} else {
				getParent().setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
				for ( int i = 0 ; i < nodesVector.size() ; i = i+ 1 ) {
					((Node) nodesVector.elementAt(i)).getIcon().wireMouse(false);
				} // end for
			} // end else
		} // end if
	} // end of wireAll

	public boolean movingThis( Moveable m ) {
		movingObject = m;
	return true;
	}

	public boolean movingThis() {
		movingObject = null;
	return true;
	}

	public boolean isMoving() {
		// True only when an object is registered and reports itself as moving.
		if (( movingObject != null) && ( movingObject.isMoving() == true) )
			return true;
		else
			return false;
	}

	public void createWire( Node node ) {
		// The first call stores the start node; a second call with a different node builds the
		// Wire and clears it, while picking the same node again keeps it pending.
		if ( this.startWire == null) {
			this.startWire = node;
		} else {
			if ( node != startWire) {
				Wire wire = new Wire( startWire, node );
				this.startWire = null;
			}
		}
	}

	//------- Painting methods -----------------------------------

	public void paint( Graphics g ) {
		if ( wiresVector.isEmpty() == false) {
			for ( int i = 0 ; i < wiresVector.size() ; i = i+ 1 ) {
				((Wire) wiresVector.elementAt(i)).paintWire( g );
			} // end for
		} // end if
	} // end of paint

	//------- Selection --------------------------------------------

	public void leftButtonReleased( int x, int y ) {
		// x and y are map coordinates; subtracting the object's location and its press offset
		// gives the delta, e.g. location (100,50), offset (10,5) and pointer (130,70) move it by
		// (20,15) to (120,65), so the pressed point stays under the pointer. Callers check
		// isMoving first, because movingObject is null between drags.
		movingObject.move(
			new Point ( x - movingObject.getLocation().x - movingObject.getZero().x,
				    y - movingObject.getLocation().y - movingObject.getZero().y));
		movingObject.leftButtonReleased();
		// If a wire is pending and the release lands on an Icon, that icon's node completes the
		// wire.
		if ( ( startWire != null)
		     && ( getComponentAt( x, y) instanceof Icon) )
			createWire( ((Icon)getComponentAt( x, y)).getParentNode());

	}
	public void leftMouseDragged( int x, int y ) {
		movingObject.move(
			new Point ( x - movingObject.getLocation().x - movingObject.getZero().x,
				    y - movingObject.getLocation().y - movingObject.getZero().y));
	}

} // end of Map class
