/*
 * Detects the soft keyboard opening or closing by watching the height of the window's visible
 * frame on each global layout of the decor view. Large changes are reported to a single
 * KeyBoardListener. The constructor registers the observer, setKeyBoardListener supplies the
 * receiver, and destroy unregisters it.
 */
package ctrip.android.destination.view.story.v2.comment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "ListenerHandler";
    private View rootView;//activity的根视图
    /**
     * Last accepted visible height. A value of 0 means there is no baseline yet, so the first
     * layout only records one.
     */
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private KeyBoardListener mKeyBoardListen;

    public KeyboardChangeListener(Activity contextObj) {
        if (contextObj == null) {
            Log.i(TAG, "contextObj is null");
            return;
        }
        // With a null activity no view is kept and nothing is registered, so no callback ever
        // fires.
        rootView = contextObj.getWindow().getDecorView();
        if (rootView != null) {
            addContentTreeObserver();
        }
    }

    private View findContentView(Activity contextObj) {
        return contextObj.findViewById(android.R.id.content);
    }

    private void addContentTreeObserver() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {

        Rect r = new Rect();

        //获取当前界面可视部分
        rootView.getWindowVisibleDisplayFrame(r);

        int visibleHeight = r.height();
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight;
            return;
        }

        //根视图显示高度没有变化，可以不用通知视图

        if (rootViewVisibleHeight == visibleHeight) {
            return;
        }

        //根视图显示高度变小超过200，可以看为软键盘弹出了
        if ((rootViewVisibleHeight - visibleHeight) > 200) {
            if (mKeyBoardListen != null) {
                mKeyBoardListen.onKeyboardChange(true, visibleHeight);
            }
            rootViewVisibleHeight = visibleHeight;
            return;
        }

        //根视图显示高度变大超过200，可以看为软键盘隐藏了
        if ((visibleHeight - rootViewVisibleHeight) > 200) {

            if (mKeyBoardListen != null) {
                mKeyBoardListen.onKeyboardChange(false, visibleHeight);
            }
            rootViewVisibleHeight = visibleHeight;
            return;
        }
    }

    /**
     * 设置键盘显示隐藏监听
     *
     * @param mKeyBoardListen
     */
    public void setKeyBoardListener(KeyBoardListener mKeyBoardListen) {
        this.mKeyBoardListen = mKeyBoardListen;
    }

    /**
     * 回收
     */
    public void destroy() {
        if (rootView != null) {
            // The listener is removed only on API 16 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    public interface KeyBoardListener {
        /**
         * 软键盘显示隐藏回调
         * 在onGlobalLayout()中已经做了过滤，不会频繁调用
         *
         * @param showing true 显示
         * @param height  根视图当前的可视高度
         */
        void onKeyboardChange(boolean showing, int height);
    }
}
