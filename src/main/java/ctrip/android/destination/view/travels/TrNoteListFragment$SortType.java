package ctrip.android.destination.view.travels;

/**
 * Stored by ordinal. label is the text shown on the sort button.
 */
public enum TrNoteListFragment$SortType {
    Recommend("推荐"),
    Time("时间");
    
    String label;

    private TrNoteListFragment$SortType(String label2) {
        this.label = label2;
    }
}
