/*
 * Lets a view placed in a GSDialogFragment hold its dialog and remove it.
 */
package ctrip.android.destination.view.gshome.footprints.ui;

public interface GSViewInDialogFragmentInterface {
    void setBaseDialogFragment(GSDialogFragment gsDialogFragment);

    void removeFragment();
}
