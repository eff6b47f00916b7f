/*
 * Runs a puzzle screen in one of two modes, chosen by the "type" argument. In "test" mode it draws
 * a shuffled set of questions for the category from the database and offers four tappable options
 * per question under a countdown, then scores the run into a TestResult screen. Any other type
 * pages through the whole shuffled bank, showing an image plus an answer and explanation the user
 * can reveal. onViewCreated fixes the call order: clear session answers, load and shuffle, bind
 * views, render question 0, then start the timer. Per-question option texts and taps live in the
 * AppSession Option, keyed by puzzle id, so revisiting a question redraws the same choices and
 * colors.
 */
package com.it.puzzleapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.it.puzzleapp.dao.DataBaseHelper;
import com.it.puzzleapp.dto.Option;
import com.it.puzzleapp.dto.Option2;
import com.it.puzzleapp.dto.Puzzle;
import com.it.puzzleapp.roundview.RoundLinearLayout;
import com.it.puzzleapp.roundview.RoundTextView;
import com.it.puzzleapp.roundview.RoundViewDelegate;
import com.it.puzzleapp.utils.AppConstants;
import com.it.puzzleapp.utils.AppSession;
import com.it.puzzleapp.utils.DialogYesNo;
import com.it.puzzleapp.utils.OnBackPressedListener;
import com.it.puzzleapp.utils.OnDialogConfirmListener;
import com.it.puzzleapp.utils.Utilities;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Registered as the click listener of every tappable view and as the activity's back-press
 * handler, so onClick and onBackPressed are the two entry points for user input.
 */
public class PracticeTest extends BaseFragment implements View.OnClickListener, OnBackPressedListener {
    private static final String SINGLE = "single choice";
    private static final String MULTIPAL = "multiple";
    private static final String TRUEFALSE = "true/false";
    private static final String FILLINTHEBLANK = "fill in the blank";

    TextView tvQuesLimit, tvQuesNo, tvTimer, tvViewAnserNew, tvAnswer, tvExplanation, tvSubmit, tvTitleHeader, tvTitle;

    RoundTextView tvoption1, tvoption2, tvoption3, tvoption4;

    private TextView tvNext, tvPre;

    LinearLayout llOption1, llOption2, llExplanation, llAdvertise;

    private LinearLayout llFooter;

    ImageView roundedImageView, ivRoughWork, ivPause, ivBack;

    private EditText edAns;

    private View rootView;

    private ProgressDialog progressBar;

    /**
     * Position of the question on screen, in questionTestList in test mode and questionList
     * otherwise; nextQus and preQus move it by one and pass it to getQustion.
     */
    private int index = 0;

    private int flag;

    RoundLinearLayout rlWatch;

    /**
     * Length of the first countdown; time taken is later derived as startTime minus the remaining
     * mili.
     */
    private long startTime = 30 * AppConstants.MINUTE_MILLIS;
    /**
     * Tick period of the countdown, so the timer label refreshes once per interval.
     */
    private long interval = AppConstants.SECOND_MILLIS;

    ScrollView scrView;

    private TextView tvMinTime, tvCurrentQusNo, tvTotalQusNo, tvRightAns, tvNoTest, tvSubjectName;

    private CountDownTimer countDownTimer;

    /**
     * Whole question bank for the category, shuffled in place; the non-test flow pages through all
     * of it.
     */
    private List<Puzzle> questionList = new ArrayList<>();
    /**
     * Test subset copied from the front of the shuffled bank: six questions for category 4, twenty
     * for any other category.
     */
    private List<Puzzle> questionTestList = new ArrayList<>();
    private List<Option> optionList = new ArrayList<>();

    private String subjectName;

    /**
     * Milliseconds left as of the latest onTick; read when resuming after the submit dialog and
     * when computing time taken.
     */
    private long mili;

    private Toolbar toolbar;

    /**
     * Holds the Option whose list of Option2 records carries, per puzzle id, the option texts
     * shown, which option was tapped and which one is correct; scoring reads the same list.
     */
    AppSession appSession;

    Utilities utilities;

    /**
     * Scratch holder that setSelected reuses for each option view's delegate in turn.
     */
    RoundViewDelegate delegate;

    /**
     * type starts as an empty string, which every mode check treats as the non-test path.
     */
    String list = "", sno = "", title = "", type = "", timeTaken = "", size = "", value = "";

    Context context;

    /**
     * Question currently shown, set by getQustion and read by the option click handlers to find
     * its session record and its answer.
     */
    private Puzzle puzzle;

    /**
     * categoryId comes from the "id" argument and picks both the question set and the
     * option-building rule; id is the puzzle id set by setSingleData and used to find the drawable
     * to share.
     */
    int id, categoryId;

    AdView adView;

    Bundle bundle;

    /**
     * Kept in a field so the dialog's own onNo callback can dismiss it.
     */
    DialogYesNo dialogYesNo;

    ProgressDialog mProgressDialog;

    /**
     * Alphabet for randomString; the category 2 distractors are single letters drawn from it.
     */
    final String AB = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    SecureRandom rnd = new SecureRandom();

