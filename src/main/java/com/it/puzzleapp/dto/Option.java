/*
 * A mutable holder with one text field and a list of Option2 records, with no logic of its own.
 */
package com.it.puzzleapp.dto;

import java.util.ArrayList;

/**
 * Two uses: one option text while PracticeTest builds a question's options, and the answer
 * record of the running test (one Option2 per question shown) that AppSession stores.
 */
public class Option {

    String option1;
    /**
     * Starts empty, so getOptionList is non-null unless setOptionList is given null; the getter
     * returns the live list, not a copy.
     */
    ArrayList<Option2> optionList = new ArrayList<>();

    public Option() {
    }

    public Option(String option1) {
        this.option1 = option1;
    }

    public String getOption1() {
        return option1;
    }

    public ArrayList<Option2> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<Option2> optionList) {
        this.optionList = optionList;
    }
}
