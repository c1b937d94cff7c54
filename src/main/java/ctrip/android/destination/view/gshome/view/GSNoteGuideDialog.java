/*
 * Shows a modal dialog that sends the user to a separate app for writing notes. The install check
 * runs once, when the dialog is built. Both the button label and its click action depend on that
 * check. If the app is installed, its launch intent is started; otherwise a download link is
 * opened in a viewer.
 */
package ctrip.android.destination.view.gshome.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.util.GSDeviceHelper;

/**
 * B边APP是否安装 发布弹窗
 *
 */
public class GSNoteGuideDialog {

    public static void showNoteGuideDialog(final Context context) {
        final boolean isInstalled = (GSDeviceHelper.isAppInstalled(context, "com.android.ctrip.gs"));

        final Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        View layout = LayoutInflater.from(context).inflate(R.layout.new_note_guide_dialog, null);
        TextView writeNoteView = (TextView) layout.findViewById(R.id.do_write_note);
        if (!isInstalled) {
            writeNoteView.setText("下载游知攻略app写游记");
        }
        writeNoteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the captured install flag, so an app installed while the dialog is open is
                // still treated as missing. The button leaves the dialog open.
                if (isInstalled) {
                    Intent intent = context.getPackageManager()
                            .getLaunchIntentForPackage("com.android.ctrip.gs");
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity, and then the tap does nothing.
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                } else {
                    Uri uri = Uri.parse("https://download.example/gsapp/GS_Android_release.apk");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        });
        ImageView closeBtn = (ImageView) layout.findViewById(R.id.dialog_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back presses and outside taps are both disabled, so the close button is the only way to
        // dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        dialog.show();
    }
}
