/*
 * A form fragment collects a merchant's certification details: nickname, phone number with country
 * code, gender, avatar, city and introduction. When the view is created, the form stays hidden
 * while the review status is queried. A pending status shows a dialog that finishes the activity.
 * Any other status makes the response the merchant's merchantsModel, and showMerchant fills the
 * form from it. The avatar, city, country and introduction pickers, and the gender buttons, write
 * into merchantsModel as soon as a choice is made. Phone and nickname are copied in only after the
 * title button passes validation; the merchant then travels as the clicked view's tag to
 * MerchantClaimListener.
 */
package ctrip.android.destination.view.merchant.acquirer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictLocalMerchantsSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.citylist.CityListFragment;
import ctrip.android.destination.view.citylist.GSPhoneCountry;
import ctrip.android.destination.view.citylist.PhoneCountryListFragment;
import ctrip.android.destination.view.common.pic.chooser.SingleAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.merchant.MerchantInfoChecker;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripCircleImageView;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Serves as the click listener for the four picker rows, and onClick tells them apart by view id.
 */
public class MerchantInforFragment extends GSBaseFragment implements View.OnClickListener {
    private CtripEditText nickNameInput;
    private CtripEditText phoneNumberInput;
    RadioButton maleButton;
    private RadioButton femaleButton;

    /**
     * Model being edited. It comes from the arguments, its merchantsModel is replaced by the
     * status response, and pickers and saveInputToMerchant change it in place, so most handlers
     * need merchantsModel to be non-null.
     */
    ParcelPoiMerchant merchant;
    FrameLayout4Loading loadingView;
    GSBaseActivity hostActivity;
    View contentView;
    CtripCircleImageView avatarView;
    TextView resumeView;
    TextView cityNameView;
    TextView phoneTypeView;
    TextView statusView;

