// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

/** A set of arrows. */
public class ControlArrowSet extends ControlElementSet {
  public ControlArrowSet() { super(ElementSet.ARROW); }
}
