/*
 * Tests drive the springNV model end to end through its Swing view, one behaviour per test. Each
 * test gets a new model from start, acts on the view's controls on the event thread through edt,
 * then checks the model's arrays and the view's element sets. playFor clicks playpause, sleeps and
 * clicks it again, so the simulation's timer can step the model while the test thread waits. close
 * pauses the model and disposes every window, so nothing carries over into the next test.
 */
package users.ntnu.fkh.springNV_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/** One test for each thing the program does, through its own model, view and controls. */
class springNVTest {
  private springNV model;
  private springNVView view;

  @BeforeEach
  void start() {
    // The model's directory goes onto the search path before the model is built, so ResourceLoader
    // can resolve its files, such as the intro page opened later.
    ResourceLoader.addSearchPath(springNV._getModelDirectory());
    model = new springNV(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    // Pausing first stops the timer, so no step runs while the windows are being disposed.
    edt(() -> {
      model._pause();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  private static void edt(Runnable work) throws Exception {
    // invokeAndWait blocks until the work has run, so later asserts see its effects. An assertion
    // that fails inside the work comes back wrapped and still fails the test.
    SwingUtilities.invokeAndWait(work);
  }

  /** Moves a slider to value the way a user's drag does. */
  private static void drag(JSliderDouble slider, double minimum, double maximum, double value) throws Exception {
    // Maps value onto the slider's integer range 0 to getMaximum(). For example, 30 on a 3..30
    // slider gives (30-3)/(30-3) = 1, which is the slider's top.
    edt(() -> slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * slider.getMaximum())));
  }

  private void playFor(long millis) throws Exception {
    edt(view.playpause::doClick);
    Thread.sleep(millis);
    edt(view.playpause::doClick);
  }

  @Test
  void startShowsTheChainsPaused() {
    JFrame frame = (JFrame) view.Frame;
    assertEquals("Frame", frame.getTitle());
    assertTrue(frame.isVisible());
    assertEquals(new Rectangle(21, 10, 345, 534), frame.getBounds());
    // 1581.8 follows the formula checked at 148, using 2 for the mass term and 90 for the divisor:
    // 2000 - 2000/9 - 9*2*980/90 = 2000 - 222.2 - 196.
    assertEquals(1581.8, model.y[1], 0.1);
    assertEquals(-980, model.y[9], 1e-9);
    assertEquals(-2000, model.y2[9], 1e-9);
    assertEquals(-2000, model.y3[9], 1e-9);
    assertTrue(model._isPaused());
    assertEquals("play", view.playpause.getText());
    assertEquals(10, view.ParticleSet.elementnumber);
    assertEquals(9, view.SpringSet.elementnumber);
    assertEquals(-500, (Double) view.ParticleSet2.x, 1e-9);
  }

  @Test
  void playMovesChainsTwoAndThreeAndPauseStops() throws Exception {
    edt(view.playpause::doClick);
    assertEquals("pause", view.playpause.getText());
    // While playing, reset, initialize and the N slider must all be disabled.
    assertFalse(view.reset.isEnabled() || view.initialize.isEnabled() || view.Slidernv.isEnabled());
    Thread.sleep(600);
    edt(view.playpause::doClick);
    assertEquals("play", view.playpause.getText());
    double t = model.t;
    // At 0.05 per step, t above 0.2 means at least five steps ran during the 600 ms.
    assertTrue(t > 0.2, "t=" + t);
    // Chain 1 stays at rest but for the small wobble of its top, pinned between steps only.
    assertEquals(1581.8, model.y[1], 10);
    assertTrue(model.y2[0] < 1900 && model.y3[4] < 2000 - 4 * model.d2);
    Thread.sleep(200);
    // t still unchanged after another 200 ms shows that the second click stopped the loop.
    assertEquals(t, model.t);
  }

  @Test
  void oneStepIsRungeKutta() {
    // Calls step directly, without the timer, so exactly one step of 0.05 is taken.
    model.step();
    // The top of chain 2 starts in free fall: y = 2000 - g t^2/2 at t = 0.05.
    assertEquals(2000 - 980 * 0.05 * 0.05 / 2, model.y2[0], 0.05);
    assertEquals(0.05, model.t, 1e-12);
  }

  @Test
  void resetBringsBackTheDefaults() throws Exception {
    // Changing k and running first gives reset both a parameter and a state to undo.
    drag(view.Sliderk, 3, 30, 30);
    playFor(300);
    edt(view.reset::doClick);
    assertEquals(0, model.t);
    assertEquals(10, model.k0);
    assertEquals(2000, model.y2[0]);
    assertEquals(1581.8, model.y[1], 0.1);
  }

  @Test
  void initializeRebuildsTheChainsKeepingT() throws Exception {
    playFor(300);
    edt(view.initialize::doClick);
    // initialize rebuilds the positions but leaves t where the run stopped.
    assertTrue(model.t > 0);
    assertEquals(2000, model.y2[0]);
    assertEquals(2000 - model.d2, model.y2[1], 1e-9);
  }

  @Test
  void showVShowsAndHidesTheArrows() throws Exception {
    assertFalse(view.ArrowSet.visible);
    edt(view.showv::doClick);
    assertTrue(view.ArrowSet.visible && view.ArrowSet2.visible && view.ArrowSet3.visible);
    edt(view.showv::doClick);
    assertFalse(view.ArrowSet.visible || view.ArrowSet2.visible || view.ArrowSet3.visible);
  }

  @Test
  void clearingFixedFreesTheTopOfChainOne() throws Exception {
    // Clearing the check box unpins the top mass, so a run lets it fall below 1950. Checking it
    // again puts it back at 2000.
    edt(view.checkBox::doClick);
    assertFalse(model.fixed);
    playFor(300);
    assertTrue(model.y[0] < 1950);
    edt(view.checkBox::doClick);
    assertTrue(model.fixed);
    assertEquals(2000, model.y[0]);
    assertEquals(1581.8, model.y[1], 0.1);
  }

  @Test
  void slidersForKMassAndNRebuildTheChains() throws Exception {
    drag(view.Sliderk, 3, 30, 30);
    assertEquals(30, model.k0, 0.05);
    // With k0 = 30 the sag term becomes 9*2*980/270, so y[1] rises to about 1712.
    assertEquals(2000 - 2000 / 9.0 - 9 * 2 * 980 / 270.0, model.y[1], 1);
    drag(view.Sliderm, 20, 100, 100);
    assertEquals(100, model.mass, 0.05);
    assertEquals(2000 - 2000 / 9.0 - 9 * 10 * 980 / 270.0, model.y[1], 1);
    // Setting N to 5 resizes every element set: 5 particles and 4 springs. The last of chain 2
    // then sits at -2000.
    drag(view.Slidernv, 2, 20, 5);
    assertEquals(5, model.nv);
    assertEquals(5, view.ParticleSet.elementnumber);
    assertEquals(4, view.SpringSet3.elementnumber);
    assertEquals(-2000, model.y2[4], 1e-9);
  }

  @Test
  void dampingSliderSetsB() throws Exception {
    drag(view.sliderb, 0, 2, 2);
    assertEquals(2, model.b, 0.01);
  }

  @Test
  void dragMovesMassesOfChainsOneAndTwoOnly() throws Exception {
    edt(() -> {
      DrawingPanel2D panel = view.DrawingPanel;
      for (double x : new double[] {-500, 500}) {
        // For each x, the press lands on the second mass's pixel and the drag moves to y = 1000.
        // The press at x = 500 must leave chain 3 untouched.
        int px = (int) panel.xToPixel(x);
        int from = (int) panel.yToPixel(2000 - model.d2), to = (int) panel.yToPixel(1000);
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, px, from, 1, false, MouseEvent.BUTTON1));
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, px, to, 1, false, MouseEvent.BUTTON1));
      }
    });
    assertEquals(1000, model.y2[1], 30);
    assertEquals(2000 - model.d2, model.y3[1], 1e-9);
  }

  @Test
  void introPageOpensFromTheRightClickMenu() throws Exception {
    edt(() -> {
      JPopupMenu menu = ((JComponent) view.DrawingPanel).getComponentPopupMenu();
      menu.show(view.DrawingPanel, 5, 5);
      JMenuItem item = (JMenuItem) menu.getComponent(0);
      assertEquals("Intro Page", item.getText());
      item.doClick();
    });
    JFrame page = null;
    for (Frame frame : Frame.getFrames()) if ("Intro Page".equals(frame.getTitle()) && frame.isVisible()) page = (JFrame) frame;
    assertNotNull(page);
    assertEquals(new Dimension(558, 339), page.getSize());
    JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
    // The page may load after setPage returns, so this polls for up to 50 times 100 ms.
    for (int i = 0; i < 50 && !text.getText().contains("Three vertical chains"); i++) Thread.sleep(100);
    assertTrue(text.getText().contains("Three vertical chains"), text.getText());
  }

  @Test
  void closingTheFrameEndsTheModel() throws Exception {
    edt(() -> {
      // With exit set to false, the close is checked to stop the timer and to free y.
      view.getElement("Frame").setProperty("exit", "false");
      view.playpause.doClick();
      JFrame frame = (JFrame) view.Frame;
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    });
    assertFalse(model._simulation.isPlaying());
    assertNull(model.y);
  }

  @Test
  void appletShowsTheSimulationInsideTheHost() throws Exception {
    // The viewer builds a frame holding the applet and calls init and start. The test then calls
    // stop itself instead of closing the frame.
    appletviewer.AppletViewer.main(new String[] {springNVApplet.class.getName(), "345", "560"});
    springNVApplet applet = null;
    for (Frame frame : Frame.getFrames()) {
      if (frame.getTitle().equals(springNVApplet.class.getName())) applet = (springNVApplet) ((JFrame) frame).getContentPane().getComponent(0);
    }
    springNVView appletView = (springNVView) applet._view;
    assertTrue(SwingUtilities.isDescendingFrom(appletView.DrawingPanel, applet));
    // The view's own frame stays hidden because its content is shown inside the applet.
    assertFalse(appletView.Frame.isVisible());
    applet.stop();
    assertNull(((springNV) applet._model).y);
  }

  @Test
  void zhTwLocaleRelabelsTheControls() throws Exception {
    // Switching to en first means the zh_tw check starts from known labels.
    edt(() -> model.locale("en"));
    assertEquals("reset", view.reset.getText());
    edt(() -> model.locale("zh_tw"));
    // The expected zh_tw labels are written as Unicode escapes.
    assertEquals("\u64ad\u653e", view.playpause.getText());
    assertEquals("\u91cd\u8a2d", view.reset.getText());
    assertEquals("\u521d\u59cb\u5316", view.initialize.getText());
    assertEquals("\u986f\u793a\u901f\u5ea6", view.showv.getText());
  }
}
