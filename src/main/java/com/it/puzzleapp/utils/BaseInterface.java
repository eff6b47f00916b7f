/*
 * Three error messages whose text matches AppConstants word for word, usable unqualified by
 * implementing classes.
 */
package com.it.puzzleapp.utils;

public interface BaseInterface {

    String PARSING_ERROR = "Whoops! Something is happen unexpectedly. Exception in data parsing.";
    String UNEXPECTED_RESPONSE = "Whoops! Something is happen unexpectedly. Response is not in proper format.";
    String EXCEPTION = "Whoops! Something is happen unexpectedly. Exception in data processing.";
}
