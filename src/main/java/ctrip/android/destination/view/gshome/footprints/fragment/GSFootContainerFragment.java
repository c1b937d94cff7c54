/*
 * Shows one tab of the footprint/favorites pager. Depending on the type argument it inflates
 * either a footprint layout backed by a ListView or a favorites layout backed by a RecyclerView.
 * The two static factories pack their data into the argument Bundle, onCreate unpacks it into
 * fields, and onViewCreated calls initFootContainer or initFavoriteContainer. Each of these
 * switches between an empty-state container and a data container. The factories also write the
 * static fromActivity, which is shared by every instance and is what footprint rows later use to
 * navigate.
 */
package ctrip.android.destination.view.gshome.footprints.fragment;

import ctrip.android.destination.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.UserFavoriteInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.UserFavoriteStatInfoModel;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.gshome.footprints.FootPrintManager;
import ctrip.android.destination.view.gshome.footprints.FootPrintModel;
import ctrip.android.destination.view.gshome.footprints.model.FavoriteModel;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.MultiRecyclerAdapter;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Visitable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GSFootContainerFragment extends GSBaseFragment {
    //足迹页
    private static final String TYPE = "type";//不同页面类型
    /**
     * Bundle key for the UserFavoriteStatInfoModel passed to the favorites factory; onCreate reads
     * the model back under the same key.
     */
    private static final String FAVORITE_INTO = "favorite_info";
    private static final String SHOW_TYPES = "show_types"; // 展示足迹类型集合
    private static final String FOOT_INFO = "foot_info";
    public static final String TYPE_FAVORITE = "favorite";//收藏页面类型
    public static final String TYPE_FOOT_PRINT = "foot_print";//足迹页面类型

    /**
     * Stays empty when no TYPE argument is given. Any value other than TYPE_FOOT_PRINT selects the
     * favorites layout and setup.
     */
    private String type = "";//初始化page的类型
    private View rootView;
    private MultiRecyclerAdapter multiAdapter;
    private UserFavoriteStatInfoModel favoriteInfo;
    private List<FootPrintModel> models;
    private ArrayList<Integer> showTypes;
    /**
     * Replaced as a whole by the output of changeDataToModel in initFavoriteContainer, and that
     * new list is what the adapter receives.
     */
    private ArrayList<Visitable> modelList = new ArrayList<>();
    /**
     * Static, so the most recent factory call sets it for every instance; it is handed to
     * FootPrintAdapter as the activity used to open links.
     */
    public static Activity fromActivity;

    /**
     * Favorites factory: stores only the type and the favorite stats model, so showTypes and
     * models stay null in the resulting fragment.
     */
    public static GSFootContainerFragment newInstance(String type, Activity fromActivity, UserFavoriteStatInfoModel model) {
        GSFootContainerFragment fragment = new GSFootContainerFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putSerializable(FAVORITE_INTO, model);
        GSFootContainerFragment.fromActivity = fromActivity;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Footprint factory: the list is cast to Serializable, so the caller must pass a serializable
     * List implementation such as ArrayList or the cast throws.
     */
    public static GSFootContainerFragment newInstance(String type, ArrayList<Integer> showTypes, Activity activity, List<FootPrintModel> models) {
        GSFootContainerFragment fragment = new GSFootContainerFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putSerializable(SHOW_TYPES, showTypes);
        args.putSerializable(FOOT_INFO, (Serializable) models);
        fromActivity = activity;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is optional. A missing key leaves its field at the default: type stays empty,
        // the lists and the model stay null.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey(TYPE)) {
                type = bundle.getString(TYPE);
            }
            if (bundle.containsKey(SHOW_TYPES)) {
                showTypes = (ArrayList<Integer>) bundle.getSerializable(SHOW_TYPES);
            }
            if (bundle.containsKey(FOOT_INFO)) {
                models = (List<FootPrintModel>) bundle.getSerializable(FOOT_INFO);
            }
            if (bundle.containsKey(FAVORITE_INTO)) {
                favoriteInfo = (UserFavoriteStatInfoModel) bundle.getSerializable(FAVORITE_INTO);
            }
        }
    }

    /**
     * Uses the same type test as onViewCreated, so the ids looked up by the chosen init method
     * come from the layout inflated here.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (type.equals(TYPE_FOOT_PRINT)) {
            rootView = inflater.inflate(R.layout.gs_fragment_sight_container, container, false);
        } else {
            rootView = inflater.inflate(R.layout.gs_fragment_sight_collect_container, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type.equals(TYPE_FOOT_PRINT)) {
            initFootContainer();
        } else {
            initFavoriteContainer();
        }


    }

    /**
     * The data state needs a non-null stats model, a totalCount above zero and a non-empty list.
     * userFavoriteInfosList must be non-null whenever totalCount is positive, because size() is
     * called on it. Any other case shows the empty container.
     */
    private void initFavoriteContainer() {
        RelativeLayout container_no = rootView.findViewById(R.id.favorite_container_no);
        RelativeLayout container_hasData = rootView.findViewById(R.id.favorite_container_hasData);
        RecyclerView recyclerView = rootView.findViewById(R.id.favorite_recyclerview);
        if (favoriteInfo != null && (favoriteInfo.totalCount > 0 && favoriteInfo.userFavoriteInfosList.size() > 0)) {
            container_no.setVisibility(View.GONE);
            container_hasData.setVisibility(View.VISIBLE);
            modelList = changeDataToModel(favoriteInfo.userFavoriteInfosList);
            multiAdapter = new MultiRecyclerAdapter(getContext(), modelList);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(multiAdapter);

        } else {
            container_no.setVisibility(View.VISIBLE);
            container_hasData.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps each favorite in a FavoriteModel while grouping by age. The days since
     * favoriteTimeStamp (integer division by 86,400,000 ms) place it in the under-30, under-60,
     * under-90, under-365 or older bucket. Only the first entry of each bucket, in list order,
     * keeps its timestamp; later entries in the same bucket get favoriteTimeStamp set to 0 on the
     * passed-in objects. Example: ages of 5, 12 and 45 days give kept, zeroed, kept.
     */
    private ArrayList<Visitable> changeDataToModel(ArrayList<UserFavoriteInfoModel> userFavoriteInfosList) {
        ArrayList<Visitable> models = new ArrayList<>();
        Date nowDate = new Date();
        long time_1month = 0, time_2month = 0, time_3month = 0, time_1year = 0, time_moreYear = 0;
        for (UserFavoriteInfoModel model : userFavoriteInfosList) {
            Date startDate = new Date(model.favoriteTimeStamp);
            // A timestamp later than now gives a negative day count and falls into the first
            // bucket.
            long days = (nowDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24);
            if (days < 30) {
                if (time_1month == 0) {
                    time_1month = model.favoriteTimeStamp;
                } else {
                    model.favoriteTimeStamp = 0;
                }
            } else if (days < 60) {
                if (time_2month == 0) {
                    time_2month = model.favoriteTimeStamp;
                } else {
                    model.favoriteTimeStamp = 0;
                }
            } else if (days < 90) {
                if (time_3month == 0) {
                    time_3month = model.favoriteTimeStamp;
                } else {
                    model.favoriteTimeStamp = 0;
                }
            } else if (days < 365) {
                if (time_1year == 0) {
                    time_1year = model.favoriteTimeStamp;
                } else {
                    model.favoriteTimeStamp = 0;
                }
            } else {
                if (time_moreYear == 0) {
                    time_moreYear = model.favoriteTimeStamp;
                } else {
                    model.favoriteTimeStamp = 0;
                }
            }
            FavoriteModel favoriteModel = new FavoriteModel(model, model.favoriteType);
            models.add(favoriteModel);
        }
        return models;
    }

    /**
     * The models field only decides between the empty and data states. The rows themselves are
     * re-read from FootPrintManager, filtered by showTypes when that list is non-empty and
     * unfiltered otherwise. Passing this fragment means a row tap finishes the activity that hosts
     * it.
     */
    private void initFootContainer() {
        RelativeLayout container_no = rootView.findViewById(R.id.footPrint_container_no);
        RelativeLayout container_hasData = rootView.findViewById(R.id.footPrint_container_hasData);
        ListView listHistory = (ListView) rootView.findViewById(R.id.listHistory);
        if (models != null && models.size() > 0) {
            container_no.setVisibility(View.GONE);
            container_hasData.setVisibility(View.VISIBLE);
            if (null != showTypes && showTypes.size() > 0) {
                listHistory.setAdapter(new GSFootFragment.FootPrintAdapter(FootPrintManager.getInstance().listFootPrintsByTypes(showTypes),
                        fromActivity, rootView, this));
            } else {
                listHistory.setAdapter(new GSFootFragment.FootPrintAdapter(FootPrintManager.getInstance().listAllFootPrints(),
                        fromActivity, rootView, this));
            }
        } else {
            container_no.setVisibility(View.VISIBLE);
            container_hasData.setVisibility(View.GONE);
        }
    }
}
