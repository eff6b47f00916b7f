/*
 * Wraps one private SharedPreferences file, keeping a Gson-serialized Option under the key
 * "getUser", a string under "Add", and image strings under keys the caller chooses. Every write
 * uses commit, so the value is stored before the setter returns.
 */
package com.it.puzzleapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.it.puzzleapp.dto.Option;

import java.lang.reflect.Type;

public class AppSession {

    private static String SHARED = "SamanyaGyan_Preferences";
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    private Context context;

    public AppSession(Context context) {

        this.context = context;
        // Opening the same file name yields the same preferences in the process, so several
        // AppSession instances see each other's writes.
        sharedPref = this.context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
        editor = sharedPref.edit();
    }

    /**
     * Removes only the answer record under "getUser"; the "Add" and image keys survive.
     */
    public void clearAppSession() {

        sharedPref = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        editor.remove("getUser");
        editor.commit();
    }

    public String getImag(String key) {
        // Returns null for a key never written.
        return sharedPref.getString(key, null);
    }

    public void setImg(String image, String key) {

        Log.e(getClass().getName(), "save==============================");
        editor.putString(key, image);
        editor.commit();
    }

    public Option getOption() {

        String jsonOption = sharedPref.getString("getUser", "");

        // Because of the "" default, an absent record reaches fromJson, which returns null for
        // empty input, so callers get null either way.
        if (jsonOption == null) {
            return null;
        }

        Type type = new TypeToken<Option>() {
        }.getType();

        return new Gson().fromJson(jsonOption, type);
    }

    public void setOption(Option option) {

        editor = sharedPref.edit();

        // Putting null removes the key, after which getOption returns null.
        if (option == null)
            editor.putString("getUser", null);
        else {
            String jsonOption = new Gson().toJson(option);
            editor.putString("getUser", jsonOption);
        }

        editor.commit();
    }

    public String getAdd() {
        return sharedPref.getString("Add", null);
    }

    public void setAdd(String image) {

        Log.e(getClass().getName(), "save==============================");
        editor.putString("Add", image);
        editor.commit();
    }

}
