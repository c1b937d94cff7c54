package ctrip.android.destination.view.story.listener;

import ctrip.android.destination.view.story.adapter.GSTripShootBaseDialogViewHolder;
import ctrip.android.destination.view.story.base.GSTripShootBaseDialogFragment;

import java.io.Serializable;

/**
 * Serializable so the listener can be stored with the dialog's arguments. Anything it captures
 * must be serializable too.
 */
public interface GSTripShootCommonDialogConvertListener extends Serializable {
    void convertView(GSTripShootBaseDialogViewHolder holder, GSTripShootBaseDialogFragment dialog);
}
