/* Host stand-in: one send of the host's SOTP sender: its requests, their replies as they come, and
   the token of the send. */
package ctrip.business.util;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;

public class SenderTask {

    /** Told on the main looper of each reply: its index and whether it succeeded. */
    public interface Listener {
        void onReply(int index, boolean success);
    }

    private final String token;
    private final BusinessRequestEntity[] requestEntityArr;
    private final BusinessResponseEntity[] responseEntityArr;

    public SenderTask(String token, BusinessRequestEntity[] requests) {
        this.token = token;
        this.requestEntityArr = requests;
        this.responseEntityArr = new BusinessResponseEntity[requests.length];
    }

    /** Sends each request through SOTPClient under this task's token. */
    public void send(final Listener listener) {
        for (int i = 0; i < requestEntityArr.length; i++) {
            final int index = i;
            requestEntityArr[i].setToken(token);
            SOTPClient.getInstance().sendSOTPRequest(requestEntityArr[i], new SOTPClient.SOTPCallback() {
                @Override
                public void onResponse(BusinessResponseEntity response, SOTPClient.SOTPError error) {
                    responseEntityArr[index] = response;
                    listener.onReply(index, error == null);
                }
            });
        }
    }

    public String getToken() {
        return token;
    }

    public BusinessRequestEntity[] getRequestEntityArr() {
        return requestEntityArr;
    }

    public BusinessResponseEntity[] getResponseEntityArr() {
        return responseEntityArr;
    }

    /** 1: a task of its own requests (2 would be a task with child tasks). */
    public int getTaskType() {
        return 1;
    }

    public int[] getChildTaskIndexArr() {
        return new int[0];
    }
}
