/* Host stand-in: the vertex and texture coordinates of a full-screen quad, as the photo filters
   draw it. */
package ctrip.business.pic.album.filter;

public class TextureRotationUtil {
    public static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    public static final float[] TEXTURE_NO_ROTATION = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
}
