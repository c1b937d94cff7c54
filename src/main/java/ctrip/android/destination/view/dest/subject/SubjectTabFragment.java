/*
 * Builds a ViewPager with a top PagerTabStrip in code, then asks JoyService for the district's
 * topic kinds. On success, if still attached, it gives the pager a SubjectPagerAdapter constructed
 * with this fragment and the child fragment manager. Each SubjectListFragment receives the
 * district id and its kind as arguments, loads the first page of topics itself, and fills a plain
 * list of titles. A failed or offline request leaves the pager or list empty, with no retry.
 */
package ctrip.android.destination.view.dest.subject;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.list.service.JoyService;
import ctrip.android.destination.view.poi.list.service.inter.IRequestCallback;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.ResponseModel;

/**
 * A destination's topics: one tab for each kind the destination has (its own topics, special
 * topics), each listing the topics of that kind.
 */
public class SubjectTabFragment extends GSBaseFragment {
    /**
     * These argument keys are shared by this fragment and its child lists.
     */
    private static final String KEY_DISTRICT_ID = "districtId";
    private static final String KEY_TYPE = "subjectType";

    private ViewPager pager;

    public static SubjectTabFragment newInstance(int districtId) {
        SubjectTabFragment fragment = new SubjectTabFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId);
        fragment.setArguments(args);
        return fragment;
    }

    private int districtId() {
        // Falls back to 0 when the fragment was built without arguments.
        return getArguments() == null ? 0 : getArguments().getInt(KEY_DISTRICT_ID);
    }

    /** The list of one kind of topic, for the tab of that kind. */
    public Fragment createChildFragment(SubjectType type) {
        SubjectListFragment child = new SubjectListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId());
        // The kind travels as a Serializable argument and is read back in
        // SubjectListFragment.onCreateView.
        args.putSerializable(KEY_TYPE, type);
        child.setArguments(args);
        return child;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager(getActivity());
        // A ViewPager built in code has no id. A generated one lets fragments placed in the pager
        // be attached to it.
        pager.setId(View.generateViewId());
        ViewPager.LayoutParams stripParams = new ViewPager.LayoutParams();
        stripParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        stripParams.gravity = Gravity.TOP;
        // Added as a decor child at the top with wrapped height, so it shows the page titles above
        // the pages.
        pager.addView(new PagerTabStrip(getActivity()), stripParams);
        return pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new JoyService().loadSubjectTypes(districtId(), new IRequestCallback<List<SubjectType>>() {
            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onFail(ResponseModel responseModel) {
            }

            @Override
            public void onSuccess(List<SubjectType> types, int totalCount) {
                // The response can arrive after the fragment has been removed, and then no adapter
                // is set.
                if (isAdded()) {
                    pager.setAdapter(new SubjectPagerAdapter(SubjectTabFragment.this, getChildFragmentManager(), types));
                }
            }
        });
    }

    /** The topics of one kind, by title; a special topic opens its page. */
    public static class SubjectListFragment extends Fragment {
        /**
         * Kept in step with the titles adapter: both are appended in the same order, so a list
         * position indexes the same topic in each.
         */
        private final List<SubjectModel> subjects = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final ListView list = new ListView(getActivity());
            final ArrayAdapter<String> titles = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
            list.setAdapter(titles);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Relies on subjects and the title list having the same order.
                    SubjectModel subject = subjects.get(position);
                    TraceUtil.logCodeWithParams("c_subject", TraceUtil.createMap("id", subject.id));
                    // Every click is logged with the topic id, but only special topics open a
                    // page.
                    if (subject.isCyj) {
                        GSH5Util.openUrl(getActivity(), subject.url, subject.title);
                    }
                }
            });
            // Arguments are always set when the child comes from createChildFragment.
            SubjectType type = (SubjectType) getArguments().getSerializable(KEY_TYPE);
            // Requests page 1 only. The flag is true just for the Cyj kind.
            new JoyService().loadSubjects(getArguments().getInt(KEY_DISTRICT_ID), 1, type == SubjectType.Cyj,
                    new IRequestCallback<List<SubjectModel>>() {
                        @Override
                        public void onNoNetwork() {
                        }

                        @Override
                        public void onFail(ResponseModel responseModel) {
                        }

                        @Override
                        public void onSuccess(List<SubjectModel> loaded, int totalCount) {
                            // Topics are stored before their titles are added, and each add
                            // refreshes the list. A visible title therefore always has its topic
                            // in subjects.
                            subjects.addAll(loaded);
                            for (SubjectModel subject : loaded) {
                                titles.add(subject.title);
                            }
                        }
                    });
            // The request starts before the list is returned, and its callback fills the list in
            // place when it completes.
            return list;
        }
    }
}
