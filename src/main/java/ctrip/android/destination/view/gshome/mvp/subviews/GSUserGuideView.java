/*
 * A text view that starts hidden, takes the city name as its text and hides itself on any tap.
 * setCity returns the view, so calls chain as setCity(name).show().
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The first-run hint over the home screen that names the city the home was guessed for; a tap
 * hides it.
 */
public class GSUserGuideView extends TextView {

    public GSUserGuideView(Context context) {
        this(context, null);
    }

    public GSUserGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Sets the text only; visibility is left to show and hide.
     */
    public GSUserGuideView setCity(String cityName) {
        setText(cityName);
        return this;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
