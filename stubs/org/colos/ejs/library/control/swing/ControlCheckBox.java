// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import org.colos.ejs.library.control.ControlElement;

/** A check box that edits a boolean variable; its actionon runs only when it becomes checked. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> userChange("variable", box.isSelected(), box.isSelected() ? action("actionon") : null));
  }

  public Object getObject() { return box; }

  protected void setValue(String property, Object value) {
    if (property.equals("text")) box.setText((String) value);
    else if (property.equals("variable")) box.setSelected(bool(value));
  }
}
