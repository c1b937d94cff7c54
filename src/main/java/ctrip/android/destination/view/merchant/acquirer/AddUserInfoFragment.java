/*
 * Collects the claimant's name, phone number, ID type, ID number and ID photo, then validates
 * them. The input is merged into the merchant model, and the flow continues to
 * MerchantInforFragment for a local merchant or to AddLicenseFragment otherwise. The ID type is
 * picked in a customer dialog; its content comes from getCustomerView through the
 * CtripCustomerFragmentCallBack interface. The tag "tag_dialog" links the dialog's creation and
 * its removal. Pressing back asks for confirmation whenever any base information has been entered.
 */
package ctrip.android.destination.view.merchant.acquirer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.pic.chooser.SingleAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.merchant.MerchantInfoChecker;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.StringUtil;

/**
 * 添加用户信息
 */
public class AddUserInfoFragment extends GSBaseFragment implements CtripCustomerFragmentCallBack {
    TextView idTypeView;
    ImageView picView;
    /**
     * Path of the chosen ID photo; null until an image with a path is picked, and copied to the
     * model only in buildMerchant.
     */
    String cardPicPath;
    /**
     * Index into getCardTypes(), updated by the dropdown; it starts at 0, the first entry.
     */
    int cardType = 0;
    /**
     * Kept when no arguments were set (newInstance with a null model), so buildMerchant and onBack
     * still have a model to fill.
     */
    ParcelPoiMerchant merchant = new ParcelPoiMerchant();
    View exampleLayout;

    private CtripEditText nameEdit;
    private CtripEditText phoneEdit;
    private CtripEditText idNumberEdit;
    private TextView loadPhotoView;

    /**
     * The array order defines the stored cardType values: 0 is the ID card and 1 is the passport.
     */
    String[] getCardTypes() {
        return new String[]{"身份证", "护照"};
    }

    public static AddUserInfoFragment newInstance(ParcelPoiMerchant model) {
        AddUserInfoFragment fragment = new AddUserInfoFragment();
        // With a null model no arguments are set, and onViewCreated keeps the default merchant
        // instance.
        if (null != model) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("KEY_MODEL", model);
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dest_gs_merchant_add_user_infor_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            merchant = (ParcelPoiMerchant) getArguments().getSerializable("KEY_MODEL");
        }

        idTypeView = (TextView) view.findViewById(R.id.id_type_tv);
        picView = (ImageView) view.findViewById(R.id.customer_pic_iv);
        ImageHelper.setDefaultImage(getActivity(), picView, R.drawable.dest_gs_merchant_identity_card);

        loadPhotoView = (TextView) view.findViewById(R.id.load_photo_tv);
        loadPhotoView.setOnClickListener(clickListener);
        view.findViewById(R.id.gs_login_id_type_layout).setOnClickListener(clickListener);

        nameEdit = (CtripEditText) view.findViewById(R.id.enter_name_tv);
        phoneEdit = (CtripEditText) view.findViewById(R.id.enter_phone_number_tv);
        idNumberEdit = (CtripEditText) view.findViewById(R.id.enter_id_number_tv);

