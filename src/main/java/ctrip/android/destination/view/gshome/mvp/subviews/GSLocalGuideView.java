/*
 * Fills a grid panel of local guides, each with a round photo, a gender badge, a title and a
 * subtitle, by configuring the inherited panel and acting as its grid helper. The panel calls back
 * into bindViewsAndListeners for each item and into the two click methods, which forward to the
 * stored listener. The second initialize builds that listener itself, opening web pages for the
 * more link and for each guide.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel;
import ctrip.android.destination.view.gshome.mvp.submodels.GSLocalGuideModel;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;

import java.util.ArrayList;

public class GSLocalGuideView extends GSGeneralPanel implements GSGeneralPanel.GeneralGridHelper {

    private ArrayList<GSLocalGuideModel> data;
    private String title;
    private String subTitle;
    private LocalGuideListener listener;

    public GSLocalGuideView(Context context) {
        super(context);
    }

    public GSLocalGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the inputs, then configures the panel in one chain whose last call, beginToWork, runs
     * after the titles, the item layout, the data as a plain object list and this helper are all
     * set.
     */
    public void initialize(ArrayList<GSLocalGuideModel> data, String title, String subTitle, LocalGuideListener listener) {
        this.data = data;
        this.title = title;
        this.subTitle = subTitle;
        this.listener = listener;

        // initialize geometries
        setGeometryParams(8, 8, 5, 8, 20, 15, 3, 15, 2, 0.f)
                .setTitles(title, subTitle)
                .setItemLayoutResource(R.layout.gs_home_local_guide_item)
                .setData(GSGeneralPanel.<GSLocalGuideModel>toObjectList(data))
                .setHelper(this)
                .beginToWork();

    }

    @Override
    public void bindViewsAndListeners(View view, ArrayList<Object> data, int index) {
        // The panel hands back the object list built by toObjectList, so the item at index is cast
        // back to a guide model.
        GSLocalGuideModel model = (GSLocalGuideModel) data.get(index);
        ImageView icon = (ImageView) view.findViewById(R.id.gs_home_local_guide_item_icon);
        ImageViewHelper.displayRoundImage(icon, model.getImgRes());

        TextView gender = (TextView) view.findViewById(R.id.gs_home_local_guide_item_gender);
        gender.setText(model.getGender());
        // Only the exact text "男" gets the blue badge; any other gender value, including an empty
        // one, gets the red badge.
        if (model.getGender().equals("男")){
            gender.setBackgroundResource(R.drawable.circle_shape_blue);
        }else {
            gender.setBackgroundResource(R.drawable.circle_shape_red);
        }
        TextView text = (TextView) view.findViewById(R.id.gs_home_local_guide_item_title);
        text.setText(model.getTitle());

        TextView textExplanation = (TextView) view.findViewById(R.id.gs_home_local_guide_item_sub_title);
        textExplanation.setText(model.getSubTitle());

    }

    @Override
    public void onHyperLinkClicked() {
        // A null listener turns both click methods into no-ops.
        if (listener != null) {
            listener.onHyperLinkClicked();
        }
    }

    @Override
    public void onGridWindowClicked(int i) {
        if (listener != null) {
            listener.onGridWindowClicked(i);
        }
    }

    public interface LocalGuideListener {
        void onHyperLinkClicked();

        void onGridWindowClicked(int position);

    }

    /**
     * The district home's guides: the title, "more" with the guide count when there are guides,
     * which opens the guides' list; a guide opens its own page.
     */
    public void initialize(final ArrayList<GSLocalGuideModel> data, String title, final android.app.Activity activity, int districtId,
                           int count, final String moreUrl) {
        // The subtitle is the link text only when count is positive, so a count of 12 gives
        // "查看全部12位"; otherwise it is empty. The more link opens moreUrl, and a grid tap opens the
        // url of the guide at that position in data.
        initialize(data, title, count > 0 ? "查看全部" + count + "位" : "", new LocalGuideListener() {
            @Override
            public void onHyperLinkClicked() {
                ctrip.android.destination.view.external.GSH5Util.goByUrl(activity, moreUrl, "");
            }

            @Override
            public void onGridWindowClicked(int position) {
                ctrip.android.destination.view.external.GSH5Util.goByUrl(activity, data.get(position).url, "");
            }
        });
    }
}
