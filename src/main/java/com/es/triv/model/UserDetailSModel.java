/*
 * Generic server reply holding a single data item of type T, plus a result code and a description;
 * ServerResponse holds a list instead.
 */
package com.es.triv.model;

public class UserDetailSModel<T> {

    private T data;
    private int rescode;
    private String resdescription;

    /**
     * No null guard here: returns null when the reply carried no data.
     */
    public T getData()
    {
        return data;
    }

    public int getRescode()
    {
        return rescode;
    }

    public String getResdescription()
    {
        if (resdescription == null){
            return "";
        } else {
            return resdescription;
        }
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public void setResdescription(String resdescription) {
        this.resdescription = resdescription;
    }
}
