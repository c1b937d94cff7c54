/*
 * Paints a rounded rectangle twice: first with a transparent paint carrying a blurred shadow
 * layer, then with the fill paint on top, so only the shadow shows around the edges.
 * onBoundsChange works out that rectangle from the bounds, the shadow radius and the offsets. The
 * Builder's values are copied in once, so the shape never changes after building. setAlpha fades
 * the fill and scales the shadow colour's alpha with it, while setColorFilter touches only the
 * fill.
 */
package ctrip.android.destination.view.widget.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A card background with a soft shadow: a rounded rectangle of the fill colour, drawn inset by the
 * shadow radius, over a blurred shadow of the shadow colour moved by the offsets (px). Made by
 * its {@link Builder}.
 */
public class ShadowConfig extends android.graphics.drawable.Drawable {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int radius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private final int shadowColor;

    private ShadowConfig(Builder builder) {
        radius = builder.radius;
        shadowRadius = builder.shadowRadius;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        shadowColor = builder.shadowColor;
        fillPaint.setColor(builder.color);
        // The shadow paint itself draws nothing; only its shadow layer is seen.
        shadowPaint.setColor(Color.TRANSPARENT);
        // A shadow radius of 0 or less sets no shadow layer, so the card is drawn flat.
        if (shadowRadius > 0) {
            shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, builder.shadowColor);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Inset by the shadow radius on each side and moved against the offsets, so the shadow,
        // moved by the offsets and spread by the radius, stays within the bounds. Example: bounds
        // 0,0,100,60 with radius 8 and offsets 0,4 give a card at 8,4,92,48 and a shadow centred
        // on 8,8,92,52.
        rect.set(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The shadow goes first, so the fill covers its middle.
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        if (shadowRadius > 0) {
            // Scales the shadow colour's own alpha by the new alpha: a shadow alpha of 100 with
            // setAlpha(128) gives 100 * 128 / 255 = 50, put back into the top byte over the same
            // RGB. shadowColor itself is never changed, so repeated calls don't compound.
            int shadowAlpha = Color.alpha(shadowColor) * alpha / 255;
            shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY,
                    (shadowColor & 0x00FFFFFF) | (shadowAlpha << 24));
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the corners and the shadow let what is behind show through.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int shadowColor = Color.parseColor("#1A000000");
        private int color = Color.WHITE;
        private int radius;
        private int shadowRadius;
        private int offsetX;
        private int offsetY;

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /**
         * Each call makes a new drawable from the Builder's current values, so the Builder can be
         * reused.
         */
        public ShadowConfig builder() {
            return new ShadowConfig(this);
        }
    }
}
