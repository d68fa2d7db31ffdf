// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** Translates the texts of a simulation. No translation files ship, so each text is its default. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) {}

  public String translateString(String key, String defaultText) {
    return defaultText;
  }
}
