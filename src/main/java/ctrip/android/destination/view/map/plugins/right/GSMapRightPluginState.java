/*
 * Lists the three display states of the right button column; getRightPluginState needs the exact,
 * case-sensitive constant name, and null text also yields SHRINK.
 */
package ctrip.android.destination.view.map.plugins.right;

public enum GSMapRightPluginState {
    HIDE,//全部隐藏
    EXPAND,//展开
    SHRINK;//收缩

    /**
     * @param name 没找到会返回SHRINK
     */
    public static GSMapRightPluginState getRightPluginState(String name) {
        GSMapRightPluginState[] values = GSMapRightPluginState.values();
        for (GSMapRightPluginState menuState : values) {
            if (menuState.name().equals(name)) {
                return menuState;
            }
        }
        return SHRINK;
    }

}
