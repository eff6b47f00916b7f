/*
 * Reads text from raw resources and assets, and turns JSON responses into Category objects with
 * Gson. Loading and parsing are separate steps: a caller gets a string from loadJSONFromAsset or
 * readFromAssets and then passes it to categoryListJsonParse or getDataResponse. The only state is
 * the Context used to reach resources and assets.
 */
package com.it.puzzleapp.dao;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.it.puzzleapp.dto.Category;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalDAO {

    Context context;

    public LocalDAO(Context context) {
        this.context = context;
    }


    /**
     * Reads a raw resource by its id, not a file under assets, and returns null when an
     * IOException occurs.
     */
    public String loadJSONFromAsset(int jsonFileId) {
        String json = null;
        try {

            Resources resources = context.getResources();
            InputStream inputStream = resources.openRawResource(jsonFileId);

            // Sizes the buffer from available() and fills it with one read, so the whole resource
            // is taken to be available in a single call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];

            inputStream.read(buffer);
            inputStream.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static String readFromAssets(Context context, String filename) throws IOException {
        // Static, so no LocalDAO instance is needed. An IOException reaches the caller here,
        // unlike in loadJSONFromAsset, and the bytes are decoded with the platform's default
        // charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)));

        // Lines are joined without separators
        StringBuilder sb = new StringBuilder();
        String mLine = reader.readLine();
        while (mLine != null) {
            sb.append(mLine);
            mLine = reader.readLine();
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Expects an object whose "data" field is an array of categories. A null response, malformed
     * JSON or a missing "data" array yields an empty list.
     */
    public List<Category> categoryListJsonParse(String response) {
        List<Category> categoryList = new ArrayList<>();
        if (response != null) {
            try {
                // The JSONObject is used only to pull out the "data" array; Gson then maps each
                // element to a Category by matching field names.
                JSONObject jsonObject = new JSONObject(response);

                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<Category>>() {
                }.getType();

                // A "data" value of [] gives an empty list; a "data" value that is not an array
                // throws JSONException, and the empty list made above is returned.
                categoryList = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);

                Log.i("ContentValues", "&&&&&&&&==========list==========&&&&&&&&&&&&&&&" + categoryList.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return categoryList;
    }
    /**
     * Expects an object whose "data" field is a single category. A null response, malformed JSON
     * or a missing "data" object yields an empty Category.
     */
    public Category getDataResponse(String response) {
        Category categoryListResponse = new Category();
        if(response !=null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Gson gson = new Gson();
                Type listType = new TypeToken<Category>() {
                }.getType();
                // Only the "data" object is mapped; any other top-level fields in the response are
                // ignored.
                categoryListResponse = gson.fromJson(jsonObject.getJSONObject("data").toString(), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return categoryListResponse;
    }

}