    /**
     * Reads the arguments before any view exists: "id" into categoryId, plus "type" and "title".
     * Missing keys leave categoryId at 0 and type empty, which later selects the non-test path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bundle = getArguments();

        if (bundle != null) {
            if (bundle.containsKey("id")) {
                categoryId = bundle.getInt("id");
            }

            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
            }

            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
            }

            Log.i(getClass().getName(), "-=-=-=id-=-=-=" + id);
            Log.i(getClass().getName(), "-=-=-=type-=-=-=" + type);

            Log.i(getClass().getName(), "-=-=-=type-=-=-=" + title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.prectice_test, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity, used from here on for colors, dialogs, Picasso and the database
        // helper context.
        context = getActivity();

        appSession = new AppSession(context);

        utilities = Utilities.getInstance(context);

        // Only the learn mode gets the share and settings menu; onCreateOptionsMenu is called only
        // when this flag is true.
        if (type.equals("learn")) {
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }

        // Clears the records of any earlier run before the first question adds its own, so the
        // score counts only this session.
        appSession.setOption(null);

        // Loading and shuffling must happen before initView, because initView ends by rendering
        // question 0 from these lists.
        getValue(categoryId);

        shuffleQuestions();

        initToolbar();

        initView();

        // Registers for back presses so onBackPressed here can ask before leaving a test;
        // onDestroy and both exit paths in onBackPressed unregister it.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setOnBackPressedListener(this);
        }

        // The timer starts only after initView has bound tvTimer, which onTick writes to. The
        // view-answer button, hidden by initView in test mode, is shown again and relabelled, and
        // its click then opens the rough-work screen.
        if (type.equals("test")) {
            restartCounter(startTime);
            countDownTimer.start();
            tvViewAnserNew.setText("Rough Work");
            tvViewAnserNew.setVisibility(View.VISIBLE);
        }

        // Without a network the banner is hidden instead of loading a request.
        if (isNetworkAvailable()) {
            bannerAdd();
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * True only when an active network reports itself connected; any exception, for example from a
     * missing activity, yields false.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Makes the banner visible and sends a default ad request into it.
     */
    private void bannerAdd() {

        adView.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Builds len characters, each picked uniformly from AB with SecureRandom. Repeats are
     * possible, so callers needing distinct letters draw again.
     */
    String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        }
        return sb.toString();
    }

    /**
     * Opens the bundled database and replaces questionList with the questions of category i. On
     * IOException the list keeps its earlier value, the empty list from construction on first
     * load, which ckeckTestAvailableOrNot reports as no test.
     */
    private void getValue(int i) {
        try {
            DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());
            dataBaseHelper.openDataBase();

            questionList = dataBaseHelper.getQuestionList(i);
            Log.i(getClass().getName(), "getValue: ================>" + questionList.size());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shuffles the bank with a Random seeded from System.nanoTime, so each visit sees a new order.
     */
    public void shuffleQuestions() {
        try {

            if (type.equals("test")) {
                long seed = System.nanoTime();
                Collections.shuffle(questionList, new Random(seed));

                // Copies indexes 0 to 5, six questions, for category 4 and 0 to 19, twenty,
                // otherwise. With a smaller bank, get throws at the first missing index and the
                // catch keeps what was already copied; a bank of 12 yields a 12-question test.
                if (categoryId == 4) {
                    for (int i = 0; i <= 5; i++) {
                        questionTestList.add(questionList.get(i));
                    }
                } else {
                    for (int i = 0; i <= 19; i++) {
                        questionTestList.add(questionList.get(i));
                    }
                }

                Log.i(getClass().getName(), "shuffleQuestions: questionTestList " + questionTestList.size());

            } else {
                long seed = System.nanoTime();
                // Learn mode keeps the whole bank, only reordered.
                Collections.shuffle(questionList, new Random(seed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires the host to be MainActivity, since the toolbar becomes its support action bar. The
     * toolbar's own title is blanked and the passed title is shown in tv_title instead.
     */
    private void initToolbar() {
        toolbar = rootView.findViewById(R.id.toolbar_content);
        ((MainActivity) getContext()).setSupportActionBar(toolbar);
        ((MainActivity) getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("");

        tvTitle = rootView.findViewById(R.id.tv_title);

        tvTitle.setText(title);

        backArrowclick();
    }

    /**
     * The up arrow goes through the activity's back handling, which reaches onBackPressed here
     * while the listener is registered, so a test gets the same exit confirmation.
     */
    private void backArrowclick() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Binds every view and sets the mode's visibility before rendering the first question.
     */
    private void initView() {

        llAdvertise = rootView.findViewById(R.id.ll_advertise);

        adView = rootView.findViewById(R.id.adView);

        ivRoughWork = rootView.findViewById(R.id.iv_rough_work);

        tvQuesLimit = rootView.findViewById(R.id.tv_question);

        llFooter = rootView.findViewById(R.id.ll_footer);
        llFooter.setOnClickListener(this);

        llOption1 = rootView.findViewById(R.id.ll_option1);
        llOption2 = rootView.findViewById(R.id.ll_option2);

        scrView = rootView.findViewById(R.id.scrview);
        scrView.setVisibility(View.GONE);

        llExplanation = rootView.findViewById(R.id.ll_explanation);
        llExplanation.setVisibility(View.GONE);

        rlWatch = rootView.findViewById(R.id.rl_watch);
        tvAnswer = rootView.findViewById(R.id.tv_answer);
        tvExplanation = rootView.findViewById(R.id.tv_explanation);

        tvViewAnserNew = rootView.findViewById(R.id.tv_view_answer_new);
        tvViewAnserNew.setOnClickListener(this);

        tvTimer = rootView.findViewById(R.id.tv_time);

        tvNoTest = rootView.findViewById(R.id.tv_no_test);

        // Test mode shows the timer, the question counter and both option rows and hides the learn
        // controls; learn mode shows only the image with the view-answer and rough-work controls.
        if (type.equals("test")) {
            rlWatch.setVisibility(View.VISIBLE);
            tvQuesLimit.setVisibility(View.VISIBLE);
            llOption1.setVisibility(View.VISIBLE);
            llOption2.setVisibility(View.VISIBLE);
            llFooter.setVisibility(View.GONE);
            tvViewAnserNew.setVisibility(View.GONE);
            ivRoughWork.setVisibility(View.GONE);
        } else {
            rlWatch.setVisibility(View.GONE);
            tvQuesLimit.setVisibility(View.GONE);
            llFooter.setVisibility(View.GONE);
            llOption1.setVisibility(View.GONE);
            llOption2.setVisibility(View.GONE);
            tvViewAnserNew.setVisibility(View.VISIBLE);
            ivRoughWork.setVisibility(View.VISIBLE);
        }

        tvPre = rootView.findViewById(R.id.tv_prevoius);
        tvPre.setOnClickListener(this);

        tvSubmit = rootView.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        // The first question has nothing before it, so Previous starts dimmed and disabled; before
        // Honeycomb, where View.setAlpha does not exist, it is hidden instead.
        if (index == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                tvPre.setAlpha(.5f);
                tvPre.setEnabled(false);

            } else {
                tvPre.setVisibility(View.INVISIBLE);
            }
        }

        tvNext = rootView.findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);

        roundedImageView = rootView.findViewById(R.id.roundedImageView);

        tvoption1 = rootView.findViewById(R.id.tv_option_1);
        tvoption2 = rootView.findViewById(R.id.tv_option_2);
        tvoption3 = rootView.findViewById(R.id.tv_option_3);
        tvoption4 = rootView.findViewById(R.id.tv_option_4);

        tvoption1.setOnClickListener(this);
        tvoption2.setOnClickListener(this);
        tvoption3.setOnClickListener(this);
        tvoption4.setOnClickListener(this);

        ivRoughWork.setOnClickListener(this);

        // Runs last, after the option views are bound, since it may render question 0 into them.
        ckeckTestAvailableOrNot();
    }

    /**
     * Chooses the list for the mode; an empty list shows the no-test label and removes both
     * navigation buttons, so index never moves.
     */
    private void ckeckTestAvailableOrNot() {
        if (type.equals("test")) {

            if (questionTestList.size() != 0) {
                getQustion(0);
            } else {
                tvNoTest.setVisibility(View.VISIBLE);
                tvPre.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
            }

        } else {
            if (questionList.size() != 0) {
                getQustion(0);
            } else {
                tvNoTest.setVisibility(View.VISIBLE);
                tvPre.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets puzzle and shows the question label followed by a counter such as 3/20 for index 2 of
     * 20, then renders through setSingleChoiceData in test mode or setSingleData otherwise.
     */
    private void getQustion(int index) {
        if (type.equals("test")) {
            puzzle = questionTestList.get(index);

            sno = "" + (index + 1);

            tvQuesLimit.setText(getString(R.string.question_colon) + " " + sno + "/" + questionTestList.size());

            setSingleChoiceData(puzzle);

        } else {
            puzzle = questionList.get(index);

            sno = "" + (index + 1);

            tvQuesLimit.setText(getString(R.string.question_colon) + " " + sno + "/" + questionList.size());

            setSingleData(puzzle);

        }
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {


            // Records a tap on option 1 in the current puzzle's session record. Only the first tap
            // counts: once userAttempt is set, later taps on any option leave the record and the
            // colors unchanged. A puzzle with no record, the case outside test mode, changes
            // nothing.
            case R.id.tv_option_1:
                Option option = appSession.getOption();

                if (option == null) {
                    option = new Option();
                }

                ArrayList<Option2> list = option.getOptionList();

                // An empty list is swapped for a fresh empty one; the lookup then finds nothing
                // and the session is stored back as it was.
                if (list.size() == 0) {
                    list = new ArrayList<>();
                }
                Log.i(getClass().getName(), "setSingleChoiceData: =====main Id=====>" + puzzle.getId());
                Log.i(getClass().getName(), "setSingleChoiceData: ==========>" + list.size());

                for (int i = 0; i < list.size(); i++) {
                    Log.i(getClass().getName(), "setSingleChoiceData: =====list id=====>" + list.get(i).getId());

                    // Records are matched by puzzle id; setSingleChoiceData adds one per id, so
                    // the loop stops at the first match.
                    if (list.get(i).getId() == puzzle.getId()) {

                        if (!list.get(i).isUserAttempt()) {

                            list.get(i).setSelectOne(true);

                            list.get(i).setUserAttempt(true);

                            // rightAnswer holds whether the tapped option's text equals the answer
                            // ignoring case, and true1 to true4 mark which shown text is the
                            // answer. Example: options 5, 9, 2, 7 with answer 2 and option 1
                            // tapped gives rightAnswer false, true3 true and the others false.
                            if (list.get(i).getOption1().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setRightAnswer(true);
                            } else {
                                list.get(i).setRightAnswer(false);
                            }

                            if (list.get(i).getOption1().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue1(true);
                            } else {
                                list.get(i).setTrue1(false);
                            }

                            if (list.get(i).getOption2().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue2(true);
                            } else {
                                list.get(i).setTrue2(false);
                            }

                            if (list.get(i).getOption3().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue3(true);
                            } else {
                                list.get(i).setTrue3(false);
                            }

                            if (list.get(i).getOption4().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue4(true);
                            } else {
                                list.get(i).setTrue4(false);
                            }

                            Log.i(getClass().getName(), "setSingleChoiceData: ==========>" + list.size());

                            // Colors the four views now; the same flags let setSingleChoiceData
                            // restore these colors when the question is shown again.
                            setSelected("1", list.get(i).isTrue1(), list.get(i).isTrue2(), list.get(i).isTrue3(), list.get(i).isTrue4());

                        }

                        break;
                    }
                }

                // Stores the Option back through AppSession, where it is read on the next tap, on
                // every redraw and at scoring.
                option.setOptionList(list);
                appSession.setOption(option);

                break;

            // Same steps as option 1 with option 2 as the tapped one: selectTwo is set and
            // rightAnswer compares option 2's text.
            case R.id.tv_option_2:

                option = appSession.getOption();

                if (option == null) {
                    option = new Option();
                }

                list = option.getOptionList();

                if (list.size() == 0) {
                    list = new ArrayList<>();
                }

                for (int i = 0; i < list.size(); i++) {

                    if (list.get(i).getId() == puzzle.getId()) {

                        if (!list.get(i).isUserAttempt()) {

                            list.get(i).setSelectTwo(true);

                            list.get(i).setUserAttempt(true);

                            if (list.get(i).getOption2().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setRightAnswer(true);
                            } else {
                                list.get(i).setRightAnswer(false);
                            }

                            if (list.get(i).getOption1().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue1(true);
                            } else {
                                list.get(i).setTrue1(false);
                            }

                            if (list.get(i).getOption2().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue2(true);
                            } else {
                                list.get(i).setTrue2(false);
                            }

                            if (list.get(i).getOption3().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue3(true);
                            } else {
                                list.get(i).setTrue3(false);
                            }

                            if (list.get(i).getOption4().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue4(true);
                            } else {
                                list.get(i).setTrue4(false);
                            }

                            setSelected("2", list.get(i).isTrue1(), list.get(i).isTrue2(), list.get(i).isTrue3(), list.get(i).isTrue4());

                            Log.i(getClass().getName(), "setSingleChoiceData: ==========>" + list.size());
                        }

                        break;
                    }

                }

                option.setOptionList(list);
                appSession.setOption(option);

                break;

            // Same steps as option 1 with option 3 as the tapped one.
            case R.id.tv_option_3:
                option = appSession.getOption();

                if (option == null) {
                    option = new Option();
                }

                list = option.getOptionList();

                if (list.size() == 0) {
                    list = new ArrayList<>();
                }

                for (int i = 0; i < list.size(); i++) {

                    if (list.get(i).getId() == puzzle.getId()) {

                        if (!list.get(i).isUserAttempt()) {

                            list.get(i).setSelectThree(true);

                            list.get(i).setUserAttempt(true);

                            if (list.get(i).getOption3().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setRightAnswer(true);
                            } else {
                                list.get(i).setRightAnswer(false);
                            }

                            if (list.get(i).getOption1().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue1(true);
                            } else {
                                list.get(i).setTrue1(false);
                            }

                            if (list.get(i).getOption2().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue2(true);
                            } else {
                                list.get(i).setTrue2(false);
                            }

                            if (list.get(i).getOption3().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue3(true);
                            } else {
                                list.get(i).setTrue3(false);
                            }

                            if (list.get(i).getOption4().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue4(true);
                            } else {
                                list.get(i).setTrue4(false);
                            }

                            Log.i(getClass().getName(), "setSingleChoiceData: ==========>" + list.size());

                            setSelected("3", list.get(i).isTrue1(), list.get(i).isTrue2(), list.get(i).isTrue3(), list.get(i).isTrue4());

                        }

                        break;
                    }

                }

                option.setOptionList(list);
                appSession.setOption(option);

                break;

            // Same steps as option 1 with option 4 as the tapped one.
            case R.id.tv_option_4:
                option = appSession.getOption();

                if (option == null) {
                    option = new Option();
                }

                list = option.getOptionList();

                if (list.size() == 0) {
                    list = new ArrayList<>();
                }

                for (int i = 0; i < list.size(); i++) {

                    if (list.get(i).getId() == puzzle.getId()) {

                        if (!list.get(i).isUserAttempt()) {

                            list.get(i).setSelectFour(true);

                            list.get(i).setUserAttempt(true);


                            if (list.get(i).getOption4().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setRightAnswer(true);
                            } else {
                                list.get(i).setRightAnswer(false);
                            }

                            if (list.get(i).getOption1().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue1(true);
                            } else {
                                list.get(i).setTrue1(false);
                            }

                            if (list.get(i).getOption2().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue2(true);
                            } else {
                                list.get(i).setTrue2(false);
                            }

                            if (list.get(i).getOption3().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue3(true);
                            } else {
                                list.get(i).setTrue3(false);
                            }

                            if (list.get(i).getOption4().equalsIgnoreCase(puzzle.getAnswer())) {
                                list.get(i).setTrue4(true);
                            } else {
                                list.get(i).setTrue4(false);
                            }

                            setSelected("4", list.get(i).isTrue1(), list.get(i).isTrue2(), list.get(i).isTrue3(), list.get(i).isTrue4());

                            Log.i(getClass().getName(), "setSingleChoiceData: ==========>" + list.size());

                        }

                        break;
                    }

                }

                option.setOptionList(list);
                appSession.setOption(option);

                break;

            // Moving forward always leaves a question behind, so Previous is re-enabled before
            // nextQus. In learn mode the revealed explanation is folded and View Answer restored
            // first, so each question starts with its answer hidden.
            case R.id.tv_next:

                if (type.equals("test")) {

                    setprebtnAlfa();
                    nextQus();

                } else {

                    tvViewAnserNew.setVisibility(View.VISIBLE);
                    llExplanation.setVisibility(View.GONE);
                    scrView.setVisibility(View.GONE);

                    setprebtnAlfa();
                    nextQus();
                }
                break;

            // Stepping back means the screen is no longer on the last question, so Next is
            // re-enabled and, in test mode, Submit gives way to Next again.
            case R.id.tv_prevoius:

                if (type.equals("test")) {
                    tvNext.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);

                    setnextbtnAlfa();
                    preQus();

                } else {
                    tvViewAnserNew.setVisibility(View.VISIBLE);
                    llExplanation.setVisibility(View.GONE);
                    scrView.setVisibility(View.GONE);

                    setnextbtnAlfa();
                    preQus();
                }
                break;

            // In test mode this button was relabelled in onViewCreated and opens rough work; in
            // learn mode it reveals the answer and explanation and hides itself until the next
            // navigation.
            case R.id.tv_view_answer_new:
                if (type.equals("test")) {
                    tvViewAnserNew.setText("Rough Work");
                    tvViewAnserNew.setVisibility(View.VISIBLE);

                    // add with a back stack entry puts the rough-work screen over this one without
                    // removing it, so Back returns to the same question; commitAllowingStateLoss
                    // lets the commit go ahead even after state has been saved.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.container, new RoughWorkFragment(), "RoughWorkFragment").addToBackStack("RoughWorkFragment").commitAllowingStateLoss();


                } else {
                    tvViewAnserNew.setVisibility(View.GONE);
                    llExplanation.setVisibility(View.VISIBLE);
                    scrView.setVisibility(View.VISIBLE);
                }

                break;

            // Reveals the explanation panel; initView hides this footer in both modes.
            case R.id.ll_footer:
                llExplanation.setVisibility(View.VISIBLE);
                scrView.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_rough_work:
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, new RoughWorkFragment(), "RoughWorkFragment").addToBackStack("RoughWorkFragment").commitAllowingStateLoss();
                break;

            // The countdown is cancelled while the dialog is open so it cannot finish
            // mid-decision; onNo resumes it from the remaining mili.
            case R.id.tv_submit:

                countDownTimer.cancel();

                dialogYesNo = new DialogYesNo(context, getString(R.string.submit), getString(R.string.resume), getString(R.string.app_name), getString(R.string.are_you_sure_want_to_submit_test), new OnDialogConfirmListener() {
                    @Override
                    public void onYes() {

                        // Time taken is the full length minus what was left. Example: if startTime
                        // is 1,800,000 ms and 1,200,000 remain, time is 600,000 and timeTaken is
                        // "10:0".
                        timeTaken = getTime(startTime - mili);
                        long time = startTime - mili;

                        Log.i("ContentValues", "onClick: " + timeTaken);

                        // Counts attempted and correct records over the session. Only visited
                        // questions have records, and untapped ones add to neither count. Example:
                        // 15 attempted with 11 right gives wrongAns 4.
                        int userAttempt = 0;
                        int rightAns = 0;

                        for (int i = 0; i < appSession.getOption().getOptionList().size(); i++) {

                            if (appSession.getOption().getOptionList().get(i).isUserAttempt()) {
                                userAttempt++;
                            }


                            if (appSession.getOption().getOptionList().get(i).isRightAnswer()) {
                                rightAns++;
                            }
                        }

                        Log.i(getClass().getName(), " UserAttemt" + userAttempt + " -------- RightAns" + rightAns);

                        int wrongAns = userAttempt - rightAns;

                        // quesSize is the length of the test, not the number of records, so
                        // unvisited questions still count toward it.
                        size = questionTestList.size() + "";

                        // With a network, createAdMobFullScreen opens TestResult once the
                        // interstitial closes or fails to load; without one, TestResult replaces
                        // this screen at once with the same eight string arguments.
                        if (isNetworkAvailable()) {

                            createAdMobFullScreen(categoryId + "", time + "", startTime + "", userAttempt + "", rightAns + "", wrongAns + "", size + "");

                        } else {

                            Fragment fragment = new TestResult();

                            Bundle bundle = new Bundle();
                            bundle.putString("id", categoryId + "");
                            bundle.putString("title", "");
                            bundle.putString("timetaken", time + "");
                            bundle.putString("startTime", startTime + "");
                            bundle.putString("userAttempt", userAttempt + "");
                            bundle.putString("rightAns", rightAns + "");
                            bundle.putString("wrongAns", wrongAns + "");
                            bundle.putString("quesSize", size + "");

                            fragment.setArguments(bundle);
                            replaceFragmentWithoutBack(R.id.container, fragment, "TestResult");

                        }
                    }

                    @Override
                    public void onNo() {
                        dialogYesNo.dismiss();
                        restartCounter(mili);
                        countDownTimer.start();
                    }
                });

                dialogYesNo.show();
                break;

        }

    }

    /**
     * Colors all four option views from the tapped option number s and the four answer flags. An
     * option whose flag is true gets the right_answer fill with white text. The tapped option, if
     * its flag is false, gets an orange fill with white text. Every other option gets a white
     * fill, grey_font stroke and font_black text. Any s other than "1" to "4", such as "", resets
     * all four. Example: s "2" with true3 marks option 2 orange and option 3 right.
     */
    public void setSelected(String s, boolean true1, boolean true2, boolean true3, boolean true4) {
        if (s.equals("1")) {

            // When the tapped option is the answer its flag is true, so the right_answer branch
            // wins and a correct tap shows no orange at all.
            if (true1) {

                delegate = tvoption1.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption1.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                delegate = tvoption1.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.orange));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                tvoption1.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

            if (true2) {

                delegate = tvoption2.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption2.setTextColor(ContextCompat.getColor(context, R.color.white));

            } else {
                delegate = tvoption2.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption2.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

            if (true3) {

                delegate = tvoption3.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption3.setTextColor(ContextCompat.getColor(context, R.color.white));

            } else {
                delegate = tvoption3.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption3.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

            if (true4) {

                delegate = tvoption4.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption4.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                delegate = tvoption4.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption4.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }
        } else if (s.equals("2")) {
            if (true1) {

                delegate = tvoption1.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption1.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {

                delegate = tvoption1.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption1.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

            if (true2) {

                delegate = tvoption2.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption2.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {

                delegate = tvoption2.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.orange));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                tvoption2.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

            if (true3) {

                delegate = tvoption3.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption3.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {

                delegate = tvoption3.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption3.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

            if (true4) {

                delegate = tvoption4.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption4.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {

                delegate = tvoption4.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption4.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

        } else if (s.equals("3")) {

            if (true1) {

                delegate = tvoption1.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption1.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {

                delegate = tvoption1.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption1.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

            if (true2) {

                delegate = tvoption2.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption2.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                delegate = tvoption2.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption2.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

            if (true3) {

                delegate = tvoption3.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption3.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                delegate = tvoption3.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.orange));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                tvoption3.setTextColor(ContextCompat.getColor(context, R.color.white));
            }

            if (true4) {

                delegate = tvoption4.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption4.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                delegate = tvoption4.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption4.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }
        } else if (s.equals("4")) {

            if (true1) {

                delegate = tvoption1.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption1.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                delegate = tvoption1.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption1.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

            if (true2) {

                delegate = tvoption2.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption2.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                delegate = tvoption2.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption2.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

            if (true3) {

                delegate = tvoption3.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption3.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                delegate = tvoption3.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                tvoption3.setTextColor(ContextCompat.getColor(context, R.color.font_black));
            }

            if (true4) {

                delegate = tvoption4.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.right_answer));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.right_answer));
                tvoption4.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {

                delegate = tvoption4.getDelegate();
                delegate.setStrokeColor(ContextCompat.getColor(context, R.color.orange));
                delegate.setStrokeWidth(1);
                delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                tvoption4.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else {

            // No option chosen: the state used when a question is first shown or revisited without
            // a tap.
            delegate = tvoption1.getDelegate();
            delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
            delegate.setStrokeWidth(1);
            delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            tvoption1.setTextColor(ContextCompat.getColor(context, R.color.font_black));

            delegate = tvoption2.getDelegate();
            delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
            delegate.setStrokeWidth(1);
            delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            tvoption2.setTextColor(ContextCompat.getColor(context, R.color.font_black));

            delegate = tvoption3.getDelegate();
            delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
            delegate.setStrokeWidth(1);
            delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            tvoption3.setTextColor(ContextCompat.getColor(context, R.color.font_black));

            delegate = tvoption4.getDelegate();
            delegate.setStrokeColor(ContextCompat.getColor(context, R.color.grey_font));
            delegate.setStrokeWidth(1);
            delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            tvoption4.setTextColor(ContextCompat.getColor(context, R.color.font_black));
        }
    }


    /**
     * Undoes the dimmed state preQus leaves at index 0; on the pre-Honeycomb path the button was
     * only hidden, so it is shown again.
     */
    private void setprebtnAlfa() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            tvPre.setAlpha(1f);
            tvPre.setEnabled(true);

        } else {
            tvPre.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes the dimmed or hidden Next that nextQus leaves on the last question.
     */
    private void setnextbtnAlfa() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            tvNext.setAlpha(1f);
            tvNext.setEnabled(true);

        } else {
            tvNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the countdown with one lasting mili milliseconds but does not start it, so callers
     * follow with countDownTimer.start(). The previous timer is cancelled first so two timers
     * never write the same fields.
     */
    public void restartCounter(long mili) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = null;

        countDownTimer = new CountDownTimer(mili, interval) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Qualified to reach the field, since the restartCounter parameter of the same
                // name shadows it here.
                PracticeTest.this.mili = millisUntilFinished;
                String time = getTime(millisUntilFinished);

                // The label is the time_colon string followed by getTime's minutes:seconds.
                tvTimer.setText(getString(R.string.time_colon) + " " + time);
            }

            @Override
            public void onFinish() {
                // Time ran out: the label is forced to zero, since the last tick may have shown a
                // small remainder, and the run is scored as in the submit dialog's onYes, with no
                // confirmation.
                tvTimer.setText(getString(R.string.time_colon) + " " + "00:00");

                // mili holds the last tick's value, which can sit up to one interval above zero,
                // so time taken may come out just under startTime.
                timeTaken = getTime(startTime - PracticeTest.this.mili);
                long time = startTime - PracticeTest.this.mili;

                Log.i("ContentValues", "onClick: " + timeTaken);

                int userAttempt = 0;
                int rightAns = 0;

                for (int i = 0; i < appSession.getOption().getOptionList().size(); i++) {

                    if (appSession.getOption().getOptionList().get(i).isUserAttempt()) {
                        userAttempt++;
                    }


                    if (appSession.getOption().getOptionList().get(i).isRightAnswer()) {
                        rightAns++;
                    }
                }

                Log.i(getClass().getName(), " UserAttemt" + userAttempt + " -------- RightAns" + rightAns);

                int wrongAns = userAttempt - rightAns;

                size = questionTestList.size() + "";

                if (isNetworkAvailable()) {

                    createAdMobFullScreen(categoryId + "", time + "", startTime + "", userAttempt + "", rightAns + "", wrongAns + "", size + "");

                } else {

                    Fragment fragment = new TestResult();

                    Bundle bundle = new Bundle();
                    bundle.putString("id", categoryId + "");
                    bundle.putString("title", "");
                    bundle.putString("timetaken", time + "");
                    bundle.putString("startTime", startTime + "");
                    bundle.putString("userAttempt", userAttempt + "");
                    bundle.putString("rightAns", rightAns + "");
                    bundle.putString("wrongAns", wrongAns + "");
                    bundle.putString("quesSize", size + "");

                    fragment.setArguments(bundle);
                    replaceFragmentWithoutBack(R.id.container, fragment, "TestResult");

                }

            }
        };
    }

    /**
     * Formats a duration as minutes and seconds within the hour, without zero padding. Minutes are
     * total minutes minus whole hours times 60; seconds are total seconds minus those hours and
     * minutes. Example: 125,000 ms gives 2 minutes and 125 - 0 - 120 = 5 seconds, so "2:5"; whole
     * hours are not shown.
     */
    private String getTime(long time) {
        Long sec = (TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(time))) * 60;
        String sTime = String.format("%d:%d", TimeUnit.MILLISECONDS.toMinutes(time) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(time)),
                TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.HOURS.toSeconds(TimeUnit.MILLISECONDS.toHours(time)) - sec);
        return sTime + "";
    }


    /**
     * Advances index and renders the question if it is still inside the list; the bounds check
     * keeps a tap past the end from reading outside it.
     */
    private void nextQus() {

        if (type.equals("test")) {
            index++;
            if (index < questionTestList.size()) {
                getQustion(index);
            }

            Log.i(getClass().getName(), "nextQus: Index " + index);

            // On the last question the Next button is dimmed and disabled, which keeps index from
            // passing the end. Submit replaces Next only when the last index is exactly 5
            // (categoryId 4) or 19 (any other category), the counts drawn in shuffleQuestions. A
            // shorter test keeps a disabled Next and no Submit. Example: 20 questions means the
            // last index is 19, so Submit appears.
            if (index == questionTestList.size() - 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                    tvNext.setAlpha(.5f);
                    tvNext.setEnabled(false);

                    if (categoryId == 4) {
                        if (index == 5) {
                            tvNext.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.VISIBLE);
                        } else {
                            tvNext.setVisibility(View.VISIBLE);
                            tvSubmit.setVisibility(View.GONE);
                        }
                    } else {
                        if (index == 19) {
                            tvNext.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.VISIBLE);
                        } else {
                            tvNext.setVisibility(View.VISIBLE);
                            tvSubmit.setVisibility(View.GONE);
                        }
                    }

                } else {
                    tvNext.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Learn mode only dims Next on the last question; there is no Submit to show.
            index++;
            if (index < questionList.size()) {
                getQustion(index);
            }

            if (index == questionList.size() - 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    tvNext.setAlpha(.5f);
                    tvNext.setEnabled(false);

                } else {
                    tvNext.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    /**
     * Steps back, renders if index is still valid, and dims Previous at the first question.
     * Re-enabling Next is left to the click handler that calls this.
     */
    private void preQus() {

        if (type.equals("test")) {
            index--;
            if (index >= 0) {
                getQustion(index);
            }

            if (index == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    tvPre.setAlpha(.5f);
                    tvPre.setEnabled(false);
                } else {
                    tvPre.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            index--;
            if (index >= 0) {
                getQustion(index);
            }

            if (index == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    tvPre.setAlpha(.5f);
                    tvPre.setEnabled(false);
                } else {
                    tvPre.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    /**
     * The timer exists only in test mode, so only there is it cancelled, which stops onFinish from
     * firing after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(getClass().getName(), "onDestroy: ");

        if (type.equals("test")) {

            countDownTimer.cancel();

        }

        // Unregisters so the activity stops handing back presses to this fragment.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setOnBackPressedListener(null);
        }
    }

    /**
     * Reached only in learn mode, where onViewCreated turned the options menu on.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Shares the drawable named puzzle plus id, id being the learn puzzle last rendered by
            // setSingleData. getIdentifier returns 0 when no such drawable exists, and
            // shareDrawable then ends in its error toast.
            case R.id.menu_share:
                int image = getResources().getIdentifier("puzzle" + id, "drawable", getActivity().getPackageName());
                Log.i(getClass().getName(), "onOptionsItemSelected: " + image);
                shareDrawable(context, image, "myfilename");
                break;

            case R.id.menu_setting:

                Settings settings = new Settings();
                // replace with a back stack entry, so Back from settings returns to this screen.
                getFragmentManager().beginTransaction().replace(R.id.container, settings).addToBackStack("Settings").commit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    //Share Image
    public void shareDrawable(Context context, int resId, String fileName) {
        // Writes the drawable as a PNG into the app cache, overwriting any earlier file of the
        // same name, then offers it through the system chooser. The file is made readable by all
        // so the receiving app can open its file Uri. Any exception, from decoding to starting the
        // chooser, becomes an error toast.
        try {
            // resId: drawable res Id. fileName: name of the temporary file.
            final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            final File bmpFile = new File(context.getCacheDir(), fileName + ".png");
            final FileOutputStream fos = new FileOutputStream(bmpFile);
            // The inner finally closes the stream even when compress or flush throws; the outer
            // catch still reports the failure.
            try {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            bmpFile.setReadable(true, false);

            // setType is called twice and the later "image/png" is the type the chooser sees; the
            // text extra still travels with the image.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey Downlaod App !!-https://play.google.com/store/apps/details?id=com.it.puzzleapp");
            intent.setType("text/html");

            intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(bmpFile));
            intent.setType("image/png");
            // createChooser shows the app picker each time rather than a remembered default.
            startActivity(Intent.createChooser(intent, "Share Image!"));
        } catch (final Exception e) {
            Toast.makeText(context, "error", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The countdown is not paused here, so test time keeps running while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i(getClass().getName(), "onPause: ");

    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i(getClass().getName(), "onResume: " + value);
    }

    /**
     * Called by MainActivity through the registered listener. A test asks before leaving; learn
     * mode leaves directly.
     */
    @Override
    public void onBackPressed() {
        // The press can arrive after the fragment is detached, when there is no activity to show a
        // dialog in or to go back with.
        if (getActivity() == null) {
            return;
        }
        Log.i("ContentValues", "onBackPressed: ===============");

        if (type.equals("test")) {
            // Leaving a test this way records no score; onDestroy later cancels the timer.
            dialogYesNo = new DialogYesNo(context, getString(R.string.yes), getString(R.string.no), getString(R.string.app_name), getString(R.string.are_you_sure_want_to_exit_test), new OnDialogConfirmListener() {
                @Override
                public void onYes() {
                    // Unregistered first, as in learn mode, before asking the activity to go back.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (mainActivity != null) {
                        mainActivity.setOnBackPressedListener(null);
                    }

                    getActivity().onBackPressed();
                }

                @Override
                public void onNo() {
                    dialogYesNo.dismiss();
                }
            });
            dialogYesNo.show();

        } else {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.setOnBackPressedListener(null);
                getActivity().onBackPressed();
            }
        }
    }


    /**
     * Test-mode rendering: loads the image, builds four option texts by category, then either
     * restores this puzzle's session record or creates one, and fills the answer and explanation
     * texts.
     */
    private void setSingleChoiceData(Puzzle puzzle) {

        puzzle.getQuestion();
        int id = puzzle.getId();

        try {
            // Loads the drawable named puzzle plus the puzzle id; both Picasso callbacks only log,
            // and an unknown name resolves to resource 0.
            Picasso.with(context)
                    .load(getResources().getIdentifier("puzzle" + id, "drawable", getActivity().getPackageName()))
                    .into(roundedImageView, new Callback() {
                        @Override
                        public void onSuccess() {

                            Log.i(getClass().getName(), "onSuccess: ");
                        }

                        @Override
                        public void onError() {

                            Log.i(getClass().getName(), "onError: ");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<Option> options = new ArrayList<>();

        // Category 1 answers are integers; Integer.parseInt throws on anything else and nothing
        // here catches it. Three distractors come from a fixed offset rule per answer value, then
        // all four are shuffled. Example: answer 4 gives 4, 2, 5 and 6 in random order.
        if (categoryId == 1) {
            String option2;

            int a = Integer.parseInt(puzzle.getAnswer());
            // Answers 0 to 10 each have their own offsets, chosen so no distractor repeats the
            // answer; for example 9 gives 9, 3 (9 / 3), 4 and 11.
            if (a == 0) {
                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a + 1);
                options.add(1, new Option(option2));
                option2 = "" + (a + 2);
                options.add(2, new Option(option2));
                option2 = "" + (a + 3);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            } else if (a == 1) {

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a - 1);
                options.add(1, new Option(option2));
                option2 = "" + (a + 1);
                options.add(2, new Option(option2));
                option2 = "" + (a + 2);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));
            } else if (a == 2) {

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a - 2);
                options.add(1, new Option(option2));
                option2 = "" + (a + 1);
                options.add(2, new Option(option2));
                option2 = "" + (a - 1);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));
            } else if (a == 3) {

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a - 3);
                options.add(1, new Option(option2));
                option2 = "" + (a - 1);
                options.add(2, new Option(option2));
                option2 = "" + (a - 2);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            } else if (a == 4) {

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a - 2);
                options.add(1, new Option(option2));
                option2 = "" + (a + 1);
                options.add(2, new Option(option2));
                option2 = "" + (a + 2);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            } else if (a == 5) {

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a - 2);
                options.add(1, new Option(option2));
                option2 = "" + (a + 3);
                options.add(2, new Option(option2));
                option2 = "" + (a - 3);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            } else if (a == 6) {

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a - 4);
                options.add(1, new Option(option2));
                option2 = "" + (a + 3);
                options.add(2, new Option(option2));
                option2 = "" + (a - 5);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            } else if (a == 7) {

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a - 5);
                options.add(1, new Option(option2));
                option2 = "" + (a + 2);
                options.add(2, new Option(option2));
                option2 = "" + (a - 3);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            } else if (a == 8) {

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a - 5);
                options.add(1, new Option(option2));
                option2 = "" + (a * 2);
                options.add(2, new Option(option2));
                option2 = "" + (a - 2);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            } else if (a == 9) {

                int option15 = a / 3;

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (option15);
                options.add(1, new Option(option2));
                option2 = "" + (a - 5);
                options.add(2, new Option(option2));
                option2 = "" + (a + 2);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            } else if (a == 10) {

                int option15 = a / 2;

                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (option15);
                options.add(1, new Option(option2));
                option2 = "" + (a - 4);
                options.add(2, new Option(option2));
                option2 = "" + (a - 2);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            } else if (a < 11 && a > 20) {

                if (a < 21 && a > 30) {

                    option2 = "" + (a);
                    options.add(0, new Option(option2));
                    option2 = "" + (a + 3);
                    options.add(1, new Option(option2));
                    option2 = "" + (a + 4);
                    options.add(2, new Option(option2));
                    option2 = "" + (a - 2);
                    options.add(3, new Option(option2));
                    long seed = System.nanoTime();
                    Collections.shuffle(options, new Random(seed));

                } else {

                    int value1 = a + 2;
                    int value2 = a + 5;
                    int value3 = a - 3;

                    option2 = "" + (a);
                    options.add(0, new Option(option2));
                    option2 = "" + value1;
                    options.add(1, new Option(option2));
                    option2 = "" + value2;
                    options.add(2, new Option(option2));
                    option2 = "" + value3;
                    options.add(3, new Option(option2));
                    long seed = System.nanoTime();
                    Collections.shuffle(options, new Random(seed));
                }

            } else {

                // Answers above 10, and negative ones, end up here with a, a + 4, a + 2 and a - 5,
                // so 15 gives 15, 19, 17 and 10.
                option2 = "" + (a);
                options.add(0, new Option(option2));
                option2 = "" + (a + 4);
                options.add(1, new Option(option2));
                option2 = "" + (a + 2);
                options.add(2, new Option(option2));
                option2 = "" + (a - 5);
                options.add(3, new Option(option2));
                long seed = System.nanoTime();
                Collections.shuffle(options, new Random(seed));

            }


        } else if (categoryId == 2) {

            // Category 2 compares the stored answer text with random single uppercase letters; the
            // answer goes in first and the shuffle moves it.
            String answer = puzzle.getAnswer();
            String option2 = randomString(1);
            String option3 = randomString(1);
            String option4 = randomString(1);

            // Each distractor is drawn again until it differs from the answer and from the ones
            // before it, so the four options are four different letters.
            while (answer.equals(option2)) {
                option2 = randomString(1);
            }
            while (answer.equals(option3) || option2.equals(option3)) {
                option3 = randomString(1);
            }
            while (answer.equals(option4) || option2.equals(option4) || option3.equals(option4)) {
                option4 = randomString(1);
            }

            Log.i(getClass().getName(), "setSingleChoiceData: =====ans==>" + answer);
            Log.i(getClass().getName(), "setSingleChoiceData: =====char2==>" + option3);
            Log.i(getClass().getName(), "setSingleChoiceData: =====char3==>" + option4);


            options.add(0, new Option(answer));
            options.add(1, new Option(option2));
            options.add(2, new Option(option3));
            options.add(3, new Option(option4));
            // The click handlers find the answer by text, not by position, so shuffling does not
            // affect scoring.
            long seed = System.nanoTime();
            Collections.shuffle(options, new Random(seed));
        } else if (categoryId == 3) {
            // Categories 3 to 5 show the four options stored with the puzzle in their stored
            // order, without shuffling; only the question order was shuffled.
            String option1 = puzzle.getOption1();
            String option2 = puzzle.getOption2();
            String option3 = puzzle.getOption3();
            String option4 = puzzle.getOption4();

            options.add(0, new Option(option1));
            options.add(1, new Option(option2));
            options.add(2, new Option(option3));
            options.add(3, new Option(option4));
        } else if (categoryId == 4) {
            String option1 = puzzle.getOption1();
            String option2 = puzzle.getOption2();
            String option3 = puzzle.getOption3();
            String option4 = puzzle.getOption4();

            options.add(0, new Option(option1));
            options.add(1, new Option(option2));
            options.add(2, new Option(option3));
            options.add(3, new Option(option4));

        } else if (categoryId == 5) {

            String option1 = puzzle.getOption1();
            String option2 = puzzle.getOption2();
            String option3 = puzzle.getOption3();
            String option4 = puzzle.getOption4();

            options.add(0, new Option(option1));
            options.add(1, new Option(option2));
            options.add(2, new Option(option3));
            options.add(3, new Option(option4));

        }


        // The options just built become a new record only if this puzzle has none yet.
        Option option = appSession.getOption();
        if (option == null) {
            option = new Option();
        }
        // The four get calls need options to hold four entries, which only categories 1 to 5 fill.
        Option2 option2 = new Option2();
        option2.setId(id);
        option2.setOption1(options.get(0).getOption1() + "");
        option2.setOption2(options.get(1).getOption1() + "");
        option2.setOption3(options.get(2).getOption1() + "");
        option2.setOption4(options.get(3).getOption1() + "");

        ArrayList<Option2> list = option.getOptionList();
        if (list.size() == 0) {
            list = new ArrayList<>();
        }

        boolean isContain = false;

        // An existing record wins: its stored texts and tapped option are redrawn, so a revisited
        // question keeps the order first shown and its coloring, and the options just built are
        // dropped.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {

                tvoption1.setText("" + list.get(i).getOption1());
                tvoption2.setText("" + list.get(i).getOption2());
                tvoption3.setText("" + list.get(i).getOption3());
                tvoption4.setText("" + list.get(i).getOption4());

                if (list.get(i).isSelectOne()) {
                    setSelected("1", list.get(i).isTrue1(), list.get(i).isTrue2(), list.get(i).isTrue3(), list.get(i).isTrue4());
                } else if (list.get(i).isSelectTwo()) {
                    setSelected("2", list.get(i).isTrue1(), list.get(i).isTrue2(), list.get(i).isTrue3(), list.get(i).isTrue4());
                } else if (list.get(i).isSelectThree()) {
                    setSelected("3", list.get(i).isTrue1(), list.get(i).isTrue2(), list.get(i).isTrue3(), list.get(i).isTrue4());
                } else if (list.get(i).isSelectFour()) {
                    setSelected("4", list.get(i).isTrue1(), list.get(i).isTrue2(), list.get(i).isTrue3(), list.get(i).isTrue4());
                } else {
                    setSelected("", false, false, false, false);
                }

                Log.i(getClass().getName(), "setSingleChoiceData: ==========>" + list.size());

                isContain = true;
                break;
            }
        }

        // First visit: in test mode the new options are shown and recorded, so later taps and
        // revisits use them. Outside test mode no record is added and the option views, hidden
        // there, keep their text.
        if (!isContain) {

            if (type.equals("test")) {

                if (options.size() == 4) {
                    tvoption1.setText("" + options.get(0).getOption1());
                    tvoption2.setText("" + options.get(1).getOption1());
                    tvoption3.setText("" + options.get(2).getOption1());
                    tvoption4.setText("" + options.get(3).getOption1());

                    list.add(option2);

                    option.setOptionList(list);
                }

            }
            // Clears coloring left on the shared option views by the previous question.
            setSelected("", false, false, false, false);
        }

        appSession.setOption(option);

        // In test mode the reveal controls are hidden or repurposed, so these texts stay out of
        // view.
        tvAnswer.setText(getString(R.string.right_answer) + " " + puzzle.getAnswer());
        tvExplanation.setText(getString(R.string.expalnation) + " " + puzzle.getExplanation());
    }

    /**
     * Learn-mode rendering: sets the id field used by the share menu, loads the puzzle image and
     * fills the answer and explanation panel, which stays hidden until View Answer is tapped.
     */
    private void setSingleData(Puzzle puzzle) {

        puzzle.getQuestion();
        id = puzzle.getId();

        try {
            Picasso.with(context)
                    .load(getResources().getIdentifier("puzzle" + id, "drawable", getActivity().getPackageName()))
                    .into(roundedImageView, new Callback() {
                        @Override
                        public void onSuccess() {

                            Log.i(getClass().getName(), "onSuccess: ");
                        }

                        @Override
                        public void onError() {

                            Log.i(getClass().getName(), "onError: ");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The answer text alone with a leading space; the test path prefixes the right_answer
        // label instead.
        tvAnswer.setText(" " + puzzle.getAnswer());

        // The explanation label is colored light_blue_color and the text after it font_black, each
        // span covering only its own piece before the two are joined.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        String stEx = getString(R.string.expalnation);
        SpannableString sspStEx = new SpannableString(stEx);
        sspStEx.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_blue_color)), 0, stEx.length(), 0);
        ssBuilder.append(sspStEx);

        String explanation = " " + puzzle.getExplanation();
        SpannableString sspExplanation = new SpannableString(explanation);
        sspExplanation.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_black)), 0, explanation.length(), 0);
        ssBuilder.append(sspExplanation);

        // The SPANNABLE buffer type keeps the color spans in the view.
        tvExplanation.setText(ssBuilder, TextView.BufferType.SPANNABLE);


    }

    //Show && close Ads
    private void createAdMobFullScreen(final String cId, final String times, final String startTime, final String userAttempt, final String rightAns, final String wrongAns, final String size) {

        // Shows a non-cancellable, transparent loader, requests an interstitial and opens
        // TestResult with the given strings after the ad closes or fails to load; a loaded ad is
        // shown at once. Each listener callback dismisses the loader.
        mProgressDialog = new ProgressDialog(context);

        mProgressDialog = ProgressDialog.show(context, "", "");

        mProgressDialog.setContentView(R.layout.progress_loader_new);
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mProgressDialog.setCancelable(false);

        final InterstitialAd mInterstitialAd = new InterstitialAd(context);
        // The ad unit id comes from the interstitial_full_screen string resource.
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // TestResult opens only from onAdClosed or onAdFailedToLoad; onAdOpened and onAdLoaded
        // just dismiss the loader, so the result appears after the user leaves the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mProgressDialog.dismiss();

                Fragment fragment = new TestResult();

                Bundle bundle = new Bundle();
                bundle.putString("id", cId + "");
                bundle.putString("title", "");
                bundle.putString("timetaken", times + "");
                bundle.putString("startTime", startTime + "");
                bundle.putString("userAttempt", userAttempt + "");
                bundle.putString("rightAns", rightAns + "");
                bundle.putString("wrongAns", wrongAns + "");
                bundle.putString("quesSize", size + "");

                fragment.setArguments(bundle);
                replaceFragmentWithoutBack(R.id.container, fragment, "TestResult");

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mProgressDialog.dismiss();

                Fragment fragment = new TestResult();

                Bundle bundle = new Bundle();
                bundle.putString("id", cId + "");
                bundle.putString("title", "");
                bundle.putString("timetaken", times + "");
                bundle.putString("startTime", startTime + "");
                bundle.putString("userAttempt", userAttempt + "");
                bundle.putString("rightAns", rightAns + "");
                bundle.putString("wrongAns", wrongAns + "");
                bundle.putString("quesSize", size + "");

                fragment.setArguments(bundle);
                replaceFragmentWithoutBack(R.id.container, fragment, "TestResult");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                mProgressDialog.dismiss();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mProgressDialog.dismiss();
                showInterstitial(mInterstitialAd);
            }
        });
    }

    /**
     * Called from onAdLoaded; the isLoaded check turns a call on an ad that is not ready into a
     * no-op.
     */
    private void showInterstitial(InterstitialAd ad) {
        if (ad.isLoaded()) {
            ad.show();
        }
    }

}
