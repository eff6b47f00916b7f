/*
 * Fetches text from a URL with a plain HTTP GET and returns the response body as a string. The
 * stream and the connection are released in a finally block whether or not the request succeeds.
 */
package com.it.puzzleapp.dao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class MoreAppsDao {

    public MoreAppsDao() {
    }

    public String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();
            // Allows 15 s to connect and 10 s between reads; going over either limit throws an
            // exception out of downloadUrl.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            urlConnection.getResponseCode();
            // For error status codes HttpURLConnection throws IOException here, so a 4xx or 5xx
            // reply reaches the caller as an exception rather than as an error body.
            iStream = urlConnection.getInputStream();
            data = convertStreamToString(iStream);

        } finally {
            if (iStream != null)
                iStream.close();
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return data;
    }

    /**
     * Appends "\n" after every line, so the result always ends with a newline and CRLF endings
     * become LF: "a\r\nb" gives "a\nb\n". A read error is only printed, and the text read up to
     * that point is returned.
     */
    private String convertStreamToString(InputStream inputStream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                inputStream));
        StringBuilder stringBuilder = new StringBuilder();

        String line = null;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }


}
