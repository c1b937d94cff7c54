/*
 * Requests focus for a view, then asks for the soft keyboard on a later turn of the view's message
 * queue; fragment overloads add a guard, and hiding goes through the view's window token.
 */
package ctrip.android.destination.view.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Opens and closes the soft keyboard for an input. Opening waits for the input to be laid out,
 * since a keyboard asked for before that does not show.
 */
public class KeyboardUtil {

    public static void showKeyboard(final View input) {
        // Focus is requested at once; only the keyboard request waits.
        input.requestFocus();
        // Posting runs the request after the layout already pending for the input.
        input.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) input.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // A missing input method service turns the call into a no-op.
                if (imm != null) {
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /** Opens the keyboard for a page's input while the page is attached. */
    public static void showKeyboard(Fragment fragment, View input) {
        // A detached fragment or a null view does nothing.
        if (fragment.isAdded() && input != null) {
            showKeyboard(input);
        }
    }

    /**
     * Same as showKeyboard(fragment, input), under the names its callers use.
     */
    public static void showSoftInput(Fragment fragment, View input) {
        showKeyboard(fragment, input);
    }

    public static void keyboardOn(Fragment fragment, View input) {
        showKeyboard(fragment, input);
    }

    public static void hideKeyboard(Context context, View input) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && input != null) {
            // The input's window token tells the manager which keyboard to close, so the input
            // must be attached to a window.
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }
}
