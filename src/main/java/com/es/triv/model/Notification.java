/*
 * Carries a notification's name, life count, date, time, names list and credit, and can travel in
 * an Intent through Parcelable. writeToParcel and the Parcel constructor must handle the six
 * fields in the same order, since a parcel has no field names.
 */
package com.es.triv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An in-app notification: a lifeline sent by name, or, with a names list, the users who signed up
 * with the referral code, each earning credit. It is handed to NotificationActivity as a
 * parcelable list.
 */
public class Notification implements Parcelable {

    private String name;
    private int life;
    private String date;
    private String time;
    private List<String> namesList;
    private int credit;

    public Notification() {
    }

    /**
     * Reads name, life, date, time, namesList, credit, mirroring writeToParcel; changing one order
     * without the other shifts every later field.
     */
    protected Notification(Parcel in) {
        name = in.readString();
        life = in.readInt();
        date = in.readString();
        time = in.readString();
        // A list written as null comes back as null.
        namesList = in.createStringArrayList();
        credit = in.readInt();
    }

    /**
     * Android needs this static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(life);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeStringList(namesList);
        dest.writeInt(credit);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLife() {
        return life;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Null for a lifeline notification.
     */
    public List<String> getNamesList() {
        return namesList;
    }

    public int getCredit() {
        return credit;
    }
}
