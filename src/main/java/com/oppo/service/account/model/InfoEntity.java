/*
 * Mutable holder pairing a Context with a user name and password; the setters store values
 * unchecked, so any field may be null until it is set.
 */
package com.oppo.service.account.model;

import android.content.Context;

/**
 * Defines the data of one queued http request
 */
public class InfoEntity {
    private Context context;
    private String username;
    private String password;

    public Context getContext() {
        return context;
    }
    public void setContext(Context context) {
        this.context = context;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
}
