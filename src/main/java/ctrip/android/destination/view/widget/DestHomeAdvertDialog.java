/*
 * Shows a full-screen advert popup. showAdvert builds the dialog with the inherited createDialog
 * and sizes the image to 0.7 of the screen width in a 3:4 frame. It then wires three tap handlers
 * and starts the image load. The dialog is shown only from the loader's completion callback, and
 * only while the activity is not finishing, so a load that fails or is cancelled leaves it hidden.
 * The constructor only stores the activity and the two URLs; nothing is built until showAdvert
 * runs.
 */
package ctrip.android.destination.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.destination.R;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.component.controler.CtripAppController;

public class DestHomeAdvertDialog extends BasePopDialog {
    Activity activity;
    String imageUrl;
    String jumpUrl;
    ImageView iconView;
    ImageView closeView;
    RelativeLayout mainLayout;
    /**
     * Built by showAdvert. The click handlers and the load callback all show or dismiss this same
     * instance, so showAdvert must run before any of them can fire.
     */
    Dialog dialog ;

    public DestHomeAdvertDialog(Activity activity, String imageUrl, String jumpUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dest_gs_home_advert;
    }


    /** The views are found and filled in showAdvert, once the dialog exists. */
    @Override
    public void initView(View view) {
    }

    @Override
    public int getThemeId() {
        return 2131165205;
    }

    @Override
    public void setMinHeightToWindow(View decorView) {
        // A missing decor view leaves the window alone. Otherwise the decor is stretched to at
        // least the app's window height so the backdrop fills the screen.
        if (decorView != null) {
            decorView.setMinimumHeight(CtripAppController.getWindowHeight());
        }
    }

    public void showAdvert() {
        dialog = createDialog(activity);
        iconView = (ImageView) dialog.findViewById(R.id.icon_iv);
        ViewGroup.LayoutParams lp = iconView.getLayoutParams();
        // The first value from getScreenSize is scaled by 0.7 and truncated by the cast. For
        // example, 1080 gives 756.
        lp.width=(int)((double)GSDeviceHelper.getScreenSize(activity.getResources().getDisplayMetrics())[0]*0.7);
        // The height is four thirds of the width: 756 gives 1008, a 3:4 portrait frame.
        lp.height=(int)((double)lp.width*4.0/3.0);
        iconView.setLayoutParams(lp);
        closeView = (ImageView) dialog.findViewById(R.id.close_iv);
        mainLayout = (RelativeLayout) dialog.findViewById(R.id.ly_main);


        // The image and the close button have their own listeners. This one closes the dialog for
        // taps elsewhere on the layout, without logging a trace code.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.logCode("c_ad_fullscreen_close");
                dialog.dismiss();
            }
        });

        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.logCode("c_ad_fullscreen");
                GSH5Util.openUrl(activity, jumpUrl, "");
                dialog.dismiss();
            }
        });

        // The failure and cancel callbacks are empty, so the dialog appears only when
        // onLoadingComplete runs.
        ImageLoaderHelper.displayImage(imageUrl, iconView, AsyncImageLoaderHelper.getCtripDisplayImageOptionWithOutDisc(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Loading is asynchronous, so the activity may be finishing by the time the image
                // arrives. Showing a dialog then would attach a window to a closing activity.
                if (activity.isFinishing()) {
                    return;
                }
                dialog.show();
                // The pop-in runs only with a real bitmap and view. It is a 500 ms scale from 10%
                // to full size around the image centre, and OvershootInterpolator briefly passes
                // full size before settling.
                if (bitmap != null&&view!=null) {
                    ((ImageView)view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ScaleAnimation scaleAnim = new ScaleAnimation(0.1f,1f,0.1f,1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnim.setInterpolator(new OvershootInterpolator());
                    AnimationSet scaleAnimationSet = new AnimationSet(true);
                    scaleAnimationSet.addAnimation(scaleAnim);
                    scaleAnimationSet.setDuration(500);
                    iconView.startAnimation(scaleAnimationSet);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    public interface LoadCallBack {

    }
}
