/* Host stand-in: rounded corners (px; one radius, or one a corner from top left, clockwise) and a border
   for images of the host's newer image loader. */
package ctrip.business.imageloader;

public class RoundParams {
    float[] radii;
    final float borderWidth;
    final int borderColor;

    public RoundParams(float radius, float borderWidth, int borderColor) {
        this.radii = new float[]{radius, radius, radius, radius};
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    public void setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
    }
}
