package com.nearme.aidl;

import com.nearme.aidl.ICallBack;
import com.nearme.aidl.UserEntity;

interface IAskToken {
    void registerCallback(ICallBack cb);
    void unregisterCallback(ICallBack cb);
    UserEntity reqToken(String packagename);
    UserEntity reqReSignin(String packagename);
    UserEntity reqCheckPwd(String packagename);
}
