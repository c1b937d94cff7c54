/*
 * Shows the business-license step of a merchant claim. The merchant model arrives as a serialized
 * argument under "KEY_MODEL". The user picks one album image, and its path is written onto that
 * model. Submitting hands the model to MerchantClaimListener through the clicked view's tag. The
 * submit button starts disabled and is enabled only after an image with a non-null path is chosen,
 * and validateLicensePic rechecks the path before the claim goes out.
 */
package ctrip.android.destination.view.merchant.acquirer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.ImageHelper;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.common.pic.chooser.SingleAlbumImageChooser;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.foundation.util.StringUtil;

/**
 * 上传营业执照页
 */
public class AddLicenseFragment extends GSBaseFragment {
    TextView submitButton;
    View exampleLayout;
    ParcelPoiMerchant merchant;

    /**
     * Passes the model through the arguments bundle rather than a field, because the framework
     * keeps arguments when it recreates the fragment.
     */
    public static AddLicenseFragment newInstance(ParcelPoiMerchant model) {
        AddLicenseFragment fragment = new AddLicenseFragment();
        fragment.setArguments(buildArguments(model));
        return fragment;
    }

    /**
     * Stores the model under "KEY_MODEL", the same key onViewCreated reads back.
     */
    public static Bundle buildArguments(ParcelPoiMerchant model) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_MODEL", model);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dest_gs_merchant_add_license_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageCode = "Claim POI";//增加page code
        // Callers are expected to supply arguments through newInstance or buildArguments; merchant
        // is dereferenced later by the image callback and by validateLicensePic.
        if (getArguments() != null) {
            merchant = (ParcelPoiMerchant) getArguments().getSerializable("KEY_MODEL");
        }

        exampleLayout = view.findViewById(R.id.product_example_discr_layout);

        view.findViewById(R.id.common_title_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.trace("c_cancel_claim");
                sendKeyBackEvent();
            }
        });

        final ImageView productPic = (ImageView) view.findViewById(R.id.product_pic_iv);
        ImageHelper.setDefaultImage(getActivity(), productPic, R.drawable.dest_gs_merchant_business_license);
        submitButton = (TextView) view.findViewById(R.id.common_title_btn_right);
        // Stays disabled until the image callback enables it, so the claim cannot be submitted
        // before a license picture is picked.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so one claim is not sent twice.
                if (CheckDoubleClick.isFastDoubleClick())
                    return;
                TraceUtil.trace("c_submit_claim");
                if (validateLicensePic()) {
                    // MerchantClaimListener reads the merchant from the view's tag, so the tag
                    // must be set before onClick is forwarded.
                    v.setTag(merchant);
                    new MerchantClaimListener().onClick(v);
                }
            }
        });
        view.findViewById(R.id.product_licence_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckDoubleClick.isFastDoubleClick()) {
                    SingleAlbumImageChooser.choose(getActivity(), new SingleAlbumImageChooser.LoadListener() {
                        @Override
                        public void onImageChosen(ImageInfo info) {
                            if (null != info.allPath) {
                                exampleLayout.setVisibility(View.INVISIBLE);
                                submitButton.setEnabled(true);
                                merchant.licensePicPath = info.allPath;
                                ImageLoaderHelper.displaySmallImage(productPic, "file:///" + info.allPath);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true only when licensePicPath is neither null nor empty; otherwise it shows a toast
     * asking for the license photo and returns false.
     */
    final boolean validateLicensePic() {
        boolean isValiate = false;
        if (StringUtil.emptyOrNull(merchant.licensePicPath)) {
            Toast.makeText(getAppContext(), "请先上传营业许可证照片", Toast.LENGTH_SHORT).show();
        } else {
            isValiate = true;
        }
        return isValiate;
    }
}
