// Small replacement for the missing simulation library, written from how springNV calls it.
package org.opensourcephysics.numerics;

/** A system of first order differential equations: the rate of change of a state. */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
