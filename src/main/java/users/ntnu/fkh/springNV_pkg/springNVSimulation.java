/*
 * Connects a springNV model to its view and sets up the run loop. The constructor links model and
 * view in both directions, sets 20 frames per second and the model's steps per display, resets,
 * and registers an intro page; the single window, "Frame", is also the main one. setViewLocale
 * pushes translated titles, sizes and slider formats into the view.
 */
package users.ntnu.fkh.springNV_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class springNVSimulation extends Simulation {
  public springNVSimulation(
                     springNV   _model, 
                     String     _simulationName, 
                     Frame      _simulationFrame,
                     URL        _simulationCodebase,
                     boolean autoplay
                 ) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    try {
      // A SecurityException or any other failure reading the osp_ejs property counts as not
      // running under EJS.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) { 
      setUnderEjs (false);
    }
    setCodebase (_simulationCodebase);
    setModel (_model);
    // Set before the view is created below, so the model already refers to this simulation during
    // that construction.
    _model._simulation = this;
    // The new view is stored in the model's _view field and registered with the simulation in one
    // step.
    setView (_model._view=new springNVView (this, _simulationName, _simulationFrame));  
    if (_model._isApplet()) {
      _model._getApplet().captureWindow(_model, "Frame");
    }
    setFPS (20);
    setStepsPerDisplay(_model._getStepsPerDisplay());
    if (autoplay) {
      // Both branches leave autoplay off; they differ only in whether reset runs before or after
      // the flag is set.
      setAutoplay(false);
      reset();
    }
    else { 
      reset(); // First initialize
      setAutoplay (false);
    }
    addDescriptionPage("Intro Page", "springNV_Intro 1.html", 558, 339);
  }
  
  @Override
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    list.add("Frame");
    return list;
  } 

  @Override
  public String getMainWindow() {
    return "Frame";
  }
  
  @Override
  protected void setViewLocale() {
    // Each translateString call takes a key and a default text, and setProperty returns the
    // element, so calls chain.
    getView().getElement("Frame").setProperty("title", translateString("View.Frame.title", "Frame"))           
      .setProperty("size", translateString("View.Frame.size", "\"345,534\""));               
    getView().getElement("DrawingPanel");
    getView().getElement("ParticleSet");
    getView().getElement("SpringSet");
    getView().getElement("ArrowSet");
    getView().getElement("SpringSet2");
    getView().getElement("ParticleSet2");
    getView().getElement("SpringSet3");
    getView().getElement("ParticleSet3");
    getView().getElement("ArrowSet2");
    getView().getElement("ArrowSet3");
    getView().getElement("Panel3");
    getView().getElement("reset");
    getView().getElement("initialize");
    getView().getElement("playpause");
    getView().getElement("showv");
    getView().getElement("checkBox").setProperty("text", translateString("View.checkBox.text", "\"fixed\""));               
    getView().getElement("Panel").setProperty("size", translateString("View.Panel.size", "60,0"));               
    getView().getElement("Sliderk").setProperty("format", translateString("View.Sliderk.format", "k=0.0"))           
      .setProperty("size", translateString("View.Sliderk.size", "0,60"));               
    getView().getElement("Sliderm").setProperty("format", translateString("View.Sliderm.format", "m=0.0"));           
    getView().getElement("Slidernv").setProperty("format", translateString("View.Slidernv.format", "N=0"));           
    getView().getElement("sliderb").setProperty("format", translateString("View.sliderb.format", "\"b=0.0\""));               
    super.setViewLocale();
  }

}
