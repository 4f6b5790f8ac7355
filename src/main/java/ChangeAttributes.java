/*
 * Pop-up attribute editor for one node: a Choice lists actions that depend on the node's subtype,
 * and picking one either applies it at once or opens a TextField seeded with the current value.
 * The item listener stores the pending action code with setAction before the field opens;
 * submitting the field makes the action listener call the matching *Action method, which validates
 * where needed, removes this panel from its parent and writes the value to the node. A rejected
 * number leaves the panel open with the field showing Error.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.util.Vector;

public class ChangeAttributes extends Panel {
  /**
   * Codes stored in actionMode so the action listener knows which *Action method to run; NO_ACTION
   * equals the field's initial zero.
   */
  public static final int NO_ACTION         = 0;
  public static final int TEXT_ACTION       = 1;
  public static final int MIN_VAL_ACTION    = 2;
  public static final int MAX_VAL_ACTION    = 3;
  public static final int NAME_ACTION       = 4;
  public static final int BUTTON_NAME_ACTION= 5;
  public static final int PDMENU_ADD_ACTION = 6;
  public static final int MAIL_SERVER_ACTION = 7;
  public static final int USER_ID_ACTION = 8;
  public static final int SEND_TO_ACTION = 9;
  public static final int PORT_ACTION = 10;
  public static final int DELETE_NODE_ACTION = 11;

  /**
   * Choice item labels; the item listener compares the picked item with these strings, so a change
   * here changes both the menu and the dispatch.
   */
  public static final String NAME        = "Name";
  public static final String TEXT        = "Text";
  public static final String ADD         = "Add Item";
  public static final String HIDE_NAME   = "Hide Name";
  public static final String SHOW_NAME   = "Show Name";
  public static final String MIN_VALUE   = "Set minimum value";
  public static final String MAX_VALUE   = "Set maximum value";
  public static final String BUTTON_NAME = "Button Name";
  public static final String HIDE_RANGE  = "Hide Range";
  public static final String SHOW_RANGE  = "Show Range";
  public static final String MAIL_SERVER = "Set Mail Server";
  public static final String USER_ID     = "Set Return Address";
  public static final String SEND_TO     = "Set Destination";
  public static final String PORT        = "Server Port";
  public static final String DELETE_NODE = "Delete Node";

  private int actionMode;
  private Choice choice;
  private Node node;
  /**
   * Replaced by each changeText call; the *Action methods read the field created last.
   */
  private TextField textField;

  public ChangeAttributes(Node parentNode)
  {
    this.node = parentNode;
    choice = new Choice();
    ChangeAttributesItemListener itemListener;
    itemListener = new ChangeAttributesItemListener(this);
    choice.addItemListener(itemListener);
    // A Choice reports only a change of item, so a blank first item leaves every action pickable.
    choice.addItem(" ");
    choice.addItem(NAME);
    choice.addItem(HIDE_NAME);
    choice.addItem(SHOW_NAME);
    // At most one subtype group is added, chosen by the first matching instanceof test; other node
    // types get only the common items and Delete Node.
    if(node instanceof ButtonNode)
      choice.addItem(BUTTON_NAME);
    else if(node instanceof TextFieldNode)
      choice.addItem(TEXT);
    else if(node instanceof PullDownNode)
      choice.addItem(ADD);
    else if(node instanceof SliderNode){
      choice.addItem(HIDE_RANGE);
      choice.addItem(SHOW_RANGE);
      choice.addItem(MIN_VALUE);
      choice.addItem(MAX_VALUE); 
    }
    else if(node instanceof MailToNode){
      choice.addItem(MAIL_SERVER);
      choice.addItem(USER_ID);
      choice.addItem(SEND_TO);
      choice.addItem(PORT);
    }
    choice.addItem(DELETE_NODE);
    setBounds(new Rectangle(node.getLocMapX(),node.getLocMapY(),112,32));
    choice.setBounds(new Rectangle(1,1,110,30)); 
    add(choice);
  }
  
 
  public void changeName(Node node)
  {
    String name = node.getFormLabel().toString();
    changeText(node,name);
  }
    
  public int getActionMode()
  {
    return actionMode;
  }

  public Choice getChoice()
  {
    return choice;
  }

  public void changeText(Node node,String text)
  {
    textField = new TextField(text);
    textField.addActionListener(new ChangeAttributesActionListener(this));
    
    // Under 5 characters the field is 60 pixels wide, otherwise 10 per character: 3 characters
    // give 60, 12 give 120, and the empty string from addPDMenuItem gives 60.
    int length = text.length();
    int width;
    if (length < 5) width = 60;
    else width = 10 * length;
    textField.setBounds(new Rectangle(1,1,width,30));
    // Selecting the seeded text and taking focus lets the user type straight over it.
    textField.selectAll();
    add(textField);
    textField.requestFocus();
  }

  void setAction(int actionMode)
  {
    this.actionMode = actionMode;
  }
  
  public void buttonAction()
  {
    getParent().remove(this);
    Button b =    (Button) node.getComponent();
    
    b.setLabel(textField.getText());
    
  }
  
  public void minAction()
  {
    Integer i = null,j = null;
    try {
      // Both parses must succeed; a non-number in the field or the max label shows Error and keeps
      // the panel open for another try.
      i = new Integer(textField.getText());
      j = new Integer(((SliderNode) node).getMaxLabel().toString());
    } catch (NumberFormatException e)
	{
	  textField.setText("Error");
	  textField.selectAll();
	  return;
	}
    
    
    // The new minimum must be strictly below the current maximum: with max 100, 99 is accepted and
    // 100 shows Error.
    if(i.intValue() < j.intValue())  {
      getParent().remove(this);
      ((SliderNode) node).setMin(i);
    }
    else {
      textField.setText("Error");
      textField.selectAll();
    }
  }

  public void maxAction()
  {
    Integer i = null,j = null;
    try {
      i = new Integer(textField.getText());
      j = new Integer(((SliderNode) node).getMinLabel().toString());
    } catch (NumberFormatException e)
	{
	  textField.setText("Error");
	  textField.selectAll();
	  return;
	}
    
    // The new maximum must be strictly above the current minimum: with min 0, 1 is accepted and 0
    // shows Error.
    if(j.intValue() < i.intValue())  {
      getParent().remove(this);
      ((SliderNode) node).setMax(i);
    }
    else {
      textField.setText("Error");
      textField.selectAll();
    }
  }
  
  public void tfieldAction()
  {
    getParent().remove(this);
    TextField t =   (TextField) node.getComponent();
    t.setText(textField.getText());
  }

  public void pdMenuAction()
  {
    getParent().remove(this);
    Choice c =    (Choice) node.getComponent();
    // Each submission appends one item, with no check for an item already present.
    c.addItem(textField.getText());
  }

  public void nameAction()
  {
    getParent().remove(this);
    // Both the form label and the icon label get the new text so the two names match.
    node.getFormLabel().setLabel(textField.getText());
    node.getIcon().getIconLabel().setLabel(textField.getText());
    choice.setVisible(true);
  }

  public void mailServerAction() {
    getParent().remove(this);
    ((MailToNode) node).setMailServer((textField.getText()));
  }

  public void mailServer() {
    String mailServer = ((MailToNode) node).getMailServer();  
    changeText(node, mailServer);   
  }

  public void userIDAction() {
    getParent().remove(this);
    ((MailToNode) node).setUserID((textField.getText()));  
  }

  public void userID() {
    String userID = ((MailToNode) node).getUserID();  
    changeText(node, userID);
  }
  
  public void sendToAction() {
    getParent().remove(this);
    ((MailToNode) node).setSendTo((textField.getText()));
  }

  public void sendTo() {
    String sendTo = ((MailToNode) node).getSendTo();   
    changeText(node, sendTo);
  }

  public void portAction() {
    Integer i = null;
    try {
      // Any value that parses as an integer is accepted; the port range is not checked.
      i = new Integer(textField.getText());
    } catch (NumberFormatException e)
	{
	  textField.setText("Error");
	  textField.selectAll();
	  return;
	}
    getParent().remove(this);
    ((MailToNode) node).setPort(i);
  }

  public void port() {
    String s = String.valueOf(((MailToNode) node).getPort());
    changeText(node, s);
    
  }

  public void changeNameHelper()
  {
    changeName(node);
  }

  public void hideName()
  {
    // Runs straight from the Choice without a text field, so no action code is needed.
    getParent().remove(this);
    node.getFormLabel().setVisible(false);
  }

  public void showName()
  {
    getParent().remove(this);
    node.getFormLabel().setVisible(true);
  }
  
  public void hideRange()
  {
    getParent().remove(this);
    ((SliderNode) node).getMinLabel().setVisible(false);
    ((SliderNode) node).getMaxLabel().setVisible(false);
  }

  public void showRange()
  {
    getParent().remove(this);
    ((SliderNode) node).getMinLabel().setVisible(true);
    ((SliderNode) node).getMaxLabel().setVisible(true);
  }
  
  void buttonName()
  {
    Button b =    (Button) node.getComponent();
    String s = b.getLabel();
    changeText(node,s);
  }

  void minValue()
  {
    String f = ((SliderNode) node).getMinLabel().toString();
    changeText(node,f);
  }

  void maxValue()
  {
    String f = ((SliderNode) node).getMaxLabel().toString();
    changeText(node,f);
  }

  void setTFieldText()
  {
    TextField t =   (TextField) node.getComponent();
    String s = t.getText();
    changeText(node,s);
  }

  void deleteNode()
  {
    if(!node.getPaint()) 
      node.removeComponent(node.getComponent());
    // Slider range labels are separate from the component, so they are hidden here.
    if(node instanceof SliderNode) {
      ((SliderNode) node).getMinLabel().setVisible(false);
      ((SliderNode) node).getMaxLabel().setVisible(false);
    }
    node.getFormLabel().setVisible(false);
    // Order: hide the labels and this panel, take the icon and its label off the map, drop the
    // node from the node list and the map, then remove its wires and repaint.
    getParent().remove(this);
    node.getIcon().removeIcon();
    System.out.println(node.getIcon().getMap().nodesVector.contains(node));
    node.getIcon().getMap().nodesVector.removeElement(node);
    node.getMap().remove(node);
    Vector wires = node.getIcon().getMap().wiresVector;
    // Removing a wire shifts later ones down one slot, so i-- re-checks the same index: with wires
    // A,B,C and A attached, A goes, B moves to 0 and i returns to 0. A wire with both ends on the
    // node is removed once.
    for(int i = 0;i < wires.size();i++) {
      System.out.println(i + ": Wire number");
      if(((Wire) wires.elementAt(i)).getInput() == node){
      	wires.removeElementAt(i);
	System.out.println(i + ": removing input");
	i--;
      }
      else if(((Wire) wires.elementAt(i)).getOutput() == node){
      	wires.removeElementAt(i);
	System.out.println(i + ": removing output");
	i--;
      }
           
      System.out.println("Node: " + i);
    }
    // Repaint is what clears the removed wires from the drawn map.
    node.getIcon().getMap().repaint();
    System.out.println("Delete node activated");
  }

  void addPDMenuItem()
  {
    // Starts empty since a new menu item has no current value.
    changeText(node,"");
  }

}
