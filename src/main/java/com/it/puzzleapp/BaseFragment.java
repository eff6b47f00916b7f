package com.it.puzzleapp;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

/**
 * Base class with helpers for swapping fragments. Every helper goes through the host activity's
 * support fragment manager, so the fragment must be attached when one is called.
 */
public class BaseFragment extends Fragment {
    Dialog dialogOK = null, dialogValidation = null;
    private int height, width;


    /*   >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

       Fragment replace method
       @containerId         : R.id.contianer By fragment activity
       @fragment            : Object of Fragment Class
       @name                : Name of Fragment

   <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<*/
    public void replaceFragmentWithoutBack(int containerId, Fragment fragment, String name) {
        // Adds no back stack entry, so Back will not return to the replaced fragment.
        // commitAllowingStateLoss lets the commit run after the activity has saved its state, but
        // the change can be lost on restore.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, name)
                .commitAllowingStateLoss();
    }

    public void changeFragment(Fragment targetFragment, String name) {
        // The tag of the fragment now in R.id.container is used twice: to find the fragment to
        // remove and to name the back stack entry.
        String currentFragmentTag = getActivity().getSupportFragmentManager().findFragmentById(R.id.container).getTag();//Get Current fragment tag
        Log.i(getClass().getName(), "tag : " + currentFragmentTag);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The remove and the add run in one transaction, so popping the entry re-adds the removed
        // fragment.
        transaction.remove(getActivity().getSupportFragmentManager().findFragmentByTag(currentFragmentTag));
        transaction.add(R.id.container, targetFragment, name);
        transaction.addToBackStack(currentFragmentTag);
        // Unlike the other helpers, this plain commit throws if it runs after the activity has
        // saved its state.
        transaction.commit();
    }

    /*   >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

         Fragment replace method with BACK
         @containerId         : R.id.contianer By fragment activity
         @fragment            : Object of Fragment Class
         @Nameoffragment      : Name of Fragment
         @methodname          : Name of the back stack entry.

     <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<*/
    public void replaceFragmentWithBack(int containerId, Fragment fragment, String Nameoffragment, String methodname) {
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, Nameoffragment)
                .addToBackStack(methodname)
                .commitAllowingStateLoss();
    }

    /*   >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

                 Fragment add method without removing the current one
                 @containerId    : R.id.contianer By fragment activity
                 @fragment       : Object of Fragment Class
                 @name           : Name of Fragment
             <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<*/
    public void addFragmentWithoutRemove(final int containerId, Fragment fragment, String name) {
        // For a fragment not yet added, the tag is null, so the back stack entry gets no name.
        String methodname = fragment.getTag();

        // Adding next layout of Fragment without remove previous layout of fragment
        this.getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment, name)
                .addToBackStack(methodname)
                .commitAllowingStateLoss();
    }


    /**
     * Function to get height and width of device.
     *
     * @return [height, width].
     */
    private int[] getDeviceHeightWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The results are also kept in the height and width fields. The array order is [height,
        // width].
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        return new int[]{height, width};
    }

    /**
     * Set image color to textview left drawable or right drawable color
     *
     * @param textView       : textview on which you want to apply filter
     * @param color          : filter color which you want to set
     */
    public void setTextViewDrawableColor(TextView textView, int color) {
        // The four slots are left, top, right and bottom, and any unset slot is null. SRC_IN keeps
        // each drawable's shape and fills it with the given colour.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }


    /**
     * Log method
     *
     * @param tag :tag to be shown in logcat
     * @param msg :msg to be shown in logcat
     */
    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Method for the encryption key
     *
     * @return encryption key String
     */
    public String getEncryptionKey() {
        StringBuffer encrypt = new StringBuffer();
        encrypt.append("ENCRYPTION_KEY_PLACEHOLDER");
        return encrypt.toString();
    }
}
