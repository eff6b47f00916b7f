/*
 * A mutable holder for one puzzle: id, category, question text, answer, explanation and four
 * option texts, each filled by its setter.
 */
package com.it.puzzleapp.dto;

/**
 * One row of the puzzle table. option1 to option4 hold the columns optiona to optiond.
 */
public class Puzzle {

    int id;
    /**
     * Has a setter but no getter, so nothing here reads the category back out of a Puzzle.
     */
    int category_id;
    String question;
    /**
     * Stored as text, with no link to which of option1 to option4 holds it.
     */
    String answer;
    String explanation;
    /**
     * The four options are independent fields, so any code that shuffles or compares them does so
     * outside this class.
     */
    String option1;
    String option2;
    String option3;
    String option4;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }
}
