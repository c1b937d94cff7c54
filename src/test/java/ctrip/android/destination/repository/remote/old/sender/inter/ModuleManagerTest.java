/*
 * Drives one map place search through ModuleManager's ttd sender against a MockWebServer and
 * checks both directions. It checks the request body built from the positional arguments, and the
 * response object handed to the DataEvent. The looper is paused, so the callback only lands once
 * MainLooper.idleUntil runs the queued main-thread work.
 */
package ctrip.android.destination.repository.remote.old.sender.inter;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.destination.MainLooper;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ModuleManagerTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    /** As the map screen asks for the places around its centre, with paging. */
    @Test
    public void theMapSearchFillsTheOldTreesBeanAndReadsItsResponse() throws Exception {
        // Set before sending, so the request goes to this test's server.
        System.setProperty("host.server", server.url("/").toString());
        // One result holding an empty item list, so the parsed response's resultList has exactly
        // one entry.
        server.enqueue(new MockResponse().setBody("{\"resultList\":[{\"itemList\":[]}]}"));
        // A one-slot array lets the anonymous callback write back. It ends as the response on
        // success or the boxed fail code on failure, so the final cast fails loudly if onFail ran.
        final Object[] reply = new Object[1];

        // The positional arguments land in named bean fields, as the checks below read them. For
        // example, 1024 becomes searchType, 14 districtId, the second latitude "30.3" userLat,
        // "1,2" poiIdsStr, 2 pageIndex and "9" excludePoiIdsStr.
        ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(new DataEvent<DistrictPoiSearchForMapResponse>() {
            @Override
            public void onSuccess(DistrictPoiSearchForMapResponse data) {
                reply[0] = data;
            }

            @Override
            public void onFail(int failCode, ResponseModel responseModel) {
                reply[0] = failCode;
            }
        }, 1024, "30.2", "120.1", "3.0", 0, "", 14, "30.3", "120.2", "1,2", "", 2, 20, "9", false);

        // takeRequest blocks until the sender has posted, so the body checks never race the send.
        RecordedRequest sent = server.takeRequest();
        assertEquals("/sotp/22013601", sent.getPath());
        JSONObject bean = JSON.parseObject(sent.getBody().readUtf8());
        assertEquals(1024, bean.getIntValue("searchType"));
        assertEquals(14, bean.getIntValue("districtId"));
        assertEquals("30.3", bean.getString("userLat"));
        assertEquals("1,2", bean.getString("poiIdsStr"));
        assertEquals(2, bean.getIntValue("pageIndex"));
        assertEquals("9", bean.getString("excludePoiIdsStr"));
        // The delivery sits queued on the paused main looper until idleUntil runs it and the slot
        // fills.
        MainLooper.idleUntil(() -> reply[0] != null);
        assertEquals(1, ((DistrictPoiSearchForMapResponse) reply[0]).resultList.size());
    }
}
