/*
 * Static view helpers. One shows or hides a TextView depending on whether it has text. The others
 * bind a Fresco controller with animation autoplay to a SimpleDraweeView, for a local resource or
 * a network URL.
 */
package ctrip.android.destination.view.story.util;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import ctrip.base.component.CtripBaseApplication;

public class GSTripShootViewUtil {

    public static void setGoneIfTextNone(TextView textView,String text){
        if(textView == null)
            return;
        // Null or empty text hides the view and leaves its previous text in place. Only non-empty
        // text is written.
        if(TextUtils.isEmpty(text)){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }


    public static void  setGifViewWithLocalRes(SimpleDraweeView draweeView,int resId){
        DraweeController draweeController=
                Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse("res://" + CtripBaseApplication.getInstance().getApplicationContext().getPackageName()+ "/" + resId))
                        .build();
        draweeView.setController(draweeController);
    }

    public static void setGifViewWithNetRes(SimpleDraweeView draweeView,String url){
        // The URL string goes to the builder unchanged. Autoplay starts GIFs as soon as they are
        // loaded.
        DraweeController draweeController=
                Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(url)
                        .build();
        draweeView.setController(draweeController);
    }
}
