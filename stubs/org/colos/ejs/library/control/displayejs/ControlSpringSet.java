// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

/** A set of springs. */
public class ControlSpringSet extends ControlElementSet {
  public ControlSpringSet() { super(ElementSet.SPRING); }
}
