package com.jalnotia.flashcard504;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.flashcard504.db.JCGSQLiteHelper;
import com.jalnotia.flashcard504.db.SaveSetting;
import com.jalnotia.flashcard504.db.Word;

import java.util.ArrayList;

/**
 * Shows the cards of one lesson. The options menu chooses the lesson and, through "All" in sp,
 * which cards show: all, true (answered correctly), false (incorrectly) or unread.
 */
public class MainActivity extends Activity {

    /**
     * Static, so other classes and the tests reach it; it stays null until the first onCreate sets
     * it.
     */
    public static SharedPreferences sp;
    /**
     * The values of "All", in the order of the titles in R.array.filters.
     */
    static final String[] FILTERS = {"all", "true", "false", "unread"};
    private static final int GROUP_LESSON = 0;
    private static final int GROUP_FILTER = 1;

    JCGSQLiteHelper db;
    SaveSetting dbsetting;
    ArrayList<Word> lessons;
    int lesson = 0;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("setting", MODE_PRIVATE);
        db = new JCGSQLiteHelper(this);
        // Must come before the word and lesson reads below.
        db.useable();
        dbsetting = new SaveSetting(this);
        // The user store gets one row per word on the first run: no star and no answer yet.
        if (dbsetting.getAllData2().isEmpty()) {
            for (Word word : db.getAllWord()) {
                dbsetting.insertData(word.getId(), "0", "0", word.getlesson());
            }
        }
        lessons = db.getAllLesson();
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        load();
    }

    /**
     * Shows the chosen lesson's words that pass the "All" filter, each beside its own row of the
     * user store, so that PhotoAdapter reads both lists at the same position.
     */
    void load() {
        // lesson is an index into lessons, not a lesson id; the id is compared as a string with
        // each word's lesson.
        String less = String.valueOf(lessons.get(lesson).getIdLess());
        String filter = sp.getString("All", "all");
        ArrayList<Word> settings = dbsetting.getAllData2();
        ArrayList<Word> dataSet = new ArrayList<>();
        ArrayList<Word> setting = new ArrayList<>();
        for (Word word : db.getAllWord()) {
            if (!word.getlesson().equals(less)) continue;
            // Each matching row adds the word again, so dataSet and setting always keep the same
            // length and order.
            for (Word row : settings) {
                if (row.getId() == word.getId() && row.getlesson().equals(less)
                        && shows(row.getBalad(), filter)) {
                    dataSet.add(word);
                    setting.add(row);
                }
            }
        }
        setTitle(lessons.get(lesson).getLessName());
        // A new adapter on every load, so any unfolded card shows folded again.
        recyclerView.setAdapter(new PhotoAdapter(dataSet, setting, this, less));
    }

    /**
     * PhotoAdapter marks "1" for correct and "-1" for incorrect; anything else is unread.
     */
    static boolean shows(String balad, String filter) {
        switch (filter) {
            case "true":
                return balad.equals("1");
            case "false":
                return balad.equals("-1");
            case "unread":
                return !balad.equals("1") && !balad.equals("-1");
            // "all" and any unknown value show every card.
            default:
                return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < lessons.size(); i++) {
            // The item id is the index into lessons, which onOptionsItemSelected stores in lesson.
            menu.add(GROUP_LESSON, i, i, lessons.get(i).getLessName());
        }
        String[] titles = getResources().getStringArray(R.array.filters);
        for (int i = 0; i < FILTERS.length; i++) {
            // Filter ids 0 to 3 overlap lesson ids, so only the group tells them apart;
            // R.array.filters needs at least four titles.
            menu.add(GROUP_FILTER, i, lessons.size() + i, titles[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getGroupId() == GROUP_LESSON) {
            lesson = item.getItemId();
        } else {
            // apply writes to disk later, but sp holds the new value at once, so the load below
            // already sees it.
            sp.edit().putString("All", FILTERS[item.getItemId()]).apply();
        }
        load();
        return true;
    }
}
