/*
 * Builds a form screen where a logged-in member proposes a new place: destination, type, Chinese
 * or English name, address, tags, description, hours, optional contact, ticket and traffic fields,
 * and up to five photos. onCreate reads the name, type and district id from the arguments.
 * onCreateView binds the views and applies the type, and onViewCreated wires the click listeners
 * and the photo adapter. Choices from the image chooser, city list, type dropdown, tag filter and
 * map picker return through onActivityResult and callback closures into shared fields such as
 * picAdapter, districtId, firstLabels and merchant. uploadPicture uploads the adapter's photos one
 * by one, then validates the form, copies it into merchant and sends it with submitMerchant.
 */
package ctrip.android.destination.view.merchant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.business.districtEx.model.SecondTagItemModel;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.citylist.CityListFragment4District;
import ctrip.android.destination.view.comment.CommentPicAdapter;
import ctrip.android.destination.view.comment.GSCommentImageFragment;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.merchant.gsenum.FirstItemModel;
import ctrip.android.destination.view.merchant.gsenum.MerchantModel;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.util.LoginHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.HorizontalListView;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.foundation.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Fragment that owns the whole add-place form, handles its clicks and supplies the custom dialog
 * view; the HandlerLeak suppression covers the handler field, a Handler subclass instance that
 * holds a reference to this fragment.
 */
@SuppressLint("HandlerLeak")
public class GSMerchantAddFragment extends GSBaseFragment implements View.OnClickListener, CtripCustomerFragmentCallBack
{
    /**
     * Argument keys written by launch and read back in onCreate; POI_TYPE_KEY is also reused in
     * the bundle sent to the tag filter page.
     */
    static String POI_NAME_KEY = "poiName";
    static String POI_TYPE_KEY = "poiType";
    static String DISTRICT_ID_KEY = "DistrictId";

    protected String poiName;
    /**
     * Holds the caller's type code until applyPoiType overwrites it with the type code that is
     * later sent; if applyPoiType matches no case, the raw argument stays here.
     */
    protected int poiType;
    /**
     * Created in onViewCreated; collectInput fills its text fields, uploadPicture sets its
     * pictures, and the map button reads its coordinates.
     */
    MerchantModel merchant;
    /**
     * Last view passed to showCustomerDialog, handed back when the dialog manager calls
     * getCustomerView.
     */
    View customerView;
    CommentPicAdapter picAdapter;
    /**
     * Server results of the current upload chain; created lazily by addUploadedPicture, moved into
     * merchant when the chain ends, and set to null on success or on any failure.
     */
    ArrayList<DistrictPictrueItemModel> uploadedPictures;
    DistrictPictrueItemModel pictureItem;

    // 目的地布局
    RelativeLayout destLayout;
    int pendingIndex;
    // 商户类型布局
    RelativeLayout typeLayout;
    // 添加可选信息布局
    RelativeLayout optCmdLayout;
    // 中文名称布局
    RelativeLayout poiCnNameLayout;
    // 英文名称布局
    RelativeLayout poiEnNameLayout;
    RelativeLayout tagLayout;
    RelativeLayout descLayout;

    LinearLayout optLayout;
    LinearLayout addressLayout;
    ImageView arrowPic;
    ImageView locationIcon;
    TextView destNameText;
    TextView typeText;
    TextView tagsEdit;
    TextView openTimeText;
    TextView tagsLabelText;

    HorizontalListView photoList;
    Button takePhotoButton;
    CtripTitleView titleView;
    EditText descEdit;
    CtripEditText  poiNameCnEdit;
    CtripEditText poiNameEnEdit;
    CtripEditText addressEdit;
    CtripEditText openTimeEdit;
    CtripEditText telEdit;
    CtripEditText  websiteEdit;
    CtripEditText weiboEdit;
    CtripEditText weixinEdit;

    // 展开门票布局
    RelativeLayout ticketLayout;
    CtripEditText ticketEdit;
    CtripEditText trafficEdit;
    CtripEditText otherEdit;

