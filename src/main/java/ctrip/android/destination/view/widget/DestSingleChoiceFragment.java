/*
 * Shows a titled single-choice list whose data is requested on demand. newInstance stores the
 * title and a serializable OnRequestDataListener in the arguments, and onCreate reads them back.
 * onCreateView inflates the list and loading view, then init runs setupLoading and startRequest,
 * which show the loading view and pass it to the listener's onStart. Results come back through
 * setData, which fills the list, marks the selection and hides the loading view. Picking an item
 * records its index, reports it to the OnItemSelectedListener if one is set, and leaves through
 * FragmentUtil.goBackFromFragment.
 */
package ctrip.android.destination.view.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.R;
import ctrip.android.destination.view.poi.list.ChoiceItem;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.base.logical.component.widget.CtripSingleChoiceListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.List;

@SuppressLint("ValidFragment")
public class DestSingleChoiceFragment<T> extends Fragment {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int pos, T item);
    }

    private String title;
    protected OnRequestDataListener<T> requestListener;
    /**
     * Set once a request listener exists and its retry handler is installed. startRequest asks for
     * data only when this is true.
     */
    private boolean loaded;
    private CtripSingleChoiceListView listView;
    OnItemSelectedListener<T> selectedListener;
    List<T> items;
    protected FrameLayout4Loading loadingView;
    /**
     * -1 means nothing is selected. Both setData and item taps update it.
     */
    int selectedIndex = -1;
    private String selectedText = "";

    /**
     * The listener travels in the arguments Bundle, which is why OnRequestDataListener extends
     * Serializable. onCreate rebuilds the fragment's state from these arguments.
     */
    public static <T> DestSingleChoiceFragment<T> newInstance(String title, OnRequestDataListener<T> listener) {
        DestSingleChoiceFragment<T> instance = new DestSingleChoiceFragment<T>();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putSerializable("KEY_ON_REQUEST_DATA_LISTENER", listener);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is dereferenced directly, so the fragment must be built through newInstance
        // or be given the same keys.
        title = args.getString("KEY_TITLE");
        requestListener = (OnRequestDataListener<T>) args.getSerializable("KEY_ON_REQUEST_DATA_LISTENER");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dest_gs_single_choice_list, null);
        ((CtripTitleView) contentView.findViewById(R.id.dest_gs_chooser_titleview))
                .setTitleText(title);
        loadingView = (FrameLayout4Loading) contentView.findViewById(R.id.loading_view);

        listView = (CtripSingleChoiceListView) contentView.findViewById(R.id.calendar_single_choice_list);
        listView.setListItemLayout(R.layout.dest_gs_list_item_single_choice);
        listView.setOnSingleItemSelectedListener(itemSelectedListener);
        // init must follow the loadingView lookup above, since it throws when loadingView is null.
        init();

        return contentView;
    }

    /**
     * Navigation back happens even when no OnItemSelectedListener is set; selectedIndex is then
     * left unchanged. items.get(position) relies on setData having supplied the same list the view
     * shows.
     */
    private CtripSingleChoiceListView.OnSingleItemSelectedListener itemSelectedListener = new CtripSingleChoiceListView.OnSingleItemSelectedListener() {
        @Override
        public void onSingleItemSelected(View itemView, int position, long id, Object tag) {
            if(selectedListener != null) {
                selectedIndex = position;
                T item = items.get(position);
                selectedListener.onItemSelected(position, item);
            }
            FragmentUtil.goBackFromFragment(DestSingleChoiceFragment.this);
        }
    };

    /**
     * May be called before or after onCreateView. When the list already exists, the shared handler
     * is registered again.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener<T> l) {
        this.selectedListener = l;
        if(listView != null) {
            listView.setOnSingleItemSelectedListener(itemSelectedListener);
        }
    }

    protected void init() {
        if (loadingView == null)
            throw new IllegalAccessError();
        setupLoading();
        startRequest();
    }

    protected void setupLoading() {
        // The loaded flag makes this run once per instance. The retry handler repeats the same two
        // steps as startRequest.
        if (!loaded)
            if(requestListener != null) {
                loaded = true;
                loadingView
                        .setRefreashClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading();
                                requestListener.onStart(loadingView);
                            }
                        });
            }
    }

    public void startRequest() {

        // With no request listener, loaded stays false and no request is made.
        if (loaded) {
            loadingView.showLoading();
            requestListener.onStart(loadingView);
        }
    }

    public void setData(List<T> items, int selectedPosition) {
        this.items = items;
        // With no position given (-1) and selectedText set, each ChoiceItem whose toString equals
        // that text supplies its getIndex. If several match, the last wins; if none match,
        // selectedIndex keeps its old value. For example, items A, B, C with text B select B's
        // index.
        if(selectedPosition == -1 && !StringUtil.emptyOrNull(selectedText)) {
            for(T item : items) {
                if(item instanceof ChoiceItem && item.toString().equals(selectedText)) {
                    selectedIndex = ((ChoiceItem) item).getIndex();
                }
            }
        }else {
            selectedIndex = selectedPosition;
        }
        // listView and loadingView are assigned in onCreateView, so setData must come after it.
        listView.setListData(items);
        listView.setListSelectedIndex(selectedIndex);
        loadingView.hideLoading();
    }

    /**
     * Serializable so it can be stored in the fragment arguments. onStart receives the fragment's
     * loading view, which is already in its loading state.
     */
    public interface OnRequestDataListener<T> extends Serializable {
        void onStart(FrameLayout4Loading loadingView);
    }
}
