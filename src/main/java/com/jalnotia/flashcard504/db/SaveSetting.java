/*
 * Keeps per-word user settings in a separate SQLite database named user, with one table
 * myUser_list whose four columns are all text. SQLiteOpenHelper runs onCreate to build the table
 * the first time getWritableDatabase or getReadableDatabase is called. onUpgrade drops and
 * recreates the table, losing every row. insertData adds rows, updateDBBalad and updateDBFav
 * change balad or star on rows matching both id and lesson, and getAllData2 reads every row back,
 * parsing id and star as integers.
 */
package com.jalnotia.flashcard504.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SaveSetting  extends SQLiteOpenHelper {

    public static final String DATABASE_USER = "user";
    public static final String TABLE_USER = "myUser_list";
    public static final String COL1 = "id";
    public static final String COL2 = "star";
    public static final String COL3 = "balad";
    public static final String COL4 = "lesson";


    public SaveSetting(Context context) {
        super(context,DATABASE_USER,null,1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every column is text, so an int id such as 7 is stored and read back as the string "7".
        String createTable = "create table " + TABLE_USER + " ("
                + COL1  + " text, "
                + COL2  + " text, "
                + COL3  + " text, "
                + COL4  + " text)";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE_USER);
        onCreate(db);
    }

    /**
     * Returns false only when insert reports -1. The table has no key, so inserting the same id
     * and lesson twice gives two rows, and the update methods then change both.
     */
    public boolean insertData(int id,String star,String balad,String less){
        SQLiteDatabase db = this.getWritableDatabase();
        //ContentValues class is used to store a set of values that the ContentResolver can process
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL1,id);
        contentValues.put(COL2,star);
        contentValues.put(COL3,balad);
        contentValues.put(COL4,less);

        long result = db.insert(TABLE_USER,null,contentValues);


        if(result == -1){
            return false;
        }
        else{
            return true;
        }
    }

    /**
     * Returns all the data from database as Word items
     */
    public ArrayList<Word> getAllData2(){

        ArrayList<Word> userList = new ArrayList<>();
        // get readable database as we are not inserting anything
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE_USER + " ", null);

        // Integer.parseInt throws NumberFormatException for a row whose star or id is null or not
        // numeric, for example one inserted with star null.
        while(data.moveToNext()){

            //read the id, star, balad and lesson columns in table order
            int id = Integer.parseInt(data.getString(0));
            int star = Integer.parseInt(data.getString(1));
            String balad =data.getString(2);
            String less =data.getString(3);
            //create the object of type Word
            Word user = new Word(id, star,balad,less);
            userList.add(user);
        }
        data.close();
        return userList;
    }


    /**
     * Changes only rows whose id and lesson both match; when none match nothing is written and no
     * row is added.
     */
    public void updateDBBalad(int pid, String balad, String less) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL3, balad);
        db.update(TABLE_USER,values,COL1+" = ? and "+COL4+"=?", new String[] { String.valueOf(pid),less });

    }

    /**
     * The star string is stored as given, and getAllData2 later parses it with Integer.parseInt,
     * so it must be an integer string such as "1".
     */
    public void updateDBFav(int pid, String star, String less) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL2, star);
        db.update(TABLE_USER,values,COL1+" = ? and "+COL4+"=?", new String[] { String.valueOf(pid),less });

    }
}
