/*
 * Splits a list of business entries into pages of eight for a ViewPager, and builds one grid page
 * for each position when it is needed. The constructor does all the slicing up front and stores
 * each page as a subList view of the list it was given. It also fixes the page count in pageNum.
 * instantiateItem inflates a page, hands that page's slice to the grid view and adds it to the
 * container, and destroyItem removes it again.
 */
package ctrip.android.destination.view.gshome.mvp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BusinessEntryModel;
import ctrip.android.destination.view.gshome.view.TravelV2CoinCirclesGrid;

import java.util.ArrayList;
import java.util.List;

public class GSTravelV2GridPageAdapter extends PagerAdapter {

    private int districtId;
    private String lat;
    private String lng;
    private boolean isFromCache;
    private List<BusinessEntryModel> businessEntriesList = null;
    private List<List<BusinessEntryModel>> businessEntryList = new ArrayList<List<BusinessEntryModel>>();

    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private boolean isByVlingdui;

    /**
     * The context must be an Activity, because instantiateItem casts it to one before filling each
     * grid.
     */
    public GSTravelV2GridPageAdapter(Context context, List<BusinessEntryModel> currentBusinessEntryList, int districtId, String lat, String lng, boolean isFromCache, boolean isByVlingdui) {
        mContext = context;
        this.districtId = districtId;
        this.lat = lat;
        this.isByVlingdui = isByVlingdui;
        this.lng = lng;
        businessEntriesList = currentBusinessEntryList;
        this.isFromCache = isFromCache;
        mInflater = (LayoutInflater) (context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Ceiling division: 19 entries give 19/8 + 1 = 3 pages, 16 entries give exactly 2, and an
        // empty list gives 0. DEFAULT_PAGER_NUM is already 8 here, because field initializers run
        // before the constructor body.
        int size = (businessEntriesList.size() % DEFAULT_PAGER_NUM == 0) ? businessEntriesList.size() / DEFAULT_PAGER_NUM : (businessEntriesList.size() / DEFAULT_PAGER_NUM + 1);
        pageNum = (size);
        // 按每页DEFAULT_PAGER_NUM个切分，最后一页可能不足
        for(int i =0; i<size; i++ ) {

            int count = businessEntriesList.size() - i* DEFAULT_PAGER_NUM;
            if(count <=0 ){
                break;
            }
            if(count > DEFAULT_PAGER_NUM){
                count = DEFAULT_PAGER_NUM;
            }
            // With 19 entries the slices are [0,8), [8,16) and [16,19). Each slice is a view
            // backed by the source list, so later changes to that list show through.
            businessEntryList.add(businessEntriesList.subList(i * DEFAULT_PAGER_NUM, i * DEFAULT_PAGER_NUM + count));
        }

    }

    public List<BusinessEntryModel> getDataList(){
        return businessEntriesList;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without being attached, so the addView below is the one place it
        // joins the container.
        ViewGroup _view = (ViewGroup) mInflater.inflate(1090715851,
                container, false);
        TravelV2CoinCirclesGrid businesslist = (TravelV2CoinCirclesGrid) _view.findViewById(1091044365);
        businesslist.fillData(businessEntryList.get(position), (Activity) mContext, districtId,lat,lng, isFromCache, isByVlingdui);

        container.addView(_view);
        return _view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    private int pageNum;

    @Override
    public int getCount() {
        return pageNum;
    }

    /**
     * Changing this page size changes both the page count and the slice bounds worked out in the
     * constructor.
     */
    private int DEFAULT_PAGER_NUM = 8;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return arg0 == arg1;
    }

}
