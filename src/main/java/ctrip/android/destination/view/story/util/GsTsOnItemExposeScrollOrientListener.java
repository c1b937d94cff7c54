package ctrip.android.destination.view.story.util;

/**
 * 条目曝光回调
 */
public interface GsTsOnItemExposeScrollOrientListener {
    /**
     * @param pos          条目的pos
     * @param isVisible    条目是否可见
     * @param scrollState  当前滑动类型
     */
    void onItemViewVisible(boolean isVisible, int pos, int scrollState, int scrollOrientation);
}
