/*
 * Passes each item event's item, cast to String, to the owning Node's nodeAction.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class NodeItemListener implements ItemListener
	{

    public NodeItemListener(Node parent)
    {
       this.parent = parent;
    }


    public void itemStateChanged(ItemEvent e)
    {
			String item = (String)e.getItem();
			parent.nodeAction(item);
    }


    Node parent;
}
