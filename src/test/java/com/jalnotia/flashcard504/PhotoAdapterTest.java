/*
 * Starts MainActivity and works the cards of lesson 1 (brave, calm, eager and gentle, ids 1 to 4)
 * through their views: a tap folds or unfolds a card, and buttons on the cover and detail faces
 * mark answers, star, share and speak. Results are read back from the view holders, from the user
 * store through SaveSetting, and from Robolectric shadows for the log, toasts, started intents,
 * bitmaps and TextToSpeech. The main looper is idled by hand, so delayed work from the adapter
 * runs only when a test advances the clock, and that is how the late removal from a filtered list
 * is timed.
 */
package com.jalnotia.flashcard504;

import static android.os.Looper.getMainLooper;
import static com.jalnotia.flashcard504.MainActivityTest.card;
import static com.jalnotia.flashcard504.MainActivityTest.choose;
import static com.jalnotia.flashcard504.MainActivityTest.covers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.jalnotia.flashcard504.db.SaveSetting;
import com.jalnotia.flashcard504.db.Word;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Folding, ads, marks, favourites, sharing and speech on the cards that the started app shows. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAdapterTest {

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void tap(int position) {
        // A click on the card's root view folds or unfolds it; idling lets anything the click
        // posts run before the next check.
        card(activity, position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    boolean folded(int position) {
        return card(activity, position).mFoldableLayout.isFolded();
    }

    Word stored(int id) {
        // Rereads the whole user store on each call, so it sees the write a click just made;
        // returns null when no row has the id.
        for (Word row : new SaveSetting(activity).getAllData2()) {
            if (row.getId() == id) return row;
        }
        return null;
    }

    /** The resource that Picasso decoded into the view, waiting for its threads. */
    static int picassoImage(ImageView view) throws InterruptedException {
        // Up to 100 rounds of a 10 ms real sleep plus 50 ms of looper time. Picasso decodes on its
        // own threads and delivers the bitmap through the main looper, so both clocks must move.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // getCreatedFromResId gives the resource the bitmap was decoded from; if no bitmap arrived
        // in time, the cast or getBitmap throws and the test fails.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void tappingUnfoldsOneCardAtATimeAndFoldsAnOpenOne() {
        tap(0);
        assertFalse(folded(0));
        // Unfolding card 1 folds card 0, so at most one card is open.
        tap(1);
        assertTrue(folded(0));
        assertFalse(folded(1));
        tap(1);
        // A second tap on the open card folds it, and it still reads folded after the holders are
        // rebound.
        activity.recyclerView.getAdapter().notifyDataSetChanged();
        assertTrue(folded(1));
    }

    @Test
    public void everyFifthUnfoldAsksForAnAd() {
        for (int unfold = 1; unfold <= 10; unfold++) {
            ShadowLog.clear();
            // Alternating positions 0 and 1 makes each tap unfold a folded card. The Pandora class
            // logs under its tag when an ad is asked for, and the log is cleared each round, so
            // only unfolds 5 and 10 find an entry.
            tap(unfold % 2);
            assertEquals(unfold % 5 == 0, !ShadowLog.getLogsForTag("Pandora").isEmpty());
        }
        // Unfolds are counted in sp under "ads", so ten unfolds leave 10.
        assertEquals(10, MainActivity.sp.getInt("ads", 0));
    }

    @Test
    public void marksShowAndAreStoredFromBothSides() throws InterruptedException {
        // Marking calm (id 2) incorrect from the cover shows the incorrect image on the cover and
        // stores -1 in its row.
        card(activity, 1).mButtonIncorrect.performClick();
        assertEquals(R.drawable.incorrect, picassoImage(card(activity, 1).mImageViewCover));
        assertEquals("-1", stored(2).getBalad());
        tap(1);
        // From the unfolded detail, the correct button overwrites the mark with 1 and shows the
        // correct image on the detail face.
        card(activity, 1).mButtonCorrectD.performClick();
        assertEquals(R.drawable.correct, picassoImage(card(activity, 1).mImageViewDetail));
        assertEquals("1", stored(2).getBalad());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Under the default filter, two seconds later no card has left the list.
        assertEquals(4, covers(activity).size());
    }

    @Test
    public void aMarkedCardLeavesAFilteredListLateFromTheCoverAndAtOnceFromTheDetail() {
        choose(activity, "Not answered yet");
        card(activity, 0).mButtonCorrect.performClick();
        // Under the unread filter, a cover mark keeps the card listed at 900 ms and drops it by
        // 1000 ms, so the delay falls between them.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(4, covers(activity).size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("calm", "eager", "gentle"), covers(activity));
        tap(0);
        card(activity, 0).mButtonIncorrectD.performClick();
        // A detail mark drops calm with no idling at all.
        assertEquals(Arrays.asList("eager", "gentle"), covers(activity));
    }

    @Test
    public void aLateRemovalTakesOnlyItsOwnCard() {
        choose(activity, "Not answered yet");
        card(activity, 0).mButtonCorrect.performClick();
        // Two cover marks on the same card within the delay remove that card only, not it and the
        // next one.
        card(activity, 0).mButtonCorrect.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("calm", "eager", "gentle"), covers(activity));
        // Marks gentle, now at position 2, and starts its delayed removal; the detail mark on calm
        // then removes calm at once, which moves gentle to position 1 before the delay ends.
        card(activity, 2).mButtonCorrect.performClick();
        tap(0);
        card(activity, 0).mButtonIncorrectD.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only gentle goes, so the delayed removal finds its own card after the list has shifted
        // rather than whatever sits at its old position.
        assertEquals(Arrays.asList("eager"), covers(activity));
    }

    @Test
    public void favouriteTogglesOnAndOffFromEitherSide() {
        // Starring brave from the cover also sets the detail face's star, shows the add toast and
        // stores star 1 in row 1.
        card(activity, 0).mImageFav.performClick();
        assertEquals(R.drawable.like, shadowOf(card(activity, 0).mImageFavD.getDrawable()).getCreatedFromResId());
        assertEquals("به علاقه مندی ها افزوده شد...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored(1).getstar());
        tap(0);
        // Unstarring from the detail resets the cover's star, shows the remove toast and stores 0.
        card(activity, 0).mImageFavD.performClick();
        assertEquals(R.drawable.unlike, shadowOf(card(activity, 0).mImageFav.getDrawable()).getCreatedFromResId());
        assertEquals("از علاقه مندی ها حذف شد...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored(1).getstar());
    }

    @Test
    public void shareSendsTheWordAndItsDefinitionFromEitherSide() {
        for (ImageView share : Arrays.asList(card(activity, 0).mImageShare, card(activity, 0).mImageShareD)) {
            share.performClick();
            // Each share button starts one chooser, which getNextStartedActivity takes off the
            // queue.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The text must begin with the word, a newline, the definition and a newline; whatever
            // follows is not checked.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                    .startsWith("brave\nready to face danger or pain without fear\n"));
        }
    }

    @Test
    public void soundButtonsSpeakTheWordAndTheDefinition() {
        PhotoAdapter adapter = (PhotoAdapter) activity.recyclerView.getAdapter();
        card(activity, 0).mImageSound.performClick();
        // The adapter's tts field is read through its shadow: the cover button speaks the word and
        // the detail button speaks the definition.
        assertEquals("brave", shadowOf(adapter.tts).getLastSpokenText());
        card(activity, 0).mImageSoundD.performClick();
        assertEquals("ready to face danger or pain without fear", shadowOf(adapter.tts).getLastSpokenText());
    }
}
