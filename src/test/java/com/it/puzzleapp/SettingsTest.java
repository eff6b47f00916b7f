/*
 * Checks the settings screen's suggested-apps list under Robolectric. It marks one suggested
 * package as installed in the shadow package manager, opens settings from the toolbar menu, and
 * checks that the installed entry offers Open while the others offer Install. It then clicks the
 * buttons and a row, reading the started intents in click order. Last, it checks that back returns
 * to CategoryFragment; activity, idle(), screen() and view() are inherited from AppScreens.
 */
package com.it.puzzleapp;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.it.puzzleapp.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the suggested-apps list. */
public class SettingsTest extends AppScreens {

    @Test
    public void suggestionsOfferOpenForInstalledAppsAndInstallForTheRest() {
        String installed = AppConstants.APPID_NCERT_SOLUTION;
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = installed;
        packageManager.installPackage(info);
        // Installing the package alone is not enough. A MAIN/LAUNCHER activity must also be
        // registered so a launch intent for the package can resolve to this component, which the
        // Open click is expected to start.
        ComponentName launcher = new ComponentName(installed, installed + ".Main");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_setting, 0);
        idle();
        assertTrue(screen() instanceof Settings);
        RecyclerView list = view(R.id.suggestion_list);
        // Twenty suggestions are expected, and only the one at position 1 is installed.
        assertEquals(20, list.getAdapter().getItemCount());

        // Position 0 is the app whose market page the Install click opens, APPID_FIGHT; position 1
        // is the installed NCERT entry.
        TextView notInstalled = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_button);
        TextView open = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_button);
        assertEquals("Install", notInstalled.getText().toString());
        assertEquals("Open", open.getText().toString());
        assertEquals("NCERT All Solution", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_class_name)).getText().toString());

        // getNextStartedActivity takes the oldest started intent and removes it, so each click
        // must be followed by its own check before the next click.
        open.performClick();
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
        notInstalled.performClick();
        assertEquals("market://details?id=" + AppConstants.APPID_FIGHT, shadowOf(activity).getNextStartedActivity().getDataString());
        // A click on the row itself, not its button, opens the market page even for an installed
        // app.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("market://details?id=" + installed, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof CategoryFragment);
    }
}
