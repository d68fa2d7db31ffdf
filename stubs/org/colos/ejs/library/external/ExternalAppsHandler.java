// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

/** The outside applications of a model. None is connected here, so there is nothing to reset. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) {}

  public void resetIC() {}
}
