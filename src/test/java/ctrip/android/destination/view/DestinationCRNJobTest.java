/*
 * Sends handleSetWeChatMessageID three times to the DestinationCRNJob singleton, for districts 2,
 * 14 and then 2 again, and checks the result of each callback. One params map is reused, so each
 * put overwrites the previous call's values before the next send.
 */
package ctrip.android.destination.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The CRN pages' WeChat message id per district; nothing in this version calls the job but itself. */
@RunWith(RobolectricTestRunner.class)
public class DestinationCRNJobTest {

    @Test
    public void theMessageIdOfEachDistrictIsKeptReplacedAndReported() {
        List<Object[]> results = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("districtId", "2");
        params.put("messageId", "7");
        // Only this first callback records errors; the error it receives must be null.
        DestinationCRNJob.getInstance().handleCRNAction((error, result) -> {
            errors.add(error);
            results.add(result);
        }, "handleSetWeChatMessageID", params);
        params.put("districtId", "14");
        params.put("messageId", "9");
        DestinationCRNJob.getInstance().handleCRNAction((error, result) -> results.add(result), "handleSetWeChatMessageID", params);
        params.put("districtId", "2");
        params.put("messageId", "8");
        DestinationCRNJob.getInstance().handleCRNAction((error, result) -> results.add(result), "handleSetWeChatMessageID", params);

        assertNull(errors.get(0));
        // The string ids come back as doubles, so "7" becomes 7.0. District 2's second call
        // reports its new id 8.0, not the 7.0 it held before.
        assertArrayEquals(new Object[]{7.0}, results.get(0));
        assertArrayEquals(new Object[]{9.0}, results.get(1));
        assertArrayEquals(new Object[]{8.0}, results.get(2));
    }
}
