/*
 * Builds and drives the Swing view of a simulation of masses joined by springs, bound to one model
 * instance and its simulation. The constructor registers both as targets, resets the model, builds
 * the widgets on the event dispatch thread and then registers a listener per model variable.
 * propagateValues copies model fields into named view variables, and read(String) copies one named
 * variable back into the model, so sliders and check boxes write straight into the model. Widget
 * properties refer to these variables by their string names, so a name used in createControl,
 * addListener, read and propagateValues has to match in all of them.
 */
package users.ntnu.fkh.springNV_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlSpringSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A class that generates views for the model class springNV.
 */
class springNVView extends EjsControl implements View {
  /**
   * Kept to query play and pause state in propagateValues and to translate widget texts, formats
   * and sizes.
   */
  private springNVSimulation _simulation;
  /**
   * The model whose public fields this view reads and writes directly; it comes from the
   * simulation's getModel() and is cast, so a model of another type fails the constructor with a
   * ClassCastException.
   */
  private springNV _model;

  // generator fields
  public Component Frame;
  public DrawingPanel2D DrawingPanel;
  /**
   * Three groups of particle, spring and arrow sets share this drawing panel, one group for each
   * set of y, vy and dy arrays.
   */
  public ElementSet ParticleSet;
  public ElementSet SpringSet;
  public ElementSet ArrowSet;
  public ElementSet SpringSet2;
  public ElementSet ParticleSet2;
  public ElementSet SpringSet3;
  public ElementSet ParticleSet3;
  public ElementSet ArrowSet2;
  public ElementSet ArrowSet3;
  /**
   * Horizontal button row placed at the south edge of the frame.
   */
  public JPanel Panel3;
  public JButton reset;
  public JButton initialize;
  public JButton playpause;
  public JCheckBox showv;
  public JCheckBox checkBox;
  /**
   * Grid column placed at the east edge of the frame that holds the four vertical sliders.
   */
  public JPanel Panel;
  public JSliderDouble Sliderk;
  public JSliderDouble Sliderm;
  public JSliderDouble Slidernv;
  public JSliderDouble sliderb;

