/*
 * Builds a pass-through GL ES 2.0 shader program in init and uses it in onDrawFrame to sample one
 * 2D texture onto a quad given as two float buffers. init must run on the GL thread before any
 * onDrawFrame, since the program and handles are only set there.
 */
package ctrip.android.destination.view.comment.photo.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws a texture onto the current surface through the given quad: the last, plain pass of the
 * photo display, after the filter (if any) has drawn into its own texture.
 */
public class GsImageInputRender {

    /**
     * Passes each vertex position through unchanged and forwards its texture coordinate to the
     * fragment shader.
     */
    private static final String VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    /**
     * Copies the sampled texel color with no adjustment, which makes this the plain final pass.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    /**
     * Program and attribute and uniform handles, set by init and reused on every frame.
     */
    private int program;
    private int positionHandle;
    private int coordinateHandle;
    private int textureHandle;

    /** Builds the shader program; call on the GL thread once the surface exists. */
    public void init() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        positionHandle = GLES20.glGetAttribLocation(program, "position");
        coordinateHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        textureHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");
    }

    /**
     * Creates, loads and compiles one shader of the given type, returning its handle for
     * attachment.
     */
    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /** Draws textureId with the quad's vertices and texture coordinates. */
    public void onDrawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // -1 marks no texture, and nothing is drawn then.
        if (textureId == -1) {
            return;
        }
        GLES20.glUseProgram(program);
        // glVertexAttribPointer reads from the buffer's current position, so both buffers are
        // rewound before use.
        vertexBuffer.position(0);
        // Two floats per vertex, tightly packed. Drawing 4 vertices as a triangle strip needs at
        // least 8 floats in each buffer.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(coordinateHandle, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(coordinateHandle);
        // Texture unit 0 and the sampler value 0 must match, or the shader samples a different
        // unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabling the arrays and unbinding the texture leaves GL state clear for whatever draws
        // next.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordinateHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
