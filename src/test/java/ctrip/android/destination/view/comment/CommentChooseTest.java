/*
 * Robolectric tests drive the dish chooser as a real caller would and check the list it hands back
 * as its result. open() attaches a plain fragment to a set-up activity, starts the chooser from
 * that fragment, then builds the screen that was started. Each test changes the recommended chips,
 * search chips or typed text, and then done() reads the result. The result is read from the
 * chooser's own activity and turned into a '|' string, so one string equality checks both which
 * dishes came back and their order.
 */
package ctrip.android.destination.view.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentExtraCatagroySubInfoModel;

/** The dish chooser from its launcher: dishes picked from the recommended ones go back to the page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentChooseTest {

    /**
     * Only catagroyName is set, because the chooser's toasts and results are compared by that name
     * alone.
     */
    private static CommentExtraCatagroySubInfoModel dish(String name) {
        CommentExtraCatagroySubInfoModel dish = new CommentExtraCatagroySubInfoModel();
        dish.catagroyName = name;
        return dish;
    }

    /**
     * The page is committed with commitNow so it is attached before goWithActivity starts the
     * chooser from it. The start is recorded on `from`, which is why CommentScreens.opened is
     * handed `from` and not the page.
     */
    private static GSCommentChooseFragment open(CommentExtraCatagroyInfoModel category, ArrayList<CommentExtraCatagroySubInfoModel> chosen) {
        FragmentActivity from = CommentScreens.caller();
        Fragment page = new Fragment();
        from.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        GSCommentChooseFragment.goWithActivity(page, category, chosen);
        return CommentScreens.opened(from);
    }

    /**
     * The unchecked cast is needed because getSerializableExtra returns a plain Serializable.
     */
    @SuppressWarnings("unchecked")
    private static String done(GSCommentChooseFragment chooser) {
        // Clicking done must set RESULT_OK first; the assert that follows fails the test before
        // any names are read.
        chooser.getView().findViewById(R.id.done).performClick();
        ShadowActivity screen = shadowOf(chooser.getActivity());
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        StringBuilder names = new StringBuilder();
        for (CommentExtraCatagroySubInfoModel dish : (ArrayList<CommentExtraCatagroySubInfoModel>)
                screen.getResultIntent().getSerializableExtra(GSCommentChooseFragment.SELECTED_TAGS)) {
            // Every name is followed by '|', so two dishes give "A|B|" and an empty result gives
            // "".
            names.append(dish.catagroyName).append('|');
        }
        return names.toString();
    }

    /**
     * "Braised pork" is both recommended and already chosen. Clicking it (child 1) must only raise
     * a toast naming it, and clicking "Vinegar fish" (child 0) adds that dish after the chosen
     * one. So the result is "Braised pork|Vinegar fish|", with no duplicate.
     */
    @Test
    public void pickedDishesGoBackAfterTheOnesAlreadyChosen() {
        CommentExtraCatagroyInfoModel category = new CommentExtraCatagroyInfoModel();
        category.subInfoList.add(dish("Vinegar fish"));
        category.subInfoList.add(dish("Braised pork"));
        ArrayList<CommentExtraCatagroySubInfoModel> chosen = new ArrayList<>();
        chosen.add(dish("Braised pork"));
        GSCommentChooseFragment chooser = open(category, chosen);

        ViewGroup recommended = chooser.getView().findViewById(R.id.recommend_tags);
        recommended.getChildAt(1).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Braised pork"));
        recommended.getChildAt(0).performClick();

        assertEquals("Braised pork|Vinegar fish|", done(chooser));
    }

    @Test
    public void noMoreThanTenDishes() {
        CommentExtraCatagroyInfoModel category = new CommentExtraCatagroyInfoModel();
        ArrayList<CommentExtraCatagroySubInfoModel> chosen = new ArrayList<>();
        // Dishes 0 to 10 are all recommended and all chosen in advance, which is one more than the
        // cap.
        for (int i = 0; i < 11; i++) {
            category.subInfoList.add(dish("Dish " + i));
            chosen.add(dish("Dish " + i));
        }
        GSCommentChooseFragment chooser = open(category, chosen);

        String names = done(chooser);
        // Only the first ten survive, in order. Splitting "Dish 0|…|Dish 9|" on '|' gives 10
        // pieces because the trailing empty piece is dropped, and the end check proves that "Dish
        // 10" was the one cut.
        assertTrue(names, names.startsWith("Dish 0|") && names.endsWith("|Dish 9|") && names.split("\\|").length == 10);
    }

    @Test
    public void erasingTypedTextKeepsTheLastDishAndTheNextDeleteRemovesIt() {
        // The same two presses run once with key events, as a hardware keyboard sends them, and
        // once through the InputConnection, as a soft keyboard deletes text. Both paths must give
        // the same result.
        for (boolean softKeyboard : new boolean[]{false, true}) {
            ArrayList<CommentExtraCatagroySubInfoModel> chosen = new ArrayList<>();
            chosen.add(dish("Braised pork"));
            GSCommentChooseFragment chooser = open(new CommentExtraCatagroyInfoModel(), chosen);
            ViewGroup chips = chooser.getView().findViewById(R.id.search_tags);
            // The text box is taken to be the last child, after the chips of the dishes already
            // chosen.
            EditText input = (EditText) chips.getChildAt(chips.getChildCount() - 1);
            input.setText("a");
            // The cursor is moved after the "a" so that the first delete has a character to its
            // left.
            input.setSelection(1);
            InputConnection keyboard = input.onCreateInputConnection(new EditorInfo());

            for (int press = 0; press < 2; press++) {
                if (softKeyboard) {
                    keyboard.deleteSurroundingText(1, 0);
                } else {
                    input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                assertEquals("", input.getText().toString());
                // The row starts with one chip plus the input, so there are 2 children. The first
                // press only erases "a" and the count stays 2 - 0 = 2. The second press finds the
                // input empty and removes the chip, giving 2 - 1 = 1.
                assertEquals("press " + press + (softKeyboard ? " (soft keyboard)" : ""), 2 - press, chips.getChildCount());
            }
        }
    }

    @Test
    public void aTypedNameListsTheMatchingDishesToPick() {
        CommentExtraCatagroyInfoModel category = new CommentExtraCatagroyInfoModel();
        category.subInfoList.add(dish("Vinegar fish"));
        category.subInfoList.add(dish("Dongpo pork"));
        GSCommentChooseFragment chooser = open(category, new ArrayList<>());
        ViewGroup chips = chooser.getView().findViewById(R.id.search_tags);
        EditText input = (EditText) chips.getChildAt(chips.getChildCount() - 1);
        // Typing alone must fill the result list; no key or submit is sent.
        input.setText("pork");

        ListView found = chooser.getView().findViewById(R.id.result_list);
        // The row is built straight from the adapter, so no layout pass is needed. The test
        // expects the match it checks at position 1.
        View row = found.getAdapter().getView(1, null, found);
        assertEquals("Dongpo pork", ((TextView) row.findViewById(R.id.tag_name)).getText().toString());
        // Clicking a found row must choose that dish, and with nothing chosen before it is the
        // whole result.
        row.performClick();
        assertEquals("Dongpo pork|", done(chooser));
    }
}
