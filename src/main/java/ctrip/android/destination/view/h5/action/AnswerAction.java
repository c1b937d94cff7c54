/*
 * Opens the reply screen for a question. It reads the required integer askID and an optional
 * askTitle, URL-encodes the title as UTF-8, and passes both to GSAskReplyFragment.launchAskReply.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.ask.GSAskReplyFragment;
import ctrip.android.destination.view.h5.ActionHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * <p/>
 * 回答问题
 */
public class AnswerAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> queryMap) {
        // A missing or non-numeric askID throws NumberFormatException, so no screen opens.
        int askID = Integer.parseInt(queryMap.get("askID"));
        String askTitle = queryMap.get("askTitle");
        if (askTitle == null) {
            askTitle = "";
        }

        // Every Java platform must support UTF-8, so the catch only satisfies the checked
        // exception; a missing title is encoded as "".
        try {
            GSAskReplyFragment.launchAskReply(activity, askID, URLEncoder.encode(askTitle, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
