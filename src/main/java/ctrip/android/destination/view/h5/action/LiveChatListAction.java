/*
 * Calls the livestreammain/startLiveChatList bus route with no arguments and ignores extras.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class LiveChatListAction implements ActionHolder {
    @Override
    public void doAction(Activity source, Map<String, String> extras) {
        Bus.callData(source, "livestreammain/startLiveChatList", new Object[0]);
    }
}
