/*
 * The chained setters set the options before show. The options survive recreation through the
 * saved state and take effect in onStart, so a setter called while the dialog is showing acts only
 * at the next onStart. The subclass supplies intLayoutId and fills the inflated view in
 * convertView.
 */
package ctrip.android.destination.view.story.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ctrip.android.destination.view.story.adapter.GSTripShootBaseDialogViewHolder;

/**
 * A dialog made of one layout, which the subclass names and fills. The setters choose how dark the
 * screen behind gets, whether it sits at the bottom (full width) or in the middle, and whether a
 * tap outside closes it.
 */
public abstract class GSTripShootBaseDialogFragment extends DialogFragment {
    private static final String KEY_DIM = "dim_amount";
    private static final String KEY_BOTTOM = "show_bottom";
    private static final String KEY_OUT_CANCEL = "out_cancel";

    /**
     * The defaults give a half-dark background, a centered dialog, and closing on outside taps.
     */
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(GSTripShootBaseDialogViewHolder holder, GSTripShootBaseDialogFragment dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            dimAmount = savedInstanceState.getFloat(KEY_DIM, dimAmount);
            // A missing key gives false, matching the field's default.
            showBottom = savedInstanceState.getBoolean(KEY_BOTTOM);
            outCancel = savedInstanceState.getBoolean(KEY_OUT_CANCEL, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        // convertView runs before the view is returned, so the subclass binds the layout before it
        // is attached.
        convertView(GSTripShootBaseDialogViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // setCancelable also governs the back key, so outCancel false keeps both back and outside
        // taps from closing the dialog.
        setCancelable(outCancel);
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // Without a dialog there is no window, so the look settings are skipped.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        // Otherwise the window keeps its own gravity and width.
        if (showBottom) {
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(lp);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat(KEY_DIM, dimAmount);
        outState.putBoolean(KEY_BOTTOM, showBottom);
        outState.putBoolean(KEY_OUT_CANCEL, outCancel);
    }

    /**
     * Each setter returns this, e.g. setDimAmount(0.3f).setShowBottom(true).show(manager).
     */
    public GSTripShootBaseDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public GSTripShootBaseDialogFragment setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public GSTripShootBaseDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public GSTripShootBaseDialogFragment show(FragmentManager manager) {
        // The subclass's simple name becomes the fragment tag.
        show(manager, getClass().getSimpleName());
        return this;
    }
}
