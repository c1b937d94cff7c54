/*
 * Declares the guide search sender in the binding style and hands out its proxy, built by
 * SenderFactory around a SenderTransport.
 */
package ctrip.android.destination.sender.destination.inter;

import ctrip.android.destination.business.districtEx.CyWikiSearchRequest;
import ctrip.android.destination.business.districtEx.CyWikiSearchResponse;
import ctrip.android.destination.sender.destination.annotation.RequestClassBinding;
import ctrip.android.destination.sender.destination.annotation.RequestFieldBinding;
import ctrip.sender.SenderResultModel;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.SenderFactory;
import ctrip.android.destination.sender.destination.support.SenderTransport;

/** The requests the guide search sends, through the sender layer. */
public class DestinationBusinessManager {

    /** 攻略搜索 */
    public interface WikiSearchSender {
        /**
         * keyword goes into the public keyword field of CyWikiSearchRequest, and a null or empty
         * keyword leaves that field at its default. The reply is read as CyWikiSearchResponse, the
         * type taken from the callback parameter.
         */
        @RequestClassBinding(value = CyWikiSearchRequest.class)
        SenderResultModel doCyWikiSearch(ResponseCallback<CyWikiSearchResponse> callback,
                @RequestFieldBinding(name = "keyword") String keyword);
    }

    public static WikiSearchSender getInstance() {
        // A new SenderTransport is made on every call, but SenderFactory keeps the proxy built the
        // first time, and that proxy keeps its first handler.
        return SenderFactory.getOrCreateProxy(WikiSearchSender.class, new SenderTransport());
    }
}
