/*
 * doAction only writes an error log line and shows nothing. innerDoAction holds the voice-player
 * logic: it finds or creates a GS_CommonVoiceFragment in the activity, removes it when showVoice
 * is 0, and otherwise loads the decoded voiceList and plays the given index.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.widget.GS_CommonVoiceFragment;

import java.util.Map;

public class ShowVoiceViewAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        GSLogUtil.e("听听", "8.13+ 下线");
    }

    /**
     * Requires both index and voiceList. The activity must be a CtripBaseActivity, or the cast
     * throws.
     */
    private void innerDoAction(Activity activity, Map<String, String> map) {
        if (!(map.containsKey("index") && map.containsKey("voiceList"))) {
            return;
        }

        boolean flag = false;
        GS_CommonVoiceFragment voiceFragment = new GS_CommonVoiceFragment();
        FragmentManager fg = ((CtripBaseActivity) activity).getSupportFragmentManager();
        // flag records whether a voice fragment is already attached; if one is, it is reused in
        // place of the new one.
        for (Fragment fragment : fg.getFragments()) {
            if (fragment instanceof GS_CommonVoiceFragment) {
                Log.e("TT", "存在");
                flag = true;
                voiceFragment = (GS_CommonVoiceFragment) fragment;
                break;
            }
        }

        // A non-numeric showVoice or index throws NumberFormatException out of this method.
        if (map.containsKey("showVoice") && Integer.parseInt(map.get("showVoice")) == 0) {
            if (voiceFragment != null) {
                fg.beginTransaction().remove(voiceFragment).commit();
            }
            return;
        }

        int index = Integer.parseInt(map.get("index"));
        String voiceList = Uri.decode(map.get("voiceList"));

        // A new fragment is added over android.R.id.content under the tag "TT_VOICE"; an attached
        // one gets the new list and starts playing at once.
        if (!flag) {
            Log.e("TT", "不存在");
            // 把播放器添加在页面上
            if (fg.findFragmentByTag("TT_VOICE") == null) {
                voiceFragment.setVoicelist(voiceList);
                FragmentTransaction fgTrans = fg.beginTransaction();
                fgTrans.setCustomAnimations(1090781201, 1090781202);
                fgTrans.add(android.R.id.content, voiceFragment, "TT_VOICE").commit();
            }
            voiceFragment.setPlayIndex(index);
        } else {
            voiceFragment.setVoicelist(voiceList);
            voiceFragment.setPlayIndex(index);
            voiceFragment.doPlay();
        }
    }
}
