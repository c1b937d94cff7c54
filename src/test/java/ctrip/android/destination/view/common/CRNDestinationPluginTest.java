/*
 * Calls CRNDestinationPlugin.allEntry the way the CRN runtime hands calls over: the page, a method
 * name, a supplier of the parameter map and a callback taking the answer's arguments. Each call
 * must produce exactly one answer, and its first argument is what the assertions check. The
 * covered calls are storing the back string, measuring text width and line height, setting the
 * status bar, and what happens when fields or the method name are missing.
 */
package ctrip.android.destination.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ctrip.android.view.h5.util.H5Global;

/** The calls CRN pages make on the module's plug-in, as the CRN runtime hands them over. */
@RunWith(RobolectricTestRunner.class)
public class CRNDestinationPluginTest {
    /**
     * Holds the argument arrays of every answer the plug-in gives; call clears it first, so it
     * only ever shows the answers to one call.
     */
    private final List<Object[]> answers = new ArrayList<>();
    private Activity page;

    @Before
    public void setUp() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The first value answered to the page. */
    private Object call(String method, Object... keysAndValues) {
        // Arguments come in key/value pairs, so an odd count would read past the end of the array
        // and throw.
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        answers.clear();
        new CRNDestinationPlugin().allEntry(page, method, () -> params, args -> answers.add(args));
        // The method name is the assertion message, so a call that answers twice or never is named
        // in the failure.
        assertEquals(method, 1, answers.size());
        return answers.get(0)[0];
    }

    @Test
    public void backStringKeptAndTextMeasured() {
        // The back string answers null, is kept in H5Global as it came, and finishes the page.
        assertEquals(null, call("handleHybridBackString", "backString", "{\"picked\":3}"));
        assertEquals("{\"picked\":3}", H5Global.h5WebViewCallbackString);
        assertTrue(page.isFinishing());

        // At the same font size 14, the six-character text must measure wider than the
        // two-character one, and both widths must be above zero.
        int wide = (Integer) call("getStringWidth", "strContent", "上海外滩夜景", "strFontSize", "14");
        int narrow = (Integer) call("getStringWidth", "strContent", "外滩", "strFontSize", "14");
        assertTrue(wide + " > " + narrow, wide > narrow && narrow > 0);

        String text = "外滩是上海的风景线，万国建筑博览群沿江而立，夜晚灯火最美。";
        // A width far larger than the sentence needs at size 14 answers 1; the width is a double,
        // so the plug-in accepts fractional numbers.
        assertEquals(1, call("handleGetHeightForText", "text", text, "fontSize", 14, "width", 2000.5));
        assertEquals(null, call("setStatusbarTransparent", "dark", true));
    }

    /** Missing fields answer 0; an empty method name gets no answer. */
    @Test
    public void missingFieldsAnswerNothingMeasured() {
        assertEquals(0, call("getStringWidth", "strContent", "外滩"));
        assertEquals(0, call("handleGetHeightForText", "text", "外滩", "fontSize", 14));
        // An empty text answers 0 even with font size and width given.
        assertEquals(0, call("handleGetHeightForText", "text", "", "fontSize", 14, "width", 100));
        // The empty-name call adds nothing: answers still holds only the single answer left by the
        // call above, which call had cleared the list before.
        new CRNDestinationPlugin().allEntry(page, "", () -> new HashMap<>(), args -> answers.add(args));
        assertEquals(1, answers.size());
    }
}
