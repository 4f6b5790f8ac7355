/*
 * A frame showing the toolbar above the map, with File and Edit menus whose commands go to one
 * shared WorkSpaceActionListener. The constructor builds the menus, sets the map's bounds, then
 * lays out and shows the window, and only afterwards assigns toolbar. Both closing and Quit end in
 * parent.quitBuilder, so the public parent field must be set before either can happen. save writes
 * the location, then the size as height before width.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;

public class WorkSpace extends MyFrame
{
		public WorkSpace(Map m,ToolBar tb)
		{
			super("Demo: Work Space");
			//build the menubar
			MenuBar mb = new MenuBar();
			initFileMenu(mb);
			initEditMenu(mb);
			//set the bounds for the map
			Rectangle r = new Rectangle(10,50,465,200);
			m.setBounds(r);
			initWorkSpace(tb,m,mb);
			toolbar = tb;
		}
		
		private void initEditMenu(MenuBar mb)
		{
		 edit.add(new MenuItem("Undo"));
		 // An AWT menu item labelled "-" is shown as a separator line.
		 edit.add(new MenuItem("-"));
		 edit.add(new MenuItem("Cut"));
		 edit.add(new MenuItem("Copy"));
		 edit.add(new MenuItem("Paste"));
		 mb.add(edit);
		 //the edit menu is disabled
		 edit.setEnabled(false);
		}
	 
		private void initFileMenu(MenuBar mb)
		{
			MenuItem np = new MenuItem("New Project");
			MenuItem op = new MenuItem("Open Project...");
			MenuItem sp = new MenuItem("Save Project");
			MenuItem sa = new MenuItem("Save As...");
			MenuItem sub = new MenuItem("Submit...");
			
			file.add(np);
			file.add(op);
			file.add(sp);
			file.add(sa);
			file.add(new MenuItem("-"));
			file.add(sub);
			file.add(new MenuItem("-"));
			file.add(new MenuItem("Quit"));
			mb.add(file);
			
			//these features are disabled
			sa.setEnabled(false);
			sub.setEnabled(false);
		}
	  
	  private void initWorkSpace(ToolBar tb,Map mp,MenuBar mb)
		{
			this.setSize(465,250);
			this.setLocation(600,100);
			
			this.setLayout(new BorderLayout(5,5));
			this.add("North",tb);
			this.add("Center",mp);
			this.setMenuBar(mb);
			setListeners();
			this.setVisible(true);
		}
	
		public void setListeners()
		{
			this.addWindowListener(new WorkSpaceWindowListener(this));
			// One listener instance serves both the File and Edit menus.
			WorkSpaceActionListener wsl = new WorkSpaceActionListener(this);
			file.addActionListener(wsl);
			edit.addActionListener(wsl);
		}
	 
		/**
		 * Sends WINDOW_CLOSING straight to this window's listeners, so Quit goes through the same
		 * path as closing and ends in closeWindowHelper.
		 */
		protected void quitWindowHelper()
		{
			this.processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
		}

		public void save(PrintWriter dos)
		{
			Point loc = getLocation();
			Dimension d = getSize();
			dos.println(loc.x + " " + loc.y);
			// Height comes before width here, so a reader must take the two numbers in that order.
			dos.println(d.height + " " + d.width);
		}

		/**
		 * Reached through WorkSpaceWindowListener.windowClosing. parent is not set anywhere in
		 * this class, so it must be assigned from outside before the window can close.
		 */
		protected void closeWindowHelper() 
		{parent.quitBuilder();}

		//instance varibles	
		Menu file = new Menu("File");
		Menu edit = new Menu("Edit");
		
		public PM parent;
		public ToolBar toolbar;
}
