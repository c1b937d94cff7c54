/*
 * Fills a pocket-guide panel in one of three layouts chosen by how many guides it gets: none shows
 * a travel-guide entry or nothing, one shows a single large card, and two or three show a grid fed
 * by PocketAdapter. The overloads of initData each wrap their own callback style in a PocketHelper
 * and pass it to the core initData. That core method stores the helper, data, downloaded ids and,
 * for grids, item_width. The adapter reads those fields, so initData must run before the grid
 * draws its items.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.view.gshome.mvp.general.GSGridView;
import ctrip.android.destination.view.gshome.mvp.util.ImageViewGeoHelper;
import ctrip.android.destination.view.support.imageload.ImageViewHelper;
import ctrip.android.view.svg.SVGImageView;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.gshome.mvp.util.fake.PocketModel;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.urihandle.IntentHandlerUtil;

public class GSPocketView extends LinearLayout
{
    /**
     * Told of the panel's clicks: a guide (as a wiki item, or as a guide entry of a country page),
     * the panel's link or its "check all" for a district, and the travel-guide entry. Each does
     * nothing unless the helper answers it.
     */
    public interface PocketHelper
    {
        default void onGridWindowClicked(CyWikiDataModel model)
        {
        }

        default void onLinkClicked()
        {
        }

        /**
         * Overload taking a PocketModel; the PocketModel form of initData calls it with the model
         * behind the tapped grid item.
         */
        default void onGridWindowClicked(PocketModel model)
        {
        }

        default void onCompassClicked()
        {
        }

        default void onCheckAllListener(int districtId)
        {
        }

        default void onPocketImgListener(int districtId)
        {
        }

        default void onMapClicked()
        {
        }
    }

    // 口袋攻略模块。 分为只有一个口袋; 多个口袋; 现在还支持一个都没有的样式。
    List<Integer> downloadedPois = new ArrayList<>();
    /**
     * Set on every initData call; when it is null, guide taps do nothing.
     */
    PocketHelper helper;
    /**
     * The list the adapter counts and binds; its size picks the layout in the core initData.
     */
    List<CyWikiDataModel> data;
    /**
     * Pixel width of one grid item, read by the adapter to size covers; only the two- and
     * three-item cases set it.
     */
    int item_width;
    Context context;
    private GSGridView grid;
    private LinearLayout rootView, containerOne, containerTwo;
    private TextView title, subTitle;
    private View titleBlock;
    private SVGImageView link;
    private String titleText, subTitleText;
    // View for 1 item only.
    private RoundImageView singleBg;
    private ImageView singleDownloadMark;
    private TextView singleEnTV, singleChTV, singleTitle, singleSubTitle;
    // 没有口袋攻略时展示的旅行指南入口。
    private View compassBlock;


    public GSPocketView(Context context)
    {
        this(context, null);
    }

    public GSPocketView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.gs_pocket_pannel, this);
        grid = (GSGridView) rootView.findViewById(R.id.pocket_grid);
        title = (TextView) rootView.findViewById(R.id.mGuideTitleTV);
        subTitle = (TextView) rootView.findViewById(R.id.sub_title);
        containerOne = (LinearLayout) rootView.findViewById(R.id.container_one);
        link = (SVGImageView) rootView.findViewById(R.id.link);
        titleBlock = rootView.findViewById(R.id.title_block);
        containerTwo = (LinearLayout) rootView.findViewById(R.id.single_container);
        singleBg = (RoundImageView) rootView.findViewById(R.id.single_bg);
        singleDownloadMark = (ImageView) rootView.findViewById(R.id.single_download_mark);
        singleEnTV = (TextView) rootView.findViewById(R.id.gs_single_en_tv);
        singleChTV = (TextView) rootView.findViewById(R.id.gs_single_ch_tv);
        singleTitle = (TextView) rootView.findViewById(R.id.single_title);
        singleSubTitle = (TextView) rootView.findViewById(R.id.single_sub_title);
        compassBlock= rootView.findViewById(R.id.container_3);
    }

    /**
     * Core method that every other overload reaches. isPocketEmpty only matters when data is
     * empty: true shows the travel-guide entry and false hides the whole panel body. Lists longer
     * than three change no container, yet the panel is still made visible at the end.
     */
    public void initData(final PocketHelper helper, final List<CyWikiDataModel> data,
                         List<Integer> downloadedPois, String districtName,
                         OnClickListener onClickListener, boolean isPocketEmpty)
    {
        this.helper = helper;
        this.data = data;
        this.downloadedPois = downloadedPois;
        // Each case sets the visibility of every container, so a second call with a different size
        // does not leave the old layout showing.
        switch (data.size())
        {
            case 0:
            {
                // The entry's title and subtitle are built from districtName, so a null name shows
                // as the text "null".
                if (isPocketEmpty) {
                    compassBlock.setVisibility(View.VISIBLE);
                    containerTwo.setVisibility(View.GONE);
                    containerOne.setVisibility(View.GONE);

                    TextView tv_title = (TextView)compassBlock.findViewById(R.id.mGuideTitleTV);
                    tv_title.setText (districtName + "旅行指南");
                    TextView subText = (TextView) compassBlock.findViewById(R.id.sub_text);
                    subText.setText ("快速了解" + districtName + "的方方面面");
                    // When this listener is null, as the page-helper overload passes, the entry is
                    // shown but a tap on it does nothing.
                    compassBlock.setOnClickListener(onClickListener);
                } else {
                    compassBlock.setVisibility(View.GONE);
                    containerOne.setVisibility(View.GONE);
                    containerTwo.setVisibility(View.GONE);
                }
                break;
            }
            case 1:
            {
                compassBlock.setVisibility(View.GONE);
                containerTwo.setVisibility(View.VISIBLE);
                containerOne.setVisibility(View.GONE);
                // The single card's title, subtitle, cover and both names all come from the first
                // and only item.
                titleText = data.get(0).name + "口袋攻略";
                subTitleText = "玩转" + data.get(0).name + "最强攻略，由" + data.get(0).authorCount + "位旅行达人联手合写，被赞" + data.get(0).goodCount + "次";
                ImageViewHelper.displaySmallImage(singleBg, data.get(0).imgUrl);
                singleTitle.setText(titleText);
                singleSubTitle.setText(subTitleText);
                singleEnTV.setText(data.get(0).eName);
                singleChTV.setText(data.get(0).name);
                // The download mark shows when the guide's cyDestId is in the downloaded list, for
                // example cyDestId 12 with list [5, 12].
                if (downloadedPois.contains(data.get(0).cyDestId))
                {
                    singleDownloadMark.setVisibility(View.VISIBLE);
                } else
                {
                    singleDownloadMark.setVisibility(View.GONE);
                }
                // With no helper, no click listener is attached here.
                if (helper != null)
                {
                    containerTwo.setOnClickListener(new OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            helper.onGridWindowClicked(data.get(0));
                        }
                    });
                }
                break;
            }
            case 2:
            {
                // Screen width minus getPixelFromDip(24), split into two columns. Example: width
                // 1080 and 72 from getPixelFromDip gives (1080 - 72) / 2 = 504.
                item_width = (getContext().getResources().getDisplayMetrics().widthPixels - DeviceInfoUtil.getPixelFromDip(24)) / 2;
                grid.setNumColumns(2);
                containerTwo.setVisibility(View.GONE);
                containerOne.setVisibility(View.VISIBLE);
                compassBlock.setVisibility(View.GONE);
                titleText = "口袋攻略";
                subTitleText = "玩转" + data.get(0).name + "最强攻略，由" + data.get(0).authorCount + "位旅行达人联手合写";
                title.setText(titleText);
                subTitle.setText(subTitleText);
                link.setVisibility(View.GONE);
                // A new adapter each call makes the grid rebind to the current data and
                // item_width.
                grid.setAdapter(new PocketAdapter());
                break;
            }
            case 3:
            {
                // Same sum for three columns with getPixelFromDip(32). Example: (1080 - 96) / 3 =
                // 328.
                item_width = (getContext().getResources().getDisplayMetrics().widthPixels - DeviceInfoUtil.getPixelFromDip(32)) / 3;
                grid.setNumColumns(3);
                containerTwo.setVisibility(View.GONE);
                containerOne.setVisibility(View.VISIBLE);
                compassBlock.setVisibility(View.GONE);
                titleText = "口袋攻略";
                title.setText(titleText);
                subTitle.setVisibility(View.GONE);
                link.setVisibility(View.VISIBLE);
                // Only the three-item layout shows the link and makes the title block clickable,
                // which reaches onLinkClicked.
                titleBlock.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (helper != null)
                        {
                            helper.onLinkClicked();
                        }
                    }
                });
                grid.setAdapter(new PocketAdapter());
                break;
            }
            default:
                break;
        }
        // Runs for every size, including empty and over three.
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the grid from the outer class's data, helper, downloadedPois and item_width, so a
     * later initData changes what it shows.
     */
    class PocketAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return data.size();
        }

        @Override
        public CyWikiDataModel getItem(int position)
        {
            return data.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Reuses a recycled row through the Holder in its tag, so inflation and findViewById only
         * happen for new rows. Everything that varies by position (cover, names, text sizes,
         * count, mark, listener) is set again on every call, because a recycled row keeps the last
         * guide's values.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            Holder holder;
            if (convertView == null)
            {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.gs_strategy_item_layout_more, null);
                holder.ch = (TextView) convertView.findViewById(R.id.ch_name_tv);
                holder.en = (TextView) convertView.findViewById(R.id.en_name_tv);
                holder.imageView = (ImageView) convertView.findViewById(R.id.img_cover);
                holder.applause = (TextView) convertView.findViewById(R.id.applause);
                holder.downloaded = (ImageView) convertView.findViewById(R.id.gs_travel_before_downloaded);
                convertView.setTag(holder);
            } else
            {
                holder = (Holder) convertView.getTag();
            }
            // Resizes the cover from item_width before the image loads, so the cover follows the
            // column width picked by initData.
            ImageViewGeoHelper.resizeImageView(holder.imageView,item_width,1.25f);
            ImageViewHelper.displaySmallImage(holder.imageView, getItem(position).imgUrl);

            holder.ch.setText(getItem(position).name);
            holder.en.setText(getItem(position).eName);

            // Text sizes are chosen by the number of items: larger for two columns and smaller for
            // three.
            if (getCount() == 2) {
                holder.ch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                holder.en.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (getCount() == 3) {
                holder.ch.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                holder.en.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            holder.applause.setText(String.valueOf(getItem(position).goodCount) + "赞");
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (helper != null)
                    {
                        helper.onGridWindowClicked(getItem(position));
                    }
                }
            });
            // Marks the row when its cyDestId is in the downloaded list, and clears the mark
            // otherwise, so a recycled row never keeps a mark from another guide.
            if (downloadedPois.contains(getItem(position).cyDestId))
            {
                holder.downloaded.setVisibility(View.VISIBLE);
            } else
            {
                holder.downloaded.setVisibility(View.GONE);
            }
            if (helper != null)
            {
                convertView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        helper.onGridWindowClicked(getItem(position));
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Row views cached in each convertView's tag by getView.
     */
    class Holder
    {
        ImageView imageView;
        TextView en, ch, applause;
        ImageView downloaded;
    }

    /** Told a guide was tapped (its index) or the panel's link or guide entry (index -1). */
    public interface ClickListener
    {
        void onPocketViewClicked(View view, int pos);
    }

    /** Told once the panel has been filled, with the view to show. */
    public interface SwitchUpdateListener
    {
        void onSwitchUpdated(GSPocketView pocketView, View targetView);
    }

    /**
     * Turns PocketHelper calls into ClickListener calls and then reports the filled panel to
     * switchListener, passing the panel as both arguments.
     */
    public void initData(final ClickListener listener, final List<CyWikiDataModel> data, List<Integer> downloadedPois,
                         String districtName, SwitchUpdateListener switchListener, boolean isPocketEmpty)
    {
        initData(new PocketHelper()
        {
            @Override
            public void onGridWindowClicked(CyWikiDataModel model)
            {
                // The index is the tapped model's first position in data as found by indexOf.
                listener.onPocketViewClicked(GSPocketView.this, data.indexOf(model));
            }

            @Override
            public void onLinkClicked()
            {
                // The title block's link has no item, so it reports -1 with the title block as the
                // view.
                listener.onPocketViewClicked(titleBlock, -1);
            }
        }, data, downloadedPois, districtName, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap on the travel-guide entry also reports -1, with the entry as the view.
                listener.onPocketViewClicked(v, -1);
            }
        }, isPocketEmpty);
        switchListener.onSwitchUpdated(this, this);
    }

    public List<CyWikiDataModel> getData()
    {
        return data;
    }

    /** Gives the page code the panel's clicks are traced under. */
    public interface IPocketViewHelper
    {
        String getPageCode();
    }

    /** Told once the panel has been filled. */
    public interface IGsPocketViewCallback
    {
        void afterPocketRefresh();
    }

    /** A tapped guide opens that pocket guide; the travel-guide entry opens the district overview. */
    public void initData(final IPocketViewHelper pageHelper, List<CyWikiDataModel> data, List<Integer> downloadedPois,
                         final String districtName, IGsPocketViewCallback callback, boolean isPocketEmpty)
    {
        // A guide tap logs c_bag_raiders with the page code from pageHelper, then opens the URL
        // built from GSH5Url.POCKET_BOOK with the guide's cyDestId. No entry listener is passed,
        // so the empty-state entry does nothing on tap.
        initData(new PocketHelper()
        {
            @Override
            public void onGridWindowClicked(CyWikiDataModel model)
            {
                TraceUtil.logCodeWithParams("c_bag_raiders", TraceUtil.createMap("page", pageHelper.getPageCode()));
                IntentHandlerUtil.isJumpByUrl(String.format(GSH5Url.POCKET_BOOK, model.cyDestId, ""));
            }
        }, data, downloadedPois, districtName, null, isPocketEmpty);
        // The callback runs right after the panel is filled, not on a tap.
        callback.afterPocketRefresh();
    }

    /**
     * A country's guide entries, shown by their titles; their clicks, the link ("check all" of the
     * district) and the travel-guide entry go to the helper. The entry shows when the country has
     * guides.
     */
    public void initData(final int districtId, final ArrayList<PocketModel> models, String districtName, final PocketHelper helper,
                         int guideCount)
    {
        // Builds CyWikiDataModel items that follow models in order, so an index in items is the
        // same index in models. Only name and cyDestId are copied, so covers, English names and
        // counts are left at their defaults.
        final List<CyWikiDataModel> items = new ArrayList<>();
        for (PocketModel model : models)
        {
            CyWikiDataModel item = new CyWikiDataModel();
            item.name = model.title;
            item.cyDestId = model.districtId;
            items.add(item);
        }
        // Downloaded ids are passed as a new empty list, so no item shows a download mark.
        // isPocketEmpty is guideCount > 0: with no models and guideCount 3 the entry shows, and
        // with guideCount 0 nothing shows.
        initData(new PocketHelper()
        {
            @Override
            public void onGridWindowClicked(CyWikiDataModel model)
            {
                // Maps the tapped item back to its PocketModel through the shared index.
                helper.onGridWindowClicked(models.get(items.indexOf(model)));
            }

            @Override
            public void onLinkClicked()
            {
                // The three-item link is reported as "check all" for this districtId.
                helper.onCheckAllListener(districtId);
            }
        }, items, new ArrayList<Integer>(), districtName, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                helper.onCompassClicked();
            }
        }, guideCount > 0);
    }

    /**
     * The district home's guide entries. This panel has no cover picture, so the cover address is
     * not shown; the rest is the country form above.
     */
    public void initData(int districtId, ArrayList<PocketModel> models, String districtName, String coverImageUrl,
                         PocketHelper helper, int guideCount, int currentDistrictId)
    {
        // Passes on districtId, models, districtName, helper and guideCount.
        initData(districtId, models, districtName, helper, guideCount);
    }
}
