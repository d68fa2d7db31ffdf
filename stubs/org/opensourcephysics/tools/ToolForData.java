// Small replacement for the missing simulation library, written from how springNV calls it.
package org.opensourcephysics.tools;

/** The tool that data is sent to. */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
