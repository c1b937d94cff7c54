/* Host stand-in: the host's network speed probe. pingHost times one connection to the server that
   host.server names (the host name given stays unused, as every request goes there) and reports
   the delay in milliseconds, or -1 when the server cannot be reached. It blocks; callers run it on
   their own thread. */
package ctrip.business.comm;

import ctrip.android.host.HostServer;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

public class HostPinger {

    public interface HostPingFinishedListener {
        void onHostPingFinished(String host, float delayTime);
    }

    private final HostPingFinishedListener listener;

    public HostPinger(HostPingFinishedListener listener) {
        this.listener = listener;
    }

    public void pingHost(String host) {
        float delay = -1f;
        try {
            URI server = URI.create(HostServer.base());
            int port = server.getPort() > 0 ? server.getPort() : ("https".equals(server.getScheme()) ? 443 : 80);
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(server.getHost(), port), 3000);
            }
            delay = Math.max((System.nanoTime() - start) / 1000000f, 0.001f);
        } catch (Exception e) {
            delay = -1f;
        }
        if (listener != null) {
            listener.onHostPingFinished(host, delay);
        }
    }
}
