/*
 * Single-method click callback that is handed a trace string.
 */
package ctrip.android.destination.view.story.v2.waterflow.helper;

public interface IGsTsPkOrVoteClickListener {
    void onClick(String traceImpl);
}
