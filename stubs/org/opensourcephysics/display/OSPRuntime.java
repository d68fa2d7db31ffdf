// Small replacement for the missing simulation library, written from how springNV calls it.
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadExportTool = true;

  /** Sets the installed look and feel whose name or class name is name. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    try {
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
        if (info.getName().equalsIgnoreCase(name) || info.getClassName().equals(name)) {
          UIManager.setLookAndFeel(info.getClassName());
        }
      }
    } catch (Exception exc) {
      throw new IllegalStateException(exc);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
