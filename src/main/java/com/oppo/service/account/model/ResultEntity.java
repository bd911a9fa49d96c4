/*
 * Mutable holder for one server response: result code and message, user name, token and refresh
 * delay, each with a plain getter and setter.
 */
package com.oppo.service.account.model;

/**
 * Defines the server's response model class
 */
public class ResultEntity {
    /**
     * Unset fields keep Java defaults: 0 for resultCode and nextTime, and null for the strings;
     * the sign-in test expects 1001 from a password check.
     */
    private int resultCode;
    private String resultMsg;
    private String username;
    private String token;
    // hours until the token is to be refreshed
    private double nextTime;

    public int getResultCode() {
        return resultCode;
    }
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
    public String getResultMsg() {
        return resultMsg;
    }
    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public double getNextTime() {
        return nextTime;
    }
    public void setNextTime(double nextTime) {
        this.nextTime = nextTime;
    }
}
