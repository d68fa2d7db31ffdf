// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/** A window. Closing it runs its onExit action, then ends the program when exit is true. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit, captured, waitForReset, visible;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        control.userChange(null, null, action("onExit"));
        frame.dispose();
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  /** Hides the window for good and hands over its content, to be shown elsewhere. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    return frame.getContentPane();
  }

  /** A window that waits for the reset is shown then, once it is placed and filled. */
  protected void reset() {
    if (waitForReset) frame.setVisible(visible && !captured);
    waitForReset = false;
  }

  protected void addChild(ControlElement child) { add(frame.getContentPane(), child); }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle((String) value); break;
      case "layout": frame.getContentPane().setLayout(layout(value, frame.getContentPane())); break;
      case "visible":
        visible = bool(value);
        if (!waitForReset) frame.setVisible(visible && !captured);
        break;
      case "waitForReset": waitForReset = bool(value); break;
      case "size": frame.setSize(size(value, frame.getSize())); break;
      case "background": frame.getContentPane().setBackground(color(value)); break;
      case "exit": exit = bool(value); break;
      case "location":
        String[] xy = ((String) value).split(",");
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = EjsControl.getDefaultScreen();
        Rectangle bounds = screen < screens.length ? screens[screen].getDefaultConfiguration().getBounds() : new Rectangle();
        frame.setLocation(bounds.x + Integer.parseInt(xy[0].trim()), bounds.y + Integer.parseInt(xy[1].trim()));
        break;
    }
  }
}
