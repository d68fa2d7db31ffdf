// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import org.colos.ejs.library.Simulation;

/**
 * A view: named variables, named elements whose properties read those variables, listeners and
 * actions. An action or expression is "target.method()" or "method(\"argument\")".
 */
public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen;
  private final Simulation simulation;
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Copies the model's values into the view's variables. */
  public abstract void propagateValues();

  /** Copies the named view variable into the model. */
  public abstract void read(String name);

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public static int getDefaultScreen() { return defaultScreen; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void initialize() {}

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<String>()).add(action);
  }

  public void setValue(String name, double value) { values.put(name, value); }
  public void setValue(String name, int value) { values.put(name, value); }
  public void setValue(String name, boolean value) { values.put(name, value); }
  public void setValue(String name, Object value) { values.put(name, value); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public boolean getBoolean(String name) { return Boolean.TRUE.equals(values.get(name)); }
  public String getString(String name) { return (String) values.get(name); }
  public Value getValue(String name) { return new Value(values.get(name)); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Copies the model into the variables, then applies every bound property again. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() {
    update();
    for (ControlElement element : elements.values()) element.reset();
  }

  public void apply(String name) { read(name); }

  public void updateAfterModelAction() { simulation.update(); }

  /** The value of a variable, or of an expression if it is a call. */
  Object valueOf(String source) {
    return source.contains("(") ? call(source) : values.get(source);
  }

  /**
   * A user's change in an element: the variable takes the value; then, while the view updates the
   * simulation, the variable's listeners run, then the element's actions in their order.
   */
  public void userChange(String variable, Object value, String... actions) {
    if (variable != null) values.put(variable, value);
    if (!updateSimulation) return;
    if (variable != null) for (String listener : listeners.getOrDefault(variable, List.of())) call(listener);
    for (String action : actions) if (action != null) call(action);
  }

  private Object call(String call) {
    Matcher matcher = CALL.matcher(call.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a call: " + call);
    Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
    int arguments = matcher.group(3) == null ? 0 : 1;
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(matcher.group(2)) && method.getParameterCount() == arguments) {
        try {
          return arguments == 0 ? method.invoke(target) : method.invoke(target, matcher.group(3));
        } catch (ReflectiveOperationException exc) {
          throw new IllegalStateException(call, exc);
        }
      }
    }
    throw new IllegalArgumentException("No such method: " + call);
  }

  /** Gives the main window a right-click menu with one entry per description page. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu();
    menu.addPopupMenuListener(new PopupMenuListener() {
      public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        menu.removeAll();
        simulation.getDescriptionPages().forEach((title, show) -> menu.add(new JMenuItem(title)).addActionListener(a -> show.run()));
      }
      public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
      public void popupMenuCanceled(PopupMenuEvent e) {}
    });
    Container window = ((JFrame) getElement(simulation.getMainWindow()).getObject()).getContentPane();
    ((JComponent) window).setComponentPopupMenu(menu);
    inheritMenu(window);
  }

  private static void inheritMenu(Container container) {
    for (Component child : container.getComponents()) {
      if (child instanceof JComponent) ((JComponent) child).setInheritsPopupMenu(true);
      if (child instanceof Container) inheritMenu((Container) child);
    }
  }
}
