/*
 * Runnable that pings one host by building a new HostPinger around the stored listener;
 * TrNoteUiHelper.pingHostAsync starts it on its own thread.
 */
package ctrip.android.destination.view.travels.helper;

import ctrip.business.comm.HostPinger;

final class PingTask implements Runnable {
    final HostPinger.HostPingFinishedListener hostPingFinishedListener;
    final String host;

    PingTask(HostPinger.HostPingFinishedListener hostPingFinishedListener, String host) {
        this.hostPingFinishedListener = hostPingFinishedListener;
        this.host = host;
    }

    @Override
    public void run() {
        new HostPinger(hostPingFinishedListener).pingHost(host);
    }
}
