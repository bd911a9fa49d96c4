package com.oppo.service.account.model;

/**
 * Defines Login record model class
 */
public class ReqRecordEntity {
    // store result code
    private int result = 0;
    // store the next time the soonest
    private long lastTime = 0;
    
    public void setResult(int result) {
        this.result = result;
    }
    public int getResult() {
        return result;
    }
    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
    public long getLastTime() {
        return lastTime;
    }

}
