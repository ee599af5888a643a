/*
 * Carries one cash-out request as public fields: identity number, user name, phone, requested and
 * paid dates, time, status, verification string and a Double balance.
 */
package com.es.triv.model;

public class CashOutRequests {

    public String cnicNumber;
    public String username;
    public String status;
    public String time;
    public String paidDate;
    public String phoneNumber;
    public String requestedDate;
    public String verifiedUser;

    public Double balance;

    /**
     * Leaves every field null, including balance, so readers must handle missing values.
     */
    public  CashOutRequests(){}
    /**
     * Parameter order differs from field order: balance comes third, between username and status.
     */
    public CashOutRequests(String cnicNumber, String username, Double balance, String status, String time, String paidDate,
                           String phoneNumber, String requestedDate, String verifiedUser) {

        this.cnicNumber = cnicNumber;
        this.username = username;
        this.balance = balance;
        this.status = status;
        this.time  = time;
        this.paidDate = paidDate;
        this.phoneNumber = phoneNumber;
        this.requestedDate = requestedDate;
        this.verifiedUser = verifiedUser;

    }
}
