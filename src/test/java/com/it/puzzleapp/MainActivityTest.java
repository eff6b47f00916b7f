/*
 * Checks the first screen of MainActivity and its exit dialog.
 */
package com.it.puzzleapp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppScreens {

    @Test
    public void launchListsTheCategoriesOfTheDecryptedDatabase() {
        assertTrue(screen() instanceof CategoryFragment);
        RecyclerView list = activity.findViewById(R.id.category_list);
        // The five categories, in the order the list shows them.
        String[] names = {"Number Puzzles", "Missing Letter Puzzles", "Logical Puzzles", "Playing Card Puzzles", "Clock Puzzles"};
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title);
            assertEquals(names[i], title.getText().toString());
        }
    }

    @Test
    public void backAtTheRootAsksBeforeLeaving() {
        // Each round opens a fresh exit dialog from the root: No and Rate keep the activity
        // running, and only Yes finishes it.
        activity.onBackPressed();
        assertTrue(dialog().isShowing());
        answer(R.id.tv_no);
        assertFalse(dialog().isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        answer(R.id.tv_rate);
        // Rate builds its URI from getPackageName, so this string follows the application id.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.it.puzzleapp", rate.getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        answer(R.id.tv_yes);
        assertTrue(activity.isFinishing());
    }
}
