/*
 * Wraps a version-check reply: a result code, a description and a DataModel payload whose version
 * list gives the string that getLatestVersion returns.
 */
package com.es.triv.model;

public class AppVersionModel {

    private DataModel data;
    private int rescode;
    private String resdescription;
    private String version;

    public DataModel getData() {
        return data;
    }

    /**
     * Walks the whole list and keeps the last entry, so the final element counts as latest; for
     * example ["1.0","1.2"] gives "1.2". A null or empty list gives "no found". The result is
     * stored in version, replacing any value from setVersion. data must be set first, since a null
     * data throws NullPointerException.
     */
    public String getLatestVersion() {
        if (data.getAppversions() != null && !data.getAppversions().isEmpty()) {
            for (String versionsString : data.getAppversions()){
                version = versionsString;
            }
        } else {
            version = "no found";
        }
        return version;
    }

    public int getRescode() {
        return rescode;
    }

    public String getResdescription() {
        return resdescription;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public void setRescode(int rescode) {
        this.rescode = rescode;
    }

    public void setResdescription(String resdescription) {
        this.resdescription = resdescription;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
