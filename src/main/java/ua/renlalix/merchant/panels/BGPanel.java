/*
 * A JPanel that paints one image, loaded from a path relative to IPayApp's package, at a fixed
 * offset over its normal background.
 */
package ua.renlalix.merchant.panels;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import ua.renlalix.merchant.app.IPayApp;

public class BGPanel extends JPanel {
  private String  img;
  private int     left, top;

  public BGPanel(String img, int left, int top){
    super();
    this.img = img;
    this.left = left;
    this.top = top;
  }

  @Override
  public void paintComponent(Graphics g) {
      super.paintComponent(g);  // Paint background, border
      Graphics2D g2d = (Graphics2D) g;
      // The image is looked up and loaded again on every repaint and drawn at its natural size.
      ImageIcon imageicon = new ImageIcon(IPayApp.class.getResource(img));
      Image image = imageicon.getImage();
      g2d.drawImage(image, left, top, null);
  }
}
