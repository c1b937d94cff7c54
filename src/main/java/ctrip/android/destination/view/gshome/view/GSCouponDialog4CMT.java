/*
 * Builds and shows a modal coupon dialog from a share-coupon response. The title, optional name,
 * cash text and redirect text fill four labels, the get button opens the response's redirect URL
 * through the H5 helper, and the close button dismisses the dialog. Back presses and outside
 * touches are disabled, so the close button is the dismiss path the code provides. Tapping get
 * leaves the dialog open.
 */
package ctrip.android.destination.view.gshome.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.PoiCommentShareGetCouponResponse;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.foundation.util.StringUtil;

public class GSCouponDialog4CMT {

    /**
     * 显示领券弹窗
     *
     * @param context
     * @param coupon
     */
    public static void showCouponDialog(final Context context, final PoiCommentShareGetCouponResponse coupon) {
        final Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);

        View viewDialog = LayoutInflater.from(context).inflate(R.layout.gs_cmt_coupon_dialog, null);
        viewDialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView type = (TextView) viewDialog.findViewById(R.id.type);
        TextView name = (TextView) viewDialog.findViewById(R.id.name);
        TextView money = (TextView) viewDialog.findViewById(R.id.money);
        TextView tips_text = (TextView) viewDialog.findViewById(R.id.tips_text);

        type.setText(coupon.title);
        // An empty or null name leaves the label's text from the layout in place.
        if(!StringUtil.emptyOrNull(coupon.name)) {
            name.setText(coupon.name);
        }
        // Concatenating with an empty string turns cashDesc into text whatever its type.
        money.setText(""+coupon.cashDesc);
        tips_text.setText(coupon.redirectText);

        viewDialog.findViewById(R.id.btn_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context passed to showCouponDialog must be an Activity for this cast to
                // succeed.
                GSH5Util.goByUrl((Activity) context, coupon.redirectUrl, "");
            }
        });


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(viewDialog);
        dialog.show();
    }

}