    String address = "";
    /**
     * Position in getTypeNames, used to preselect the type dropdown; applyPoiType keeps it in step
     * with poiType.
     */
    int selectedTypeIndex = 0;
    /**
     * Zero means no destination chosen; it is set from the arguments or from the city list result
     * and is sent as the last submit argument.
     */
    int districtId = 0;
    /**
     * Scratch list reused by the photo viewer, replacePictures and loadPicturesFromIntent; each of
     * them clears it first, so it never carries data between them.
     */
    ArrayList<ImageInfo> selectedPictures = new ArrayList<>();;
    /**
     * Index of the photo being uploaded in the chain; it is reset to 0 when the chain ends or
     * fails, so a new attempt starts from the first photo.
     */
    int uploadedCount = 0;
    /**
     * Device location cached when the fragment is built, sent with each photo upload; the place's
     * own coordinates are kept separately in merchant.
     */
    double latitude = CityModelHelper.getCachedLatitude();
    double longitude = CityModelHelper.getCachedLongitude();
    ArrayList<SecondTagItemModel> secondTags = new ArrayList<>();
    /**
     * Tag groups chosen earlier, passed to the tag filter page so it can show the previous
     * selection.
     */
    ArrayList<FirstItemModel> firstLabels = new ArrayList<>();

    /**
     * Title bar listener, attached in onViewCreated.
     */
    CtripTitleView.OnTitleClickListener titleClickListener = new GSMerchantAddFragmentClosure9(this);

    /**
     * Static bridge that lets the closure classes reach the private joinTagNames.
     */
    static String joinTagNames(GSMerchantAddFragment fragment, ArrayList list) {
        return fragment.joinTagNames(list);
    }

