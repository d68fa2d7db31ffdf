// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library;

/** Base of a model: the simulation runs it through these methods. */
public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract View getView();
  public abstract Simulation getSimulation();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _resetSolvers();
  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public boolean _isPaused() { return getSimulation().isPaused(); }
  public void _reset() { _pause(); getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }

  /** Stops the loop, then frees the model's memory. */
  public void _onExit() {
    _pause();
    _freeMemory();
  }
}
