/*
 * Opens categories through their Learn label and checks the learn screen: the loader and ad with
 * and without a network, revealing answers while paging, the share and settings menu items, and
 * the rough-work pad from both modes.
 */
package com.it.puzzleapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Learn mode, sharing a puzzle and the rough-work pad. */
public class LearnTest extends AppScreens {

    PracticeTest learn(int position) {
        tapCategory(position, R.id.tv_learn);
        return (PracticeTest) screen();
    }

    @Test
    public void learnWithANetworkShowsTheLoaderThenOpensWhenTheAdFails() {
        tapCategory(0, R.id.tv_learn);
        // With the default network a ProgressDialog was made, and it is no longer showing by the
        // time the screen has opened.
        assertTrue(dialog() instanceof ProgressDialog);
        assertFalse(dialog().isShowing());
        assertTrue(screen() instanceof PracticeTest);
        assertEquals("Number Puzzles", text(R.id.tv_title));
    }

    @Test
    public void learnWithNoNetworkOpensAtOnce() {
        // With no active network the tap opens the screen directly: no dialog is created and the
        // ad view is hidden.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapCategory(1, R.id.tv_learn);
        assertNull(dialog());
        assertTrue(screen() instanceof PracticeTest);
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
    }

    @Test
    public void viewAnswerRevealsAndNextAndPreviousHideIt() throws InterruptedException {
        learn(0);
        // Learn mode of category 0 pages through 21 questions, and Previous is off at the first.
        assertEquals("Question: 1/21", text(R.id.tv_question));
        assertFalse(view(R.id.tv_prevoius).isEnabled());
        assertEquals(View.GONE, view(R.id.ll_explanation).getVisibility());
        assertNotNull(picture());

        tap(R.id.tv_view_answer_new);
        assertEquals(View.VISIBLE, view(R.id.ll_explanation).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_view_answer_new).getVisibility());
        // This category's answer is digits only.
        assertTrue(text(R.id.tv_answer).trim().matches("\\d+"));
        assertTrue(text(R.id.tv_explanation).startsWith(activity.getString(R.string.expalnation) + " "));

        // Moving on hides the revealed answer again, and it is not remembered when going back
        // either.
        tap(R.id.tv_next);
        assertEquals(View.GONE, view(R.id.ll_explanation).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_view_answer_new).getVisibility());
        assertTrue(view(R.id.tv_prevoius).isEnabled());
        tap(R.id.tv_view_answer_new);
        tap(R.id.tv_prevoius);
        assertEquals(View.GONE, view(R.id.ll_explanation).getVisibility());
        assertFalse(view(R.id.tv_prevoius).isEnabled());

        // Twenty more taps from question 1 reach 21, where Next turns off.
        for (int i = 1; i < 21; i++) {
            assertTrue(view(R.id.tv_next).isEnabled());
            tap(R.id.tv_next);
        }
        assertEquals("Question: 21/21", text(R.id.tv_question));
        assertFalse(view(R.id.tv_next).isEnabled());
    }

    @Test
    public void shareSendsThePuzzlePictureAsPng() {
        learn(2);
        ((Toolbar) view(R.id.toolbar_content)).getMenu().performIdentifierAction(R.id.menu_share, 0);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The share goes out wrapped in a chooser, and the inner send intent carries a non-empty
        // PNG file.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(picture.getPath().endsWith(".png") && new File(picture.getPath()).length() > 0);
    }

    @Test
    public void theSettingsItemOpensSettings() {
        learn(2);
        ((Toolbar) view(R.id.toolbar_content)).getMenu().performIdentifierAction(R.id.menu_setting, 0);
        // The menu action commits a transaction, so the looper is run before the screen is
        // checked.
        idle();
        assertTrue(screen() instanceof Settings);
        // Settings sits on the back stack above the learn screen, so back returns to the learn
        // screen.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof PracticeTest);
    }

    @Test
    public void roughWorkOpensOverATestAndOverLearnAndCloses() {
        PracticeTest test = startTest(0);
        // In test mode the answer button is relabelled and opens the pad instead of the answer.
        assertEquals("Rough Work", text(R.id.tv_view_answer_new));
        tap(R.id.tv_view_answer_new);
        assertTrue(screen() instanceof RoughWorkFragment);
        // The pad is added over the test, which stays attached beneath it.
        assertTrue(test.isAdded());
        tap(R.id.tv_close);
        assertEquals(test, screen());

        // Back during a test asks first, and Yes leaves it for the category list.
        activity.onBackPressed();
        answer(R.id.tv_yes);
        PracticeTest learn = learn(3);
        // Learn mode reaches the pad through a separate icon.
        tap(R.id.iv_rough_work);
        assertTrue(screen() instanceof RoughWorkFragment);
        assertEquals(View.VISIBLE, view(R.id.ed_rough_work).getVisibility());
        tap(R.id.tv_close);
        assertEquals(learn, screen());
    }
}
