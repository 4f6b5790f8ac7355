/*
 * Listener for the attribute editor's Choice: it removes the Choice from the panel, then
 * dispatches on the picked label. Hide and show of the name or range run at once; text-editing
 * items first store their code with setAction and then call a method that opens a seeded text
 * field, so the code is in place before the field can be submitted. Delete Node stores its code
 * and deletes at once.
 */
import java.awt.Choice;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ChangeAttributesItemListener implements ItemListener {

  ChangeAttributes parent;
  Choice pullDown; 

  public ChangeAttributesItemListener(ChangeAttributes parent_in)
  {
    parent = parent_in;
    // Caches the Choice once, so ChangeAttributes must create its choice before building this
    // listener, as its constructor does.
    pullDown = parent.getChoice();
  }

  public void itemStateChanged(ItemEvent evt)
  {
    String item = (String) evt.getItem();
    // The Choice is removed for every pick; the blank first item matches no branch below.
    parent.remove(pullDown);

    if(item.equals(ChangeAttributes.NAME)){
      parent.setAction(ChangeAttributes.NAME_ACTION);
      parent.changeNameHelper();
    }
    else if(item.equals(ChangeAttributes.HIDE_NAME)){
      parent.hideName();
     }
    else if(item.equals(ChangeAttributes.SHOW_NAME)){
      parent.showName();
     }
    else if(item.equals(ChangeAttributes.TEXT)){
      parent.setAction(ChangeAttributes.TEXT_ACTION);
      parent.setTFieldText();
    }
    else if(item.equals(ChangeAttributes.ADD)){
      parent.setAction(ChangeAttributes.PDMENU_ADD_ACTION);
      parent.addPDMenuItem();
    }
    else if(item.equals(ChangeAttributes.BUTTON_NAME)){
      parent.setAction(ChangeAttributes.BUTTON_NAME_ACTION);
      parent.buttonName();
    }
    else if(item.equals(ChangeAttributes.MIN_VALUE)){
      parent.setAction(ChangeAttributes.MIN_VAL_ACTION);    
      parent.minValue();
    }
    else if(item.equals(ChangeAttributes.MAX_VALUE)){        
      parent.setAction(ChangeAttributes.MAX_VAL_ACTION);
      parent.maxValue();
    }
    else if(item.equals(ChangeAttributes.HIDE_RANGE)){
      parent.hideRange();
    }
    else if(item.equals(ChangeAttributes.SHOW_RANGE)){
      parent.showRange();
    }
    else if(item.equals(ChangeAttributes.MAIL_SERVER)){
      parent.setAction(ChangeAttributes.MAIL_SERVER_ACTION);
      parent.mailServer();
    }
    else if(item.equals(ChangeAttributes.USER_ID)){
      parent.setAction(ChangeAttributes.USER_ID_ACTION);
      parent.userID();
    }
    else if(item.equals(ChangeAttributes.SEND_TO)){
      parent.setAction(ChangeAttributes.SEND_TO_ACTION);
      parent.sendTo();
    }
    else if(item.equals(ChangeAttributes.PORT)){
      parent.setAction(ChangeAttributes.PORT_ACTION);
      parent.port();
    }
    else if(item.equals(ChangeAttributes.DELETE_NODE)){
      // No text field follows, so the stored code has nothing to consume it.
      parent.setAction(ChangeAttributes.DELETE_NODE_ACTION);
      parent.deleteNode();
    }
  }
    
}
