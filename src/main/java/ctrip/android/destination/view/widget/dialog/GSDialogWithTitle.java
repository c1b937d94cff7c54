/*
 * Shows a dialog with a centred title, left-aligned content and one button whose click closes the
 * dialog. newInstance puts the title and content into the arguments bundle and supplies the button
 * behaviour through an anonymous subclass. onCreateView later reads the bundle back, fills both
 * text views and attaches the listener from getBtnListener to the button view.
 */
package ctrip.android.destination.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.util.ArgumentsUtil;

/**
 * 自定义可显示标题和自定义BTN的dialog，自动Dismiss
 *
 *
 */
public abstract class GSDialogWithTitle extends GSDialog {

    protected GSDialogWithTitle() {
    }

    /**
     * Called from onCreateView each time the view is built, so each build gets a new listener;
     * subclasses decide what the button does.
     */
    protected abstract View.OnClickListener getBtnListener();

    public static GSDialogWithTitle newInstance(final String title, final String content, final View.OnClickListener listener) {
        GSDialogWithTitle dialog = new GSDialogWithTitle() {

            @Override
            public View.OnClickListener getBtnListener() {
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the caller's listener runs, so that
                        // listener sees the dialog already closing; with a null listener the click
                        // only closes it.
                        dismiss();
                        if (listener != null) {
                            listener.onClick(view);
                        }
                    }
                };
            }
        };
        // The keys "content" and "title" must match the ones read back in onCreateView.
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dest_dialog_title_layout, container, false);

        // Missing keys or missing arguments give empty strings, so the views show blank text
        // instead of failing.
        String content = ArgumentsUtil.getString(getArguments(), "content", "");
        String title = ArgumentsUtil.getString(getArguments(), "title", "");
        TextView titleView = (TextView) rootView.findViewById(R.id.title_text);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);

        TextView contentTv = (TextView) rootView.findViewById(R.id.indicator_content);
        contentTv.setText(content);
        contentTv.setGravity(Gravity.LEFT);

        //button click Listener
        TextView clearCache = (TextView) rootView.findViewById(R.id.cache_clear_indicator);
        // The listener comes from getBtnListener, which in newInstance dismisses first and then
        // forwards the click.
        clearCache.setOnClickListener(getBtnListener());

        return rootView;
    }

}
