/*
 * Plain mutable holder for one four-option question: four option texts, an integer id and answer,
 * four selection flags, four "true" flags, and attempt and right-answer flags. It has no logic,
 * only getters and setters, and no setter touches any field but its own. Keeping ans, the
 * selection flags and the true flags in agreement is left to the caller.
 */
package com.it.puzzleapp.dto;

public class Option2 {

    /**
     * Option texts start as empty strings, so each getter returns "" rather than null until its
     * setter runs; a setter given null stores null.
     */
    String option1 = "";
    String option2 = "";
    String option3 = "";
    String option4 = "";
    /**
     * id and ans are plain ints that default to 0; no range is enforced on either.
     */
    int id;
    int ans;
    /**
     * The four selection flags are independent: setting one does not clear the others, so more
     * than one can be true at once.
     */
    boolean isSelectOne = false;
    boolean isSelectTwo = false;
    boolean isSelectThree = false;
    boolean isSelectFour = false;
    boolean rightAnswer = false;
    boolean userAttempt = false;
    /**
     * The trueN flags are likewise independent of ans and of the selection flags.
     */
    boolean true1 = false;
    boolean true2 = false;
    boolean true3 = false;
    boolean true4 = false;

    public void setOption1(String op1) {
        this.option1 = op1;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String op2) {
        this.option2 = op2;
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

    public int getId() {
        return id;
    }

    public void setId(int option4) {
        this.id = option4;
    }

    public int getAns() {
        return ans;
    }

    public void setAns(int option4) {
        this.ans = option4;
    }

    public boolean isSelectOne() {
        return isSelectOne;
    }

    public void setSelectOne(boolean selectOne) {
        isSelectOne = selectOne;
    }

    public boolean isSelectTwo() {
        return isSelectTwo;
    }

    public void setSelectTwo(boolean selectTwo) {
        isSelectTwo = selectTwo;
    }

    public boolean isSelectThree() {
        return isSelectThree;
    }

    public void setSelectThree(boolean selectThree) {
        isSelectThree = selectThree;
    }

    public boolean isSelectFour() {
        return isSelectFour;
    }

    public void setSelectFour(boolean selectFour) {
        isSelectFour = selectFour;
    }

    public boolean isRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(boolean rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public boolean isUserAttempt() {
        return userAttempt;
    }

    public void setUserAttempt(boolean userAttempt) {
        this.userAttempt = userAttempt;
    }

    public boolean isTrue1() {
        return true1;
    }

    public void setTrue1(boolean true1) {
        this.true1 = true1;
    }

    public boolean isTrue2() {
        return true2;
    }

    public void setTrue2(boolean true2) {
        this.true2 = true2;
    }

    public boolean isTrue3() {
        return true3;
    }

    public void setTrue3(boolean true3) {
        this.true3 = true3;
    }

    public boolean isTrue4() {
        return true4;
    }

    public void setTrue4(boolean true4) {
        this.true4 = true4;
    }
}
