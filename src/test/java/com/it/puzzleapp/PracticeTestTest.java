/*
 * Starts tests through a category's Test label and plays them: it reads the right answer from the
 * screen, taps options and checks their fill colours, pages, measures time with the looper clock,
 * and checks the submit, exit and result screens.
 */
package com.it.puzzleapp;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Test mode: from the Test label to the result screen. */
public class PracticeTestTest extends AppScreens {

    static final int[] OPTIONS = {R.id.tv_option_1, R.id.tv_option_2, R.id.tv_option_3, R.id.tv_option_4};

    /**
     * tv_answer holds the right answer after a label, so stripping the label and spaces leaves the
     * text that one option should show.
     */
    String answer() {
        return text(R.id.tv_answer).replace(activity.getString(R.string.right_answer), "").trim();
    }

    /**
     * Matches ignoring case and returns 0 when no option shows the text, which the tests treat as
     * missing.
     */
    int optionOf(String text) {
        for (int option : OPTIONS) {
            if (text(option).equalsIgnoreCase(text)) {
                return option;
            }
        }
        return 0;
    }

    int colour(int option) {
        // Reads the fill of the GradientDrawable behind the option, so the option views must carry
        // that kind of background.
        return ((GradientDrawable) view(option).getBackground()).getColor().getDefaultColor();
    }

    int colourRes(int id) {
        return ContextCompat.getColor(activity, id);
    }

    int otherThan(int option) {
        // Any option other than the given one; with a single right answer it is a wrong one.
        return option == R.id.tv_option_1 ? R.id.tv_option_2 : R.id.tv_option_1;
    }

    String options() {
        return text(R.id.tv_option_1) + text(R.id.tv_option_2) + text(R.id.tv_option_3) + text(R.id.tv_option_4);
    }

    void next(int times) {
        for (int i = 0; i < times; i++) {
            tap(R.id.tv_next);
        }
    }

    @Test
    public void startShowsTheFirstQuestionWithItsPictureOptionsAndCountdown() throws InterruptedException {
        tapCategory(2, R.id.tv_test);
        assertEquals(activity.getString(R.string.are_you_sure_want_to_start_test), message());
        answer(R.id.tv_yes);

        assertTrue(screen() instanceof PracticeTest);
        assertEquals("Logical Puzzles", text(R.id.tv_title));
        assertEquals("Question: 1/20", text(R.id.tv_question));
        assertTrue(optionOf(answer()) != 0);
        // The countdown starts at 30 minutes, so after 5 s of looper time it shows 29:54 to 29:56,
        // the range allowing for tick timing.
        wait(Duration.ofSeconds(5));
        assertTrue(text(R.id.tv_time), text(R.id.tv_time).matches("Time: 29:5[4-6]"));
        assertNotNull(picture());
    }

    @Test
    public void aTappedWrongOptionTurnsOrangeAndTheRightOneGreen() {
        startTest(4);
        String answer = answer();
        int right = optionOf(answer);
        int wrong = otherThan(right);
        tap(wrong);
        assertEquals(colourRes(R.color.orange), colour(wrong));
        assertEquals(colourRes(R.color.right_answer), colour(right));
        for (int option : OPTIONS) {
            if (option != wrong && option != right) {
                assertEquals(colourRes(R.color.white), colour(option));
            }
        }
    }

    @Test
    public void submitShowsTheCountsAndTimeTaken() {
        // Right on question 1, wrong on question 2, then 18 taps reach question 20 where Next is
        // gone: 2 attempted, 1 right, 1 wrong.
        startTest(0);
        tap(optionOf(answer()));
        tap(R.id.tv_next);
        tap(otherThan(optionOf(answer())));
        next(18);
        assertEquals(View.GONE, view(R.id.tv_next).getVisibility());
        // 65 s of looper time shows as 1 min and a few seconds, with 3 to 5 allowed for the timing
        // of ticks.
        wait(Duration.ofSeconds(65));

        tap(R.id.tv_submit);
        assertEquals(activity.getString(R.string.are_you_sure_want_to_submit_test), message());
        answer(R.id.tv_yes);
        assertTrue(screen() instanceof TestResult);
        assertTrue(text(R.id.tv_result), text(R.id.tv_result).matches("Questions: 20\nAttempted: 2\nRight: 1\nWrong: 1\nTime taken: 1 min [3-5] sec"));
    }

