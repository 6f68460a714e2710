/*
 * Checks that ImageUtils turns top-down ARGB BufferedImage pixels into GL's bottom-up RGBA order
 * when drawing or uploading a texture, and back when reading, using one 2 by 3 fixture in both
 * layouts.
 */
package util;

import static org.junit.Assert.assertArrayEquals;

import java.awt.image.BufferedImage;

import net.java.games.jogl.GL;
import org.junit.Test;

public class ImageUtilsTest {
  // A 2 by 3 image, top row first, 0xAARRGGBB; the odd height makes the middle row meet itself.
  private static final int[] JAVA = {
      0x11223344, 0x55667788,
      0x99AABBCC, 0xDDEEFF00,
      0x01020304, 0x05060708};
  // The same pixels as OpenGL keeps them: bottom row first, 0xRRGGBBAA.
  private static final int[] GL_ORDER = {
      0x02030401, 0x06070805,
      0xAABBCC99, 0xEEFF00DD,
      0x22334411, 0x66778855};

  private static BufferedImage image() {
    BufferedImage image = new BufferedImage(2, 3, BufferedImage.TYPE_INT_ARGB);
    // Scan width 2 matches the image width, so JAVA fills it row by row.
    image.setRGB(0, 0, 2, 3, JAVA, 0, 2);
    return image;
  }

  private static int[] pixels(BufferedImage image) {
    return image.getRGB(0, 0, 2, 3, null, 0, 2);
  }

  @Test
  public void readPixelsBothForms() {
    GL gl = new GL(2, 3);
    // Loading the GL-ordered pixels straight into the framebuffer tests reading apart from
    // drawing.
    System.arraycopy(GL_ORDER, 0, gl.framebuffer, 0, GL_ORDER.length);
    assertArrayEquals(JAVA, pixels(ImageUtils.readPixels(gl, 0, 0, 2, 3)));
    BufferedImage target = new BufferedImage(2, 3, BufferedImage.TYPE_INT_ARGB);
    // The second form fills the given image, which is then checked in place.
    ImageUtils.readPixels(gl, 0, 0, 2, 3, target);
    assertArrayEquals(JAVA, pixels(target));
  }

  @Test
  public void drawPixels() {
    GL gl = new GL(2, 3);
    ImageUtils.drawPixels(gl, image());
    assertArrayEquals(GL_ORDER, gl.framebuffer);
  }

  @Test
  public void texImage2D() {
    GL gl = new GL(2, 3);
    ImageUtils.texImage2D(gl, image());
    assertArrayEquals(GL_ORDER, gl.texture);
  }
}
