/*
 * Shows the claim agreement from a raw HTML resource with two choices. Reject finishes the whole
 * activity. Agree reads the merchant from the arguments and opens LocalUserInfoFragment for a
 * local merchant or AddUserInfoFragment otherwise. buildArguments prepares arguments that select
 * the local-merchant path.
 */
package ctrip.android.destination.view.merchant.acquirer;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 认领协议界面
 */
public class AgreementFragment extends GSBaseFragment {
    private TextView agreementView;

    /**
     * Builds a fresh model with isLoalMerchant set to true. Without such arguments, merchant is
     * null on agree, and AddUserInfoFragment is opened with a null model and falls back to its own
     * default.
     */
    public static Bundle buildArguments() {
        Bundle arguments = new Bundle();
        ParcelPoiMerchant merchant = new ParcelPoiMerchant();
        merchant.isLoalMerchant = true;
        arguments.putSerializable("KEY_MODEL", merchant);
        return arguments;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dest_gs_merchant_agreement_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.gs_agreement_left_reject_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishCurrentActivity();
            }
        });
        view.findViewById(R.id.gs_agreement_right_agree_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so only one next page is pushed.
                if (CheckDoubleClick.isFastDoubleClick())
                    return;
                ParcelPoiMerchant merchant = null;
                if (getArguments() != null) {
                    merchant = (ParcelPoiMerchant) getArguments().getSerializable("KEY_MODEL");
                }
                if (merchant != null && merchant.isLoalMerchant) {//如果点击是从当地商家，则来到当地信息详细录入模块
                    LocalUserInfoFragment fragment = LocalUserInfoFragment.newInstance(merchant);
                    CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, fragment.getTagName());
                } else {//非当地团队则走最初普通流程
                    AddUserInfoFragment fragment = AddUserInfoFragment.newInstance(merchant);
                    CtripFragmentExchangeController.addFragment(getFragmentManager(), fragment, fragment.getTagName());
                }
            }
        });
        agreementView = (TextView) view.findViewById(R.id.gs_agreement_tv);
        loadAgreement(agreementView);
    }

    /**
     * 加载认领协议内容
     */
    private void loadAgreement(final TextView agreementView) {
        // The raw resource is read fully into a string and rendered with Html.fromHtml, so its
        // tags become styled text and the added newlines count only as whitespace.
        InputStream input = getResources().openRawResource(R.raw.dest_merchantagreement);
        String html = readStream(input);
        agreementView.setText(Html.fromHtml(html));
    }

    /**
     * 读取Stream成为字符串
     */
    public static String readStream(InputStream is) {
        // Decodes with the platform default charset because none is given.
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(isr);
        String line;
        StringBuilder content = new StringBuilder();
        try {
            // readLine strips line endings, and the appended "\n" restores one per line, so
            // "a\r\nb" comes back as "a\nb\n".
            while ((line = bufferedReader.readLine()) != null) {
                content.append(line + "\n");
            }
        } catch (IOException e) {
            // A read error is only printed; the method returns whatever was read before it.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream after both normal and failed reads.
            try {
                is.close();
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return content.toString();
    }
}
