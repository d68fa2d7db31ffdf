// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/** Runs a model and its view: reset, initialize, and the loop that steps the model. */
public abstract class Simulation {
  private static String pathToLibrary;
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, loopEnabled = true;
  private int stepsPerDisplay = 1;
  private final Map<String, Runnable> descriptionPages = new LinkedHashMap<String, Runnable>();
  // A Swing timer, so that the steps and the view's work run on the event thread.
  private final Timer timer = new Timer(50, e -> {
    if (!loopEnabled) return;
    for (int i = 0; i < stepsPerDisplay; i++) {
      model.step();
      model.update();
    }
    view.update();
  });

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  /** Sets the texts of the view in the current language. */
  protected void setViewLocale() {}

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  /** This program has no argument of the simulation's own beyond those that main reads. */
  public void processArguments(String[] args) {}

  public String translateString(String key, String defaultText) {
    return translatorUtil.translateString(key, defaultText);
  }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }
  public void disableLoop() { loopEnabled = false; }
  public void enableLoop() { loopEnabled = true; }

  public void update() {
    model.update();
    view.update();
  }

  public void reset() {
    model.reset();
    model.initialize();
    view.reset();
    update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    update();
  }

  /** Once the applet is built, lays out the captured window's content in it. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().validate();
  }

  public void addDescriptionPage(String title, String file, int width, int height) {
    descriptionPages.put(title, () -> {
      JEditorPane page = new JEditorPane();
      page.setEditable(false);
      try {
        page.setPage(ResourceLoader.getResource(file));
      } catch (IOException exc) {
        page.setText(file + ": " + exc);
      }
      JFrame window = new JFrame(title);
      window.add(new JScrollPane(page));
      window.setSize(width, height);
      window.setVisible(true);
    });
  }

  /** The description pages by title, each with what shows it. */
  public Map<String, Runnable> getDescriptionPages() { return descriptionPages; }
}
