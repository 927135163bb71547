/*
 * Gives the app access to a prepackaged SQLite word database that ships as an app asset. useable()
 * tries to open the file read-only and, if that fails, lets the helper create a database and then
 * copies the asset bytes over it. Each query or update method opens a read-write handle into the
 * shared db field through openDatabase and closes it through closeDataBase before returning.
 * getAllWord reads the words table and getAllLesson reads the fasl table into Word objects, while
 * updateDB and updateBalad write the stared and balad columns of words.
 */
package com.jalnotia.flashcard504.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class JCGSQLiteHelper extends SQLiteOpenHelper {

    public static final String database_NAME = "app.sqlite";
    private static final int database_VERSION = 1;
    private static final String table_WORDS = "words";
    private static final String star = "stared";
    private static final String balad = "balad";
    /**
     * Set by openDatabase and closed by closeDataBase, so it is only usable between those two
     * calls inside one method.
     */
    private SQLiteDatabase db;
    private Context context;
    /**
     * Absolute path of app.sqlite in the app's database directory, computed once; checkdb,
     * openDatabase and copyDatabase all build their file name from it.
     */
    String path;

    public JCGSQLiteHelper(Context context) {
        super(context, database_NAME, null, database_VERSION);
        path = context.getDatabasePath(database_NAME).getAbsolutePath();
        this.context = context;
    }

    /**
     * No tables are created here; the schema and rows come from the asset that copyDatabase
     * writes.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Left empty, so an upgrade leaves the copied data as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Reports false when the read-only open throws SQLException and leaves db null; a database
     * that does open is closed again at once.
     */
    public boolean checkdb() {
        SQLiteDatabase db = null;
        boolean result = true;
        try {
            db = SQLiteDatabase.openDatabase(path + database_NAME, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLException e) {
        }

        if (db == null)
            result = false;
        else
            db.close();
        return result;
    }

    /**
     * Call this before any query. getReadableDatabase runs first so SQLiteOpenHelper creates the
     * database directory and file, which copyDatabase then overwrites. When checkdb succeeds
     * nothing is copied, so stars and marks already saved are kept.
     */
    public void useable() {
        boolean checkdb = checkdb();
        if (!checkdb) {
            this.getReadableDatabase();
            copyDatabase(this.context);
        }
    }


    /**
     * Opens read-write and throws SQLException if the file cannot be opened; the methods that call
     * it do not catch it.
     */
    public void openDatabase() {
        db = SQLiteDatabase.openDatabase(path + database_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Streams the asset in 1024-byte chunks and closes both streams when done; any exception is
     * printed and reported as false, and the streams are then left open.
     */
    public boolean copyDatabase(Context ctx) {
        try {
            InputStream in = ctx.getAssets().open(database_NAME);
            String outFileName = path + database_NAME;
            OutputStream out = new FileOutputStream(outFileName);
            byte[] buff = new byte[1024];
            int read = 0;
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
            out.flush();
            out.close();
            in.close();
            return true;
        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }
    }

    /**
     * The field still holds the closed handle afterwards until the next openDatabase replaces it.
     */
    public void closeDataBase() {
        if (db != null)
            db.close();

    }

    /**
     * Reads every row of words with no filter or order and looks up the id, lesson, word and
     * definition columns by name. It uses the (int, String, String, String) constructor, so star
     * and balad are not read.
     */
    public ArrayList<Word> getAllWord(){
        ArrayList<Word> NameWord = new ArrayList<Word>();
        openDatabase();
        Cursor cursor = db.query(table_WORDS,null,null,null,null,null,null,null);
        while (cursor.moveToNext())
        {
            Word word = new Word(cursor.getInt(cursor.getColumnIndex("id")),
            cursor.getString(cursor.getColumnIndex("lesson")),
            cursor.getString(cursor.getColumnIndex("word")),
            cursor.getString(cursor.getColumnIndex("definition")));
            NameWord.add(word);
        }
        cursor.close();
        closeDataBase();
        return NameWord;
    }

    /**
     * Uses the two-argument constructor, so each result has only idLess (from the lesson column)
     * and lessName (from name) set.
     */
    public ArrayList<Word> getAllLesson(){
        ArrayList<Word> NameWord = new ArrayList<Word>();
        openDatabase();
        Cursor cursor = db.query("fasl",null,null,null,null,null,null,null);
        while (cursor.moveToNext())
        {
            Word word = new Word(cursor.getInt(cursor.getColumnIndex("lesson")),
                    cursor.getString(cursor.getColumnIndex("name")));
            NameWord.add(word);
        }
        Log.e("dfgh0",""+NameWord.get(0).getIdLess());
        cursor.close();
        closeDataBase();
        return NameWord;
    }



    /**
     * Stores 1 for true and 0 for false in stared on every row whose word column equals pid, so
     * pid is the word text, not the numeric id; updateDB(true, "x") stars all rows spelled "x".
     */
    public void updateDB(boolean s, String pid) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put(star, s ? 1 : 0);
        db.update(table_WORDS,values,"word = ?", new String[] { String.valueOf(pid) });
        closeDataBase();

    }

    /**
     * The mark is stored in the balad column of the row whose id is pid.
     */
    public void updateBalad(String s, int pid) {
        openDatabase();
        ContentValues values = new ContentValues();
        values.put(balad, s);
        db.update(table_WORDS,values,"id = ?", new String[] { String.valueOf(pid) });
        closeDataBase();

        Log.e("FFF","sss");

        // Rereads the whole table to log each row's star; getAllWord never fills star, so every
        // logged value is 0.
        ArrayList<Word> NameWord = getAllWord();
        for (int i = 0; i <NameWord.size() ; i++) {
            Log.e("FFF",i+"===="+NameWord.get(i).getstar());

        }
    }
}
