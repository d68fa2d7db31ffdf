// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** A slider over doubles; its titled border shows the value in its format. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format;
  private String shown;
  private boolean internal;

  public JSliderDouble() {
    super(0, STEPS, 0);
  }

  protected void fireStateChanged() {
    if (!internal) value = minimum + (maximum - minimum) * getValue() / STEPS;
    showValue();
    super.fireStateChanged();
  }

  /** True while the slider is set by the program rather than by the user. */
  public boolean isSetInternally() { return internal; }

  public double getDoubleValue() { return value; }
  public void setDoubleValue(double value) { this.value = value; place(); }
  public void setDoubleMinimum(double minimum) { this.minimum = minimum; place(); }
  public void setDoubleMaximum(double maximum) { this.maximum = maximum; place(); }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  private void place() {
    internal = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    internal = false;
    showValue();
  }

  private void showValue() {
    String text = format == null ? null : format.format(value);
    if (text != null && !text.equals(shown)) {
      shown = text;
      setBorder(BorderFactory.createTitledBorder(null, text, TitledBorder.LEADING, TitledBorder.TOP, getFont().deriveFont(10f)));
    }
  }
}
