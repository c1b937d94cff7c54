/*
 * Reads each phone row from the device contacts provider and returns the rows as GsContactDto
 * pairs of display name and number, skipping duplicates. An empty list is returned when the query
 * yields no cursor.
 */
package ctrip.android.destination.view.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsContactDto;
import ctrip.base.component.CtripBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class GsMainContactUtil {
    private static Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    public static final String NUM = "data1", NAME = "display_name";

    public static List<GsContactDto> getContacts() {
        List<GsContactDto> result = new ArrayList<>();
        // For phone rows, data1 holds the number; only the number and display name columns are
        // fetched.
        String[] projection = {NUM, NAME};
        ContentResolver resolver = CtripBaseApplication.getInstance().getContentResolver();
        Cursor cursor = resolver.query(phoneUri, projection, null, null, null);
        if (cursor == null) {
            return result;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String num = cursor.getString(cursor.getColumnIndex(NUM));
            GsContactDto gsContactDto = new GsContactDto(name, num);
            // Duplicate detection depends on how GsContactDto defines equals, and contains scans
            // the whole list for every row.
            if (!result.contains(gsContactDto)) {
                result.add(gsContactDto);
            }
        }
        cursor.close();
        return result;
    }
}
