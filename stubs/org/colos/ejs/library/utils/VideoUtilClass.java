// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.utils;

/** Video capture of a simulation; this program asks nothing of it. */
public class VideoUtilClass {}
