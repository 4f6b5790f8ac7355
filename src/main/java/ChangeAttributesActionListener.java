/*
 * Listener on the attribute editor's text field: on submit it prints the command and the pending
 * action code to standard output, then calls the *Action method matching the code held by the
 * ChangeAttributes panel. Codes with no case here, such as NO_ACTION and DELETE_NODE_ACTION, do
 * nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChangeAttributesActionListener implements ActionListener {

  ChangeAttributes parent;

  public ChangeAttributesActionListener(ChangeAttributes parent_in)
  {
    parent = parent_in;
  }

  public void actionPerformed(ActionEvent e)
  {
    int i = parent.getActionMode();
    System.out.println("Event: " + e.getActionCommand());
    System.out.println("ActionEvent: " + i);
    // Each text-editing code maps to exactly one method.
    switch(i) {

    case ChangeAttributes.NAME_ACTION:
      parent.nameAction();
      break;

    case ChangeAttributes.TEXT_ACTION:
      parent.tfieldAction();
      break;

    case ChangeAttributes.MIN_VAL_ACTION:
      parent.minAction();
      break;

    case ChangeAttributes.MAX_VAL_ACTION:
      parent.maxAction();
      break;

    case ChangeAttributes.BUTTON_NAME_ACTION:
      parent.buttonAction();
      break;

    case ChangeAttributes.PDMENU_ADD_ACTION:
      parent.pdMenuAction();
      break;

    case ChangeAttributes.MAIL_SERVER_ACTION: 
      parent.mailServerAction();
      break;

    case ChangeAttributes.USER_ID_ACTION:
      parent.userIDAction();
      break;

    case ChangeAttributes.SEND_TO_ACTION:
      parent.sendToAction();
      break;

    case ChangeAttributes.PORT_ACTION:
      parent.portAction();
      break;

    default:
      break;
    }
    
    
  }
}
