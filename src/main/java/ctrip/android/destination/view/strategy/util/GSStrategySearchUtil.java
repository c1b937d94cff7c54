/*
 * Scores every section of every page on GSStrategyBus against whitespace-separated words and keeps
 * those with a positive score. It sorts them best first and hands them to the callback on the
 * calling thread before doSearch returns. Matching sections are marked in place with their score,
 * page index and position on their page. The shared page entities therefore carry the values of
 * the last search.
 */
package ctrip.android.destination.view.strategy.util;

import android.text.TextUtils;

import ctrip.android.destination.view.strategy.GSStrategyBus;
import ctrip.android.destination.view.strategy.model.entity.OnePageEntity;
import ctrip.android.destination.view.strategy.model.entity.OnePageItemParentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;

/**
 * Searches the open guide (the pages on GSStrategyBus) for the words typed: a section matches when
 * its title or its text holds one of them; a title hit counts more than a text hit.
 */
public class GSStrategySearchUtil {

    /** Told the matching sections, best first, and the words searched for. */
    public interface GSSearchCallback {
        void onSuccess(ArrayList<OnePageItemParentEntity> result, ArrayList<String> words);
    }

    private static final GSStrategySearchUtil instance = new GSStrategySearchUtil();

    public static GSStrategySearchUtil getInstance() {
        return instance;
    }

    public void doSearch(String input, GSSearchCallback callback) throws JSONException {
        ArrayList<String> words = new ArrayList<>();
        // Input is trimmed and split on runs of whitespace. Empty input leaves no words, so every
        // score is 0 and the callback gets an empty result.
        for (String word : input.trim().split("\\s+")) {
            if (!TextUtils.isEmpty(word)) {
                words.add(word);
            }
        }
        ArrayList<OnePageItemParentEntity> result = new ArrayList<>();
        for (OnePageEntity page : GSStrategyBus.getInstance().getAllPages()) {
            for (int i = 0; i < page.children.size(); i++) {
                OnePageItemParentEntity section = page.children.get(i);
                // The text searched is the string form of the section's child list.
                String text = section.getOnePageItemChildSections().toString();
                int score = 0;
                for (String word : words) {
                    // Each word adds 10 for a title hit and 1 for a text hit. With words "sea" and
                    // "food", "sea" in the title and both words in the text, the score is 10 + 1 +
                    // 1 = 12. A repeated word counts each time.
                    score += (section.title != null && section.title.contains(word) ? 10 : 0) + (text.contains(word) ? 1 : 0);
                }
                if (score > 0) {
                    section.searchScore = score;
                    // These locate the hit on its page for whoever reads the result.
                    section.parentPageIndex = page.index;
                    section.childPosition = i;
                    result.add(section);
                }
            }
        }
        // Highest score first. Collections.sort is stable, so ties keep page and section order.
        Collections.sort(result, new Comparator<OnePageItemParentEntity>() {
            @Override
            public int compare(OnePageItemParentEntity a, OnePageItemParentEntity b) {
                return b.searchScore - a.searchScore;
            }
        });
        callback.onSuccess(result, words);
    }
}
