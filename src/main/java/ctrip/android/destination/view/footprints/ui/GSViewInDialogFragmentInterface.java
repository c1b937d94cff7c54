/*
 * Declares two calls: one gives the view its hosting GSDialogFragment, the other removes a
 * fragment.
 */
package ctrip.android.destination.view.footprints.ui;

/**
 * 对话框类中的View元素需要实现的接口
 */
public interface GSViewInDialogFragmentInterface {
	
	public void setBaseDialogFragment(GSDialogFragment mDialog);
	public void removeFragment();
}
