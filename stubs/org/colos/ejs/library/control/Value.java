// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control;

/** The value of a view variable. */
public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
