/*
 * Fragment that shows a title bar, a name and an introduction text for a transport hub.
 * newInstance stores the three strings in the fragment arguments, and onCreate reads them back.
 * onViewCreated then finds the views and fills them, so the text is rebuilt from the arguments
 * whenever the fragment is recreated.
 */
package ctrip.android.destination.view.transport.ui.commonview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.base.logical.component.widget.CtripTitleView;

/**
 * Shows the name and introduction of a transport hub.
 */
public class TransportIntroFragment extends GSBaseFragment {
    private CtripTitleView titleView;
    private TextView nameText;
    private TextView introText;
    private String titleValue;
    private String valueText = "";
    private String nameValue = "";

    public static TransportIntroFragment newInstance(String pois, String name, String content) {
        TransportIntroFragment fragment = new TransportIntroFragment();
        Bundle args = new Bundle();
        // pois becomes the title bar text, content the intro text and name the name text; these
        // keys must match the ones read in onCreate.
        args.putString("KEY_TITLE", pois);
        args.putString("KEY_VALUE", content);
        args.putString("KEY_NAME", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys give empty strings. Without any arguments, titleValue stays null while the
        // name and intro keep their empty defaults.
        if (getArguments() != null) {
            titleValue = ArgumentsUtil.getStringArgument(getArguments(), "KEY_TITLE", "");
            nameValue = ArgumentsUtil.getStringArgument(getArguments(), "KEY_NAME", "");
            valueText = ArgumentsUtil.getStringArgument(getArguments(), "KEY_VALUE", "");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the views are looked up in onViewCreated.
        View view = inflater.inflate(R.layout.dest_gs_transport_intro_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (CtripTitleView) view.findViewById(R.id.gs_transport_intro_titleview);
        nameText = (TextView) view.findViewById(R.id.tv_transport_name);
        introText = (TextView) view.findViewById(R.id.tv_transport_intro);
        populateViews();
    }

    private void populateViews() {
        // Runs only after the view lookups in onViewCreated, which follows onCreate, so the fields
        // already hold the argument values.
        titleView.setTitleText(titleValue);
        nameText.setText(nameValue);
        introText.setText(valueText);
    }

}
