/*
 * Saves a comment draft by Java-serializing it, Base64-encoding the bytes and storing the text in
 * CTKVStorage, and restores it by reversing those steps. putObject and getObject must be given the
 * same file name and key to reach the same value. It also tests whether more than 24 hours
 * separate two millisecond timestamps. It keeps a custom centered toast on screen for a chosen
 * time by re-showing it on a timer. Failures are printed or swallowed, never thrown.
 */
package ctrip.android.destination.view.story.v2.comment;

import ctrip.android.destination.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.destination.view.story.entity.GSTravelRecordcardCommentSave;
import ctrip.foundation.storage.CTKVStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class CommentInfoUtil {
    public static final String gs_tripshoot_community_home_cmtbox_expose = "o_gs_tripshoot_community_home_cmtbox_expose";
    public static final String c_gs_tripshoot_community_home_cmtbox_post = "c_gs_tripshoot_community_home_cmtbox_post";
    public static final String c_gs_tripshoot_community_home_cmtbox_click = "c_gs_tripshoot_community_home_cmtbox_click";

    //恢复
    public static @Nullable
    GSTravelRecordcardCommentSave getObject(Context context, String saveFileName, String key) {
        GSTravelRecordcardCommentSave t = null;
        // Reads the stored text, with an empty string as the default. If the text does not decode
        // into a serialized GSTravelRecordcardCommentSave, the exception is printed and t stays
        // null, so callers must handle a null result.
        String  base64 = CTKVStorage.getInstance().getString(saveFileName,key,"");

        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(base64.getBytes(), Base64.DEFAULT));
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);  // 与ObjectOutputStream相对
            t = (GSTravelRecordcardCommentSave) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {

            }
            try {
                bais.close();
            } catch (Exception e) {
            }
        }
        return t;
    }

    //保存
    public static void putObject(Context context, GSTravelRecordcardCommentSave t, String saveFileName, String key) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            // writeObject needs t's whole object graph to be Serializable. If any step throws,
            // nothing is written, and any earlier value under the key is kept.
            oos = new ObjectOutputStream(baos);
            oos.writeObject(t);
            String base64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            CTKVStorage.getInstance().setString(saveFileName,key,base64);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                baos.close();
            } catch (Exception e) {
            }
        }
    }

    public static boolean isOverTime(long start, long end){
        boolean result = false;
        // Dividing the millisecond difference by 3,600,000 gives hours, and only more than 24
        // counts. For example, 90,000,000 ms is 25 hours and returns true, while exactly
        // 86,400,000 ms is 24 hours and returns false. An end before the start gives a negative
        // value and false.
        long time = end - start;
        double tt1 = time;
        double tt2 = 60 * 60 * 1000;// 小时
        double r = tt1 * 1.0 / tt2;
        if (r > 24) {
            result = true;
        }
        return result;
    }

    public static void showCustomTimeShortToast(final Activity activity, final String msg, int time) {
        final Toast toast =  Toast.makeText(activity, msg, Toast.LENGTH_LONG);
        // The repeating timer re-shows the toast right away and then every 3,500 ms, keeping it
        // visible past its usual length. The second timer cancels both after time milliseconds, so
        // a time of 7,000 shows it at 0 and 3,500 ms and cancels near 7,000.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @SuppressLint("ShowToast")
            @Override
            public void run() {
                //持续show
                View tipsView = getToastTextView(activity,msg, -1);
                if (tipsView == null) {
                    return;
                }
                toast.setView(tipsView);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }, 0, 3500);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {//延迟一定的时间取消，即该toast持续显示的时间
                toast.cancel();
                timer.cancel();
            }
        }, time);
    }

    @SuppressLint("InflateParams")
    @Nullable
    private static View getToastTextView(@NonNull Context context, String msg,
                                         @DrawableRes int iconResId) {
        android.view.LayoutInflater inflater = (android.view.LayoutInflater)
                context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return null;
        }
        // Returns null when there is no inflater or no toast_message view. Any iconResId other
        // than -1 makes the image visible, and it gets the drawable only on API 21 and later.
        final View tipsView = inflater.inflate(R.layout.gs_layout_toast, null);
        TextView TextView = tipsView.findViewById(R.id.toast_message);
        if (TextView == null) {
            return null;
        }
        TextView.setText(msg);
        if (iconResId != -1) {
            ImageView imageView = tipsView.findViewById(R.id.toast_image);
            imageView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageView.setImageDrawable(context.getDrawable(iconResId));
            }
        }

        return tipsView;
    }
}
