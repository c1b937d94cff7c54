package ctrip.android.destination.view.story.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import ctrip.android.destination.view.R;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;

public class GsTsImageLoader {

    /**
     * Stretches the image to the view, with the same placeholder for loading, failure and empty
     * URL.
     */
    public static void displayImage(String url,ImageView imageView){
        displayImage(url,imageView,
                new DisplayImageOptions.Builder()
                        .showImageOnFail(R.drawable.gs_trip_shoot_defualt_loading)
                        .showImageOnLoading(R.drawable.gs_trip_shoot_defualt_loading)
                        .showImageForEmptyUri(R.drawable.gs_trip_shoot_defualt_loading)
                        .setScaleType(ImageView.ScaleType.FIT_XY).build());
    }

    public static void displayImageFixCenter(String url,ImageView imageView){
        displayImage(url,imageView,
                new DisplayImageOptions.Builder()
                        .showImageOnFail(R.drawable.gs_trip_shoot_defualt_loading)
                        .showImageOnLoading(R.drawable.gs_trip_shoot_defualt_loading)
                        .showImageForEmptyUri(R.drawable.gs_trip_shoot_defualt_loading)
                        .setScaleType(ImageView.ScaleType.FIT_CENTER).cacheInMemory(true).cacheOnDisk(false)
                        .setBitmapConfig(Bitmap.Config.RGB_565).build());
    }

    public static void displayImage(String url,ImageView imageView, int deralutRes,int cornerRedius ){
        // Rounds corners by the given radius; the remaining arguments are a zero value and white,
        // and the image is center-cropped.
        RoundParams param=new RoundParams(cornerRedius, 0, Color.WHITE);
        displayImage(url,imageView,new DisplayImageOptions.Builder().setRoundParams(param).showImageOnFail(deralutRes).showImageOnLoading(deralutRes)
                .showImageForEmptyUri(deralutRes).setScaleType(ImageView.ScaleType.CENTER_CROP).build()
        );
    }

    public static void displayImage(String url,ImageView imageView, DisplayImageOptions options){
        CtripImageLoader.getInstance().displayImage(url,imageView,options);
    }
}
