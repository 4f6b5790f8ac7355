/*
 * An action listener that holds a Moveable but does nothing when an action arrives.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MoveableActionListener implements ActionListener {

        Moveable parent;
        public MoveableActionListener( Moveable parent) {
                this.parent = parent;
        }

        public void actionPerformed(ActionEvent evt){

        } // end of actionPerformed

} // end of MoveableActionListener class
