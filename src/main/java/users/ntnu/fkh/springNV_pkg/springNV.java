package users.ntnu.fkh.springNV_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Model of three vertical chains of nv masses joined by springs. Chain y hangs under gravity and
 * can have its top pinned in update(). Chains y2 and y3 start evenly spaced at natural length. y2
 * has a free top mass; y3 has its top held by getA.
 */
public class springNV extends AbstractModel {

// ------------------------------
// Model properties
// ------------------------------
  /** The model's simulation */
  public springNVSimulation _simulation = null;
  /** The model's view - get from the simulation if available */
  public springNVView _view = null;
  /** The model itself */
  public springNV _model = this;

  /** A method to return the desired number of steps between view refresh */
  public int _getStepsPerDisplay() {
    // One model step per view refresh. Together with the simulation's 20 FPS, dt=0.05 gives 1
    // simulated second per wall second when the frame rate is met.
    return 1;
  }

  /** A method to return the model XML string */
  public static String _getEjsModel() {
    return "users/ntnu/fkh/springNV.xml"; //$NON-NLS-1$
  }

  /** A method to return the model directory */
  public static String _getModelDirectory() {
    return "users/ntnu/fkh/"; //$NON-NLS-1$
  }

  /** A method to return the resources that need to be copied */
  public static Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  /** The main method to run the model */
  public static void main(String[] args) {
    String lookAndFeel = null;
    boolean decorateFrames = true;

    if(args != null) {
      for(int i=0; i<args.length;i++) {
        if(args[i].equals("-_lookAndFeel")) {
          // Consumes the next argument as the look-and-feel name.
          lookAndFeel = args[++i];
        } 
        else if(args[i].equals("-_decorateWindows")) {
          decorateFrames = true;
        }
        else if(args[i].equals("-_doNotDecorateWindows")) {
          decorateFrames = false;
        }
      }
    }
    if (lookAndFeel!=null) {
      OSPRuntime.setLookAndFeel (decorateFrames, lookAndFeel);
    }

    ResourceLoader.addSearchPath(_getModelDirectory());
    
    boolean isEjs = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
        isEjs = true;
      }
    } catch (Exception exc) {}
    try {
      // With no "screen" property, parseInt throws, the exception is caught and the default screen
      // is kept.
      int screen = Integer.parseInt(System.getProperty("screen")); // select the display screen if the property exists  
      EjsControl.setDefaultScreen(screen);
	} catch (Exception exc) {}
    // Both branches set the same library path, so it is set whether or not we run under EJS.
    if (!isEjs) Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
                
    new springNV(args); // Create the model & the control
  }

  /** Constructs the model and the control. */
  public springNV() {
    this(null, null, null, null, null, false);
  }

  /** Constructs the model and the control. */
  public springNV(String[] args) {
    this(null, null, null, null, args, true);
  }
  
  /** Constructs the model and the control */
  public springNV(
    String _simulationName, 
    Frame   _simulationFrame,
    URL     _simulationCodebase,
    LauncherApplet _applet,
    String[] args,
    boolean autoplay
  ) {
    __theArguments = args;
    __theApplet = _applet;

    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat && ((DecimalFormat)nf).getDecimalFormatSymbols().getDecimalSeparator()!='.') {
      Locale.setDefault(Locale.Category.FORMAT, Locale.US); // formats made from now on write '.'
    }

    // The simulation constructor sets _model._simulation and _model._view itself and runs reset().
    // The arguments are processed only after the model is fully built.
    _simulation = new springNVSimulation(this, _simulationName, _simulationFrame, _simulationCodebase, autoplay); // The simulation
    _view       = (springNVView) _simulation.getView();                                                  // The view
    _simulation.processArguments(args);
  }

  /** Gets the view */
  @Override
  public View getView() {
    return _view;
  }

  /** Gets the simulation */
  @Override
  public Simulation getSimulation() {
    return _simulation;
  }

  @Override
  public void _resetSolvers() {
    // Copies the current arrays into the solver state and rebuilds the RK4. Call this after
    // setup() so the integrator starts from the new positions.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

// ------------------------------
// External apps
// ------------------------------

  /** 
   *  Only called from the interaction of an external application 
   */
  public String _externalInitCommand(String name) {
    return null;
  }

  /** Processes an action from an external app */
  public synchronized void _externalSetValues(boolean force, ExternalApp xApp) {
  }

  /** Processes the data from an external app */
  public synchronized void _externalGetValues(boolean force, ExternalApp xApp) {
  }

// ------------------------------
// Global values
// ------------------------------

  private ExternalAppsHandler _external = new ExternalAppsHandler (this);

  /** Model variable range */
  public double range = 2000.0;
  /** Model variable xmin */
  public double xmin = -range/2.0;
  /** Model variable xmax */
  public double xmax = range/2.0;
  /** Model variable ymin */
  public double ymin = -range;
  /** Model variable ymax */
  public double ymax = range;
  /** Model variable t */
  public double t = 0.0;
  /** Model variable dt */
  public double dt = 0.05;
  /** Model variable size */
  public double size = range/40.0;
  /** Model variable size2 */
  public double size2 = size/2.0;
  /** Model variable stroke */
  public double stroke = 2.0;
  /** Model variable mass */
  public double mass = 20.0;
  /** Model variable zero */
  public double zero = 0.0;
  /** Model variable n */
  public int n = 20;
  /** Model variable nv */
  public int nv = 10;
  /** Model variable y0 */
  public double y0 = ymax;
  /** Model variable d */
  public double d = ymax/nv;
  /** Model variable d2 */
  public double d2 = (ymax-ymin)/(nv-1);
  /** Model variable x */
  public double[] x;
  /** Model variable y */
  public double[] y;
  /** Model variable vx */
  public double[] vx;
  /** Model variable vy */
  public double[] vy;
  /** Model variable dy */
  public double[] dy;
  /** Model variable m */
  public double m = mass/nv;
  /** Model variable g */
  public double g = 980.0;
  /** Model variable k0 */
  public double k0 = 10.0;
  /** Model variable k */
  public double k = k0*(nv-1);
  /** Model variable b */
  public double b = 0.0;
  /** Model variable fixed */
  public boolean fixed = true;
  /** Model variable x2 */
  public double x2 = xmin/2.0;
  /** Model variable y2 */
  public double[] y2;
  /** Model variable vy2 */
  public double[] vy2;
  /** Model variable dy2 */
  public double[] dy2;
  /** Model variable x3 */
  public double x3 = xmax/2.0;
  /** Model variable y3 */
  public double[] y3;
  /** Model variable vy3 */
  public double[] vy3;
  /** Model variable dy3 */
  public double[] dy3;
  /** Model variable l_play */
  public String l_play = "play"; //$NON-NLS-1$
  /** Model variable l_pause */
  public String l_pause = "pause"; //$NON-NLS-1$
  /** Model variable l_reset */
  public String l_reset = "reset"; //$NON-NLS-1$
  /** Model variable l_init */
  public String l_init = "initialize"; //$NON-NLS-1$
  /** Model variable label */
  public String label = "play"; //$NON-NLS-1$
  /** Model variable l_step */
  public String l_step = "step"; //$NON-NLS-1$
  /** Model variable l_showv */
  public String l_showv = "show V"; //$NON-NLS-1$

  /**
   * Rebuilt at the end of every reset(), because it sizes its buffers from the array lengths at
   * that moment.
   */
  private _ODE_evolution1 _ODEi_evolution1; // For evolution1

  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  /**
   * State layout is y, vy, y2, vy2, y3, vy3, then t. With n=20 that is 6*20+1 = 121 entries. All n
   * entries are integrated, not just the first nv; getF gives 0 beyond nv-1, so those entries feel
   * only gravity and damping.
   */
  private class _ODE_evolution1 implements ODE {

  private RK4 __solver=null;
  private double[] __state=null;
  private double[] _y, _vy, // The differential equation variables in their array format
    _y2, _vy2, 
    _y3, _vy3; 

  _ODE_evolution1 () {
    initArrays();
    resetSolver();
  }

  private void initArrays() {
    int neq = 0;
    neq = neq + y.length;
    neq = neq + vy.length;
    neq = neq + y2.length;
    neq = neq + vy2.length;
    neq = neq + y3.length;
    neq = neq + vy3.length;
    // The extra slot holds time.
    __state = new double[neq+1];
    // Scratch copies for getRate, so the intermediate RK4 stages never overwrite the model arrays.
    _y = new double[y.length];
    _vy = new double[vy.length];
    _y2 = new double[y2.length];
    _vy2 = new double[vy2.length];
    _y3 = new double[y3.length];
    _vy3 = new double[vy3.length];
  }

  /**
   * Only lengths are compared; new arrays of the same length are not detected.
   */
  private boolean arraysChanged(){
    if (y.length != _y.length) return true;
    if (vy.length != _vy.length) return true;
    if (y2.length != _y2.length) return true;
    if (vy2.length != _vy2.length) return true;
    if (y3.length != _y3.length) return true;
    if (vy3.length != _vy3.length) return true;
    return false;
  }

  void resetSolver() {
    // Reallocate before copying, or arraycopy would run past the old buffers.
    if (arraysChanged()) initArrays(); // Reset the array sizes if they have changed
    int _i0 = 0;
  System.arraycopy(y, 0, __state, _i0, y.length);
  _i0 = _i0+y.length;
  System.arraycopy(vy, 0, __state, _i0, vy.length);
  _i0 = _i0+vy.length;
  System.arraycopy(y2, 0, __state, _i0, y2.length);
  _i0 = _i0+y2.length;
  System.arraycopy(vy2, 0, __state, _i0, vy2.length);
  _i0 = _i0+vy2.length;
  System.arraycopy(y3, 0, __state, _i0, y3.length);
  _i0 = _i0+y3.length;
  System.arraycopy(vy3, 0, __state, _i0, vy3.length);
  _i0 = _i0+vy3.length;
    __state[_i0++] = t;   // The time equation needs to be added to the counter
    // Created after __state is filled so the solver sees the current dimension.
    __solver = new RK4(this); // Create a new solver with the given dimension
    __solver.initialize(dt); // Initialize dt
  }

  void step() {
    if (arraysChanged()) resetSolver(); // Reset solver if the arrays have changed dimension
    // Exact comparison is enough: any change of dt takes effect on the next step.
    if (dt!=__solver.getStepSize()) __solver.setStepSize(dt); // If dt has changed, then update
    int _i0 = 0;
  // Repack every step so edits made between steps are integrated, such as the top mass pinned by
  // _constraints1 or values changed from the view.
  System.arraycopy(y, 0, __state, _i0, y.length);
  _i0 = _i0+y.length;
  System.arraycopy(vy, 0, __state, _i0, vy.length);
  _i0 = _i0+vy.length;
  System.arraycopy(y2, 0, __state, _i0, y2.length);
  _i0 = _i0+y2.length;
  System.arraycopy(vy2, 0, __state, _i0, vy2.length);
  _i0 = _i0+vy2.length;
  System.arraycopy(y3, 0, __state, _i0, y3.length);
  _i0 = _i0+y3.length;
  System.arraycopy(vy3, 0, __state, _i0, vy3.length);
  _i0 = _i0+vy3.length;
    __state[_i0++] = t;   // The time equation needs to be added to the counter
    __solver.step(); // Perform the evolution solver step
    // Unpack in exactly the order used when packing.
    _i0 = 0;
    System.arraycopy(__state, _i0, y, 0, y.length);
    _i0 = _i0+y.length;
    System.arraycopy(__state, _i0, vy, 0, vy.length);
    _i0 = _i0+vy.length;
    System.arraycopy(__state, _i0, y2, 0, y2.length);
    _i0 = _i0+y2.length;
    System.arraycopy(__state, _i0, vy2, 0, vy2.length);
    _i0 = _i0+vy2.length;
    System.arraycopy(__state, _i0, y3, 0, y3.length);
    _i0 = _i0+y3.length;
    System.arraycopy(__state, _i0, vy3, 0, vy3.length);
    _i0 = _i0+vy3.length;
    t = __state[_i0++];
  }

  public double[] getState() { return __state; }
  /**
   * RK4 calls this on trial states, so values are read into the scratch arrays, never into the
   * model arrays.
   */
  public void getRate(double[] _state, double[] _rate) {
    int _i0 = 0;
    System.arraycopy(_state, _i0, _y, 0, _y.length);
    _i0 = _i0+_y.length;
    System.arraycopy(_state, _i0, _vy, 0, _vy.length);
    _i0 = _i0+_vy.length;
    System.arraycopy(_state, _i0, _y2, 0, _y2.length);
    _i0 = _i0+_y2.length;
    System.arraycopy(_state, _i0, _vy2, 0, _vy2.length);
    _i0 = _i0+_vy2.length;
    System.arraycopy(_state, _i0, _y3, 0, _y3.length);
    _i0 = _i0+_y3.length;
    System.arraycopy(_state, _i0, _vy3, 0, _vy3.length);
    _i0 = _i0+_vy3.length;
    double t = _state[_i0++];
    int _p0 = 0;
    // This local shadows the model variable size.
    int size = _y.length;
    for (int i=0; i<size;i++) _rate[_p0++] = _vy[i];
    size = _vy.length;
    // Chain 1: acceleration = (spring force - b*v)/m - g. getA already divides by m and subtracts
    // g for chains 2 and 3.
    for (int i=0; i<size;i++) _rate[_p0++] = (getF (i,_y)-b*_vy[i])/m - g;
    size = _y2.length;
    for (int i=0; i<size;i++) _rate[_p0++] = _vy2[i];
    size = _vy2.length;
    for (int i=0; i<size;i++) _rate[_p0++] = getA (i,_y2,0)-b*_vy2[i]/m;
    size = _y3.length;
    for (int i=0; i<size;i++) _rate[_p0++] = _vy3[i];
    size = _vy3.length;
    for (int i=0; i<size;i++) _rate[_p0++] = getA (i,_y3,1)-b*_vy3[i]/m;
    // dt/dt = 1, so the time slot advances by the step size.
    _rate[_p0++] = 1; // The time equation
  }

  }

// ------------------------------
// Model methods
// ------------------------------

  /** _initialization method for evolution1 */
  public void _initialization1() {
    setup();
  }

  /** _constraints method for evolution1 */
  public void _constraints1 () {
    // Needs nv <= n, since dy has n-1 entries and dy2/dy3 have n.
    for(int i=0; i<nv-1;i++) {
      dy[i]=y[i+1]-y[i];
      dy2[i]=y2[i+1]-y2[i];
      dy3[i]=y3[i+1]-y3[i];
    }
    // Keeps ParticleSet at x=0.
    zero = 0;
    // The top of chain 1 is pinned here after each step, not in getRate. The solver therefore
    // moves it freely within a step, and it is set back before drawing.
    if (fixed) {
      y[0] = y0;
      vy[0] = 0;
    }
  }

  /** Model method for zh_tw */
  public void zh_tw() {
    l_play = "\u64ad\u653E";
    l_init = "\u521D\u59CB\u5316";
    l_reset = "\u91CD\u8A2D";
    l_pause = "\u66AB\u505C";
    l_step = "\u524D\u9032\u4E00\u683C";
    l_showv = "\u986F\u793A\u901F\u5EA6";
    // label must be the very object l_play, because playpause compares by reference.
    label = l_play;
    _initialize();
  }

  /** Model method for locale */
  public void locale(String loc) {
    // loc must not be null. Only "zh_tw" is recognised; any other value leaves the labels
    // unchanged.
    if(loc.equals("zh_tw"))
      zh_tw();
  }

  /** Model method for playpause */
  public void playpause() {
    // Reference comparison. It works because label is only ever assigned l_play, l_pause or the
    // same interned "play" literal.
    if(label==l_play) {
      label = l_pause;
      _play();
    }
    else {
      label = l_play;
      _pause();
    }
  }

  /** Model method for setup */
  public void setup() {
    // Recomputes the derived values, then rebuilds positions for indices 0..nv-1 only. With k0=10,
    // nv=10, mass=20, ymax=2000, ymin=-2000: k=90, m=2, d≈222.2, d2≈444.4. Requires 2 <= nv <= n.
    k = k0*(nv-1);
    m = mass/nv;
    d = ymax/(nv-1);
    d2 = (ymax-ymin)/(nv-1);
    y[0] = y0;
    y2[0] = ymax;
    y3[0] = ymax;
    vy[0] = 0;
    vy2[0] = 0;
    vy3[0] = 0;
    for(int i=1;i<nv;i++){
      x[i] = 0;
      // Chain 1 starts in equilibrium. The spring above mass i carries the nv-i masses below it
      // and is stretched by (nv-i)*m*g/k. For i=1: 9*2*980/90 = 196, so y[1] ≈ 2000-222.2-196 =
      // 1581.8.
      y[i] = y[i-1]-d-(nv-i)*m*g/k;
      vy[i] = 0;
      vx[i] = 0;
      // Evenly spaced at natural length d2, from ymax down to ymin: y2[9] = 2000-9*444.4 = -2000.
      y2[i] = ymax-i*d2;
      vy2[i] = 0;
      y3[i] = ymax-i*d2;
      vy3[i] = 0;
    }
  }

  /**
   * Scratch value shared by getF and getA; only meaningful right after one of them returns.
   */
  double f;
  /** Model method for f */
  public double getF(int i, double[] y)  {
    if(i>nv-1) {
      return 0;
    };
    if (i==0) {
      // The top mass feels only the spring below it, with natural length d. Interior masses use
      // the second difference, where the natural lengths cancel.
      f = k*(y[1]-y[0]+d);
    }
    else if (i == nv-1) {
      f=k*(y[nv-2]-y[nv-1]-d);
    }
    else {
      f=k*(y[i+1]+y[i-1]-2*y[i]);
    }
    return f;
  }

  /** Model method for a */
  public double getA(int i, double[] y, int p)  {
    // For i beyond nv-2 this returns 0, so the last mass of chains 2 and 3 gets no spring or
    // gravity term.
    if(i>nv-2) {
      return 0;
    };
    if (i==0) {
      // p==1 holds the top of chain 3: zero acceleration, and with vy3[0]=0 from setup it stays
      // put.
      if (p==1) return 0;
    f=k*(y[1]-y[0]+d2);
    }
    else {
      f=k*(y[i+1]+y[i-1]-2*y[i]);
    }
    // Returns acceleration, not force.
    return f/m-g;
  }

// ------------------------------
// View element properties
// ------------------------------

    /** Method to get the x position of the ParticleSet object  */
    public double _method_for_ParticleSet_x( ) {
      return zero+0;
    } // end of method for x

    /** Method to get the elementnumber of the SpringSet object  */
    public int _method_for_SpringSet_elementnumber( ) {
      // nv masses are joined by nv-1 springs.
      return nv-1;
    } // end of method for elementnumber

    /** Method to get the elementnumber of the SpringSet2 object  */
    public int _method_for_SpringSet2_elementnumber( ) {
      return nv-1;
    } // end of method for elementnumber

    /** Method to get the x position of the ParticleSet2 object  */
    public double _method_for_ParticleSet2_x( ) {
      return x2+0;
    } // end of method for x

    /** Method to get the elementnumber of the SpringSet3 object  */
    public int _method_for_SpringSet3_elementnumber( ) {
      return nv-1;
    } // end of method for elementnumber

    /** Method to get the x position of the ParticleSet3 object  */
    public double _method_for_ParticleSet3_x( ) {
      return x3+0;
    } // end of method for x

// ------------------------------
// Model methods called from actions
// ------------------------------

  /**
   * Action for reset
   */
  public void _method_for_reset_action( ) {
    // The loop is disabled so the engine cannot step while variables are being replaced.
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  } // end method for reset

  /**
   * Action for initialize
   */
  public void _method_for_initialize_action( ) {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  } // end method for initialize

  /**
   * Action for playpause
   */
  public void _method_for_playpause_action( ) {
    _simulation.disableLoop();
    playpause();
    _simulation.enableLoop();
  } // end method for playpause

  /**
   * Action for checkBox.onAction
   */
  public void _method_for_checkBox_actionon( ) {
    _simulation.disableLoop();
    // Rebuilds the chains with the changed value of fixed, k0, mass or nv.
    setup();
    _simulation.enableLoop();
  } // end method for checkBox.onAction

  /**
   * Action for Sliderk.dragAction
   */
  public void _method_for_Sliderk_dragaction( ) {
    _simulation.disableLoop();
    setup();
    _simulation.enableLoop();
  } // end method for Sliderk.dragAction

  /**
   * Action for Sliderm.dragAction
   */
  public void _method_for_Sliderm_dragaction( ) {
    _simulation.disableLoop();
    setup();
    _simulation.enableLoop();
  } // end method for Sliderm.dragAction

  /**
   * Property Slidernv.enabled
   */
  public boolean _method_for_Slidernv_enabled( ) {
    // nv can be changed only while paused.
    return  _isPaused();
  } // end method for Slidernv.enabled

  /**
   * Action for Slidernv.dragAction
   */
  public void _method_for_Slidernv_dragaction( ) {
    _simulation.disableLoop();
    setup();
    _simulation.enableLoop();
  } // end method for Slidernv.dragAction

// ------------------------------
// Model _reset method
// ------------------------------

  /** Model method to reset the model variables */
  public synchronized void reset() {
    // Order matters: range before its dependents, nv before d, d2, m and k. Note that d here is
    // ymax/nv (200); setup() recomputes it as ymax/(nv-1).
    range = 2000.0; // Default value
    xmin = -range/2.0; // Default value
    xmax = range/2.0; // Default value
    ymin = -range; // Default value
    ymax = range; // Default value
    t = 0; // Default value
    dt = 0.05; // Default value
    size = range/40.0; // Default value
    size2 = size/2.0; // Default value
    stroke = 2; // Default value
    mass = 20.0; // Default value
    zero = 0; // Default value
    n = 20; // Default value
    nv = 10; // Default value
    y0 = ymax; // Default value
    d = ymax/nv; // Default value
    d2 = (ymax-ymin)/(nv-1); // Default value
    // Arrays are sized by n (20), not nv, so nv can grow up to n without reallocation.
    x = new double[n];
    for(int i0=0; i0<n;i0++)
      x[i0]=0;
    y = new double[n];
    for(int i0=0; i0<n;i0++)
      y[i0]=0;
    vx = new double[n];
    for(int i0=0; i0<n;i0++)
      vx[i0]=0;
    vy = new double[n];
    for(int i0=0; i0<n;i0++)
      vy[i0]=0;
    dy = new double[n-1];
    for(int i0=0; i0<n-1;i0++)
      dy[i0]=0;
    m = mass/nv; // Default value
    g = 980.0; // Default value
    k0 = 10.0; // Default value
    k = k0*(nv-1); // Default value
    b = 0; // Default value
    fixed = true;
    x2 = xmin/2.0; // Default value
    y2 = new double[n];
    for(int i0=0; i0<n;i0++)
      y2[i0]=0;
    vy2 = new double[n];
    for(int i0=0; i0<n;i0++)
      vy2[i0]=0;
    dy2 = new double[n];
    for(int i0=0; i0<n;i0++)
      dy2[i0]=0;
    x3 = xmax/2.0; // Default value
    y3 = new double[n];
    for(int i0=0; i0<n;i0++)
      y3[i0]=0;
    vy3 = new double[n];
    for(int i0=0; i0<n;i0++)
      vy3[i0]=0;
    dy3 = new double[n];
    for(int i0=0; i0<n;i0++)
      dy3[i0]=0;
    l_play = "play"; // Default value
    l_pause = "pause"; // Default value
    l_reset = "reset"; // Default value
    l_init = "initialize"; // Default value
    label = "play"; // Default value
    l_step = "step"; // Default value
    l_showv = "show V"; // Default value
    // Built last, because its constructor reads the lengths of the arrays allocated above.
    _ODEi_evolution1 = new _ODE_evolution1();
  } // end of reset() method

// ------------------------------
// Model initialization method
// ------------------------------

  /** Method to initialie the model variables */
  public synchronized void initialize() {
    // setup() first, so _resetSolvers copies the new positions into the solver state.
    _initialization1(); // 1
    _resetSolvers();
  } // end of initialize() method

// ------------------------------
// Model evolution method called from the engine
// ------------------------------

  /** Method to evolve the model one time step or just calculate the new plotted variables */
  public synchronized void step() {
    _ODEi_evolution1.step();

  } // end of step() method

// ------------------------------
// Model update method called from the view
// ------------------------------

  /** Method to update calculated variables before plotting */
  public synchronized void update() {
    // Runs after each step and before drawing.
    _constraints1();
  } // end of update() method

// ------------------------------
// Model free memory method
// ------------------------------

  /** Method to free the memory before removing the model */
  public void _freeMemory() {
    // Free the arrays and matrices:
    x = null;
    y = null;
    vx = null;
    vy = null;
    dy = null;
    y2 = null;
    vy2 = null;
    dy2 = null;
    y3 = null;
    vy3 = null;
    dy3 = null;
    // Free the ODE objects:
    _ODEi_evolution1 = null;
    // Any step or update after this fails, since the arrays and the solver are gone.
    System.gc(); // Garbage collector
  } // end of free memory method


}
