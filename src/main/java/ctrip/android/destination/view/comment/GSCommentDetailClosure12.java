/*
 * Fills the grid of recommended places shown after a comment is posted, and lets the user start
 * commenting on one of them. For each cell it binds the image, names and reason from a
 * CommentPoiItemModel. It sizes the image for a two-column layout. The cell's button sends a
 * validity check for that place. On a valid reply it opens a new comment screen and then closes
 * the current one.
 */
package ctrip.android.destination.view.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.DistrictCommentValidResponse;
import ctrip.android.destination.business.districtEx.model.CommentPoiItemModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.gshome.mvp.definition.GSHomeStandard;
import ctrip.android.destination.view.gshome.mvp.general.GSGeneralPanel;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

class GSCommentDetailClosure12 implements GSGeneralPanel.GeneralGridHelper{

    final GSCommentDetail detail;

    GSCommentDetailClosure12(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onGridWindowClicked(int i) {
    }

    @Override
    public void bindViewsAndListeners(final View view, ArrayList<Object> arrayList, final int index) {
        // Items in the list are expected to be CommentPoiItemModel; any other type makes this cast
        // throw.
        final CommentPoiItemModel model = (CommentPoiItemModel) arrayList.get(index);
        ImageView iv = (ImageView) view.findViewById((R.id.poi_iv));
        TextView poiNameCn = (TextView) view.findViewById(R.id.poi_name_cn);
        TextView poiNameEn = (TextView) view.findViewById(R.id.poi_name_en);
        TextView poiFrom = (TextView) view.findViewById(R.id.poi_from);
        ImageLoaderHelper.displaySmallImage(iv, model.covImgUrl, 2130838930);
        poiNameCn.setText(model.name);
        poiNameEn.setText(model.enName);
        poiFrom.setText(model.recommandReason);
        // Image width comes from a two-column layout, and height is width divided by 1.4; for
        // example, width 500 gives height 357 after the int cast.
        int width = GSHomeStandard.calcImageWidthByColumnsAndRatio(2, detail.getActivity());
        iv.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width / 1.4)));

        view.findViewById(R.id.btn_act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cell index is appended to the event code, so cell 3 logs
                // c_comments_recommend3.
                TraceUtil.logCode("c_comments_recommend" + index);
                // A progress view is shown while the check runs; both callbacks below remove it.
                detail.showProcessView(false, "", false, false, "点评加载中", null);
                DestinationSender.getInstance().sendDistrictCommentValid(new ResponseCallback<DistrictCommentValidResponse>() {
                    @Override
                    public void onSuccess(DistrictCommentValidResponse response) {
                        detail.removeProcessView();
                        if (response != null) {
                            if (response.result) {
                                // The model's resourceType string is parsed so its suggested
                                // resource type can be passed to the new screen.
                                PoiType type = PoiType.parsePoiType(model.resourceType);
                                GSCommentDetail.goWithActivity(detail.getActivity(), response.resourceId, response.resourceName,
                                        response.address, type.suggestResourceType, "", "",
                                        model.globalPoiId, response.ruleTitle, response.ruleUrl);
                                // An empty back stack means this screen is the activity's root, so
                                // the whole activity finishes; otherwise only this fragment is
                                // removed by its tag.
                                if(detail.getFragmentManager().getBackStackEntryCount() == 0) {
                                    detail.finishCurrentActivity();
                                }
                                else {
                                    CtripFragmentExchangeController.removeFragment(detail.getActivity().getSupportFragmentManager(),
                                            detail.getTag());
                                }
                            } else {
                                // A refusal keeps the user on the current screen and shows the
                                // server's reason.
                                DialogHelper.showInfo(detail.getActivity(), response.resultMessage,
                                        "继续点评其他地点", null  );
                            }
                        }
                    }

                    @Override
                    public void onFail(int i, ResponseModel responseModel) {
                        detail.removeProcessView();
                        DialogHelper.showInfo(detail.getActivity(), responseModel.getErrorInfo());
                    }
                }, model.resourceId, model.resourceType, model.globalPoiId, ";");
            }
        });
    }

    @Override
    public void onHyperLinkClicked() {

    }
}
