// Stand-in for JOGL's GL: OpenGL is a renderer, and no registry serves the net.java.games.jogl
// package, so this class keeps an in-memory framebuffer and one texture of packed RGBA ints, rows
// bottom-up as OpenGL keeps them, with only the members that util.ImageUtils calls.
package net.java.games.jogl;

import java.util.ArrayDeque;
import java.util.Deque;

public class GL {
  public static final int GL_UNSIGNED_INT_8_8_8_8 = 0x8035;
  public static final int GL_CLIENT_PIXEL_STORE_BIT = 0x1;
  public static final int GL_PACK_ALIGNMENT = 0x0D05;
  public static final int GL_UNPACK_ALIGNMENT = 0x0CF5;
  public static final int GL_RGBA = 0x1908;
  public static final int GL_TEXTURE_2D = 0x0DE1;

  private final int width;
  private final int height;
  public final int[] framebuffer;
  public int[] texture;

  private int packAlignment = 4;
  private int unpackAlignment = 4;
  private final Deque<int[]> savedAlignments = new ArrayDeque<>();

  public GL(int width, int height) {
    this.width = width;
    this.height = height;
    framebuffer = new int[width * height];
  }

  public void glPixelStorei(int name, int value) {
    if (name == GL_PACK_ALIGNMENT) {
      packAlignment = value;
    } else if (name == GL_UNPACK_ALIGNMENT) {
      unpackAlignment = value;
    }
  }

  public void glPushClientAttrib(int mask) {
    savedAlignments.push(new int[] {packAlignment, unpackAlignment});
  }

  public void glPopClientAttrib() {
    int[] saved = savedAlignments.pop();
    packAlignment = saved[0];
    unpackAlignment = saved[1];
  }

  /**
   * This stub ignores format, type and pack alignment; OpenGL converts pixels by them.
   */
  public void glReadPixels(int x, int y, int w, int h, int format, int type, int[] pixels) {
    for (int row = 0; row < h; ++row) {
      System.arraycopy(framebuffer, (y + row) * width + x, pixels, row * w, w);
    }
  }

  public void glDrawPixels(int w, int h, int format, int type, int[] pixels) {
    for (int row = 0; row < Math.min(h, height); ++row) {
      System.arraycopy(pixels, row * w, framebuffer, row * width, Math.min(w, width));
    }
  }

  public void glTexImage2D(int target, int level, int internalFormat, int w, int h, int border,
                           int format, int type, int[] pixels) {
    texture = pixels.clone();
  }
}
