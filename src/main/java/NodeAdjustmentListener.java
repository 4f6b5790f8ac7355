/*
 * Forwards each scroll adjustment to the owning Node's nodeAction as the new value in text, after
 * printing that value.
 */
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class NodeAdjustmentListener implements AdjustmentListener
{

    public NodeAdjustmentListener(Node parent)
    {
       this.parent = parent;
    }


    public void adjustmentValueChanged(AdjustmentEvent e)
    {
			System.out.println("Scroll value: " + e.getValue());
			parent.nodeAction(String.valueOf(e.getValue()));
    }


    Node parent;
}
