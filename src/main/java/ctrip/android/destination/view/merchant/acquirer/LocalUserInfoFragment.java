/*
 * Collects a claimant's name, phone number with country, ID type and number, and an ID photo, then
 * passes them on in a ParcelPoiMerchant to the next step of a merchant claim. The merchant comes
 * from the arguments of newInstance or starts as a fresh object, and buildMerchant copies the
 * screen's fields into that same instance each time it runs. When the title button is pressed,
 * validateInput checks every field, and isLoalMerchant picks whether MerchantInforFragment or
 * AddLicenseFragment is pushed next. cardType, cardPicPath and phoneAreaCode are filled by the
 * ID-type dropdown, the photo chooser and the country picker, all reached through clickListener.
 */
package ctrip.android.destination.view.merchant.acquirer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import ctrip.android.destination.view.citylist.PhoneCountryListFragment;
import ctrip.android.destination.view.common.pic.chooser.SingleAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.merchant.MerchantInfoChecker;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.widget.dialog.GSDialog;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

public class LocalUserInfoFragment extends GSBaseFragment implements CtripCustomerFragmentCallBack {

    TextView idTypeView;
    TextView phoneTypeView;
    /**
     * Default used when no model was passed; onViewCreated replaces it with the object from the
     * arguments.
     */
    ParcelPoiMerchant merchant = new ParcelPoiMerchant();
    private CtripEditText nameInput;
    private CtripEditText phoneNumberInput;
    private CtripEditText idNumberInput;
    AddNewPicView picView;
    /**
     * Full path of the chosen ID photo. It is null until an image with a path is picked, and
     * validation fails while it is empty.
     */
    String cardPicPath;

    /*现在是暂时身份证  和  护照*/
    String[] getCardTypes() {
        // The index into this array is what cardType stores and what the dropdown positions map
        // to. Index 0 is the default label set in onViewCreated.
        return new String[]{"身份证", "护照"};
    }

    public static LocalUserInfoFragment newInstance(ParcelPoiMerchant model) {
        LocalUserInfoFragment fragment = new LocalUserInfoFragment();
        // With a null model no arguments are set, so onViewCreated keeps the default new merchant.
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_MODEL", model);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dest_gs_merchant_local__add_user_infor_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            merchant = (ParcelPoiMerchant) getArguments().getSerializable("KEY_MODEL");
        }
        nameInput = (CtripEditText) view.findViewById(R.id.enter_name_tv);
        idNumberInput = (CtripEditText) view.findViewById(R.id.enter_id_number_tv);
        idTypeView = (TextView) view.findViewById(R.id.id_type_tv);
        // The label matches cardType's initial value of 0.
        idTypeView.setText(getCardTypes()[0]);
        view.findViewById(R.id.lt_licent_type).setOnClickListener(clickListener);

