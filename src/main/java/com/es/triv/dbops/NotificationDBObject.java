/*
 * Holds one notification row: an int id plus five nullable strings that map one to one onto the
 * NotificationDBObject table columns. NotificationDaoImpl reads the getters when binding an insert
 * and fills a fresh instance through the setters when reading rows, so each property needs both
 * accessors. Implementing Serializable lets instances go through Java serialization whole.
 */
package com.es.triv.dbops;

import java.io.Serializable;

public class NotificationDBObject implements Serializable {
    /**
     * An id of 0 marks an unsaved row: insert turns 0 into NULL so SQLite assigns the next id.
     */
    private int id;
    private String bonusAmount;
    private String causeOfFCM;
    private String notificationBy;
    private String notificationDateTime;
    private String statusOfReadUnread;

    public String getBonusAmount() {
        return bonusAmount;
    }

    public void setId(int id){
        this.id =id;
    }
    public void setBonusAmount(String bonusAmount){
        this.bonusAmount = bonusAmount;
    }

    public String getCauseOfFCM() {
        return causeOfFCM;
    }

    public void setCauseOfFCM(String causeOfFCM){
        this.causeOfFCM = causeOfFCM;
    }

    public int getId(){
        return id;
    }

    public void setNotificationBy(String notificationBy) {
        this.notificationBy = notificationBy;
    }
    public String getNotificationBy() {
        return notificationBy;
    }


    public void setNotificationDateTime(String notificationDateTime) {
        this.notificationDateTime = notificationDateTime;
    }
    public String getNotificationDateTime() {
        return notificationDateTime;
    }



    public void setStatusOfReadUnread(String statusOfReadUnread) {
        this.statusOfReadUnread = statusOfReadUnread;
    }
    public String getStatusOfReadUnread() {
        return statusOfReadUnread;
    }


}
