/*
 * Calls the livestreammain/startConversation bus route with the conversation type, id and biz type
 * from extras, in that order. Absent keys become null entries, and any exception is printed
 * instead of thrown.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.bus.Bus;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class ConversAction implements ActionHolder {
    @Override
    public void doAction(Activity source, Map<String, String> extras) {
        try {
            Bus.callData(source, "livestreammain/startConversation", new Object[]{(String) extras.get("IMSdk_ConversationType"), (String) extras.get("IMSdk_ConversationId"), (String) extras.get("IMSdk_BizType")});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
