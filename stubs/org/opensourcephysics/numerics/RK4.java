// Small replacement for the missing simulation library, written from how springNV calls it.
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

/** Fourth order Runge-Kutta: each step advances the ODE's state in place by the step size. */
public class RK4 {
  private final FirstOrderDifferentialEquations equations;
  private final ODE ode;
  private double stepSize;

  public RK4(ODE ode) {
    this.ode = ode;
    equations = new FirstOrderDifferentialEquations() {
      public int getDimension() { return ode.getState().length; }
      public void computeDerivatives(double t, double[] state, double[] rate) { ode.getRate(state, rate); }
    };
  }

  public void initialize(double stepSize) { this.stepSize = stepSize; }
  public double getStepSize() { return stepSize; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  /**
   * Returns nothing here; the OSP solver's step returns the step size it took.
   */
  public void step() {
    double[] state = ode.getState();
    new ClassicalRungeKuttaIntegrator(stepSize).integrate(equations, 0, state, stepSize, state);
  }
}
