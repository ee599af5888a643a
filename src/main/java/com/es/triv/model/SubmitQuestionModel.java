/*
 * A plain mutable holder for one submitted question: five string fields, each read and written
 * through its own getter and setter. Nothing is checked or trimmed, so every field stays null
 * until its setter runs, and an empty or duplicate answer is stored as given.
 */
package com.es.triv.model;

/**
 * A question a user submits. It is written to the database as it is, so each getter names a key:
 * question, correctAnswer, optionB, optionC and category.
 */
public class SubmitQuestionModel {

    private String question;
    private String correctAnswer;
    private String optionB;
    private String optionC;
    private String category;

    /**
     * Every field starts null; a caller builds the object empty and then fills it field by field
     * through the setters.
     */
    public SubmitQuestionModel() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
