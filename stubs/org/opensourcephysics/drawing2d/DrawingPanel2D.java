// Small replacement for the missing simulation library, written from how springNV calls it.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * A panel that draws element sets in world coordinates, y upwards. When square, both axes have one
 * scale and the range is centred. A mass of an enabled set can be dragged with the mouse.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square;
  private final List<ElementSet> sets = new ArrayList<ElementSet>();
  private ElementSet grabbed;
  private int grabbedIndex;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        grabbed = null;
        if (!SwingUtilities.isLeftMouseButton(e)) return;
        for (int s = sets.size() - 1; s >= 0 && grabbed == null; s--) {
          ElementSet set = sets.get(s);
          grabbedIndex = set.visible && set.enabled ? set.elementAt(DrawingPanel2D.this, e.getX(), e.getY()) : -1;
          if (grabbedIndex >= 0) grabbed = set;
        }
      }
      public void mouseDragged(MouseEvent e) {
        if (grabbed == null) return;
        grabbed.moveTo(grabbedIndex, toX(e.getX()), toY(e.getY()));
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElementSet(ElementSet set) { sets.add(set); }

  private double scale(boolean xAxis) {
    double x = getWidth() / (maximumX - minimumX), y = getHeight() / (maximumY - minimumY);
    return square ? Math.min(x, y) : xAxis ? x : y;
  }

  public double xToPixel(double x) { return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * scale(true); }
  public double yToPixel(double y) { return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * scale(false); }
  public double toX(int pixel) { return (minimumX + maximumX) / 2 + (pixel - getWidth() / 2.0) / scale(true); }
  public double toY(int pixel) { return (minimumY + maximumY) / 2 - (pixel - getHeight() / 2.0) / scale(false); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (ElementSet set : sets) if (set.visible) set.draw(g2, this);
  }
}