    public static MerchantInforFragment newInstance(ParcelPoiMerchant merchant) {
        MerchantInforFragment fragment = new MerchantInforFragment();
        Bundle args = buildArguments(merchant);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The merchant is stored under KEY_MODEL, the same key onCreate and onViewCreated read back,
     * so it must be Serializable.
     */
    public static Bundle buildArguments(ParcelPoiMerchant merchant) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_MODEL", merchant);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "Certification";
        // getArguments() is dereferenced, so the fragment must be created through newInstance or
        // be given buildArguments output.
        merchant = (ParcelPoiMerchant) getArguments().getSerializable("KEY_MODEL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and returned for the fragment framework to attach.
        return inflater.inflate(R.layout.dest_gs_merchant_submit_merchants_infor_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host context must be a GSBaseActivity, since loadReviewStatus uses its loading
        // dialog; any other host throws ClassCastException here.
        hostActivity = (GSBaseActivity) view.getContext();
        contentView = view.findViewById(R.id.gs_merchantInfor_content_layout);
        // The form stays invisible until the status lookup returns a non-pending response.
        contentView.setVisibility(View.INVISIBLE);
        avatarView = (CtripCircleImageView) view.findViewById(R.id.merchant_infor_icon_iv);
        nickNameInput = (CtripEditText) view.findViewById(R.id.nick_name_tv);
        resumeView = (TextView) view.findViewById(R.id.resume_tv);

        phoneNumberInput = (CtripEditText) view.findViewById(R.id.phone_number_tv);
        if (merchant == null) {
            merchant = (ParcelPoiMerchant) getArguments().getSerializable("KEY_MODEL");
        }
        // Prefills the phone from the parcel; fillViews later overwrites it only when the server's
        // telePhone is non-empty.
        phoneNumberInput.setEditorText(merchant.phoneNum);
        cityNameView = (TextView) view.findViewById(R.id.city_name_tv);
        phoneTypeView = (TextView) view.findViewById(R.id.id_phone_type_tv);

        // 手机区号
        view.findViewById(R.id.lt_phone_type).setOnClickListener(this);
        // 头像
        view.findViewById(R.id.gs_merchantInfor_icon_layout).setOnClickListener(this);
        // 城市
        view.findViewById(R.id.gs_merchantInfor_get_city_name_layout).setOnClickListener(this);
        // 简介
        view.findViewById(R.id.gs_merchantInfor_resume_layout).setOnClickListener(this);

        maleButton = (RadioButton) view.findViewById(R.id.radiobutton_male);
        femaleButton = (RadioButton) view.findViewById(R.id.radiobutton_female);
        ((RadioGroup) view.findViewById(R.id.gs_merchantInfor_radioGroup))
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Any id other than the male button stores 2. That includes -1, which
                        // RadioGroup reports when the check is cleared.
                        if (checkedId == maleButton.getId()) {
                            merchant.merchantsModel.sex = 1;
                        } else {
                            merchant.merchantsModel.sex = 2;
                        }
                    }
                });

        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.gs_merchantInfor_enter_title);
        // The status label is hidden until showMerchant runs and hidden again on a failed lookup.
        statusView = (TextView) titleView.findViewById(4099);
        statusView.setVisibility(View.INVISIBLE);
        titleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onButtonClick(View view) {
                // Ignores rapid repeat taps so the claim is not submitted twice.
                if (CheckDoubleClick.isFastDoubleClick())
                    return;
                TraceUtil.logCode("c_submit_certification");
                // Input is copied into the model only after validation passes, so a failed attempt
                // leaves the model's phone and nickname untouched.
                if (validateInput()) {
                    saveInputToMerchant();
                    // The merchant rides on the clicked view's tag because MerchantClaimListener
                    // receives only the view.
                    view.setTag(merchant);
                    new MerchantClaimListener().onClick(view);
                }
            }
        });

        loadingView = (FrameLayout4Loading) view.findViewById(R.id.gs_merchantInfor_loading);
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry clears the error state before reissuing the same query that runs on
                // first display.
                resetLoadingView();
                loadReviewStatus();
            }
        });
        loadReviewStatus();
    }

    private void loadReviewStatus() {
        // The dialog opened here is hidden on both the success path and the failure path.
        hostActivity.showLoadingDialog(false, "", false, false, "查询审核状态...", null);
        DestinationSender.getMerchantsSender().getDistrictLocalMerchantsSearch(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast directly, so any other response type throws
                // ClassCastException.
                showSearchResult((DistrictLocalMerchantsSearchResponse) result);
            }

            public void showSearchResult(DistrictLocalMerchantsSearchResponse merchantsModel) {
                hostActivity.hideLoadingDialog();
                // A null response hides the dialog but leaves the form invisible and shows no
                // error.
                if (merchantsModel != null) {
                    // Pending applications never reach the form: the only button in the dialog
                    // closes the activity.
                    if (isPendingStatus(merchantsModel.status)) {
                        DialogHelper.showInfo(getActivity(), "申请正在审核，请耐心等待", "确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getActivity().finish();
                                    }
                                }, false);
                    } else {
                        contentView.setVisibility(View.VISIBLE);

                        if (merchant != null) {
                            // The whole response replaces merchantsModel, so its values become the
                            // source for fillViews and the object the pickers later write into.
                            merchant.merchantsModel = merchantsModel;
                            showMerchant(merchant);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
                // The loading view shows the error code, and its refresh listener retries the
                // query.
                statusView.setVisibility(View.INVISIBLE);
                contentView.setVisibility(View.INVISIBLE);
                hostActivity.hideLoadingDialog();
                loadingView.showErrorCode(errorCode);
            }
        }, 0);
    }

    /**
     * Only status 2 counts as pending; every other value opens the form.
     */
    private boolean isPendingStatus(int status) {
        return status == 2;
    }

    /**
     * Each view's id is mapped to one merchantsModel field. Edit texts get setEditorText and all
     * other views are treated as TextView. An empty value keeps the view's current text; for
     * example, an empty telePhone leaves the phoneNum prefilled in onViewCreated.
     */
    private void fillViews(ParcelPoiMerchant poiMerchant, View... views) {
        String field = null;
        for (View view : views) {
            int id = view.getId();
            if (id == R.id.city_name_tv) {
                field = poiMerchant.merchantsModel.districtName;
            } else if (id == R.id.resume_tv) {
                field = poiMerchant.merchantsModel.introduction;
            } else if (id == R.id.nick_name_tv) {
                field = poiMerchant.merchantsModel.merchantsName;
            } else if (id == R.id.phone_number_tv) {
                field = poiMerchant.merchantsModel.telePhone;
            }

            if (view instanceof CtripEditText) {
                if (!TextUtils.isEmpty(field))
                    ((CtripEditText) view).setEditorText(field);
            } else {
                if (!TextUtils.isEmpty(field))
                    ((TextView) view).setText(field);
            }
        }
    }

    void showMerchant(ParcelPoiMerchant poiMerchant) {
        statusView.setVisibility(View.VISIBLE);
        fillViews(poiMerchant, phoneNumberInput, (TextView) resumeView, (TextView) cityNameView, nickNameInput);

        // Only 1 and 2 check a button, and any other value leaves the group as it was.
        if (poiMerchant.merchantsModel.sex == 1) {
            maleButton.setChecked(true);
        } else if (poiMerchant.merchantsModel.sex == 2) {
            femaleButton.setChecked(true);
        }

        // The avatar is loaded only when the server supplied a cover image, so the placeholder
        // otherwise stays.
        if (!TextUtils.isEmpty(poiMerchant.merchantsModel.coverImg)) {
            ImageLoaderHelper.displayImage(poiMerchant.merchantsModel.coverImg, avatarView, null, null);
        }

        try {
            // A countryId of 0 falls back to parsing phoneAreaCode. For example, countryId 0 with
            // the default "110000" gives 110000. A non-numeric code is caught below and leaves the
            // country label unset.
            int countryArea = poiMerchant.merchantsModel == null ||
                    poiMerchant.merchantsModel.countryId == 0 ?
                    Integer.parseInt(poiMerchant.phoneAreaCode) :
                    poiMerchant.merchantsModel.countryId;
            selectCountryCode(countryArea);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search over the phone-country list. The first entry whose districtID matches writes
     * countryId back to the model and shows "name\n+code". With no match, both the label and
     * countryId stay unchanged.
     */
    private void selectCountryCode(int countryArea) {
        ArrayList<CityModelForCityList> countries = GSPhoneCountry.loadPhoneCountries().second;
        for (CityModelForCityList model : countries) {
            if (model.cityModel.districtID == countryArea) {
                merchant.merchantsModel.countryId = model.cityModel.districtID;
                phoneTypeView.setText(model.cityModel.cityName_Combine + "\n+" + model.cityModel.cityCode);
                break;
            }
        }
    }

    /**
     * Puts the loading view back into its initial state before a retry.
     */
    void resetLoadingView() {
        loadingView.showState(-1);
    }

    /**
     * Every field is checked without stopping early, so all failing fields get highlighted. The
     * toast shows only the last failing message: with an empty phone and no avatar, both are
     * marked but the avatar prompt is shown.
     */
    boolean validateInput() {
        boolean valid = true;
        String tip = null;
        // Clears earlier highlights first, so fields fixed since the last attempt lose their
        // marking.
        resetFieldHighlights();
        // 手机号码
        if (!MerchantInfoChecker.isValidNumericCode(phoneNumberInput.getEditorText())) {
            valid = false;
            tip = "信息未填写完整";
            setFieldHighlight(true, phoneNumberInput);
        }

        // 简介
        if (StringUtil.emptyOrNull(resumeView.getText().toString())) {
            valid = false;
            tip = "信息未填写完整";
            setFieldHighlight(true, resumeView);
        }

        // 昵称
        if (!MerchantInfoChecker.isValidAlphanumericCode(nickNameInput.getEditorText().toString())) {
            valid = false;
            tip = "昵称必须是字符的中英文或数字";
            setFieldHighlight(true, nickNameInput);
        }

        // 头像
        if (StringUtil.emptyOrNull(merchant.merchantsModel.coverImg)) {
            valid = false;
            tip = "请上传头像";
            setFieldHighlight(true, avatarView);
        }
        if (!TextUtils.isEmpty(tip)) {
            CommonUtil.showToast(tip);
        }
        return valid;
    }

    /**
     * Any non-empty field counts, including the prefilled phone and server-loaded values, so
     * returning merchants are asked to confirm before leaving.
     */
    private boolean hasUnsavedInput() {
        return !StringUtil.emptyOrNull(phoneNumberInput.getEditorText())
                || !StringUtil.emptyOrNull(resumeView.getText().toString())
                || !StringUtil.emptyOrNull(nickNameInput.getEditorText().toString())
                || !StringUtil.emptyOrNull(merchant.merchantsModel.coverImg);
    }

    /**
     * Only phone and nickname are copied here; introduction, city, gender, country and avatar were
     * already written by their pickers.
     */
    void saveInputToMerchant() {
        merchant.merchantsModel.telePhone = phoneNumberInput.getEditorText().toString();
        merchant.merchantsModel.merchantsName = nickNameInput.getEditorText().toString();
        // 没有选择城市时，默认为上海
        if (StringUtil.emptyOrNull(merchant.merchantsModel.districtName)) {
            merchant.merchantsModel.districtName = "上海";
            merchant.merchantsModel.districtId = 2;
        }
    }

    private void resetFieldHighlights() {
        setFieldHighlight(false, nickNameInput, phoneNumberInput, avatarView, resumeView);
    }

    /**
     * The highlight background goes on the avatar's and phone's direct parent, but on the
     * grandparent for every other field. Each constant pair uses its first value for highlight and
     * its second for normal.
     */
    private void setFieldHighlight(boolean highlight, View... fields) {
        for (View field : fields) {
            ViewGroup container = (ViewGroup) field.getParent();
            if (field == avatarView) {
                container.setBackgroundResource(highlight ? 2130837554 : 2130837552);
            } else if (field == phoneNumberInput) {
                container.setBackgroundResource(highlight ? 2130839055 : 2130839054);
            } else {
                View containerChild = (View) container.getParent();
                containerChild.setBackgroundResource(highlight ? 2130839055 : 2130839054);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gs_merchantInfor_icon_layout) {
            // 头像
            SingleAlbumImageChooser.launch(getActivity(), new SingleAlbumImageChooser.LoadListener() {
                @Override
                public void onImageChosen(ImageInfo image) {
                    // A null path is ignored. Otherwise the model keeps the raw local path, and
                    // display adds the file URI prefix.
                    if (image.allPath != null) {
                        merchant.merchantsModel.coverImg = image.allPath;
                        ImageLoaderHelper.displayImage("file:///" + image.allPath, avatarView, null, null);
                    }
                }
            });
        } else if (id == R.id.gs_merchantInfor_get_city_name_layout) {
            // 城市
            CityListFragment.start(getActivity(), new ActivityStarter.OnActivityResultCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Only an OK result with extras is applied; the extras must then hold a
                    // CityModel under "cityModel".
                    if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                        CityModel model = (CityModel) data.getExtras().getSerializable("cityModel");
                        merchant.merchantsModel.districtName = model.cityName;
                        merchant.merchantsModel.districtId = model.districtID;
                        cityNameView.setText(model.cityName);
                    }
                }
            });
        } else if (id == R.id.gs_merchantInfor_resume_layout) {
            // 简介
            GetSelfIntroductions introductions = new GetSelfIntroductions(resumeView.getText().toString());
            introductions.setIntroductionCallback(new IntroductionCallback() {
                @Override
                public void onIntroductionChosen(String text) {
                    if (text != null) {
                        merchant.merchantsModel.introduction = text;
                        resumeView.setText(text);
                    }
                }
            });
            // The introduction fragment is placed over android.R.id.content with its class name as
            // the back-stack tag.
            FragmentUtil.replaceFragment(getActivity().getSupportFragmentManager(), introductions,
                    android.R.id.content, introductions.getClass().getName(), 2130968587,
                    R.anim.dest_anim_fragment_bottom_out, R.anim.dest_anim_fragment_bottom_close_in,
                    R.anim.dest_anim_fragment_bottom_close_out);
        } else if (id == R.id.lt_phone_type) {
            // 选择区号
            PhoneCountryListFragment.start(getActivity(), new ActivityStarter.OnActivityResultCallback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // On OK, the country id and label are updated in the same "name\n+code" format
                    // that selectCountryCode uses.
                    if (resultCode == Activity.RESULT_OK) {
                        CityModel cityModel = (CityModel) data.getSerializableExtra("cityModel");
                        merchant.merchantsModel.countryId = cityModel.districtID;
                        phoneTypeView.setText(cityModel.cityName_Combine + "\n+" + cityModel.cityCode);
                    }
                }
            });
        }
    }

    @Override
    public boolean onBack() {
        TraceUtil.logCode("c_cancel_certification");
        boolean handled;
        if (hasUnsavedInput()) {
            handled = true;
            DialogHelper.showDialog(getActivity(), "信息尚未提交，真的要离开吗？", "留在本页", "确定离开", null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getFragmentManager().getBackStackEntryCount() >= 1) {
                                removeTopFragment();
                            } else {
                                getActivity().finish();
                            }
                        }
                    });
        } else {
            // With nothing entered, back handling is left to the base fragment.
            handled = super.onBack();
        }
        return handled;
    }

    @Override
    public void onDestroyView() {
        // Drops the model reference along with the view; onViewCreated reads it from the arguments
        // again.
        merchant = null;
        super.onDestroyView();
    }
}
