// Small replacement for the missing simulation library, written from how springNV calls it.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A slider that edits a number variable; its dragaction runs while the knob moves. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean integer;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (slider.isSetInternally()) return;
      double value = slider.getDoubleValue();
      userChange("variable", integer ? (Object) (int) Math.round(value) : (Object) value, action("dragaction"));
    });
  }

  public Object getObject() { return slider; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable":
        integer = value instanceof Integer;
        slider.setDoubleValue(number(value));
        break;
      case "minimum": slider.setDoubleMinimum(number(value)); break;
      case "maximum": slider.setDoubleMaximum(number(value)); break;
      case "format": slider.setFormat((String) value); break;
      case "orientation": slider.setOrientation(value.equals("VERTICAL") ? JSliderDouble.VERTICAL : JSliderDouble.HORIZONTAL); break;
      case "enabled": slider.setEnabled(bool(value)); break;
      case "size": slider.setPreferredSize(size(value, slider.getPreferredSize())); break;
      default: // closest: the value is left where the knob is
    }
  }
}
