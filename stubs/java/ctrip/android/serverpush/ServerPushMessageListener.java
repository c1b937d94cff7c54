/* Host stand-in: a listener of the host's server-push channel. */
package ctrip.android.serverpush;

public interface ServerPushMessageListener {
    void onReceiveMessage(ServerPushMessage pushMessage);
}
