/*
 * Inflates the menu layout into itself and starts hidden; show and hide only toggle visibility.
 * Each menu button first reports to the listener set by initialize, then hides the menu, while a
 * tap on the background only hides it. With no listener yet, the buttons still hide the menu.
 */
package ctrip.android.destination.view.gshome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import ctrip.android.destination.R;

/**
 * The travelling district home's "+" menu: write a comment, post, ask, share. Hidden until show();
 * any button or a tap on the background hides it again.
 */
public class GSActionBarTravelBeforeView extends RelativeLayout {

    private GSActionBarListener listener;

    public GSActionBarTravelBeforeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with a parent attaches the layout to that parent and returns it, so root is this
        // view and the lookups below search its children.
        View root = LayoutInflater.from(context).inflate(R.layout.gs_action_bar_travel_before, this);
        // GONE rather than INVISIBLE, so the hidden menu takes no space and gets no touches.
        setVisibility(GONE);
        root.findViewById(R.id.bg_touch).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        root.findViewById(R.id.menu_comment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before hide, so it sees the menu still visible.
                if (listener != null) listener.onCommentClicked();
                hide();
            }
        });
        root.findViewById(R.id.menu_post).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPostClicked();
                hide();
            }
        });
        root.findViewById(R.id.menu_question).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAskClicked();
                hide();
            }
        });
        root.findViewById(R.id.menu_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onShareClicked();
                hide();
            }
        });
    }

    /**
     * Replaces any earlier listener; the buttons read the field at click time, so this may be
     * called any time after construction.
     */
    public void initialize(GSActionBarListener listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface GSActionBarListener {
        void onCommentClicked();

        void onPostClicked();

        void onAskClicked();

        void onShareClicked();
    }
}
