/*
 * Opens the word database through the helper and checks the words and lessons read from it. It
 * then writes a star and an answer mark, and reads the database file directly to see that both
 * writes reached disk and survived a second useable call.
 */
package com.jalnotia.flashcard504.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The word database's calls on a fresh copy of the shipped app.sqlite. */
@RunWith(RobolectricTestRunner.class)
public class JCGSQLiteHelperTest {

    @Test
    public void readsAndUpdatesTheShippedDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        JCGSQLiteHelper db = new JCGSQLiteHelper(context);
        db.useable();

        ArrayList<Word> words = db.getAllWord();
        assertEquals(12, words.size());
        // Index 2 is id 3, eager, in lesson 1; lesson numbers come back as strings.
        assertEquals(3, words.get(2).getId());
        assertEquals("1", words.get(2).getlesson());
        assertEquals("eager", words.get(2).getvocab());
        assertEquals("wanting very much to do or have something", words.get(2).getDef());
        ArrayList<Word> lessons = db.getAllLesson();
        assertEquals(3, lessons.size());
        assertEquals(2, lessons.get(1).getIdLess());
        assertEquals("Lesson 2", lessons.get(1).getLessName());

        // updateDB stars a word picked by its text, and updateBalad marks a word picked by its id,
        // here calm and eager (id 3).
        db.updateDB(true, "calm");
        db.updateBalad("-1", 3);
        // A later start finds the copy and keeps what was stored in it.
        new JCGSQLiteHelper(context).useable();
        // The file is opened separately and read-only, so the rows come from disk, not from the
        // helper.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(db.path + JCGSQLiteHelper.database_NAME, null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor rows = file.rawQuery("select word, stared, balad from words where stared = 1 or balad = '-1'", null);
        // Exactly two rows match, calm for the star and eager for the -1 mark, and no other word
        // carries either.
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals("calm", rows.getString(0));
        assertEquals(1, rows.getInt(1));
        rows.moveToNext();
        assertEquals("eager", rows.getString(0));
        assertEquals("-1", rows.getString(2));
        rows.close();
        file.close();
    }
}
