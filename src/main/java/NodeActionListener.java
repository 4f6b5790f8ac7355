import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens for event from a node, like a button, and delivers an ActionEvent
 * with a node to the Node that owns the resource.
 */

public class NodeActionListener implements ActionListener
{

    public NodeActionListener(Moveable parent)
    {
       this.parent = parent;
    }


    /**
     * The parent must be a Node or the cast throws; for a TextField the action command is its
     * current text.
     */
    public void actionPerformed(ActionEvent e)
    {
			((Node)parent).nodeAction(e.getActionCommand());
    }


    Moveable parent;
}
