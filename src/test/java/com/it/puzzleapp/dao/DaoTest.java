/*
 * Checks that the helper builds the database from its encrypted asset and that the DAO's JSON
 * parsers cope with responses lacking data.
 */
package com.it.puzzleapp.dao;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The database made from the encrypted asset, and the JSON responses. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void theHelperThatCreatesTheDatabaseThenReadsTheDecryptedTables() throws IOException {
        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // createDataBase must run first, so that getReadableDatabase opens the decrypted copy,
        // which holds five category rows.
        helper.createDataBase();
        assertEquals(5, helper.getReadableDatabase().rawQuery("SELECT * FROM category", null).getCount());
    }

    @Test
    public void aFailedDecryptionLeavesNoDatabaseForTheNextStartToTakeAsValid() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // A wrong key makes decryption fail. The test expects no puzzleOptions.db to remain, so a
        // partly written file cannot be opened later as valid.
        new DataBaseHelper(context) {
            @Override
            public String getEncryptionKey() {
                return "not the key";
            }
        }.createDataBase();
        assertFalse(context.getDatabasePath("puzzleOptions.db").exists());
    }

    @Test
    public void aResponseWithoutDataGivesAnEmptyResult() {
        LocalDAO dao = new LocalDAO(RuntimeEnvironment.getApplication());
        // "{}" has no data field and must yield an empty list, not an exception.
        assertTrue(dao.categoryListJsonParse("{}").isEmpty());
        // An empty data array gives a response object whose name is null, rather than a null
        // object.
        assertNull(dao.getDataResponse("{\"data\": []}").getName());
    }
}
