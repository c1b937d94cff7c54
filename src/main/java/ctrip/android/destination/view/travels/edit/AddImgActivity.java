/*
 * Activity that hosts the travel-note album picker: initFragment creates one AlbumFragment and
 * installs it as the screen content through the fragment exchange controller, under the fragment's
 * own tag name.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

/**
 * 游记编辑页添加图片入口
 */
public class AddImgActivity extends GSBaseActivity {
    private AlbumFragment albumFragment;

    @Override
    protected boolean isDefaultEnabled() {
        return false;
    }

    @Override
    public void initFragment() {
        albumFragment = new AlbumFragment();
        CtripFragmentExchangeController.initFragment(this.getSupportFragmentManager(), albumFragment, albumFragment.getTagName());
    }
}
