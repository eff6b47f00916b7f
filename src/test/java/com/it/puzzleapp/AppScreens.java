/*
 * Base for the UI tests: before each test it starts MainActivity and drains the main looper, then
 * offers helpers that find the current screen in R.id.container, read and tap its views, and work
 * the latest dialog. Each tap is followed by idle so that posted work, such as fragment commits,
 * has run before the next check.
 */
package com.it.puzzleapp;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would: MainActivity started as Android starts it, taps on the views
 * that the screens show, and the main looper run between them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {

    MainActivity activity;

    @Before
    public void launch() {
        // setup runs the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    void idle() {
        shadowOf(getMainLooper()).idle();
    }

    void wait(Duration duration) {
        // Advances the paused looper's clock, running delayed posts that fall due within the
        // duration, such as timer ticks.
        shadowOf(getMainLooper()).idleFor(duration);
    }

    Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    <T extends View> T view(int id) {
        return screen().getView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The question picture, once Picasso has loaded it (null if it never does). */
    Drawable picture() throws InterruptedException {
        ImageView picture = view(R.id.roundedImageView);
        // Up to 50 rounds, each sleeping 100 ms of real time for loading off the main thread and
        // advancing the looper 300 ms so its delivery runs; about 5 s of real time at most.
        for (int i = 0; i < 50 && picture.getDrawable() == null; i++) {
            Thread.sleep(100);
            wait(Duration.ofMillis(300));
        }
        return picture.getDrawable();
    }

    void tap(int id) {
        view(id).performClick();
        idle();
    }

    /** Taps the Test or Learn label (labelId) of the category at position. */
    void tapCategory(int position, int labelId) {
        RecyclerView list = activity.findViewById(R.id.category_list);
        // Only rows that are laid out have a holder; a position off screen gives null here.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(labelId).performClick();
        idle();
    }

    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    String message() {
        return ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Taps a button (R.id.tv_yes, tv_no or tv_rate) of the dialog on screen. */
    void answer(int buttonId) {
        dialog().findViewById(buttonId).performClick();
        idle();
    }

    /** Starts the test of the category at position: its Test label, then Start. */
    PracticeTest startTest(int position) {
        tapCategory(position, R.id.tv_test);
        answer(R.id.tv_yes);
        return (PracticeTest) screen();
    }
}
