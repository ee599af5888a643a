/*
 * Holds a user's chosen answer and a Boolean show_answer flag.
 */
package com.es.triv.model;

public class UserAnswer {

    String answer;
    /**
     * Boxed and not set by the constructor, so it stays null until setShow_answer is called.
     */
    Boolean show_answer;

    public UserAnswer(String answer) {
        this.answer = answer;
    }


    public String getAnswer() {
        return answer;
    }

    public Boolean getShow_answer() {
        return show_answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setShow_answer(Boolean show_answer) {
        this.show_answer = show_answer;
    }
}
