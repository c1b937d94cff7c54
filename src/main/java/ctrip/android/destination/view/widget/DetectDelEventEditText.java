/*
 * Reports deletions made through the soft keyboard's input connection to an optional listener
 * while still carrying them out. The editor hands the keyboard a wrapper around the platform
 * connection. The wrapper checks each deleteSurroundingText call and notifies whichever listener
 * is set at that moment, so the listener can be set or replaced at any time.
 */
package ctrip.android.destination.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * DetectDelEventEditText
 * 监听输入法删除事件的EditText
 */

@SuppressLint("AppCompatCustomView")
public class DetectDelEventEditText extends EditText {
    private class DelKeyInputConnection extends InputConnectionWrapper {
        private boolean enabled = true;
        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }
        /**
         * Notifies for a one-character backward delete (1, 0), or whenever both lengths are equal,
         * so (2, 2) and (0, 0) notify but (2, 0) does not; the text is deleted and its result
         * returned either way.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            //删除1个字符
            if((beforeLength == 1 && afterLength == 0) || beforeLength - afterLength == 0){
                if(delKeyEventListener != null) {
                    delKeyEventListener.onDeleteEvent();
                }
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

    }
    private OnDelKeyEventListener delKeyEventListener;
    public DetectDelEventEditText(Context context) {
        super(context);
    }
    public DetectDelEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetectDelEventEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new DelKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }
    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }
    public interface OnDelKeyEventListener{
        void onDeleteEvent();
    }
}
