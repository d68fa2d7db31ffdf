// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library;

import java.awt.Frame;
import java.awt.Window;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import org.colos.ejs.library.control.swing.ControlFrame;

/** An applet that runs a model and shows one of its windows inside itself. */
public abstract class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  public abstract void _reset();
  public abstract void _initialize();

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** The named window of the model's view is shown inside the applet instead of on its own. */
  public void captureWindow(AbstractModel model, String name) {
    setContentPane(((ControlFrame) model.getView().getElement(name)).capture());
  }
}
