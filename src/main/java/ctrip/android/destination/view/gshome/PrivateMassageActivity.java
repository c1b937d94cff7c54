/*
 * Reuses the parent's web view and overrides only pagePath; the leading "/" makes the address a
 * site path.
 */
package ctrip.android.destination.view.gshome;

import ctrip.android.destination.view.external.GSH5Url;

/** The signed-in user's own page, opened from the avatar in the home title bar. */
public class PrivateMassageActivity extends GSHomeClassicBannerActivity {

    @Override
    protected String pagePath() {
        return "/" + GSH5Url.MY_HOME_URL;
    }
}
