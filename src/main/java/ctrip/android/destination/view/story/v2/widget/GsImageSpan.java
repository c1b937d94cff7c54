/*
 * A ReplacementSpan that draws an image inline in text. The constructor chosen sets the source: a
 * bitmap, a drawable, a content Uri or a drawable resource id. getSize and draw both get the image
 * through getCachedDrawable, which holds it only weakly and rebuilds it with getDrawable after it
 * is collected. getSize reports the image's bounds to the layout as width and ascent. draw places
 * the image at the line bottom, on the baseline or centered, as set by the alignment, and
 * constructors without an alignment use centered.
 */
package ctrip.android.destination.view.story.v2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class GsImageSpan extends ReplacementSpan {

    /**
     * Alignment values stored in mVerticalAlignment. Any other value falls through to bottom
     * alignment in draw.
     */
    public static final int ALIGN_BOTTOM = 0;

    public static final int ALIGN_BASELINE = 1;

  
    public static final int ALIGN_CENTER = 2;

    /**
     * Source-only marker on the alignment parameters; it is not kept at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlignmentType {
    }

    protected final int mVerticalAlignment;

    @Nullable
    private Drawable mDrawable;

    @Nullable
    private String mSource;

    @Nullable
    private Context mContext;

    @Nullable
    private Uri mContentUri;

    @DrawableRes
    private int mResourceId;

    /**
     * Weak cache of the drawable that getDrawable returned. After garbage collection clears it,
     * the next getSize or draw builds it again.
     */
    private WeakReference<Drawable> mDrawableRef;


    public GsImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        this(context, b, ALIGN_CENTER);
    }

    /**
     * Bounds are set here from the bitmap's intrinsic size, because getSize and draw use the
     * bounds as the image size. A negative intrinsic size, meaning none is known, becomes 0.
     */
    public GsImageSpan(@NonNull Context context, @NonNull Bitmap b, @AlignmentType int verticalAlignment) {
        this(verticalAlignment);
        mContext = context;
        mDrawable = mContext != null ?
                new BitmapDrawable(mContext.getResources(), b) : new BitmapDrawable(b);
        int width = mDrawable.getIntrinsicWidth();
        int height = mDrawable.getIntrinsicHeight();
        mDrawable.setBounds(0, 0, width > 0 ? width : 0,
                height > 0 ? height : 0);
    }


    public GsImageSpan(@NonNull Drawable d) {
        this(d, ALIGN_CENTER);
    }

    /**
     * The drawable is used with whatever bounds it already has. If they were never set they are
     * empty, and the span takes zero width.
     */
    public GsImageSpan(@NonNull Drawable d, @AlignmentType int verticalAlignment) {
        this(verticalAlignment);
        mDrawable = d;
    }

    public GsImageSpan(@NonNull Drawable d, @NonNull String source) {
        this(d, source, ALIGN_CENTER);
    }

    public GsImageSpan(@NonNull Drawable d, @NonNull String source, @AlignmentType int verticalAlignment) {
        this(verticalAlignment);
        mDrawable = d;
        mSource = source;
    }

    public GsImageSpan(@NonNull Context context, @NonNull Uri uri) {
        this(context, uri, ALIGN_CENTER);
    }

    /**
     * Only stores the Uri; the stream is opened later, in getDrawable.
     */
    public GsImageSpan(@NonNull Context context, @NonNull Uri uri, @AlignmentType int verticalAlignment) {
        this(verticalAlignment);
        mContext = context;
        mContentUri = uri;
        mSource = uri.toString();
    }


    public GsImageSpan(@NonNull Context context, @DrawableRes int resourceId) {
        this(context, resourceId, ALIGN_CENTER);
    }

    public GsImageSpan(@NonNull Context context, @DrawableRes int resourceId,
                       @AlignmentType int verticalAlignment) {
        this(verticalAlignment);
        mContext = context;
        mResourceId = resourceId;
    }

    private GsImageSpan(int verticalAlignment) {
        mVerticalAlignment = verticalAlignment;
    }

    public int getVerticalAlignment() {
        return mVerticalAlignment;
    }

    
    /**
     * Order of precedence: a given drawable, then the content Uri, then the resource id. The Uri
     * and resource branches build a new drawable with its intrinsic bounds on every call. Failures
     * there are logged rather than thrown, and a null result makes getSize return 0 and draw
     * return without drawing.
     */
    public Drawable getDrawable() {
        Drawable drawable = null;

        if (mDrawable != null) {
            drawable = mDrawable;
        } else if (mContentUri != null) {
            InputStream is = null;
            try {
                is = mContext.getContentResolver().openInputStream(mContentUri);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                is.close();
            } catch (Exception e) {
                Log.e("ImageSpan", "Failed to loaded content " + mContentUri, e);
            }
        } else {
            try {
                drawable = mContext.getDrawable(mResourceId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } catch (Exception e) {
                Log.e("ImageSpan", "Unable to find resource: " + mResourceId);
            }
        }

        return drawable;
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       @IntRange(from = 0) int start, @IntRange(from = 0) int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // A failed load gives the span zero width.
        Drawable drawable = getCachedDrawable();
        if (drawable == null) {
            return 0;
        }
        Rect rect = drawable.getBounds();

        if (fm != null) {
            // The image's height becomes the ascent, with no descent, so a line holding the span
            // grows to fit the image above the baseline. For example, bounds of 0,0,30,20 give an
            // ascent and top of -20 and a width of 30.
            fm.ascent = -rect.bottom;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return rect.right;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     @IntRange(from = 0) int start, @IntRange(from = 0) int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        if (b == null) {
            return;
        }
        canvas.save();

        // Bottom alignment is the default: the image's bottom meets the line's bottom, so bottom
        // 40 and an image bottom of 20 give transY 20. Baseline alignment lifts the image further
        // by the paint's descent.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Centered in the line: for top 0, bottom 40 and an image 20 high, transY is 20 - 10 =
            // 10. top is added, so every line draws relative to its own top.
            transY = top + (bottom - top) / 2 - b.getBounds().height() / 2;
        }

        // x moves the image to the span's start. save and restore keep this translation from
        // reaching later text drawing.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }


    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // Rebuilt when nothing is cached or the cache was collected. A null result is also
        // wrapped, so a failed load is tried again on every call.
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