  /**
   * The order of the steps below matters: the model must be reset before any widget reads its
   * fields, values must be pushed before the widgets exist and again after, and simulation updates
   * stay switched off while the controls are built.
   */
  public springNVView(springNVSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (springNV) _simulation.getModel();
    // Registered under these names so that action strings such as
    // "_model._method_for_reset_action()" in createControl can find the objects they call.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Gives the model's arrays and fields their starting values, so that propagateValues and the
    // element sets below find them set up.
    _model.reset(); // Enables variables and methods accessed below

    initialize();
    // Switched off here so that the update() calls during construction only move values and do not
    // run the simulation; switched back on once the controls are built.
    setUpdateSimulation(false);
    try {
      // Uses the jnlp.codebase system property as the base for loading resources; when the
      // property is missing or not a valid URL the exception is ignored and construction goes on
      // without a codebase.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {
    }
    // Puts the model's current values into the named view variables, so that properties such as
    // "nv", "xmin" or "showv" resolve to real values while createControl builds the elements.
    update(); // Must be called before creating the control

    // Swing components must be built on the event dispatch thread: when already on it, build
    // directly, otherwise invokeAndWait blocks this thread until the build finishes, so the lines
    // below see finished widgets.
    if(SwingUtilities.isEventDispatchThread()) createControl(); // Create the control
    else try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { createControl(); }
     });
    } catch (InvocationTargetException exc) { exc.printStackTrace();
    } catch (InterruptedException exc) { exc.printStackTrace(); }
    addElementsMenuEntries(); // Add the elements menu entries

    // Second push of model values, now into the created widgets, so that they show the model's
    // state rather than default values.
    update(); // Must be called after creating the control
    setUpdateSimulation(true);
    // Each listener runs apply for its own variable name when that variable changes; the list
    // repeats the variable names handled in read(String) and propagateValues, and a variable left
    // off this list does not get this listener.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("mass","apply(\"mass\")");
    addListener("zero","apply(\"zero\")");
    addListener("n","apply(\"n\")");
    addListener("nv","apply(\"nv\")");
    addListener("y0","apply(\"y0\")");
    addListener("d","apply(\"d\")");
    addListener("d2","apply(\"d2\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("dy","apply(\"dy\")");
    addListener("m","apply(\"m\")");
    addListener("g","apply(\"g\")");
    addListener("k0","apply(\"k0\")");
    addListener("k","apply(\"k\")");
    addListener("b","apply(\"b\")");
    addListener("fixed","apply(\"fixed\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("vy2","apply(\"vy2\")");
    addListener("dy2","apply(\"dy2\")");
    addListener("x3","apply(\"x3\")");
    addListener("y3","apply(\"y3\")");
    addListener("vy3","apply(\"vy3\")");
    addListener("dy3","apply(\"dy3\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_showv","apply(\"l_showv\")");

  }
  /**
   * The no-argument form does nothing; model variables are written back one at a time through
   * read(String).
   */
  public void read() {
  }
  /**
   * Compares the given name against every variable name in turn and copies only the match into the
   * model; an unknown name changes nothing. Scalars are read with the getter that fits the model
   * field's type (getDouble, getInt, getBoolean, getString).
   */
  public void read(String _name) {
    if("range".equals(_name)) _model.range = getDouble("range");
    if("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if("t".equals(_name)) _model.t = getDouble("t");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("size".equals(_name)) _model.size = getDouble("size");
    if("size2".equals(_name)) _model.size2 = getDouble("size2");
    if("stroke".equals(_name)) _model.stroke = getDouble("stroke");
    if("mass".equals(_name)) _model.mass = getDouble("mass");
    if("zero".equals(_name)) _model.zero = getDouble("zero");
    // n and nv are whole numbers in the model, so they are read with getInt rather than getDouble.
    if("n".equals(_name)) _model.n = getInt("n");
    if("nv".equals(_name)) _model.nv = getInt("nv");
    if("y0".equals(_name)) _model.y0 = getDouble("y0");
    if("d".equals(_name)) _model.d = getDouble("d");
    if("d2".equals(_name)) _model.d2 = getDouble("d2");
    // Array variables are copied element by element into the model's own array instead of
    // replacing it, so the model's array reference stays the same.
    if("x".equals(_name)) {
      double[] _array = (double[]) getValue("x").getObject();
      int _length = _array.length;
      // Only min(view length, model length) entries are copied: with a view array of 12 and a
      // model array of 10, indices 0 to 9 are written and the rest dropped; with a view array of
      // 5, only indices 0 to 4 change and the model keeps its old values from 5 on.
      if(_length>_model.x.length) _length = _model.x.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.x[_index] = _array[_index];
    }
    if("y".equals(_name)) {
      double[] _array = (double[]) getValue("y").getObject();
      int _length = _array.length;
      if(_length>_model.y.length) _length = _model.y.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.y[_index] = _array[_index];
    }
    if("vx".equals(_name)) {
      double[] _array = (double[]) getValue("vx").getObject();
      int _length = _array.length;
      if(_length>_model.vx.length) _length = _model.vx.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.vx[_index] = _array[_index];
    }
    if("vy".equals(_name)) {
      double[] _array = (double[]) getValue("vy").getObject();
      int _length = _array.length;
      if(_length>_model.vy.length) _length = _model.vy.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.vy[_index] = _array[_index];
    }
    if("dy".equals(_name)) {
      double[] _array = (double[]) getValue("dy").getObject();
      int _length = _array.length;
      if(_length>_model.dy.length) _length = _model.dy.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.dy[_index] = _array[_index];
    }
    if("m".equals(_name)) _model.m = getDouble("m");
    if("g".equals(_name)) _model.g = getDouble("g");
    if("k0".equals(_name)) _model.k0 = getDouble("k0");
    if("k".equals(_name)) _model.k = getDouble("k");
    if("b".equals(_name)) _model.b = getDouble("b");
    // The "fixed" check box is bound to this variable, so ticking it arrives here as a boolean.
    if("fixed".equals(_name)) _model.fixed = getBoolean("fixed");
    if("x2".equals(_name)) _model.x2 = getDouble("x2");
    if("y2".equals(_name)) {
      double[] _array = (double[]) getValue("y2").getObject();
      int _length = _array.length;
      if(_length>_model.y2.length) _length = _model.y2.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.y2[_index] = _array[_index];
    }
    if("vy2".equals(_name)) {
      double[] _array = (double[]) getValue("vy2").getObject();
      int _length = _array.length;
      if(_length>_model.vy2.length) _length = _model.vy2.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.vy2[_index] = _array[_index];
    }
    if("dy2".equals(_name)) {
      double[] _array = (double[]) getValue("dy2").getObject();
      int _length = _array.length;
      if(_length>_model.dy2.length) _length = _model.dy2.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.dy2[_index] = _array[_index];
    }
    if("x3".equals(_name)) _model.x3 = getDouble("x3");
    if("y3".equals(_name)) {
      double[] _array = (double[]) getValue("y3").getObject();
      int _length = _array.length;
      if(_length>_model.y3.length) _length = _model.y3.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.y3[_index] = _array[_index];
    }
    if("vy3".equals(_name)) {
      double[] _array = (double[]) getValue("vy3").getObject();
      int _length = _array.length;
      if(_length>_model.vy3.length) _length = _model.vy3.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.vy3[_index] = _array[_index];
    }
    if("dy3".equals(_name)) {
      double[] _array = (double[]) getValue("dy3").getObject();
      int _length = _array.length;
      if(_length>_model.dy3.length) _length = _model.dy3.length; // truncate if dimension is too high
      for(int _index=0;_index<_length;_index++) _model.dy3[_index] = _array[_index];
    }
    // The label strings are copied back too, so the texts shown on the buttons and check box stay
    // tied to these model fields.
    if("l_play".equals(_name)) _model.l_play = getString("l_play");
    if("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if("l_init".equals(_name)) _model.l_init = getString("l_init");
    if("label".equals(_name)) _model.label = getString("label");
    if("l_step".equals(_name)) _model.l_step = getString("l_step");
    if("l_showv".equals(_name)) _model.l_showv = getString("l_showv");

  }
  /**
   * Pushes the model's state into the view variables in one pass; widgets bound to these names,
   * such as reset's "_isPaused" enablement or the arrow sets' "showv" visibility, read them from
   * here.
   */
  public void propagateValues() {
    // Play and pause state come from the simulation, not the model, and drive the enabled state of
    // the reset and initialize buttons.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range",_model.range);  //$NON-NLS-1$
    setValue("xmin",_model.xmin);  //$NON-NLS-1$
    setValue("xmax",_model.xmax);  //$NON-NLS-1$
    setValue("ymin",_model.ymin);  //$NON-NLS-1$
    setValue("ymax",_model.ymax);  //$NON-NLS-1$
    setValue("t",_model.t);  //$NON-NLS-1$
    setValue("dt",_model.dt);  //$NON-NLS-1$
    setValue("size",_model.size);  //$NON-NLS-1$
    setValue("size2",_model.size2);  //$NON-NLS-1$
    setValue("stroke",_model.stroke);  //$NON-NLS-1$
    setValue("mass",_model.mass);  //$NON-NLS-1$
    setValue("zero",_model.zero);  //$NON-NLS-1$
    setValue("n",_model.n);  //$NON-NLS-1$
    setValue("nv",_model.nv);  //$NON-NLS-1$
    setValue("y0",_model.y0);  //$NON-NLS-1$
    setValue("d",_model.d);  //$NON-NLS-1$
    setValue("d2",_model.d2);  //$NON-NLS-1$
    // Arrays are passed as whole objects; read(String) later takes the view's array back with
    // getValue(...).getObject() and copies it into the model.
    setValue("x",_model.x);  //$NON-NLS-1$
    setValue("y",_model.y);  //$NON-NLS-1$
    setValue("vx",_model.vx);  //$NON-NLS-1$
    setValue("vy",_model.vy);  //$NON-NLS-1$
    setValue("dy",_model.dy);  //$NON-NLS-1$
    setValue("m",_model.m);  //$NON-NLS-1$
    setValue("g",_model.g);  //$NON-NLS-1$
    setValue("k0",_model.k0);  //$NON-NLS-1$
    setValue("k",_model.k);  //$NON-NLS-1$
    setValue("b",_model.b);  //$NON-NLS-1$
    setValue("fixed",_model.fixed);  //$NON-NLS-1$
    setValue("x2",_model.x2);  //$NON-NLS-1$
    setValue("y2",_model.y2);  //$NON-NLS-1$
    setValue("vy2",_model.vy2);  //$NON-NLS-1$
    setValue("dy2",_model.dy2);  //$NON-NLS-1$
    setValue("x3",_model.x3);  //$NON-NLS-1$
    setValue("y3",_model.y3);  //$NON-NLS-1$
    setValue("vy3",_model.vy3);  //$NON-NLS-1$
    setValue("dy3",_model.dy3);  //$NON-NLS-1$
    setValue("l_play",_model.l_play);  //$NON-NLS-1$
    setValue("l_pause",_model.l_pause);  //$NON-NLS-1$
    setValue("l_reset",_model.l_reset);  //$NON-NLS-1$
    setValue("l_init",_model.l_init);  //$NON-NLS-1$
    setValue("label",_model.label);  //$NON-NLS-1$
    setValue("l_step",_model.l_step);  //$NON-NLS-1$
    setValue("l_showv",_model.l_showv);  //$NON-NLS-1$
  }

  /**
   * Creates the GUI elements.
   */
  private void createControl() {
    // A hidden 100 by 100 frame created before the main frame; it is registered like any other
    // element but is not given a variable and is not touched in reset().
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main window: closing it exits and calls the model's _onExit(); it uses a border layout whose
    // center, south and east slots hold the drawing panel, button row and slider column below.
    // Title and size go through translateString with the given defaults.
    Frame = (Component)
    addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","21,10")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"345,534\""))
      .getObject();
    // Autoscaling is off, so the visible area is set only by the model's xmin, xmax, ymin and
    // ymax; "square" keeps equal scales on both axes.
    DrawingPanel = (DrawingPanel2D)
    addElement(new ControlDrawingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .getObject();
    // Draws nv particles at the y positions; the x coordinates come from a model method, written
    // between percent signs, instead of a model variable.
    ParticleSet = (ElementSet)
    addElement(new ControlParticleSet(),"ParticleSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nv")
      .setProperty("x","%_model._method_for_ParticleSet_x()%")
      .setProperty("y","y")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .getObject();
    // Springs start at (x, y) and stretch by dy in y only, since their x size is bound to "zero";
    // the number of springs comes from a model method, so it can differ from nv.
    SpringSet = (ElementSet)
    addElement(new ControlSpringSet(),"SpringSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","%_model._method_for_SpringSet_elementnumber()%")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","zero")
      .setProperty("sizey","dy")
      .setProperty("enabled","false")
      .setProperty("radius","size2")
      .getObject();
    // Velocity arrows for the first set: each starts at (zero, y) and points by vy in y; all three
    // arrow sets are shown or hidden together through the "showv" variable.
    ArrowSet = (ElementSet)
    addElement(new ControlArrowSet(),"ArrowSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nv")
      .setProperty("x","zero")
      .setProperty("y","y")
      .setProperty("sizex","zero")
      .setProperty("sizey","vy")
      .setProperty("visible","showv")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red")
      .getObject();
    // Second spring group, drawn like the first but at x2 with the y2 and dy2 arrays.
    SpringSet2 = (ElementSet)
    addElement(new ControlSpringSet(),"SpringSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","%_model._method_for_SpringSet2_elementnumber()%")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizex","zero")
      .setProperty("sizey","dy2")
      .setProperty("enabled","false")
      .setProperty("radius","size2")
      .getObject();
    // Second particle group at the y2 positions, with x taken from its own model method.
    ParticleSet2 = (ElementSet)
    addElement(new ControlParticleSet(),"ParticleSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nv")
      .setProperty("x","%_model._method_for_ParticleSet2_x()%")
      .setProperty("y","y2")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .getObject();
    // Third spring group, drawn at x3 with the y3 and dy3 arrays.
    SpringSet3 = (ElementSet)
    addElement(new ControlSpringSet(),"SpringSet3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","%_model._method_for_SpringSet3_elementnumber()%")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("sizex","zero")
      .setProperty("sizey","dy3")
      .setProperty("enabled","false")
      .setProperty("radius","size2")
      .getObject();
    // Third particle group; unlike the first two its "enabled" property is "false", both here and
    // in reset().
    ParticleSet3 = (ElementSet)
    addElement(new ControlParticleSet(),"ParticleSet3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nv")
      .setProperty("x","%_model._method_for_ParticleSet3_x()%")
      .setProperty("y","y3")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","false")
      .getObject();
    // Velocity arrows for the second group, starting at (x2, y2) and scaled by vy2.
    ArrowSet2 = (ElementSet)
    addElement(new ControlArrowSet(),"ArrowSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nv")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizex","zero")
      .setProperty("sizey","vy2")
      .setProperty("visible","showv")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red")
      .getObject();
    // Velocity arrows for the third group, starting at (x3, y3) and scaled by vy3.
    ArrowSet3 = (ElementSet)
    addElement(new ControlArrowSet(),"ArrowSet3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nv")
      .setProperty("x","x3")
      .setProperty("y","y3")
      .setProperty("sizex","zero")
      .setProperty("sizey","vy3")
      .setProperty("visible","showv")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red")
      .getObject();
    Panel3 = (JPanel)
    addElement(new ControlPanel(),"Panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","hbox")
      .getObject();
    // Texts such as "%l_reset%" name the model's label variables; reset and initialize are enabled
    // only while the simulation is paused, so they cannot fire during a run.
    reset = (JButton)
    addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()")
      .getObject();
    initialize = (JButton)
    addElement(new ControlButton(),"initialize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text",_simulation.translateString("View.initialize.text","%l_init%"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_initialize_action()")
      .getObject();
    // Enabled at all times; its text follows the model's "label" variable, and its action is a
    // model method.
    playpause = (JButton)
    addElement(new ControlButton(),"playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()")
      .getObject();
    // Writes the "showv" variable that sets visibility of the three arrow sets.
    showv = (JCheckBox)
    addElement(new ControlCheckBox(),"showv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","showv")
      .setProperty("text",_simulation.translateString("View.showv.text","%l_showv%"))
      .getObject();
    // Writes the model's "fixed" field; "actionon" calls a model method when the box is ticked.
    checkBox = (JCheckBox)
    addElement(new ControlCheckBox(),"checkBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel3")
      .setProperty("variable","fixed")
      .setProperty("text",_simulation.translateString("View.checkBox.text","\"fixed\""))
      .setProperty("actionon","_model._method_for_checkBox_actionon()")
      .getObject();
    // The grid layout string "grid:0,1,0,0" lays the four sliders out in one column.
    Panel = (JPanel)
    addElement(new ControlPanel(),"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:0,1,0,0")
      .setProperty("size",_simulation.translateString("View.Panel.size","60,0"))
      .getObject();
    // This slider writes k0, not k; k0 moves between 3 and 30, and each drag calls a model method.
    Sliderk = (JSliderDouble)
    addElement(new ControlSlider(),"Sliderk")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","k0")
      .setProperty("minimum","3")
      .setProperty("maximum","30")
      .setProperty("format",_simulation.translateString("View.Sliderk.format","k=0.0"))
      .setProperty("orientation","VERTICAL")
      .setProperty("closest","false")
      .setProperty("dragaction","_model._method_for_Sliderk_dragaction()")
      .setProperty("size",_simulation.translateString("View.Sliderk.size","0,60"))
      .getObject();
    // Writes "mass" between 20 and 100 and calls a model method on drag.
    Sliderm = (JSliderDouble)
    addElement(new ControlSlider(),"Sliderm")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","mass")
      .setProperty("minimum","20")
      .setProperty("maximum","100")
      .setProperty("format",_simulation.translateString("View.Sliderm.format","m=0.0"))
      .setProperty("orientation","VERTICAL")
      .setProperty("dragaction","_model._method_for_Sliderm_dragaction()")
      .getObject();
    // Sets nv between 2 and the current n, so the number of drawn particles cannot go below 2 or
    // above n; whether the slider is enabled comes from a model method.
    Slidernv = (JSliderDouble)
    addElement(new ControlSlider(),"Slidernv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","nv")
      .setProperty("minimum","2")
      .setProperty("maximum","n")
      .setProperty("format",_simulation.translateString("View.Slidernv.format","N=0"))
      .setProperty("orientation","VERTICAL")
      .setProperty("enabled","%_model._method_for_Slidernv_enabled()%")
      .setProperty("dragaction","_model._method_for_Slidernv_dragaction()")
      .getObject();
    // Writes b between 0.0 and 2.0; unlike the other sliders it has no drag action.
    sliderb = (JSliderDouble)
    addElement(new ControlSlider(),"sliderb")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","b")
      .setProperty("minimum","0.0")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.sliderb.format","\"b=0.0\""))
      .setProperty("orientation","VERTICAL")
      .getObject();
  }

  /**
   * Initialize the GUI elements.
   */
  public void reset() {
    // Puts back the fixed properties of each element with the same values createControl gave them;
    // properties bound to variables or model methods are not set here.
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
      .setProperty("visible","true");
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
    getElement("ParticleSet")
      .setProperty("enabled","true");
    getElement("SpringSet")
      .setProperty("enabled","false");
    getElement("ArrowSet")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    getElement("SpringSet2")
      .setProperty("enabled","false");
    getElement("ParticleSet2")
      .setProperty("enabled","true");
    getElement("SpringSet3")
      .setProperty("enabled","false");
    getElement("ParticleSet3")
      .setProperty("enabled","false");
    getElement("ArrowSet2")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    getElement("ArrowSet3")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    // These elements have no constant properties left to restore, so they are only looked up.
    getElement("Panel3");
    getElement("reset");
    getElement("initialize");
    getElement("playpause")
      .setProperty("enabled","true");
    getElement("showv");
    getElement("checkBox")
      .setProperty("text",_simulation.translateString("View.checkBox.text","\"fixed\""));
    getElement("Panel")
      .setProperty("size",_simulation.translateString("View.Panel.size","60,0"));
    getElement("Sliderk")
      .setProperty("minimum","3")
      .setProperty("maximum","30")
      .setProperty("format",_simulation.translateString("View.Sliderk.format","k=0.0"))
      .setProperty("orientation","VERTICAL")
      .setProperty("closest","false")
      .setProperty("size",_simulation.translateString("View.Sliderk.size","0,60"));
    getElement("Sliderm")
      .setProperty("minimum","20")
      .setProperty("maximum","100")
      .setProperty("format",_simulation.translateString("View.Sliderm.format","m=0.0"))
      .setProperty("orientation","VERTICAL");
    // Only the lower bound is reapplied; the upper bound stays bound to n from createControl.
    getElement("Slidernv")
      .setProperty("minimum","2")
      .setProperty("format",_simulation.translateString("View.Slidernv.format","N=0"))
      .setProperty("orientation","VERTICAL");
    getElement("sliderb")
      .setProperty("minimum","0.0")
      .setProperty("maximum","2.0")
      .setProperty("format",_simulation.translateString("View.sliderb.format","\"b=0.0\""))
      .setProperty("orientation","VERTICAL");
    // Runs the superclass reset after the properties above are restored, so that it sees the
    // restored element properties.
    super.reset();
  }

}