    @Test
    public void resumeRestartsTheTimerFromTheTimeLeft() {
        startTest(1);
        next(19);
        // 10 s pass, then the submit dialog stays open for 40 minutes, longer than the whole test.
        wait(Duration.ofSeconds(10));
        tap(R.id.tv_submit);
        wait(Duration.ofMinutes(40));
        // No resumes from about 29:50 left, not from the clock, so 3 s later it reads 29:45 to
        // 29:48; had the timer kept running, time would have run out.
        answer(R.id.tv_no);
        assertTrue(screen() instanceof PracticeTest);
        wait(Duration.ofSeconds(3));
        assertTrue(text(R.id.tv_time), text(R.id.tv_time).matches("Time: 29:4[5-8]"));
    }

    @Test
    public void thePlayingCardTestEndsAtTheSixthQuestion() {
        startTest(3);
        // This category has only 6 questions, so Submit replaces Next after 5 taps.
        assertEquals("Question: 1/6", text(R.id.tv_question));
        next(5);
        assertEquals(View.VISIBLE, view(R.id.tv_submit).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_next).getVisibility());
    }

    @Test
    public void whenTimeRunsOutTheResultOpensWithNoDialog() {
        startTest(0);
        tap(optionOf(answer()));
        // 31 minutes passes the 30-minute limit: the result opens by itself with no dialog
        // showing, counting the one right answer and a time just under the limit.
        wait(Duration.ofMinutes(31));
        assertFalse(dialog().isShowing());
        assertTrue(screen() instanceof TestResult);
        assertTrue(text(R.id.tv_result), text(R.id.tv_result).startsWith("Questions: 20\nAttempted: 1\nRight: 1\nWrong: 0\nTime taken: 29 min 5"));
    }

    @Test
    public void backAndUpAskBeforeLeavingTheTest() {
        startTest(0);
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.are_you_sure_want_to_exit_test), message());
        answer(R.id.tv_no);
        assertTrue(screen() instanceof PracticeTest);

        Toolbar toolbar = view(R.id.toolbar_content);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's Up arrow is its ImageButton child, and tapping it asks just as back
            // does.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
        assertTrue(dialog().isShowing());
        answer(R.id.tv_yes);
        assertTrue(screen() instanceof CategoryFragment);
    }

    @Test
    public void aCategoryWithNoQuestionsShowsItsText() {
        // Builds the screen directly with category id 9, which has no questions, in test mode,
        // under the keys "id" and "type".
        Bundle b = new Bundle();
        b.putInt("id", 9);
        b.putString("type", "test");
        Fragment test = new PracticeTest();
        test.setArguments(b);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, test).commit();
        idle();
        assertEquals(View.VISIBLE, view(R.id.tv_no_test).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_next).getVisibility());
    }

    @Test
    public void theOptionsOfNumberAndLetterPuzzlesHoldTheAnswerAndDiffer() {
        // The letter test is taken five times, as its wrong options are drawn at random.
        for (int category : new int[] {0, 1, 1, 1, 1, 1}) {
            startTest(category);
            for (int question = 0; question < 20; question++) {
                // Every question must show its answer among the four options, and the four texts
                // must all differ.
                assertTrue(options() + " lacks " + answer(), optionOf(answer()) != 0);
                Set<String> distinct = new HashSet<>();
                for (int option : OPTIONS) {
                    distinct.add(text(option));
                }
                assertEquals(options(), 4, distinct.size());
                tap(R.id.tv_next);
            }
            // Back then Yes leaves the test, so the next round starts again from the category
            // list.
            activity.onBackPressed();
            answer(R.id.tv_yes);
        }
    }

    @Test
    public void aSecondTapChangesNothing() {
        startTest(2);
        int right = optionOf(answer());
        int wrong = otherThan(right);
        // The first tap locks the question: the later wrong tap neither colours an option nor
        // counts as an attempt.
        tap(right);
        tap(wrong);
        assertEquals(colourRes(R.color.right_answer), colour(right));
        assertEquals(colourRes(R.color.white), colour(wrong));
        next(19);
        tap(R.id.tv_submit);
        answer(R.id.tv_yes);
        assertTrue(text(R.id.tv_result).startsWith("Questions: 20\nAttempted: 1\nRight: 1\nWrong: 0"));
    }

    @Test
    public void aRevisitedQuestionKeepsItsOptionsAndColours() {
        startTest(0);
        String options = options();
        int right = optionOf(answer());
        int wrong = otherThan(right);
        tap(wrong);
        tap(R.id.tv_next);
        // Question 2 starts uncoloured, so colours belong to a question, not to the option views.
        assertEquals(colourRes(R.color.white), colour(wrong));
        tap(R.id.tv_prevoius);
        // Going back shows the same option texts in the same order, with the earlier orange and
        // green.
        assertEquals(options, options());
        assertEquals(colourRes(R.color.orange), colour(wrong));
        assertEquals(colourRes(R.color.right_answer), colour(right));
    }
}
