// Small replacement for the missing simulation library, written from how springNV calls it.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A set of drawn elements. x, y, sizex and sizey are each a Number for all elements or a double[]
 * with one value per element. A particle is a filled circle of size sizex by sizey centred at
 * (x, y); a spring goes from (x, y) to (x+sizex, y+sizey) as a coil of radius; an arrow goes from
 * (x, y) with extent (sizex, sizey).
 */
public class ElementSet {
  public static final int PARTICLE = 0, SPRING = 1, ARROW = 2;
  private static final int LOOPS = 8;
  public final int kind;
  public int elementnumber;
  public Object x = 0.0, y = 0.0, sizex = 0.0, sizey = 0.0;
  public double radius;
  public boolean visible = true, enabled = true;
  public Color color, secondaryColor;
  /** Runs after a mass is dragged to a new place. */
  public Runnable onMove;

  public ElementSet(int kind) {
    this.kind = kind;
    color = kind == PARTICLE ? Color.BLUE : kind == SPRING ? Color.BLACK : Color.RED;
    secondaryColor = color;
  }

  private static double value(Object values, int i) {
    return values instanceof double[] ? ((double[]) values)[i] : ((Number) values).doubleValue();
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setStroke(new BasicStroke(kind == SPRING ? 1 : 2));
    for (int i = 0; i < elementnumber; i++) {
      double x0 = value(x, i), y0 = value(y, i), x1 = x0 + value(sizex, i), y1 = y0 + value(sizey, i);
      double px0 = panel.xToPixel(x0), py0 = panel.yToPixel(y0), px1 = panel.xToPixel(x1), py1 = panel.yToPixel(y1);
      if (kind == PARTICLE) {
        double[] box = box(panel, i);
        g.setColor(color);
        g.fill(new Ellipse2D.Double(box[0] - box[2], box[1] - box[3], 2 * box[2], 2 * box[3]));
      } else if (kind == SPRING) {
        g.setColor(color);
        g.draw(coil(px0, py0, px1, py1, Math.abs(panel.xToPixel(radius) - panel.xToPixel(0))));
      } else if (px0 != px1 || py0 != py1) {
        g.setColor(color);
        g.draw(new Line2D.Double(px0, py0, px1, py1));
        double angle = Math.atan2(py1 - py0, px1 - px0);
        g.setColor(secondaryColor);
        for (double side : new double[] {-0.4, 0.4}) {
          g.draw(new Line2D.Double(px1, py1, px1 - 8 * Math.cos(angle + side), py1 - 8 * Math.sin(angle + side)));
        }
      }
    }
  }

  /** A zigzag coil from (x0, y0) to (x1, y1), of the given radius in pixels. */
  private static Path2D coil(double x0, double y0, double x1, double y1, double radius) {
    double length = Math.hypot(x1 - x0, y1 - y0), ux = length == 0 ? 0 : (x1 - x0) / length, uy = length == 0 ? 0 : (y1 - y0) / length;
    Path2D path = new Path2D.Double();
    path.moveTo(x0, y0);
    for (int k = 1; k < 2 * LOOPS; k++) {
      double along = length * k / (2 * LOOPS), side = (k % 2 == 0 ? -radius : radius);
      path.lineTo(x0 + ux * along - uy * side, y0 + uy * along + ux * side);
    }
    path.lineTo(x1, y1);
    return path;
  }

  /** The centre of an element in pixels and its half width and half height. */
  private double[] box(DrawingPanel2D panel, int i) {
    double px = panel.xToPixel(value(x, i)), py = panel.yToPixel(value(y, i));
    return new double[] {px, py, Math.abs(panel.xToPixel(value(x, i) + value(sizex, i) / 2) - px),
        Math.abs(panel.yToPixel(value(y, i) + value(sizey, i) / 2) - py)};
  }

  /** The element whose drawing holds the pixel, or -1. */
  public int elementAt(DrawingPanel2D panel, int px, int py) {
    for (int i = 0; i < elementnumber; i++) {
      double[] box = box(panel, i);
      if (Math.abs(px - box[0]) <= Math.max(3, box[2]) && Math.abs(py - box[1]) <= Math.max(3, box[3])) return i;
    }
    return -1;
  }

  /** Moves an element: its place in the arrays for x and y takes the new position. */
  public void moveTo(int i, double newX, double newY) {
    if (x instanceof double[]) ((double[]) x)[i] = newX;
    if (y instanceof double[]) ((double[]) y)[i] = newY;
    if (onMove != null) onMove.run();
  }
}
