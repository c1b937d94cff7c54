/*
 * Holds four production addresses, each paired with a test address. HttpProxy calls getTestUrl in
 * test mode and keeps the original address when the answer is empty.
 */
package ctrip.android.destination.sender.destination.core.http;

import android.util.Pair;

import java.util.ArrayList;

public final class HttpUrls {
    public static final String JOURNAL_IMAG_URL = "http://upload.example/uploadphotosvc/photoupload.ashx";
    public static final String JOURNAL_IMAG_URL_TEST = "http://upload.test.example/uploadphotosvc/photoupload.ashx";

    public static final String JOURNAL_STRUCT_URL = "http://api.example/restapi/soa2/10129/AddWeiTravelForApp.json";
    public static final String JOURNAL_STRUCT_TEST = "http://gateway.test.example/restapi/soa2/10129/AddWeiTravelForApp.json";

    public static final String PERSON_IMAGE_URL = "http://upload.example/uploadphotosvc/ProtectPhotoUpload.ashx";
    public static final String PERSON_IMAGE_URL_TEST = "http://upload.test.example/uploadphotosvc/ProtectPhotoUpload.ashx";

    public static final String JOURNAL_TEXT_SAVE_URL = "http://api.example/restapi/soa2/10129/json/SaveMobileTravelDraftLog";
    public static final String JOURNAL_TEXT_SAVE_URL_TEST = "http://gateway.test.example/restapi/soa2/10129/json/SaveMobileTravelDraftLog";

    /**
     * A public, mutable list of (production, test) pairs, filled once in the static initializer
     * before any lookup.
     */
    public static ArrayList<Pair<String, String>> mUrls = new ArrayList<Pair<String, String>>();

    static {
        mUrls.add(Pair.create(JOURNAL_IMAG_URL, JOURNAL_IMAG_URL_TEST));
        mUrls.add(Pair.create(JOURNAL_STRUCT_URL, JOURNAL_STRUCT_TEST));
        mUrls.add(Pair.create(PERSON_IMAGE_URL, PERSON_IMAGE_URL_TEST));
        mUrls.add(Pair.create(JOURNAL_TEXT_SAVE_URL, JOURNAL_TEXT_SAVE_URL_TEST));
    }

    /**
     * Matches the whole address while ignoring case, so JOURNAL_IMAG_URL yields
     * JOURNAL_IMAG_URL_TEST. The same address with extra query text matches nothing and yields an
     * empty string. The search runs through the list in order.
     */
    public static String getTestUrl(String url) {
        for (Pair<String, String> pair : mUrls) {
            if (pair.first.equalsIgnoreCase(url))
                return pair.second;
        }
        return "";
    }
}
