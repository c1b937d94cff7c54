/* Host stand-in: the kinds of the host's empty-state view. */
package ctrip.android.basebusiness.ui.vacantstate;

public enum EmptyStateViewType {
    NO_RESULT, NO_NETWORK
}
