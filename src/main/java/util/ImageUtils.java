/*
 * Moves pixels between OpenGL and Java images by reading the framebuffer into a BufferedImage,
 * drawing an image into the framebuffer, and uploading an image as a 2D texture. Each GL transfer
 * is wrapped in a push and pop of client pixel-store state, so the 4-byte alignment it sets does
 * not leak to the caller. Pixels pass through one int array converted in place, because GL rows
 * run bottom-up in RGBA order while BufferedImage rows run top-down in ARGB.
 */
package util;

import java.awt.image.BufferedImage;

import net.java.games.jogl.GL;

public class ImageUtils {
  public static BufferedImage readPixels(GL gl, int x, int y, int width, int height) {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    readPixels(gl, x, y, width, height, image);
    return image;
  }

  public static void readPixels(GL gl, int x, int y, int width, int height,
                                BufferedImage target) {
    // One int per pixel matches the packed UNSIGNED_INT_8_8_8_8 format.
    int[] rawData = new int[width * height];

    gl.glPushClientAttrib(GL.GL_CLIENT_PIXEL_STORE_BIT);
    gl.glPixelStorei(GL.GL_PACK_ALIGNMENT, 4);

    gl.glReadPixels(x, y, width, height, GL.GL_RGBA, GL.GL_UNSIGNED_INT_8_8_8_8, rawData);
    gl.glPopClientAttrib();

    convertGLToJava(width, height, rawData);

    // Writes from the target's top-left with scan size width, so the target must be at least width
    // by height.
    target.setRGB(0, 0, width, height, rawData, 0, width);
  }

  public static void drawPixels(GL gl, BufferedImage image) {
    int width = image.getWidth();
    int height = image.getHeight();

    int[] rawData = image.getRGB(0, 0, width, height, null, 0, width);

    convertJavaToGL(width, height, rawData);

    gl.glPushClientAttrib(GL.GL_CLIENT_PIXEL_STORE_BIT);
    gl.glPixelStorei(GL.GL_UNPACK_ALIGNMENT, 4);

    gl.glDrawPixels(width, height, GL.GL_RGBA, GL.GL_UNSIGNED_INT_8_8_8_8, rawData);

    gl.glPopClientAttrib();
  }

  public static void texImage2D(GL gl, BufferedImage image) {
    int width = image.getWidth();
    int height = image.getHeight();

    int[] rawData = image.getRGB(0, 0, width, height, null, 0, width);

    // internal format: number of colour components
    int format = 4;

    convertJavaToGL(width, height, rawData);

    gl.glPushClientAttrib(GL.GL_CLIENT_PIXEL_STORE_BIT);    
    gl.glPixelStorei(GL.GL_UNPACK_ALIGNMENT, 4);

    gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, format, width, height, 0, GL.GL_RGBA,
                    GL.GL_UNSIGNED_INT_8_8_8_8, rawData);

    gl.glPopClientAttrib();
  }

  // Flips the rows vertically and turns ARGB pixels into RGBA.
  private static void convertJavaToGL(int width, int height, int[] rawData) {
    // Swapping rows from both ends flips the image in one pass; on an odd height the middle row
    // has row1 equal to row2 and is rotated once.
    for (int row1 = 0, row2 = height - 1; row2 >= row1; ++row1, --row2) {
      for (int j = 0; j < width; ++j) {
        int color1 = rawData[row1 * width + j];
        int color2 = rawData[row2 * width + j];

        // Rotating left by 8 moves alpha to the low byte, so 0xFF112233 becomes 0x112233FF.
        int newColor1 = ((color1 << 8) | (color1 >>> 24));
        int newColor2 = ((color2 << 8) | (color2 >>> 24));

        rawData[row1 * width + j] = newColor2;
        rawData[row2 * width + j] = newColor1;
      }
    }
  }

  // Flips the rows vertically and turns RGBA pixels into ARGB.
  private static void convertGLToJava(int width, int height, int[] rawData) {
    for (int row1 = 0, row2 = height - 1; row2 >= row1; ++row1, --row2) {
      for (int j = 0; j < width; ++j) {
        int color1 = rawData[row1 * width + j];
        int color2 = rawData[row2 * width + j];

        // Rotating right by 8 undoes it, so 0x112233FF becomes 0xFF112233.
        int newColor1 = ((color1 << 24) | (color1 >>> 8));
        int newColor2 = ((color2 << 24) | (color2 >>> 8));

        rawData[row1 * width + j] = newColor2;
        rawData[row2 * width + j] = newColor1;
      }
    }
  }
}
