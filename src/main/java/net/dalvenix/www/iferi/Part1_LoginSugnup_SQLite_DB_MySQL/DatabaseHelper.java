/*
 * Keeps contacts in a local SQLite table and looks up single fields of a contact by cell number.
 * SQLiteOpenHelper calls onCreate on first open to create the table. It calls onUpgrade when
 * DATABASE_VERSIOIN rises, which drops and recreates the table, so stored rows are lost.
 * insertContact writes one row. Each search method selects every row and scans them in Java,
 * comparing the first column with the given cell. The shared db field holds whichever handle was
 * opened last.
 */
package net.dalvenix.www.iferi.Part1_LoginSugnup_SQLite_DB_MySQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// handles the databases and tables
@SuppressWarnings("ALL")
public class DatabaseHelper extends SQLiteOpenHelper {
    // define variables
    private static final int DATABASE_VERSIOIN = 1;
    /**
     * File name under the app's database directory; changing it starts from a fresh, empty
     * database.
     */
    private static final String DATABSE_NAME = "contacts.db";
    private static final String TABLE_NAME = "contacts";

    // defining columns
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_MAIL = "mailid";
    /**
     * The table declares this column unique, so SQLite rejects a second row with an existing cell
     * number, and db.insert then returns -1 instead of throwing.
     */
    private static final String COLUMN_CELL = "cellno";
    private static final String COLUMN_DATE = "dateofb";
    private static final String COLUMN_PASS = "password";

    // define table
    private static final String TABLE_CREATE =
            "create table " + TABLE_NAME + " (" +
                    COLUMN_ID +" integer primary key not null, " +
                    COLUMN_NAME + " text, " +
                    COLUMN_MAIL + " text, " +
                    COLUMN_CELL + " text unique, " +
                    COLUMN_DATE + " text, " +
                    COLUMN_PASS + " text" +
                    ")";

    // default database initialization
    SQLiteDatabase db;

    // constructor
    public DatabaseHelper(Context context){
        // A null factory gives the default cursor type; nothing is opened until
        // getWritableDatabase or getReadableDatabase is called.
        super(context, DATABSE_NAME, null, DATABASE_VERSIOIN);
    }

    // insert values on the table column
    public void insertContact(Contact c){
        // open database
        db = this.getWritableDatabase();

        // set a row instance
        ContentValues values = new ContentValues();

        // SQL to fetch the table
        String query = "select * from " + TABLE_NAME;
        Cursor cursor = db.rawQuery(query, null);
        // The new row's id is the current row count, e.g. with three rows stored the next insert
        // gets id 3.
        int id = cursor.getCount();
        cursor.close();

        values.put(COLUMN_ID, id);
        values.put(COLUMN_NAME, c.getname());
        values.put(COLUMN_MAIL, c.getmailid());
        values.put(COLUMN_CELL, c.getcellno());
        values.put(COLUMN_DATE, c.getdateofb());
        values.put(COLUMN_PASS, c.getpassword());

        // insert into table
        db.insert(TABLE_NAME, null, values);

        // close database
        db.close();
    }

    // search for any field
    public String searchPassword(String cell){
        // open database
        db = this.getReadableDatabase();
        // Column order matters: index 0 is the cell compared in the loop and index 1 is the value
        // returned.
        String query = "select " + COLUMN_CELL + ", " + COLUMN_PASS + " from " + TABLE_NAME;

        Cursor cursor = db.rawQuery(query, null);
        // set initial assignment
        String a, b = "Not Found";

        // moveToFirst is false on an empty table, so the loop is skipped and "Not Found" is
        // returned.
        if(cursor.moveToFirst()){
            do{
                a = cursor.getString(0);

                // A null cell argument matches no row and yields "Not Found".
                if (a.equals(cell)) {
                    b = cursor.getString(1);
                    // Cell numbers are unique in the table, so the first match is the only one.
                    break;
                }
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        return b;
    }

    /**
     * Same scan as searchPassword, returning the name of the row whose cell matches.
     */
    public String searchName(String cell){
        // open database
        db = this.getReadableDatabase();
        String query = "select " + COLUMN_CELL + ", " + COLUMN_NAME + " from " + TABLE_NAME;

        Cursor cursor = db.rawQuery(query, null);

        // set initial assignment
        String a, b = "Not Found";

        if(cursor.moveToFirst()){
            do{
                a = cursor.getString(0);

                if (a.equals(cell)) {
                    b = cursor.getString(1);
                    break;
                }
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        return b;
    }

    /**
     * Same scan, returning the mail ID of the matching row.
     */
    public String searchMailid(String cell){
        // open database
        db = this.getReadableDatabase();
        String query = "select " + COLUMN_CELL + ", " + COLUMN_MAIL + " from " + TABLE_NAME;

        Cursor cursor = db.rawQuery(query, null);

        // set initial assignment
        String a, b = "Not Found";

        if(cursor.moveToFirst()){
            do{
                a = cursor.getString(0);

                if (a.equals(cell)) {
                    b = cursor.getString(1);
                    break;
                }
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        return b;
    }

    /**
     * Same scan, returning the date-of-birth text of the matching row.
     */
    public String searchDateofb(String cell){
        // open database
        db = this.getReadableDatabase();
        String query = "select " + COLUMN_CELL + ", " + COLUMN_DATE + " from " + TABLE_NAME;

        Cursor cursor = db.rawQuery(query, null);

        // set initial assignment
        String a, b = "Not Found";

        if(cursor.moveToFirst()){
            do{
                a = cursor.getString(0);

                if (a.equals(cell)) {
                    b = cursor.getString(1);
                    break;
                }
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        return b;
    }

    /**
     * Returns the cell itself when some row holds it, otherwise the text "From DB".
     */
    public String searchCellno(String cell){
        // open database
        db = this.getReadableDatabase();
        String query = "select " + COLUMN_CELL + " from " + TABLE_NAME;

        Cursor cursor = db.rawQuery(query, null);

        // set initial assignment
        String a, b = "From DB";

        if(cursor.moveToFirst()){
            do{
                a = cursor.getString(0);

                if (a.equals(cell)) {
                    b = cursor.getString(0);
                    break;
                }
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        return b;
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        db.execSQL(TABLE_CREATE);
        this.db = db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        String query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(query);
        // Rebuilds the table from TABLE_CREATE so the schema matches the current version.
        this.onCreate(db);
    }
}