        exampleLayout = view.findViewById(R.id.example_description_layout);

        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.gs_claim_enter_title);
        titleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onButtonClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick())
                    return;
                // The same merged model goes forward on either path; only the isLoalMerchant flag
                // chooses the next page.
                if (validateInput()) {//验证输入内容
                    if (merchant.isLoalMerchant) {//当地商家走向当地商家信息提交页
                        MerchantInforFragment fragment = MerchantInforFragment.newInstance(buildMerchant());
                        CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, fragment.getTagName());
                    } else {//非当地商家走向上传营业执照页
                        AddLicenseFragment fragment = AddLicenseFragment.newInstance(buildMerchant());
                        CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, fragment.getTagName());
                    }
                }
            }
        });
    }

    /**
     * One listener serves both the ID-type row and the photo button and tells them apart by view
     * id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.gs_login_id_type_layout) {//证件类型
                // This fragment is passed as the callback, so its getCustomerView supplies the
                // dialog content; the same "tag_dialog" tag is used later to remove the dialog.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "tag_dialog");
                builder.setTag("tag_dialog");
                CtripDialogExchangeModel model = builder.creat();
                CtripDialogManager.showDialogFragment(getFragmentManager(), model, AddUserInfoFragment.this, (CtripBaseActivityV2) getActivity());
            } else if (view.getId() == R.id.load_photo_tv) {//加载照片
                SingleAlbumImageChooser.choose(getActivity(), new SingleAlbumImageChooser.LoadListener() {
                    @Override
                    public void onImageChosen(ImageInfo info) {
                        // Only a non-null path is accepted: the example hint is hidden, the path
                        // is kept for validation and buildMerchant, and a thumbnail is shown.
                        if (null != info.allPath) {
                            exampleLayout.setVisibility(View.INVISIBLE);
                            cardPicPath = info.allPath;
                            ImageLoaderHelper.displaySmallImage(picView, "file:///" + info.allPath);
                        }
                    }
                });
            }
        }
    };

    /**
     * 整合数据
     */
    final ParcelPoiMerchant buildMerchant() {
        // Writes the current inputs into the merchant field and returns that same object. Each
        // call, including the one in onBack, updates the model that was already passed on.
        merchant.name = nameEdit.getEditorText();
        merchant.phoneNum = phoneEdit.getEditorText();
        merchant.cardType = cardType;
        merchant.cardNum = idNumberEdit.getEditorText();
        merchant.cardPicPath = cardPicPath;
        return merchant;
    }

    /**
     * 验证各个编辑框的输入内容
     */
    final boolean validateInput() {
        // Clears earlier highlights first, so fields corrected since the last attempt lose the
        // yellow background.
        resetHighlights();
        // Every check runs instead of stopping at the first failure, so all bad fields are
        // highlighted while one shared message is shown once. For example, a bad phone number and
        // a missing photo highlight both rows and give a single toast.
        String message = null;//message接收验证信息
        if (!MerchantInfoChecker.isValidIdNumber(idNumberEdit.getEditorText())) {
            message = "请填写正确的认证信息";
            setHighlight(true, idNumberEdit);

        }
        if (!MerchantInfoChecker.isValidPhoneNumber(phoneEdit.getEditorText())) {
            message = "请填写正确的认证信息";
            setHighlight(true, phoneEdit);
        }
        if (!MerchantInfoChecker.isValidName(nameEdit.getEditorText())) {
            message = "请填写正确的认证信息";
            setHighlight(true, nameEdit);
        }
        if (StringUtil.emptyOrNull(cardPicPath)) {
            message = "请填写正确的认证信息";
            setHighlight(true, loadPhotoView);

        }
        // Input is valid only if no check set a message.
        boolean isValiate = true;
        if (!TextUtils.isEmpty(message)) {
            CommonUtil.showToast(message);
            isValiate = false;
        }
        return isValiate;
    }

    /**
     * 重置各个编辑框变黄背景
     */
    private void resetHighlights() {
        setHighlight(false, idNumberEdit, phoneEdit, nameEdit, loadPhotoView);
    }

    /**
     * Colors the parent of each view rather than the view itself, so each view's parent must be a
     * ViewGroup. Highlighted rows get "#fff9e6"; the others get the color resource.
     */
    private void setHighlight(boolean isHighlight, View... views) {
        for (View view : views) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            viewGroup.setBackgroundColor(isHighlight ? Color.parseColor("#fff9e6") : getResources().getColor(2131558810));
        }
    }

    /**
     * Builds the ID-type dropdown for the customer dialog, with one visible line per type and the
     * current cardType preselected.
     */
    public View getCustomerView(String tag) {
        final CtripDropdownListView listView = new CtripDropdownListView(getActivity());
        listView.setTitleText("证件类型");
        listView.setDatas(getCardTypes());
        if (getCardTypes() != null) {
            listView.setShowLines(getCardTypes().length);
        }
        listView.setSelected(cardType);
        listView.setOnDropdownItemClickListener(new CtripDropdownListView.OnDropdownItemClickListener() {
            @Override
            public void onDropdownItemClick(int position, Object item) {
                // Removes the dialog by its tag, then stores the picked index and shows its label;
                // position indexes getCardTypes().
                CtripFragmentExchangeController.removeFragment(getFragmentManager(), "tag_dialog");
                cardType = position;//整合商家证件类型
                idTypeView.setText(getCardTypes()[position]);
            }
        });
        // Fills the dialog's width and centers the list in its frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        listView.setLayoutParams(layoutParams);
        return listView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard of all three inputs when the page pauses or another fragment hides
        // it.
        hideInputMethodWindows(nameEdit, phoneEdit, idNumberEdit);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden)
            hideInputMethodWindows(nameEdit, phoneEdit, idNumberEdit);
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onBack() {
        /**
         * 基础信息有填写就需要弹窗提醒
         */
        boolean consume = false;
        // buildMerchant runs first so hasBaseInfo sees what is currently typed. If anything was
        // entered, back is consumed and a dialog offers to stay (no action) or leave (removes the
        // top fragment).
        if (buildMerchant().hasBaseInfo()) {
            DialogHelper.showDialog(getActivity(), "信息尚未提交，真的要离开吗？",
                    "留在本页", "确定离开", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeTopFragment();
                        }
                    });
            consume = true;
        } else {
            consume = super.onBack();
        }
        return consume;
    }
}
