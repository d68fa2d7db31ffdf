// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

/** A panel that holds other elements. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { add(panel, child); }

  protected void setValue(String property, Object value) {
    if (property.equals("layout")) panel.setLayout(layout(value, panel));
    else if (property.equals("size")) panel.setPreferredSize(size(value, panel.getPreferredSize()));
  }
}
