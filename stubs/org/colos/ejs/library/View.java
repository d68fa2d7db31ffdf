// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** What the simulation asks of a view. */
public interface View {
  ControlElement getElement(String name);
  void reset();
  void initialize();
  void update();
}
