/*
 * An index page of four entry bars, each opening the activity list fragment with its own search
 * type and title, plus a title button that opens the web page for creating an activity. A
 * non-empty clientAuth argument hides that button and changes the title, and every list opened
 * from here gets clientAuth as its "KEY_VALUE" argument. A back-stack listener with an empty body
 * is added in initData and removed in onStop. launch and start open this fragment in the generic
 * host activity with clientAuth in its arguments.
 */
package ctrip.android.destination.view.gshome.mygs;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.CtripMessageInfoBar;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.logical.component.widget.CtripTitleView;

public class GSMyActivityIndexFragment extends GSBaseFragment {

    @Override
    public View initView(View container, ViewGroup viewContainer,
                         Bundle savedInstanceState) {
        PageCode = "my_community_activity";
        View view = layoutInflater().inflate(R.layout.dest_gs_myactivity_index_layout, null);
        titleView = (CtripTitleView) view.findViewById(R.id.dest_common_head);
        titleView.setTitleButtonText("发起");
        titleView.setOnTitleClickListener(titleClickListener);
        joinBar = (CtripMessageInfoBar) view.findViewById(R.id.activity_join);
        favoriteBar = (CtripMessageInfoBar) view.findViewById(R.id.activity_favorite);
        msgBar = (CtripMessageInfoBar) view.findViewById(R.id.activity_msg);
        startBar = (CtripMessageInfoBar) view.findViewById(R.id.activity_start);
        // All four bars share one listener, which picks the list to open by the clicked view's id.
        joinBar.setOnClickListener(clickListener);
        favoriteBar.setOnClickListener(clickListener);
        msgBar.setOnClickListener(clickListener);
        startBar.setOnClickListener(clickListener);
        Bundle args = getArguments();
        if (args != null) {
            clientAuth = args.getString("key_clientauth");
            // A non-empty value from launch switches the page to its other-user form: no create
            // button and a different title.
            if (!clientAuth.equals("")) {
                titleView.setTitleButtonVisibility(View.GONE);
                titleView.setTitleText("TA的结伴");

            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Added on each initData call and removed in onStop, so the two calls need to stay paired.
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        public void onBackStackChanged() {
        }
    };

    CtripTitleView titleView;
    CtripMessageInfoBar joinBar;
    CtripMessageInfoBar favoriteBar;
    CtripMessageInfoBar msgBar;
    CtripMessageInfoBar startBar;
    String clientAuth = "";

    /**
     * Only the title button has an action; title and logo clicks do nothing.
     */
    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {

        @Override
        public void onTitleClick(View view) {
        }

        @Override
        public void onLogoClick(View view) {
        }

        @Override
        public void onButtonClick(View view) {
            //启动h5
            GSH5Util.openH5Page(getActivity(), "发结伴", GSH5Url.ACTIVITY_URL + "#create", new Object[0]);
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            Bundle bundle = new Bundle();
            // Bar to search type: join 1, favorite 2, message 3, start 4; each click also logs its
            // own trace code.
            if (id == R.id.activity_join) {
                TraceUtil.logCode("c_activity_participate");
                bundle.putInt("search_type", 1);
                bundle.putString("title", "参加的结伴");
            } else if (id == R.id.activity_favorite) {
                TraceUtil.logCode("c_activity_like");
                bundle.putInt("search_type", 2);
                bundle.putString("title", "感兴趣的结伴");

            } else if (id == R.id.activity_msg) {
                TraceUtil.logCode("c_activity_message");
                bundle.putInt("search_type", 3);
                bundle.putString("title", "留言的结伴");
            } else if (id == R.id.activity_start) {
                TraceUtil.logCode("c_activity_create");
                bundle.putInt("search_type", 4);
                bundle.putString("title", "发起的结伴");
            }
            // For an id matching no bar, the bundle has no search_type, and the list's getInt then
            // reads 0.
            GSMyActivitiesFragment fragment = new GSMyActivitiesFragment();
            // The list fragment reads this as its key value and sends it with every page request.
            bundle.putString("KEY_VALUE", clientAuth);

            fragment.setArguments(bundle);
            // The list fragment is added through the fragment manager under its own tag name.
            CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, fragment.getTagName());

        }
    };

    public static void launch(Activity a, String clientAuth) {
        Bundle b = new Bundle();
        // Read back in initView under the same "key_clientauth" key.
        b.putString("key_clientauth", clientAuth);
        GSGenericFragmentActivity.launchWithDefaults(a, GSMyActivityIndexFragment.class, b);
    }

    /** As launch: the route's name for opening the page. */
    public static void start(Activity a, String clientAuth) {
        launch(a, clientAuth);
    }
}