    @Override
    public boolean onBack() {
        TraceUtil.logTrace("c_cancel_add");
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PageCode is assigned before super.onCreate, so the base class already has it while it
        // runs.
        PageCode = "Add POI";
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, poiName stays null and poiType and districtId stay 0; a districtId of
        // 0 leaves the destination blank.
        if(arguments!=null){
            //获取上级页面带过来的poi名称
            poiName = arguments.getString(POI_NAME_KEY);
            //获取上级页面带过来的poi类型
            poiType = arguments.getInt(POI_TYPE_KEY);
            // 目的地 id
            districtId = arguments.getInt(DISTRICT_ID_KEY);
        }
        // 在Activity中设置窗口软键盘的输入模式
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 功能描述: fragment 创建好的时候 执行
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before any result arrives, because refreshPhotoGrid,
        // remainingPictureSlots and the upload chain all read it.
        picAdapter = new CommentPicAdapter(getActivity(), true);
        photoList.setAdapter(picAdapter);
        titleView.setOnTitleClickListener(titleClickListener);

        // "类型"栏点击监听
        typeLayout.setOnClickListener(this);
        // "目的地"栏点击监听
        destLayout.setOnClickListener(this);
        // "添加可选信息"栏监听
        optCmdLayout.setOnClickListener(this);

        takePhotoButton.setOnClickListener(this);
        // "标签"栏点击
        tagLayout.setOnClickListener(this);
        // 照片点击查看
        photoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
                // Copies every adapter item so the viewer receives the full list, and position
                // indexes into it.
                int count = picAdapter.getCount();
                selectedPictures.clear();
                for(int i=0;i<count;i++){
                    selectedPictures.add(picAdapter.getItem(i));
                }
                ImageLoader.getInstance().clearMemoryCache();
                GSCommentImageFragment.goWithActivity(GSMerchantAddFragment.this, position, selectedPictures);
            }

        });

        // Sizes the add-photo button to one thumbnail, the same size refreshPhotoGrid uses for
        // each item.
        ViewGroup.LayoutParams lp = takePhotoButton.getLayoutParams();
        lp.height = picAdapter.askcomputeItemSize();
        lp.width = picAdapter.askcomputeItemSize();
        takePhotoButton.setLayoutParams(lp);

        // Created only here, so the map button and the upload chain assume onViewCreated has run.
        merchant = new MerchantModel();
    }

    /**
     * 功能描述: 对启动layout 布局初始化
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dest_gs_merchant_add, null);

        typeLayout = (RelativeLayout)view.findViewById(R.id.poitype_layout);
        destLayout = (RelativeLayout)view.findViewById(R.id.dest_layout);
        optCmdLayout = (RelativeLayout)view.findViewById(R.id.poi_opt_cmd);
        optLayout = (LinearLayout)view.findViewById(R.id.poi_opt_layout);
        arrowPic = (ImageView)view.findViewById(R.id.arrow_opt_pic);
        locationIcon = (ImageView)view.findViewById(R.id.iv_location);
        destNameText = (TextView)view.findViewById(R.id.destname_res);
        typeText = (TextView)view.findViewById(R.id.poitype_res);
        photoList = (HorizontalListView)view.findViewById(R.id.photos_gv);
        takePhotoButton = (Button)view.findViewById(R.id.takepoto);
        titleView = (CtripTitleView)view.findViewById(R.id.ctrip_title);

        openTimeText = (TextView) view.findViewById(R.id.txtopentime);
        tagsLabelText = (TextView) view.findViewById(R.id.txttags);

        ticketLayout = (RelativeLayout) view.findViewById(R.id.layout_tickit);
        poiCnNameLayout = (RelativeLayout)view.findViewById(R.id.poicnname_layout);
        poiEnNameLayout = (RelativeLayout)view.findViewById(R.id.poienname_layout);
        tagLayout = (RelativeLayout)view.findViewById(R.id.poiname_tag_layout);
        descLayout = (RelativeLayout)view.findViewById(R.id.poidesc_layout);
        addressLayout = (LinearLayout)view.findViewById(R.id.poiaddr_layout);

        poiNameCnEdit = (CtripEditText) view.findViewById(R.id.poi_name_cn);
        poiNameEnEdit = (CtripEditText)view.findViewById(R.id.poi_name_en);
        addressEdit = (CtripEditText)view.findViewById(R.id.poi_addr);
        openTimeEdit = (CtripEditText) view.findViewById(R.id.poi_open_time);
        descEdit = (EditText)view.findViewById(R.id.poi_desc);
        // 标签
        tagsEdit = (TextView) view.findViewById(R.id.poi_tags);
        // 可选信息
        telEdit = (CtripEditText)view.findViewById(R.id.poi_opt_tel);
        websiteEdit = (CtripEditText)view.findViewById(R.id.poi_opt_website);
        weiboEdit = (CtripEditText)view.findViewById(R.id.poi_opt_weibo);
        weixinEdit = (CtripEditText)view.findViewById(R.id.poi_opt_weixin);
        ticketEdit = (CtripEditText)view.findViewById(R.id.poi_opt_ticket);
        trafficEdit = (CtripEditText)view.findViewById(R.id.poi_opt_traffic);
        otherEdit = (CtripEditText)view.findViewById(R.id.poi_opt_other);

        // 限制名字最多输入长度
        poiNameCnEdit.setInputMaxLength(100);
        poiNameEnEdit.setInputMaxLength(100);
        addressEdit.setInputMaxLength(100);

        // Prefills the Chinese name from the arguments; applyPoiType must come after the bindings
        // above, because it writes to typeText, tagsLabelText, openTimeText and ticketLayout.
        poiNameCnEdit.setEditorText(poiName);
        applyPoiType(poiType); // 从上一个页面获取商户类型来设置

        // IME action Next on each field moves focus on through the form instead of closing the
        // keyboard.
        poiNameCnEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        poiNameEnEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        addressEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        openTimeEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        telEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        websiteEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        weiboEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        ticketEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        trafficEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        otherEdit.getmEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Shows the city name only for a non-zero district; otherwise the row stays empty and
        // validateInputs rejects it.
        if(districtId!=0){
            destNameText.setText(CityModelHelper.getCityName(districtId));
        }

        view.findViewById(R.id.chooseAddrByMap).setOnClickListener(this);
        return view;
    }

    /**
     * The order must match the selectedTypeIndex values set in applyPoiType: 0 is sights, 1 fun, 2
     * restaurants, 3 shopping. A new array is built on each call.
     */
    String[] getTypeNames(){
        return new String[]{"景点", "玩乐", "餐馆", "购物地"};
    }

    /**
     * 功能描述: 在上个页面中查看POI是 什么类型，相应的在该界面进行变更处理
     */
     void applyPoiType(int cmtType){
        switch (PoiType.getJoyTypeByCmtType(cmtType)) {
            case SIGHT:
                poiType = 0;
                selectedTypeIndex = 0;
                typeText.setText("景点");
                tagsLabelText.setText("标签");
                openTimeText.setText("开放时间");
                ticketLayout.setVisibility(View.VISIBLE);
                break;
            case FUNNY:
                poiType = 2;
                selectedTypeIndex = 1;
                typeText.setText("玩乐");
                tagsLabelText.setText("标签");
                openTimeText.setText("开放时间");
                ticketLayout.setVisibility(View.VISIBLE);
                break;
            case RESTAURANT:
                poiType = 3;
                selectedTypeIndex = 2;
                typeText.setText("餐馆");
                tagsLabelText.setText("菜系");
                openTimeText.setText("营业时间");
                ticketLayout.setVisibility(View.GONE);
                break;
            case SHOPPING:
                poiType = 1;
                selectedTypeIndex = 3;
                typeText.setText("购物地");
                tagsLabelText.setText("标签");
                openTimeText.setText("营业时间");
                ticketLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The name the search pages' add-footer calls this launcher by.
     */
    public static void goWithActivity(Activity activity, String poiName, int poiType, int districtId){
        // Delegates unchanged to launch.
        launch(activity, poiName, poiType, districtId);
    }

    /**
     * 功能描述: 打开添加商户页面，未登录时先登录
     */

    public static void launch(Activity activity, String poiName, int poiType, int districtId){
        // Not logged in as a member: no page starts here; the name, type, district and activity go
        // to the login callback closure instead.
        if(ApplicationCache.getInstance().getLoginStatus()!= ApplicationCache.LoginStatusEnum.MemberLogin){
            LoginHelper.startLogin((FragmentActivity)activity, new GSMerchantAddFragmentClosure4(poiName, poiType, districtId, activity));
        } else{
            // Packs the three values under the keys that onCreate reads back.
            Bundle bundle = new Bundle();
            bundle.putString(POI_NAME_KEY, poiName);
            bundle.putInt(POI_TYPE_KEY, poiType);
            bundle.putInt(DISTRICT_ID_KEY, districtId);
            GSGenericFragmentActivity.start(activity, GSMerchantAddFragment.class, bundle);
        }
    }


    /**
     * 功能描述: 处理选图和选目的地的返回结果
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results that are not OK are ignored entirely, and the photo grid is not refreshed for
        // them.
        if (resultCode == Activity.RESULT_OK) { //首先判断操作是否成功
            // The image chooser result replaces every picture in the adapter; it does not append.
            if (requestCode == 666) { // 选图返回
                loadPicturesFromIntent(intent);
            }
            if (requestCode == 120) {
                // Reads the district id and city name from the extras; the extras are assumed to
                // be present.
                android.os.Bundle bundle = intent.getExtras();
                districtId = bundle.getInt("KEY_DISTRICT_ID");
                destNameText.setText(bundle.getString("KEY_CITY_NAME"));

            }

            // Runs for every OK result, including a destination choice, so the grid layout is
            // recalculated even when no photos changed.
            refreshPhotoGrid();

        }
    }

    /**
     * 功能描述: 照相后处理
     */
    private void refreshPhotoGrid() {
        // Shows the list once it has items and hides the add button at five photos; with zero
        // items the visibility is left untouched. Example: item size 100 and 3 photos gives width
        // 100*3 + 3*40 = 420 and height 160.
        int picCount = photoList.getAdapter().getCount();
        if(picCount>0){
            photoList.setVisibility(View.VISIBLE);
            if(picCount>=5){
                takePhotoButton.setVisibility(View.GONE);
            } else{
                takePhotoButton.setVisibility(View.VISIBLE);
            }
        }
        ViewGroup.LayoutParams params = photoList.getLayoutParams();
        params.width = picAdapter.askcomputeItemSize() * picAdapter.getCount() + picAdapter.getCount() * 40;
        params.height = picAdapter.askcomputeItemSize() + 60;
        photoList.setLayoutParams(params);

        picAdapter.notifyDataSetChanged();

    }


    int remainingPictureSlots() {
        // Free slots are 5 minus the adapter count; with 5 photos it returns 0 and shows the limit
        // toast, and the caller decides what to do with that value.
        int remaining = 5 - picAdapter.getCount();
        if (remaining <= 0) {
            Toast.makeText(getActivity(), "最多只能添加5张图片", Toast.LENGTH_SHORT).show();
        }
        return remaining;
    }

    /**
     * Rebuilds the adapter as the existing photos followed by the new ones, stopping once
     * remainingPics new photos have been added.
     */
    void replacePictures(ArrayList<ImageInfo> imageInfos) {
        selectedPictures.clear();
        int count = picAdapter.getCount();
        for(int i=0;i<count;i++){
            selectedPictures.add(picAdapter.getItem(i));
        }
        picAdapter.clear();
        // The pictures just copied into the list are subtracted from the free count taken after
        // the adapter was cleared; e.g. 3 existing plus 4 new keeps 5 items.
        int remainingPics = remainingPictureSlots() - count;
        if(remainingPictureSlots()>0){
            int index = 0;
            for(ImageInfo pic : imageInfos){
                if(index==remainingPics){
                    break;
                }
                selectedPictures.add(pic);
                index++;
            }
            picAdapter.addAll(selectedPictures);
            refreshPhotoGrid();

        }
    }

    /**
     * 功能描述: 从照相的回调中加载照片集合
     */
    void loadPicturesFromIntent(Intent intent){
        selectedPictures.clear();
        picAdapter.clear();
        ArrayList<ImageInfo> pictures = (ArrayList<ImageInfo>) intent.getSerializableExtra("piclist");
        for (ImageInfo imageInfo:pictures){
            ImageInfo imageInfo1 = new ImageInfo();
            imageInfo1.allPath = imageInfo.allPath;
            selectedPictures.add(imageInfo1);
        }
        picAdapter.addAll(selectedPictures);
    }

    @Override
    public View getCustomerView(String tag) {
        return customerView;
    }

    /**
     * 显示自定义对话框
     */
    private void showCustomerDialog(View customerView1, String tag){
        // The view must be stored before the dialog is shown, because the manager fetches it back
        // through getCustomerView; it gets full width, wrap-content height and is centered.
        customerView = customerView1;
        if (customerView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            customerView.setLayoutParams(layoutParams);
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder modelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
        modelBuilder.setTag(tag);// 使用tag作为弹窗标识
        CtripDialogExchangeModel modle = modelBuilder.creat();
        // 调用管理器统一接口显示
        CtripDialogManager.showDialogFragment(getFragmentManager(), modle, GSMerchantAddFragment.this, (CtripBaseActivityV2) getActivity());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.takepoto) {
            TraceUtil.logTrace("c_picture");
            // Asks the chooser for only the free slots, e.g. 2 photos already added allows 3 more.
            MultiAlbumImageChooser.chooseImages(getActivity(), new GSMerchantAddFragmentClosure5(this), 5 - picAdapter.getCount());
        }
        // 添加可选信息点击事件
        else if (id == R.id.poi_opt_cmd) {

            TraceUtil.logTrace("c_optionalinformation");
            // Toggles the optional-info section and swaps the arrow image to match.
            if (optLayout.getVisibility() == View.GONE) {
                optLayout.setVisibility(View.VISIBLE);
                arrowPic.setBackgroundResource(2130838530);
            } else {
                optLayout.setVisibility(View.GONE);
                arrowPic.setBackgroundResource(2130838531);
            }

        }
        // 目的地点击事件
        else if (id == R.id.dest_layout) {
            TraceUtil.logTrace("c_destination");
            CityListFragment4District.start(this, false, false);
        }
        // 类型点击事件
        else if (id == R.id.poitype_layout) {
            TraceUtil.logTrace("c_poitype");
            // Dropdown of getTypeNames with the current index preselected; the choice goes to the
            // closure6 listener, and the dropdown is shown as a custom dialog tagged
            // "tag_listdate".
            CtripDropdownListView datelv = new CtripDropdownListView(getActivity());// 商户类型下拉列表
            datelv.setTitleText("商户类型");
            datelv.setDatas(getTypeNames());
            if(getTypeNames()!=null) {
                datelv.setShowLines(getTypeNames().length);
            }
            datelv.setSelected(selectedTypeIndex);
            datelv.setOnDropdownItemClickListener(new GSMerchantAddFragmentClosure6(this));
            showCustomerDialog(datelv, "tag_listdate");
        }
        // 标签点击
        else if (id == R.id.poiname_tag_layout) {
            TraceUtil.logTrace("c_label");
            Bundle bundle = new Bundle();
            // Sends the earlier tag groups and the current type code, so the filter page can show
            // the tags for this type.
            bundle.putSerializable("SELECTED_MERCHANT_FIRSTLABEL_LIST", firstLabels);
            bundle.putInt(POI_TYPE_KEY, poiType);
            GSGenericFragmentActivity.startWithCallback(getActivity(), MerchantFirstLableFilterFragment.class, bundle, new GSMerchantAddFragmentClosure7(this));
        }
        // 地图选址
        else if (id == R.id.chooseAddrByMap) {
            TraceUtil.logTrace("c_addresee_map");
            Bundle bundle = new Bundle();
            // Passes coordinates only when merchant holds a valid pair, and the address only when
            // it is also non-empty; otherwise the map page gets an empty bundle.
            if (isValidLocation(merchant.getLatitude(), merchant.getLongitude())) {
                bundle.putDouble("latitude", merchant.getLatitude());
                bundle.putDouble("longitude", merchant.getLongitude());
                if (!StringUtil.emptyOrNull(address))
                    bundle.putString("address", address);
            }
            GSGenericFragmentActivity.startWithCallback(getActivity(), GSMerchantMapFragment.class, bundle, new GSMerchantAddFragmentClosure8(this));
        }

    }

    boolean isValidLocation(double latitude, double longitude) {
        // A value of -360 in either coordinate counts as no location.
        return latitude != -360 && longitude != -360;
    }

    /**
     * 功能描述:上传照片到服务器
     */
    public void uploadPicture(final int index) {
        if (picAdapter.getCount() == index) {
            uploadedCount = 0;
            merchant.setPictures(uploadedPictures);
            uploadedPictures = null;
            if (validateAndSubmit()) {
                submitMerchant();
            }
        } else {
            DestinationSender.getUploadSender().uploadDistrictJournalImg(new ProcessCallback() {
                @Override
                public void onProcessFinish(int responseCode, Object responseEntity) {
                    handleUploadResult(responseCode, (String) responseEntity);
                }

                private void handleUploadResult(int responseCode, String response) {
                    // On a failed request it shows an error and sends -1 to the handler, then
                    // clears the partial list and the counter so a retry starts from scratch.
                    if (responseCode != 0) {
                        DialogHelper.showInfo(getActivity(), getActivity().getResources().getString(2131296884));
                        handler.sendEmptyMessage(-1);
                        if (uploadedPictures != null) {
                            uploadedPictures = null;
                        }
                        uploadedCount = 0;
                    } else {
                        try {
                            // The response is JSON whose "data" array holds, in its first object,
                            // a "data" string with the new picture id; an id of 0 is treated as a
                            // failure.
                            JSONObject result = new JSONObject(response);
                            JSONArray jSONArray = result.getJSONArray("data");
                            JSONObject responseData = (JSONObject) jSONArray.get(0);
                            int id = StringUtil.toInt(responseData.getString("data"));
                            if (id == 0) {
                                handler.sendEmptyMessage(-1);
                                DialogHelper.showInfo(getActivity(), "图片上传失败，请稍后再试试吧");
                                if (uploadedPictures != null) {
                                    uploadedPictures = null;
                                }
                                uploadedCount = 0;
                            } else {
                                // Only the id from the server is set, so it is the only value this
                                // object carries into addUploadedPicture.
                                ImageInfo imageInfo1 = new ImageInfo();
                                imageInfo1.id = id;
                                addUploadedPicture(imageInfo1, id);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.arg1 = uploadedCount + 1;
                                // 上传依次递归调用
                                uploadPicture(++uploadedCount);
                            }
                        } catch (Exception e) {
                            // Any parse failure is handled like a failed upload: error dialog, -1
                            // to the handler, and the state is reset.
                            e.printStackTrace();
                            DialogHelper.showInfo(getActivity(), getActivity().getResources().getString(2131296884));
                            handler.sendEmptyMessage(-1);
                            if (uploadedPictures != null) {
                                uploadedPictures = null;
                            }
                            uploadedCount = 0;
                        }
                    }
                }
            }, "comment", "2", "UPLOAD_APP_ID_PLACEHOLDER", "xxx", "1", "2", picAdapter.getItem(index).allPath, "2", String.valueOf(latitude), String.valueOf(longitude), "");
        }
    }

    void addUploadedPicture(ImageInfo imageInfo, int id) {
        // Creates the list on the first successful upload of a chain, then appends one item that
        // copies the id and the two paths from imageInfo.
        if (uploadedPictures == null) {
            uploadedPictures = new ArrayList<DistrictPictrueItemModel>();
        }
        pictureItem = new DistrictPictrueItemModel();
        pictureItem.pictureId = imageInfo.id;
        pictureItem.tinyPictrueUrl = imageInfo.thumbPath;
        pictureItem.pictrueUrl = imageInfo.allPath;
        uploadedPictures.add(pictureItem);
    }

    /**
     * 功能描述: 提交商户，不关数据的验证
     */
    @SuppressLint("SimpleDateFormat")
    private void submitMerchant() {
        // Sends every merchant field plus the current time as yyyyMMddHHmmss and districtId, with
        // closure11 as the callback; it must follow collectInput, or merchant would still hold
        // stale or empty text.
        GSMerchantAddFragmentClosure11 merchantsubmitcallBack = new GSMerchantAddFragmentClosure11(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        DestinationSender.getMerchantSender().SendDistrictMerchantsAdd(merchantsubmitcallBack, merchant.getNameCn(), merchant.getPoiType(), merchant.getNameEn(), merchant.getAddress(), String.valueOf(merchant.getLatitude()), String.valueOf(merchant.getLongitude()), merchant.getSecondTags(), merchant.getOpenTime(), merchant.getDescription(), merchant.getPictures(), merchant.getWebsite(), merchant.getWeibo(), merchant.getWeixin(), merchant.getTraffic(), merchant.getOther(), merchant.getTel(), merchant.getTicket(), "", dateFormat.format(new Date()), districtId);
    }


    /**
     * 功能描述:验证数据，有效则收集输入
     */
    boolean validateAndSubmit() {
        // Returns only the validation result; collecting the input happens inside validateInputs,
        // and the caller starts submitMerchant.
        return validateInputs();
    }

    final void resetBackgrounds() {
        // Puts the normal background back on the six rows that validateInputs can mark as invalid.
        destLayout.setBackgroundResource(2130839054);
        poiCnNameLayout.setBackgroundResource(2130839054);
        poiEnNameLayout.setBackgroundResource(2130839054);
        addressLayout.setBackgroundResource(2130839054);
        tagLayout.setBackgroundResource(2130839054);
        descLayout.setBackgroundResource(2130839054);
    }

    /**
     * Checks destination, at least one name, address, tags and description. Every failed row is
     * marked, but only the first failure shows a toast, because destOk is already false for the
     * later checks. Example: an empty destination and an empty address show only the destination
     * toast and mark both rows. Backgrounds are not reset here.
     */
    boolean validateInputs() {
        boolean destOk = true;
        // 目的地
        if (destNameText.getText().toString().trim().length() == 0) {
            CommonUtil.showToast("目的地不可为空");
            destLayout.setBackgroundResource(2130839055);
            destOk = false;
        }
        // 中文名和英文名必填一项
        if (poiNameCnEdit.getmEditText().getText().toString().trim().length() == 0 &&
                poiNameEnEdit.getmEditText().getText().toString().trim().length() == 0) {
            if (destOk) CommonUtil.showToast("中文、英文名称请至少填写一项");
            poiCnNameLayout.setBackgroundResource(2130839055);
            poiEnNameLayout.setBackgroundResource(2130839055);
            destOk = false;
        }
        // 地址非空验证
        if (addressEdit.getmEditText().getText().toString().trim().length() == 0) {
            if (destOk) CommonUtil.showToast("地址不可为空");
            addressLayout.setBackgroundResource(2130839055);
            destOk = false;
        }
        // 标签非空验证
        if (tagsEdit.getText().toString().trim().length() == 0) {
            if (destOk) CommonUtil.showToast("标签不可为空");
            tagLayout.setBackgroundResource(2130839055);
            destOk = false;
        }
        // 简介非空验证
        if (descEdit.getText().toString().trim().length() == 0) {
            if (destOk) CommonUtil.showToast("简介不可为空");
            descLayout.setBackgroundResource(2130839055);
            destOk = false;
        }

        // Input is copied into merchant only when every check passed.
        if (destOk) { collectInput(); }
        return destOk;
    }

    /**
     * Copies trimmed text into merchant; optional fields may be empty strings. Coordinates, tags
     * and pictures are not set here.
     */
    void collectInput() {
        merchant.setPoiType(poiType);
        merchant.setNameCn(poiNameCnEdit.getmEditText().getText().toString().trim());
        merchant.setNameEn(poiNameEnEdit.getmEditText().getText().toString().trim());
        merchant.setAddress(addressEdit.getmEditText().getText().toString().trim());
        merchant.setOpenTime(openTimeEdit.getmEditText().getText().toString().trim());
        merchant.setDescription(descEdit.getText().toString().trim());
        // 电话
        merchant.setTel(telEdit.getmEditText().getText().toString().trim());
        merchant.setWebsite(websiteEdit.getmEditText().getText().toString().trim());
        merchant.setWeibo(weiboEdit.getmEditText().getText().toString().trim());
        merchant.setWeixin(weixinEdit.getmEditText().getText().toString().trim());
        // 门票信息
        merchant.setTicket(ticketEdit.getmEditText().getText().toString().trim());
        // 交通信息
        merchant.setTraffic(trafficEdit.getmEditText().getText().toString().trim());
        // 其它信息
        merchant.setOther(otherEdit.getmEditText().getText().toString().trim());

    }

    // 标签文字拼起
    private String joinTagNames(ArrayList<SecondTagItemModel> selectedSubTags) {
        // Joins the non-empty tag names with commas and drops the final comma, e.g. "A", "" and
        // "B" give "A,B,", which becomes "A,B"; an empty list returns the empty string unchanged.
        String tagName = "";
        for (SecondTagItemModel model : selectedSubTags) {
            if (!StringUtil.emptyOrNull(model.tagName)) {
                tagName = tagName + model.tagName + ",";
            }
        }
        return StringUtil.emptyOrNull(tagName) ? tagName : tagName.substring(0, tagName.length() - 1);
    }

    /**
     * Handler of closure2 type; the upload chain sends it -1 whenever an upload fails.
     */
    Handler handler = new GSMerchantAddFragmentClosure2(this);
}
