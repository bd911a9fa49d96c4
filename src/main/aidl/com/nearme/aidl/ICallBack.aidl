package com.nearme.aidl;

// Implemented by the client app: opens the given action of the given package.
interface ICallBack {
    void myStartActivity(String packageName, String action);
}
