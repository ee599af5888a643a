/*
 * Holds one notification entry as public fields: title, lives and bonus counts, a timestamp
 * string, a status and a cause. All of these are set by the single constructor.
 */
package com.es.triv.model;

public class NotificationsModelNew {

    public int livesCount;
    public  String notificationTitle;
    public int bonusAmount;
    public String timeStamp;
    public String status;
    public String cause;

    /**
     * The title comes before livesCount here, the reverse of the field order.
     */
    public  NotificationsModelNew(String notificationTitle, int livesCount, int bonusAmount, String timeStamp, String status
    , String cause){
        this.notificationTitle = notificationTitle;
        this.livesCount = livesCount;
        this.bonusAmount = bonusAmount;
        this.timeStamp = timeStamp;
        this.status = status;
        this.cause = cause;
    }

}
