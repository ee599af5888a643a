/*
 * Holds a player's profile as an Android Parcelable, so it can be passed between components in a
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order:
 * name, avatar, mobile number, life, balance, total earnings, weekly rank, points, eraser.
 * verifiedUser and deviceid are not written, so they come back null after a round trip, and
 * getVerifiedUser then gives "". Methods such as life() and rank() return the counts as decimal
 * strings.
 */
package com.es.triv.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDataSModel implements Parcelable {

    /**
     * Strings start empty, but the setters accept null, so the getters still check for it.
     */
    private  String username= "";
    private  String avatarurl= "";
    private  String mobilenumber= "";
    private  int life= 0;
    private  Double balance;
    private  Double totalearnings;
    private  int weeklyrank= 0;
    private String verifiedUser;
    private String deviceid;
    private int points;
    private int eraser;

    /**
     * Sets both money fields to 0.0, so getTotalearnings, which has no null guard, returns 0.0 on
     * a fresh object.
     */
    public UserDataSModel(){
        this.balance = 0.0;
        this.totalearnings = 0.0;
        this.weeklyrank = 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding or moving a field on one
     * side without the other shifts every later read.
     */
    protected UserDataSModel(Parcel in) {
        username = in.readString();
        avatarurl = in.readString();
        mobilenumber = in.readString();
        life = in.readInt();
        // readValue pairs with writeValue and keeps a null Double as null instead of forcing a
        // number.
        balance = (Double) in.readValue(Double.class.getClassLoader());
        totalearnings = (Double) in.readValue(Double.class.getClassLoader());
        weeklyrank = in.readInt();
        points = in.readInt();
        eraser = in.readInt();
    }

    /**
     * Required by Parcelable: the platform calls createFromParcel to rebuild an instance and
     * newArray to size arrays of this type.
     */
    public static final Creator<UserDataSModel> CREATOR = new Creator<UserDataSModel>() {
        @Override
        public UserDataSModel createFromParcel(Parcel in) {
            return new UserDataSModel(in);
        }

        @Override
        public UserDataSModel[] newArray(int size) {
            return new UserDataSModel[size];
        }
    };

    public String getAvatarurl() {
        if (avatarurl == null){
            return "";
        } else {
            return avatarurl;
        }
    }

    public Double getBalance() {
        if (balance == null){
            return 0.0;
        } else {
            return balance;
        }
    }

    public String getDeviceid() {
        return deviceid;
    }

    /**
     * Returns the eraser count as text; for example, 3 gives "3".
     */
    public String eraser() {
        return  String.valueOf(eraser);
    }

    public int getEraser() {
        return eraser;
    }

    public int getLife() {
        return life;
    }

    public String getMobilenumber() {
        if (mobilenumber == null){
            return "";
        } else {
            return mobilenumber;
        }
    }

    public int getPoints() {
        return points;
    }

    public Double getTotalearnings() {
        return totalearnings;
    }

    public String getUsername() {
        if (username == null){
            return  "";
        } else {
            return username;
        }
    }

    public String getVerifiedUser() {
        if (verifiedUser == null){
            return  "";
        } else {
            return verifiedUser;
        }
    }

    public int getWeeklyrank() {
        return weeklyrank;
    }

    /**
     * Like eraser(), points() and rank(), this turns an int into its decimal text; for example, a
     * life of 0 gives "0".
     */
    public String life() {
        return String.valueOf(life);
    }

    public String points() {
        return String.valueOf(points);
    }

    public String rank() {
        return  String.valueOf(weeklyrank);
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setEraser(int eraser) {
        this.eraser = eraser;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setTotalearnings(Double totalearnings) {
        this.totalearnings = totalearnings;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifiedUser(String verifiedUser) {
        this.verifiedUser = verifiedUser;
    }

    public void setWeeklyrank(int weeklyrank) {
        this.weeklyrank = weeklyrank;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and ints use typed writes, while the two Doubles use writeValue so that a null
     * balance or total survives the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(avatarurl);
        dest.writeString(mobilenumber);
        dest.writeInt(life);
        dest.writeValue(balance);
        dest.writeValue(totalearnings);
        dest.writeInt(weeklyrank);
        dest.writeInt(points);
        dest.writeInt(eraser);
    }
}
