// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.swing.BoxLayout;

/**
 * One element of a view. A property value "..." is constant text; %name% binds to a variable and
 * %target.method()% to an expression, both read again at each update; a bare value of a number or
 * boolean property that does not parse as one is a variable name; anything else is a constant.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionon", "dragaction", "onExit", "_ejs_SecondAction_");
  private static final Set<String> VALUES = Set.of("visible", "enabled", "exit", "waitForReset", "autoscaleX",
      "autoscaleY", "square", "closest", "minimumX", "maximumX", "minimumY", "maximumY", "elementnumber", "x", "y",
      "sizex", "sizey", "radius", "minimum", "maximum");
  protected EjsControl control;
  protected String position;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  /** The Swing or drawing object of this element. */
  public abstract Object getObject();

  /** Gives a property its value: a String for text and constants, else what the variable holds. */
  protected abstract void setValue(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (property.equals("parent")) control.getElement(value).addChild(this);
    else if (property.equals("position")) position = value;
    else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      setValue(property, value.substring(1, value.length() - 1));
    } else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      bind(property, value.substring(1, value.length() - 1));
    } else if (property.equals("variable")) bind(property, value);
    else if (VALUES.contains(property)) {
      if (value.equals("true") || value.equals("false")) setValue(property, Boolean.valueOf(value));
      else if (value.matches("[-+]?[0-9.]+")) setValue(property, Double.valueOf(value));
      else bind(property, value);
    } else setValue(property, value);
    return this;
  }

  private void bind(String property, String source) {
    bindings.put(property, source);
    setValue(property, control.valueOf(source));
  }

  /** Applies every bound property again. */
  public void update() {
    bindings.forEach((property, source) -> setValue(property, control.valueOf(source)));
  }

  /** Called when the view resets. */
  protected void reset() {}

  /** Adds a child element (its "parent" is this one). */
  protected void addChild(ControlElement child) {}

  /** The variable that a property is bound to, or null. */
  protected String variable(String property) {
    String source = bindings.get(property);
    return source == null || source.contains("(") ? null : source;
  }

  protected String action(String name) { return actions.get(name); }

  /** A user's change of the element's variable, followed by the given action and the second action. */
  protected void userChange(String property, Object value, String action) {
    control.userChange(variable(property), value, action, action("_ejs_SecondAction_"));
  }

  protected static boolean bool(Object value) { return Boolean.TRUE.equals(value); }

  protected static double number(Object value) { return ((Number) value).doubleValue(); }

  protected static Color color(Object name) {
    try {
      return (Color) Color.class.getField((String) name).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No such color: " + name);
    }
  }

  /** "w,h"; a 0 keeps the preferred size of that side. */
  protected static Dimension size(Object value, Dimension preferred) {
    String[] sides = ((String) value).split(",");
    int width = Integer.parseInt(sides[0].trim()), height = Integer.parseInt(sides[1].trim());
    return new Dimension(width > 0 ? width : preferred.width, height > 0 ? height : preferred.height);
  }

  /** "border", "hbox" or "grid:rows,columns,hgap,vgap". */
  protected static LayoutManager layout(Object value, Container container) {
    String spec = (String) value;
    if (spec.equals("hbox")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (spec.startsWith("grid:")) {
      String[] g = spec.substring(5).split(",");
      return new GridLayout(Integer.parseInt(g[0]), Integer.parseInt(g[1]), Integer.parseInt(g[2]), Integer.parseInt(g[3]));
    }
    return new BorderLayout();
  }

  /** Adds a child's component to a container, at its position when the layout is a border. */
  protected static void add(Container container, ControlElement child) {
    boolean border = container.getLayout() instanceof BorderLayout && child.position != null;
    container.add((Component) child.getObject(),
        border ? Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1) : null);
    container.revalidate();
  }
}
