/*
 * Turns the itinerary action's callback-style draft calls into blocking calls for tests. all()
 * starts an asynchronous read, then idles the main looper until the callback has stored a map.
 * clear() reads the keys through all(), asks for each one to be removed, then idles until a fresh
 * read comes back empty.
 */
package ctrip.android.destination.view.travels;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import ctrip.android.destination.MainLooper;
import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.inter.DestinationSender;

/** The note drafts of the temp-data database, which stays open from test to test. */
public final class Drafts {
    private Drafts() {
    }

    @SuppressWarnings("unchecked")
    public static Map<String, DistrictJournalDetailSearchResponse> all() throws InterruptedException {
        AtomicReference<Map<String, DistrictJournalDetailSearchResponse>> all = new AtomicReference<>();
        // The result is cast unchecked to the draft map. The reference stays null until the
        // callback runs, and that null is what the wait tests.
        DestinationSender.getItineraryAction().getAllDistrictJournal((code, result) -> all.set((Map<String, DistrictJournalDetailSearchResponse>) result));
        MainLooper.idleUntil(() -> all.get() != null);
        return all.get();
    }

    public static void clear() throws InterruptedException {
        for (String key : all().keySet()) {
            DestinationSender.getItineraryAction().removeDistrictJournal(null, key);
        }
        // Removals are asynchronous, so the wait rereads the drafts until none remain. An
        // interrupt during a read ends the wait.
        MainLooper.idleUntil(() -> {
            try {
                return all().isEmpty();
            } catch (InterruptedException e) {
                return true;
            }
        });
    }
}
