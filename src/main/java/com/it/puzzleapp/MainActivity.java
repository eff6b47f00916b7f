/*
 * Single activity of the app: on creation it prepares the database, then puts the category list in
 * R.id.container unless the system is restoring saved state. Screens reach it through
 * setOnBackPressedListener, and the back key is then routed in three steps: that listener, then
 * the fragment back stack, then an exit dialog.
 */
package com.it.puzzleapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.it.puzzleapp.dao.DataBaseHelper;
import com.it.puzzleapp.utils.DialogYesNoRate;
import com.it.puzzleapp.utils.OnBackPressedListener;
import com.it.puzzleapp.utils.OnDialogRateConfirmListener;

import java.io.IOException;

/**
 * Hosts every screen in R.id.container, starting with the category list. Back goes to the
 * listener that a screen registers, else pops the back stack, and at the root asks before leaving.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set by a screen that wants back for itself; it keeps priority over the back stack until a
     * screen replaces it or sets it to null.
     */
    private OnBackPressedListener onBackPressedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A failed createDataBase is only logged, and startup goes on to show the category list.
        try {
            new DataBaseHelper(this).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On recreation the fragment manager restores the screens itself, and a replace here would
        // throw away the restored screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new CategoryFragment(), "CategoryFragment")
                    .commit();
        }
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    @Override
    public void onBackPressed() {
        if (onBackPressedListener != null) {
            onBackPressedListener.onBackPressed();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            new DialogYesNoRate(this, getString(R.string.yes), getString(R.string.no), getString(R.string.rate),
                    getString(R.string.app_name), getString(R.string.are_you_sure_want_to_exit_app), new OnDialogRateConfirmListener() {
                @Override
                public void onYes() {
                    finish();
                }

                @Override
                public void onNo() {
                }

                @Override
                public void onRate() {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                }
            }).show();
        }
    }
}
