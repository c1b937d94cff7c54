/*
 * Full-screen preview of one candidate cover image, with cancel and confirm buttons. newInstance
 * packs a title and an image model into the arguments, and onCreate unpacks them. initView shows
 * the title and loads the image's url. Confirming calls saveCoverToNote, which writes the url and
 * id into the shared edit model.
 */
package ctrip.android.destination.view.travels.edit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.base.GSBaseFragment;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.CtripImageLoadingListener;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.travels.model.ItineraryImageViewModel;
import ctrip.android.destination.view.util.ArgumentsUtil;
import ctrip.sender.destination.help.DestFileUtil;

public class CoverPreViewFragment extends GSBaseFragment {

    /**
     * Package-visible so the confirm handler can pass it to saveCoverToNote. initView reads
     * model.mediaElementModel, so the arguments must carry both keys.
     */
    ItineraryImageViewModel model;
    private String title;

    public static CoverPreViewFragment newInstance(String title, ItineraryImageViewModel model) {
        CoverPreViewFragment fragment = new CoverPreViewFragment();
        fragment.setArguments(buildArguments(title, model));
        return fragment;
    }

    public static Bundle buildArguments(String title, ItineraryImageViewModel model) {
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putSerializable("KEY_MODEL", model);
        return args;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Both values are read only when KEY_TITLE is present, and newInstance always sets it.
        if (args != null && args.containsKey("KEY_TITLE")) {
            title = ArgumentsUtil.getStringArgument(args, "KEY_TITLE", "");
            model = (ItineraryImageViewModel) args.getSerializable("KEY_MODEL");
        }
    }

    @Override
    public View initView(View inflatedView, ViewGroup container, Bundle savedInstanceStat) {
        View view = layoutInflater().inflate(R.layout.dest_gs_itinerary_preview_cover, null);

        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
        titleText.setText(title);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_cover);
        loadCoverImage(imageView, model.mediaElementModel.url);

        view.findViewById(R.id.cancel).setOnClickListener(new CoverPreViewFragment$1(this));

        view.findViewById(R.id.ok).setOnClickListener(new CoverPreViewFragment$2(this));

        return view;
    }

    private void loadCoverImage(ImageView coverImgView, String mUrl) {
        // FIT_XY applies while loading; the listener is given CENTER_CROP as the scale type for a
        // completed load.
        coverImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        CtripImageLoadingListener ctripImageLoadingListener = (CtripImageLoadingListener) AsyncImageLoaderHelper.getCtripImageLoadingListener();
        ctripImageLoadingListener.setLoadingCompleteScaleType(ImageView.ScaleType.CENTER_CROP);
        // The stored url goes through DestFileUtil.getImgUrl before display and is loaded with the
        // large-image options.
        ImageLoaderHelper.displayImage(DestFileUtil.getImgUrl(mUrl), coverImgView,
                AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), ctripImageLoadingListener);
    }


    final void saveCoverToNote(ItineraryImageViewModel model) {
        // The id defaults to "0" and is replaced by the media id only when that id is positive. So
        // id 42 gives "42", while 0 or -1 leaves "0".
        TrNoteEditFragment.getEditViewModel().coverImg = model.mediaElementModel.url;
        TrNoteEditFragment.getEditViewModel().coverImgId = "0";
        if (model.mediaElementModel.id > 0) {
            TrNoteEditFragment.getEditViewModel().coverImgId = "" + model.mediaElementModel.id;
        }
    }

}
