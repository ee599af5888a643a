/*
 * Holds one quiz question with three options. The question and each option have a default form and
 * an _ur variant, and there are also an active flag, start and end times and an id, all as
 * strings. The seven-argument constructor fills only the default-form fields, which have no
 * setters. The _ur variants and the id are set afterwards through their setters.
 */
package com.es.triv.model;

public class Question {

    private String id;
    private String active;
    private String question;
    private String question_ur;

    private String option_a;
    private String option_a_ur;
    private String option_b;
    private String option_b_ur;
    private String option_c ;
    private String option_c_ur;
    private String start_time;
    private String end_time;

    /**
     * Leaves every field null; afterwards only id and the _ur fields can be filled.
     */
    public Question(){}
    /**
     * Parameters run in alphabetical order of field name, not question first. Because every
     * parameter is a String, a wrong order silently swaps values.
     */
    public Question(String active, String end_time, String option_a, String option_b, String option_c, String question, String start_time) {
        this.active = active;
        this.end_time = end_time;
        this.option_a = option_a;
        this.option_b = option_b;
        this.option_c = option_c;
        this.question = question;
        this.start_time = start_time;
    }

    public String getActive() {
        return active;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * A null id becomes "", so a question built by either constructor without setId reports an
     * empty id.
     */
    public String getId() {
        if (id == null){
            return "";
        } else {
            return id;
        }
    }

    public String getOption_a() {
        return option_a;
    }

    public String getOption_a_ur() {
        return option_a_ur;
    }

    public String getOption_b() {
        return option_b;
    }

    public String getOption_b_ur() {
        return option_b_ur;
    }

    public String getOption_c() {
        return option_c;
    }

    public String getOption_c_ur() {
        return option_c_ur;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion_ur() {
        return question_ur;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOption_a_ur(String option_a_ur) {
        this.option_a_ur = option_a_ur;
    }

    public void setOption_b_ur(String option_b_ur) {
        this.option_b_ur = option_b_ur;
    }

    public void setOption_c_ur(String option_c_ur) {
        this.option_c_ur = option_c_ur;
    }

    public void setQuestion_ur(String question_ur) {
        this.question_ur = question_ur;
    }
}
