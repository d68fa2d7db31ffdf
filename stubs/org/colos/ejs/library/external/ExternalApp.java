// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.external;

/** An outside application that exchanges values with a model. */
public interface ExternalApp {}
