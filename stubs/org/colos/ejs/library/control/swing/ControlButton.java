// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action when pressed. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> userChange(null, null, action("action")));
  }

  public Object getObject() { return button; }

  protected void setValue(String property, Object value) {
    if (property.equals("text")) button.setText((String) value);
    else if (property.equals("enabled")) button.setEnabled(bool(value));
  }
}
