/*
 * Drives a fully set-up MainActivity under Robolectric and checks what its list shows: the first
 * lesson on start, another lesson after a menu pick, and the cards each answer filter leaves. Its
 * helpers are shared with PhotoAdapterTest through static imports. card idles the main looper
 * before it looks up a holder, so posted layout and adapter changes land first. choose rebuilds
 * the options menu on a RoboMenu and calls onOptionsItemSelected itself, so it finds items by the
 * titles from the lesson table and R.array.filters.
 */
package com.jalnotia.flashcard504;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.jalnotia.flashcard504.db.SaveSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start, the lesson and the filter, through the started app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static PhotoAdapter.PhotoViewHolder card(MainActivity activity, int position) {
        // Without idling, a holder asked for right after a click or a reload can be null because
        // the RecyclerView has not laid out yet.
        shadowOf(getMainLooper()).idle();
        return (PhotoAdapter.PhotoViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static List<String> covers(MainActivity activity) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getAdapter().getItemCount(); i++) {
            // Only laid-out positions have holders, so a card beyond the visible area would give
            // null here.
            words.add(card(activity, i).mTextViewCover.getText().toString());
        }
        return words;
    }

    /** Picks the options menu item with this title, as a tap on it does. */
    static void choose(MainActivity activity, String title) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            // Every item with a matching title is selected, not only the first.
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                activity.onOptionsItemSelected(menu.getItem(i));
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsTheFirstLessonAndFillsTheUserStoreOnce() {
        assertEquals("Lesson 1", activity.getTitle().toString());
        // Lesson 1 holds four of the twelve shipped words, and the covers come in the order
        // getAllWord returns them.
        assertEquals(Arrays.asList("brave", "calm", "eager", "gentle"), covers(activity));
        assertEquals("ready to face danger or pain without fear", card(activity, 0).mTextViewDetail.getText().toString());
        // One row per word, inserted on the first start because the user store was empty.
        assertEquals(12, new SaveSetting(activity).getAllData2().size());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second activity finds the store filled and inserts nothing, so the count stays 12
        // rather than 24.
        assertEquals(12, new SaveSetting(activity).getAllData2().size());
    }

    @Test
    public void choosingALessonShowsItsWords() {
        choose(activity, "Lesson 3");
        assertEquals("Lesson 3", activity.getTitle().toString());
        assertEquals(Arrays.asList("borrow", "gather", "recall", "wander"), covers(activity));
    }

    @Test
    public void eachFilterShowsItsCards() {
        // Positions 1 and 2 of lesson 1 are calm and eager, marked from the cover side; brave and
        // gentle stay unread.
        card(activity, 1).mButtonIncorrect.performClick();
        card(activity, 2).mButtonCorrect.performClick();
        choose(activity, "Answered incorrectly");
        assertEquals(Arrays.asList("calm"), covers(activity));
        choose(activity, "Answered correctly");
        assertEquals(Arrays.asList("eager"), covers(activity));
        choose(activity, "Not answered yet");
        assertEquals(Arrays.asList("brave", "gentle"), covers(activity));
        choose(activity, "All cards");
        // "All cards" stores "all", for which shows returns true for every row.
        assertEquals(4, covers(activity).size());
    }
}
