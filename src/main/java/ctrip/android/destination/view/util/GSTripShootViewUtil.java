/*
 * Small view helpers: one shows or hides a TextView by whether its text is empty, and two point a
 * Fresco SimpleDraweeView at a bundled drawable or a URL, with animations playing as soon as they
 * load.
 */
package ctrip.android.destination.view.util;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import ctrip.base.component.CtripBaseApplication;

public class GSTripShootViewUtil {

    public static void setGoneIfTextNone(TextView view, String text) {

        if (view == null) {
            return;
        }

        // Null or empty text hides the view without clearing it, so it keeps its previous text
        // until shown again.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }

    }

    public static void setGifViewWithLocalRes(SimpleDraweeView gifView, int drawableRes) {
        String uri = "res://" + CtripBaseApplication.getInstance().getApplicationContext().getPackageName() + "/" + drawableRes;
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(uri))
                .build();
        gifView.setController(controller);
    }

    public static void setGifViewWithNetRes(SimpleDraweeView simpleDraweeView, String imgUrl) {

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(imgUrl)
                .build();
        simpleDraweeView.setController(controller);

    }


}
