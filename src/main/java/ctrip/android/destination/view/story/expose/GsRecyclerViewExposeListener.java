package ctrip.android.destination.view.story.expose;

/**
 * Told when an item of a list comes into view.
 */
public interface GsRecyclerViewExposeListener {
    /**
     * @param isVisible whether the item at position is on screen
     * @param isClean   whether the items seen before were forgotten first, so this is a fresh round
     */
    void onItemViewVisible(boolean isVisible, int position, boolean isClean);
}
