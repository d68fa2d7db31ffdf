// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * A set of elements in a drawing panel. A mass dragged by the user is a user's change of the
 * array variables bound to x and y.
 */
public class ControlElementSet extends ControlElement {
  private final ElementSet set;

  protected ControlElementSet(int kind) {
    set = new ElementSet(kind);
    set.onMove = () -> {
      if (set.x instanceof double[]) control.userChange(variable("x"), set.x);
      if (set.y instanceof double[]) control.userChange(variable("y"), set.y);
      control.userChange(null, null, action("_ejs_SecondAction_"));
    };
  }

  public Object getObject() { return set; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "elementnumber": set.elementnumber = (int) number(value); break;
      case "x": set.x = value; break;
      case "y": set.y = value; break;
      case "sizex": set.sizex = value; break;
      case "sizey": set.sizey = value; break;
      case "radius": set.radius = number(value); break;
      case "visible": set.visible = bool(value); break;
      case "enabled": set.enabled = bool(value); break;
      case "color": set.color = color(value); break;
      case "secondaryColor": set.secondaryColor = color(value); break;
      default:
    }
  }
}
