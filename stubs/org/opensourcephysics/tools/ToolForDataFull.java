// Small replacement for the missing simulation library, written from how springNV calls it.
package org.opensourcephysics.tools;

/** The full data tool. */
public class ToolForDataFull extends ToolForData {}
