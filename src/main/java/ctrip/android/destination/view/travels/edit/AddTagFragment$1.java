/*
 * Title-bar listener for the tag page. Only the right-hand button does anything: it commits
 * changed tags to the edit model and then closes the page.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleView;

class AddTagFragment$1 implements CtripTitleView.OnTitleClickListener {
	final AddTagFragment fragment;

	AddTagFragment$1(AddTagFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onButtonClick(View view) {
		// Tags are written back only when a listener exists and the selection changed. tagChanged
		// is reset after the sync because syncTagsToModel sets it to true.
		if ((fragment.listener != null) && (fragment.tagChanged)) {
			// 将选择的标签写到编辑model中
			fragment.syncTagsToModel(fragment.selectedTags, fragment.viewModel);
			fragment.listener.onTagsChanged();
			fragment.tagChanged = false;
		}
		fragment.removeTopFragment();
	}

	@Override
	public void onLogoClick(View view) {
	}

	@Override
	public void onTitleClick(View view) {
	}
}
