/*
 * Runs the springNV model as an applet: init registers resource paths, builds the model with the
 * parent frame under the window name "Frame" when one exists, keeps its simulation and view, then
 * calls initEmersion. Reset, initialize and stop forward to the model.
 */
package users.ntnu.fkh.springNV_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class springNVApplet extends LauncherApplet {

  static {
    OSPRuntime.loadExportTool = false;
  }

 /**
  * Initializes the class as an applet
  */
  @Override
  public void init() {
    super.init();

    // Resources are searched both under the codebase and in the plain model directory.
    ResourceLoader.addSearchPath(getCodeBase()+springNV._getModelDirectory());
    ResourceLoader.addSearchPath(springNV._getModelDirectory());

    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
      _model = new springNV("Frame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view       = _model.getView();
    }
    else {
      _model = new springNV(null, null, getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view       = _model.getView();
    }
    _simulation.initEmersion();
  }

  @Override
  public void _reset() {
    _model._reset();
  }

  @Override
  public void _initialize() {
    _model._initialize();
  }
  @Override
  public void stop() {
    _model._onExit();
  }
} // End of the class
