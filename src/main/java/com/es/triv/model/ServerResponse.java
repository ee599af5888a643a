/*
 * Generic server reply: a list of T items, a numeric result code and a description.
 * LastGameWinnerSModel extends it with a prize field.
 */
package com.es.triv.model;

import java.util.ArrayList;
import java.util.List;

public class ServerResponse<T> {

    private List<T> data;
    private int rescode;
    private String resdescription;

    /**
     * Null data yields a new empty ArrayList on each call, so adding to it changes nothing stored
     * here. A list that was set is returned as is.
     */
    public List<T> getData() {
        if (data == null){
            return new ArrayList<>();
        } else {
            return data;
        }
    }

    public int getRescode() {
        return rescode;
    }

    /**
     * A null description reads as "".
     */
    public String getResdescription() {
        if (resdescription == null) {
            return "";
        } else {
            return resdescription;
        }
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public void setResdescription(String resdescription) {
        this.resdescription = resdescription;
    }
}
