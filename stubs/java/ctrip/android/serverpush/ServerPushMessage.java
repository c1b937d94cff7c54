/* Host stand-in: one message of the host's server-push channel. */
package ctrip.android.serverpush;

public class ServerPushMessage {
    public String messageData;
}
