// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel; its children are element sets. It is repainted at each update. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { panel.addElementSet((ElementSet) child.getObject()); }

  public void update() {
    super.update();
    panel.repaint();
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = number(value); break;
      case "maximumX": panel.maximumX = number(value); break;
      case "minimumY": panel.minimumY = number(value); break;
      case "maximumY": panel.maximumY = number(value); break;
      case "square": panel.square = bool(value); break;
      default: // autoscaleX, autoscaleY: the range is always the one given
    }
  }
}
