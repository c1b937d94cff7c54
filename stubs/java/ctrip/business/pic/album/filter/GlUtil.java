/* Host stand-in: GL helper of the photo filters. */
package ctrip.business.pic.album.filter;

import android.opengl.GLES20;

public class GlUtil {
    /** Creates the textures in ids with width x height RGBA storage, for the filter to draw into. */
    public static void initEffectTexture(int width, int height, int[] ids, int target) {
        GLES20.glGenTextures(ids.length, ids, 0);
        for (int id : ids) {
            GLES20.glBindTexture(target, id);
            GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        }
    }
}