        phoneNumberInput = (CtripEditText) view.findViewById(R.id.enter_phone_number_tv);
        phoneTypeView = (TextView) view.findViewById(R.id.id_phone_type_tv);
        view.findViewById(R.id.lt_phone_type).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_show_demo_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDemoDialog(R.drawable.dest_gs_merchant_identity_card);
            }
        });

        picView = (AddNewPicView) view.findViewById(R.id.addpic);
        picView.findViewById(R.id.lt_user_pic).setOnClickListener(clickListener);
        CtripTitleView titleView = (CtripTitleView) view.findViewById(R.id.gs_claim_enter_title);
        titleView.setOnTitleClickListener(new CtripTitleView.SimpleTitleClickListener() {
            @Override
            public void onButtonClick(View view) {
                //这里避免提交信息太快
                if (CheckDoubleClick.isFastDoubleClick()) return;
                if (validateInput()) {
                    /**
                     * 如果是本地单位，就进去验证单位信息的页面
                     */
                    if (merchant.isLoalMerchant) {
                        // Both branches pass on the same merchant instance, freshly filled by
                        // buildMerchant.
                        MerchantInforFragment merchantInforFragment = MerchantInforFragment.newInstance(buildMerchant());
                        CtripFragmentExchangeController.addFragment(getFragmentManager(), merchantInforFragment, merchantInforFragment.getTagName());
                    } else {
                        /**
                         * 如果是独立商家，就直接进去上传营业执照的页面
                         */
                        AddLicenseFragment addLicensePage = AddLicenseFragment.newInstance(buildMerchant());
                        CtripFragmentExchangeController.addFragment(getFragmentManager(), addLicensePage, addLicensePage.getTagName());
                    }
                }
            }
        });
    }

    private void showDemoDialog(final int id) {
        GSDialog gsDialog = new GSDialog() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View customdemoContainerView = inflater.inflate(R.layout.dest_gs_local_merchant_image_demo, null);
                customdemoContainerView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                    }
                });
                ImageView image = (ImageView) customdemoContainerView.findViewById(R.id.gs_merchant_head);
                Bitmap targetBitmap = ImageHelper.decodeBitmapForView(LocalUserInfoFragment.this.getAppContext(), image, id);
                image.setImageBitmap(targetBitmap);
                return customdemoContainerView;
            }
        };
        // Cancelable, so the demo dialog can also close without the close button.
        gsDialog.setCancelable(true);
        gsDialog.showDialog(getActivity(), "imgDg");
    }

    final ParcelPoiMerchant buildMerchant() {
        // Overwrites fields of the shared merchant instance instead of creating a new one, so the
        // object passed onward is the one from the arguments. onBack calls this too, so leaving
        // the page also updates it.
        merchant.name = nameInput.getEditorText();
        merchant.phoneNum = phoneNumberInput.getEditorText();
        merchant.cardType = cardType;
        merchant.cardNum = idNumberInput.getEditorText();
        merchant.cardPicPath = cardPicPath;
        // The label's text is cast to String. Before a country is picked, it holds whatever the
        // layout sets.
        merchant.mobilePhoneType = (String) phoneTypeView.getText();
        return merchant;
    }

    final boolean validateInput() {
        String error = null;
        // Highlights from an earlier attempt are cleared first. Then every check runs without
        // stopping, so all bad fields are marked at once. For example, an empty name and an empty
        // ID number mark both rows and still show a single toast.
        resetFieldHighlights();

        if (!MerchantInfoChecker.isNotEmpty(idNumberInput.getEditorText())) {
            error = "请填写正确的认证信息";
            setFieldHighlight(true, idNumberInput);
        }
        if (!MerchantInfoChecker.isValidNumericCode(phoneNumberInput.getEditorText())) {
            error = "请填写正确的认证信息";
            setFieldHighlight(true, phoneNumberInput);
        }
        if (!MerchantInfoChecker.isValidName(nameInput.getEditorText())) {
            error = "请填写正确的认证信息";
            setFieldHighlight(true, nameInput);
        }

        // A missing photo also blocks submission but marks no row, since the picture view is not
        // among the highlighted inputs.
        if (StringUtil.emptyOrNull(cardPicPath)) {
            error = "请填写正确的认证信息";
        }

        // error holds the same message whichever check failed, so a non-empty value only means at
        // least one check failed.
        if (!TextUtils.isEmpty(error)) {
            CommonUtil.showToast(error);
            return false;
        }

        return true;
    }

    private void resetFieldHighlights() {
        setFieldHighlight(false, idNumberInput, phoneNumberInput, nameInput);
    }

    private void setFieldHighlight(boolean highlight, View... views) {
        // The parent of each input is tinted, not the input itself, so each input must sit
        // directly inside a ViewGroup row. Passing false restores the white background colour
        // resource.
        for (View view : views) {
            ((ViewGroup) view.getParent()).setBackgroundColor(highlight ? Color.parseColor("#fff9e6") : getResources().getColor(R.color.gs_white_background));
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            // Views are told apart by id: this one listener serves the ID-type row, the photo area
            // and the phone-country row.
            if (i == R.id.lt_licent_type) {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "tag_dialog");
                builder.setTag("tag_dialog");
                CtripDialogExchangeModel model = builder.creat();
                // Shows a customer-type dialog tagged tag_dialog. This fragment is passed as the
                // CtripCustomerFragmentCallBack, the interface whose getCustomerView below
                // supplies the dropdown.
                CtripDialogManager.showDialogFragment(getFragmentManager(), model, LocalUserInfoFragment.this, (CtripBaseActivityV2) getActivity());

            } else if (i == R.id.lt_user_pic) {
                SingleAlbumImageChooser.launch(getActivity(), new SingleAlbumImageChooser.LoadListener() {
                    @Override
                    public void onImageChosen(ImageInfo imageInfo) {
                        // A chosen image without a path is ignored, which keeps any earlier photo.
                        if (imageInfo.allPath != null) {
                            cardPicPath = imageInfo.allPath;
                            picView.setImagePath(imageInfo.allPath);
                        }
                    }
                });

            } else if (i == R.id.lt_phone_type) {
                PhoneCountryListFragment.start(getActivity(), new ActivityStarter.OnActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // A cancelled or failed pick leaves the area code and the label unchanged.
                        if (resultCode != Activity.RESULT_OK) return;

                        CityModel model = (CityModel) data.getSerializableExtra("cityModel");
                        // The district id becomes the stored area code as a string. The label
                        // shows the combined city name, then on a second line a plus sign and the
                        // city code; for example, cityCode 1 gives a second line of +1.
                        merchant.phoneAreaCode = model.districtID + "";
                        phoneTypeView.setText(model.cityName_Combine + "\n" + "+" + model.cityCode);
                    }
                });
            }
        }
    };

    /**
     * Index into getCardTypes(). It stays 0 until the dropdown picks another position, and
     * buildMerchant copies it into merchant.cardType.
     */
    int cardType = 0;

    /**
     * The tag argument is not consulted, so every customer dialog this fragment opens gets the
     * same ID-type list.
     */
    public View getCustomerView(String tag) {
        CtripDropdownListView listView = new CtripDropdownListView(getActivity());
        listView.setTitleText("证件类型");
        listView.setDatas(getCardTypes());
        // Shows as many rows as there are types (two here) and preselects the current cardType.
        if (getCardTypes() != null) {
            listView.setShowLines(getCardTypes().length);
        }
        listView.setSelected(cardType);
        listView.setOnDropdownItemClickListener(new CtripDropdownListView.OnDropdownItemClickListener() {
            @Override
            public void onDropdownItemClick(int position, Object item) {
                // The dialog is removed by the same tag it was shown with, before the selection is
                // applied.
                CtripFragmentExchangeController.removeFragment(getFragmentManager(), "tag_dialog");
                cardType = position;
                idTypeView.setText(getCardTypes()[position]);
            }
        });
        listView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return listView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // All three inputs are passed, so the keyboard closes whichever of them holds focus.
        hideInputMethodWindows(nameInput, phoneNumberInput, idNumberInput);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only hiding closes the keyboard; showing the fragment again leaves the keyboard alone.
        if (hidden)
            hideInputMethodWindows(nameInput, phoneNumberInput, idNumberInput);
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onBack() {
        // buildMerchant writes the current inputs into merchant first, so hasBaseInfo judges what
        // is on screen.
        ParcelPoiMerchant merchant = buildMerchant();
        if (merchant.hasBaseInfo()) {
            // The first button keeps the page and has no listener; only the second button pops the
            // fragment. The method returns true after showing the dialog; without base info, the
            // base class handles the back press.
            DialogHelper.showDialog(getActivity(), "信息尚未提交，真的要离开吗？", "留在本页", "确定离开", null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeTopFragment();
                        }
                    });
            return true;
        }
        return super.onBack();
    }

}
