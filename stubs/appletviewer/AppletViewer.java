// Stands in for an applet viewer, which this JDK no longer has: the host's part and no more.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import javax.swing.JFrame;

/** Usage: AppletViewer className width height. */
public class AppletViewer {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    // The codebase and document base: the folder the classes are loaded from.
    URL base = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      // Always null here; a real applet viewer returns the page's param values.
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    JFrame frame = new JFrame(args[0]);
    frame.add(applet);
    frame.setSize(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
