/*
 * The caller chains newInstance, setLayoutId and setConvertListener. intLayoutId and convertView,
 * which override the base dialog class, answer with the stored layout and hand the holder to the
 * listener. onSaveInstanceState writes both values to the Bundle and onCreate reads them back,
 * because a re-created fragment starts with layoutId 0 and no listener.
 */
package ctrip.android.destination.view.story.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.destination.view.story.adapter.GSTripShootBaseDialogViewHolder;
import ctrip.android.destination.view.story.base.GSTripShootBaseDialogFragment;
import ctrip.android.destination.view.story.listener.GSTripShootCommonDialogConvertListener;

/**
 * A dialog of any layout, filled by the caller's convert listener; both are kept across a
 * re-creation of the dialog.
 */
public class GSTripShootCommonDialogFragment extends GSTripShootBaseDialogFragment {
    private static final String KEY_LAYOUT = "layout_id";
    private static final String KEY_LISTENER = "convert_listener";

    private int layoutId;
    private GSTripShootCommonDialogConvertListener convertListener;

    public static GSTripShootCommonDialogFragment newInstance() {
        return new GSTripShootCommonDialogFragment();
    }

    public GSTripShootCommonDialogFragment setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public GSTripShootCommonDialogFragment setConvertListener(GSTripShootCommonDialogConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, so the values from the setters stay; on re-creation the Bundle
        // is their only source.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(KEY_LAYOUT);
            convertListener = (GSTripShootCommonDialogConvertListener) savedInstanceState.getSerializable(KEY_LISTENER);
        }
    }

    @Override
    public int intLayoutId() {
        // Returns 0 when setLayoutId was never called and nothing was restored.
        return layoutId;
    }

    @Override
    public void convertView(GSTripShootBaseDialogViewHolder holder, GSTripShootBaseDialogFragment dialog) {
        // With no listener, nothing is filled in.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT, layoutId);
        // putSerializable takes a Serializable, so the listener type must be one, and whatever the
        // listener refers to must serialize too when the Bundle is written out.
        outState.putSerializable(KEY_LISTENER, convertListener);
    }
}
