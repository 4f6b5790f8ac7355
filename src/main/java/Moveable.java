import java.awt.Color;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Panel that can be dragged on its Map. locMap holds its position in map coordinates, and
 * mouseStatus holds the sum of the active flags.
 */
public class Moveable extends Panel {

    public final static Color DEFAULT_COLOR = Color.white;

    // mouse status flags, combined by adding them to mouseStatus
    public static final int NORMAL_MOUSE = 0;
    public static final int OPTION_MOUSE = 1;
    public static final int IGNORE_MOUSE = 2;
    public static final int MOVING_MOUSE = 4;
    public static final int WIRING_MOUSE = 8;

    // INSTANCE ATTRIBUTES:
    Map map; // reference to 'global' variables

    private Point locMap = new Point(1,1);
    private Point zero = new Point(0,0);
    private Point delta = new Point( 0, 0);

    private boolean moving = false;
    private boolean wiring = false;
    private boolean ignoring = false;
    private int mouseStatus = NORMAL_MOUSE;

    /**
     * No layout manager, as in Map, so a widget or cover laid over the panel keeps its bounds.
     */
    public Moveable() {
	setLayout( null );
    }

    public void setListener( Moveable m ) {
	addMouseListener( new MoveableMouseListener( m ) );
	addMouseMotionListener( new MoveableMouseMotionListener( m ) );
    }
    //------- Initializers   -----------------------------------------------------------------------

    public void setMap( Map m ) {
	map = m;
    }
    public Map getMap() {
	return( map );
    }

    public void setLocMap( int x, int y ) {
	locMap = new Point(x,y);
    }
    public void setLocMap( Point l ) {
	setLocMap( l.x, l.y );
    }
    public Point getLocMap() {
	return locMap;
    }
    public int getLocMapX() {
	return locMap.x;
    }
    public int getLocMapY() {
	return locMap.y;
    }


    /**
     * Bounds start at locMap, which is (1,1) until it is set.
     */
    public void initialize( Color backColor, Dimension size ) { // map must be set first
	setBackground( backColor);
	setBounds(	new Rectangle(
		getLocMapX(), getLocMapY(),
		size.width, size.height ));
	getMap().add(this);
    }

    public void initialize( Dimension size ) { // map must be set first
	initialize(
		getMap().getBackground(),
		size);
    }
    public void initialize( int width, int height ) {
	initialize( new Dimension( width, height ));
    }
    //-------  -----------------------------------------------------------------------
    public Point getDelta() {
	return( delta );
    } // end of getDelta
    public Point getZero() {
	return( zero );
    } // end of getZero
    public void setZero( Point p ) {
	zero = p;
    } // end of setZero

    public void lock( boolean mode ) {  // ignore incoming mouse events
	ignoreMouse( mode );
    } // end of lock

    /**
     * Adds the delta to the current position, so (10,10) moved by (5,-3) ends at (15,7).
     */
    public void move( Point newDelta ) {
	setLocMap( new Point( getLocMapX() + newDelta.x, getLocMapY() + newDelta.y ));
	super.setLocation( new Point( locMap.x, locMap.y ));
    } // end of move

    public void setPoint( Point p ) {
	setLocMap(p);
	super.setLocation(p);
    } // end of setPoint

    public boolean isMoving() {
	return moving;
    }

    /**
     * Adds or subtracts only on a real change, so each flag is counted at most once and the sum
     * stays equal to the set bits. Ending a move repaints the map so that wires are redrawn.
     */
    public void setMoving( boolean mode) {
	if ( moving != mode ) {
	    if ( mode == true ) {
		mouseStatus = (mouseStatus + MOVING_MOUSE);
	    } else {
		mouseStatus = (mouseStatus - MOVING_MOUSE);
		getMap().repaint();
	    } // end else
	} // end if
	moving = mode;
    } // end of setMoving

    public void wireMouse( boolean mode) {
	if ( wiring != mode ) {
	    if ( mode == true ) {
		mouseStatus = (mouseStatus + WIRING_MOUSE);
	    } else {
		mouseStatus = (mouseStatus - WIRING_MOUSE);
	    } // end else
	} // end if
	wiring = mode;
    } // end of wireMouse

	 public void ignoreMouse( boolean mode) {
	if ( ignoring != mode) {
	    if ( mode == true) {
		mouseStatus = mouseStatus + IGNORE_MOUSE;
	    } else {
		mouseStatus = mouseStatus - IGNORE_MOUSE;
	    } // end else
	} // end if
	ignoring = mode;
    } // end of IgnoreMouse
    public int getMouseStatus() {
	return mouseStatus;
    }

    /**
     * Records where the press landed inside this panel, raises the panel to the top of the map
     * (without re-adding it, which would drop the pointer grab), and only then registers it as the
     * map's moving object.
     */
    public void leftButtonPressed( int x, int y ) {
	setZero( new Point(x, y) );
	getMap().setComponentZOrder( this, 0 );
	setMoving( true);
	getMap().movingThis( this);
    } // end of leftButtonPressed
    public void leftButtonReleased() {
	setMoving(false);
	getMap().movingThis();
    } // end of leftButtonReleased

    /**
     * Pointer minus grab offset: grabbed at (10,5) and dragged to (14,9), it moves by (4,4). delta
     * is one shared Point, changed in place.
     */
    public void leftMouseDragged( int x, int y ) {

	delta.x = x - getZero().x;
	delta.y = y - getZero().y;

	move( getDelta() );

    } // end of leftMouseDragged

} // end of Moveable class
