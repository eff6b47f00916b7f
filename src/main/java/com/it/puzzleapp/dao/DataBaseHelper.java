/*
 * Serves the app's SQLite database of puzzle categories and questions, which ships as an
 * AES-encrypted asset and is decrypted into the app's databases folder on first use.
 * createDataBase must run before openDataBase, because openDataBase opens the decrypted file into
 * myDataBase. getAllTitles, getFavData and getQuestionList read through myDataBase. getStory and
 * getTestData go through the helper's getReadableDatabase instead. onCreate and onUpgrade are
 * empty because the tables come from the decrypted file, not from SQL that the helper runs.
 */
package com.it.puzzleapp.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.it.puzzleapp.dto.Category;
import com.it.puzzleapp.dto.Puzzle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String TAG = DataBaseHelper.class.getSimpleName();
    /**
     * The same name is used for the file written into the databases folder; decrypt reads an asset
     * with this same name as a literal.
     */
    private static String DB_NAME = "puzzleOptions.db";
    /**
     * Static, and set by every constructor to the folder that holds the database, with a trailing
     * slash; every file path in this class is built from it.
     */
    private static String DB_PATH = "";

    private SQLiteDatabase myDataBase;
    private Context mycontext;

    public DataBaseHelper(Context context) throws IOException {
        // Version 1, with empty onCreate and onUpgrade, means the helper never builds or migrates
        // tables itself.
        super(context, DB_NAME, null, 1);
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        this.mycontext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // Creates the database on the system from the encrypted asset if it is not there yet
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.i(TAG, "Database exists.");
        } else {
            // Opening the helper's database first creates the databases directory, so the
            // decrypted file has a folder to go into. It is closed at once, so that later calls of
            // getReadableDatabase open the decrypted file, not the empty one deleted below.
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDataBase();
            } catch (IOException e) {
                // decrypt catches its own exceptions, so decryption failures end in a toast rather
                // than reaching this catch, and leave no file behind.
                throw new Error("Error copying database");
            }
        }

    }

    /**
     * Tests only that the file exists, not what is in it, so any file left under this name counts
     * as a ready database.
     */
    private boolean checkDataBase() {
        try {
            String myPath = DB_PATH + DB_NAME;
            File file = new File(myPath);
            if (!file.exists()) {
                return false;
            } else
                return true;
        } catch (SQLiteException e) {
            Log.i(TAG, "Database doesn't exist");
        }
        return false;
    }

    private void copyDataBase() throws IOException {
        try{
            // Removes every file in the databases folder, including the empty database and any
            // journal left by getReadableDatabase in createDataBase. If the folder cannot be
            // listed, the exception is only printed and decryption still runs.
            File path = new File(DB_PATH);
            File[] files = path.listFiles();

            for (File file : files) {
                file.delete();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        decrypt();
    }

    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DB_NAME;
        // Opens the decrypted file directly, apart from the helper's own connection, so myDataBase
        // and getReadableDatabase are two separate handles; close releases both.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.OPEN_READWRITE);

    }

    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    public List<Category> getAllTitles() {
        List<Category> titleList = new ArrayList<>();
        // getCount drives the loop, so each moveToNext lands on a row; with 5 rows the cursor
        // moves to positions 0 through 4 and 5 categories are returned in query order.
        Cursor cur = myDataBase.rawQuery("SELECT * FROM category", null);
        int row = cur.getCount();
        Category tData;

        for (int i = 0; i < row; i++) {
            cur.moveToNext();
            // Columns are found by name, so their order in the table does not matter.
            String mTitle = cur.getString(cur.getColumnIndex("name"));
            int id = cur.getInt(cur.getColumnIndex("id"));
            tData = new Category();
            tData.setId(id);
            tData.setName(mTitle);
            titleList.add(tData);
        }
        cur.close();
        return titleList;

    }

    public String getStory(int id) {

        // Reads only the first matching row, and the result of moveToNext is not checked, so a
        // kahani row with this id must exist.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(
                "select story from kahani where id ='" + id + "'", null);
        cursor.moveToNext();
        String mContent = cursor.getString(cursor
                .getColumnIndex("story"));
        cursor.close();
        return mContent;

    }

    public Cursor getTestData(int id) {
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // The cursor is returned open and unpositioned; the caller must move it and close it.
        cursor = db.rawQuery("select * from kahani where id ='" + id + "'",
                null);
        return cursor;
    }

    public Cursor getFavData(int id) {
        Cursor cursor;
        String selectQuery = "SELECT * FROM kahani where id = '" + id + "'";

        // Needs myDataBase, so openDataBase must already have run; the caller owns the returned
        // cursor and must close it.
        cursor = myDataBase.rawQuery(selectQuery, null);
        return cursor;
    }

    public List<Puzzle> getQuestionList(int categroyId) {
        List<Puzzle> questionList = new ArrayList<>();
        Cursor cursor;

        String selectQuery = "select * from puzzle where category_id ='" + categroyId + "'";

        cursor = myDataBase.rawQuery(selectQuery, null);

        int row = cursor.getCount();
        Puzzle puzzle;

        for (int i = 0; i < row; i++) {
            cursor.moveToNext();

            int cat_id = cursor.getInt(cursor.getColumnIndex("category_id"));
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String que = cursor.getString(cursor.getColumnIndex("question"));
            String answer = cursor.getString(cursor.getColumnIndex("answer"));
            String exp = cursor.getString(cursor.getColumnIndex("explanation"));
            // Columns optiona to optiond are stored as option1 to option4 in that order, so the
            // letter order of the options is kept.
            String optiona = cursor.getString(cursor.getColumnIndex("optiona"));
            String optionb = cursor.getString(cursor.getColumnIndex("optionb"));
            String optionc = cursor.getString(cursor.getColumnIndex("optionc"));
            String optiond = cursor.getString(cursor.getColumnIndex("optiond"));


            puzzle = new Puzzle();

            puzzle.setId(id);
            puzzle.setCategory_id(cat_id);
            puzzle.setQuestion(que);
            puzzle.setAnswer(answer);
            puzzle.setExplanation(exp);
            puzzle.setOption1(optiona);
            puzzle.setOption2(optionb);
            puzzle.setOption3(optionc);
            puzzle.setOption4(optiond);

            questionList.add(puzzle);

        }
        cursor.close();
        return questionList;
    }

    void decrypt() {
        try {

            Log.i(getClass().getName(), "START decrypt.............................................");
            InputStream file = mycontext.getAssets().open("puzzleOptions.db");
            // Arrays.copyOf cuts a longer key to its first 16 bytes and pads a shorter one with
            // zero bytes, so the AES key is always 128-bit; getBytes uses the platform's default
            // charset.
            byte[] encryptionKey = Arrays.copyOf(getEncryptionKey().getBytes(), 16);

            SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, "AES");

            // The first 16 bytes of the asset hold the IV
            byte[] iv = new byte[16];
            int bytes_read = file.read(iv);

            // A short IV read is only logged, and decryption goes on.
            if (bytes_read != 16) {
                Log.i(getClass().getName(), "XX--YY--ZZ-----------------------------------------");
            }

            // With PKCS5 padding the cipher removes the padding at the end of the stream, so the
            // file written below holds only the plaintext bytes.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");

            IvParameterSpec ivParam = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParam);

            // Decrypts the rest of the asset, after the 16 IV bytes, as it is read, so the whole
            // database is never held in memory.
            CipherInputStream cipherInputStream = new CipherInputStream(file, cipher);
            String myPath = DB_PATH + DB_NAME;
            OutputStream decryptedFile = new FileOutputStream(myPath);

                byte[] d = new byte[4096];

                // Copies in chunks of up to 4096 bytes and stops when read no longer returns a
                // positive count.
                while ((bytes_read = cipherInputStream.read(d)) > 0) {
                    decryptedFile.write(d, 0, bytes_read);
                }

                decryptedFile.flush();
                decryptedFile.close();
                file.close();
                cipherInputStream.close();

            Log.i(getClass().getName(), "END decrypt...............................................");

        } catch (Exception e) {
            Toast.makeText(mycontext, "Error in decryption : " + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
            // A partial file would pass checkDataBase on every later start, so it is removed and
            // the next start decrypts again.
            new File(DB_PATH + DB_NAME).delete();
        }
    }

    public String getEncryptionKey() {
        // Supplies the string that decrypt turns into the AES key; it must match the key the asset
        // was encrypted with, or decryption fails and the toast below is shown.
        return "<ENCRYPTION_KEY>";
    }

}
