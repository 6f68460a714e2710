/*
 * Plots the x-y projection of an orbit of the system built from a, b and c, advanced by
 * second-order Taylor steps, then draws the picture into GL and writes the pixels read back as a
 * PNG.
 */
package quanovel;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.java.games.jogl.GL;
import util.ImageUtils;

/**
 * Draws the x-y projection of a Roessler orbit through GL and writes what GL gives back as a PNG.
 */
public class RoesslerExample {
      public static void main(String[] args) throws Exception {
          if (args.length != 4) {
              System.err.println("usage: RoesslerExample a b c out.png");
              System.exit(1);
          }
          // The arguments come as a, b, c, but the constructor takes b, c, a.
          double a = Double.parseDouble(args[0]);
          double b = Double.parseDouble(args[1]);
          double c = Double.parseDouble(args[2]);
          QuanoVel3D system = new RoesslerSystem(b, c, a);

          int size = 400;
          BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
          for (int i = 0; i < size; ++i) {
              for (int j = 0; j < size; ++j) {
                  image.setRGB(i, j, 0xFFFFFFFF);
              }
          }

          // Second-order Taylor steps: the first derivatives come before the second ones.
          double x = 1, y = 1, z = 1, h = 0.01;
          // 20000 steps of h = 0.01 cover 200 time units from (1, 1, 1).
          for (int step = 0; step < 20000; ++step) {
              double dx = system.dxdt(x, y, z), dy = system.dydt(x, y, z), dz = system.dzdt(x, y, z);
              double d2x = system.d2xd2t(x, y, z), d2y = system.d2yd2t(x, y, z);
              double d2z = system.d2zd2t(x, y, z);
              x += h * dx + h * h / 2 * d2x;
              y += h * dy + h * h / 2 * d2y;
              z += h * dz + h * h / 2 * d2z;
              // Maps [-15, 15) onto 0..399 with y flipped: x = 0, y = 5 gives px = 200, py = 133;
              // points outside are skipped.
              int px = (int) ((x + 15) * size / 30), py = (int) ((15 - y) * size / 30);
              if (px >= 0 && px < size && py >= 0 && py < size) {
                  image.setRGB(px, py, 0xFF000000);
              }
          }

          GL gl = new GL(size, size);
          // ImageUtilsTest shows drawPixels and readPixels convert to GL's bottom-up RGBA rows and
          // back, so the PNG holds the plotted pixels.
          ImageUtils.drawPixels(gl, image);
          ImageIO.write(ImageUtils.readPixels(gl, 0, 0, size, size), "png", new File(args[3]));
          System.out.println("final (" + x + ", " + y + ", " + z + "), wrote " + args[3]);
      }
}
