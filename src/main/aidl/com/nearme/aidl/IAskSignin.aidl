package com.nearme.aidl;

import com.nearme.aidl.UserEntity;

interface IAskSignin {
    UserEntity reqSignin(String packageName, String accountName, String password, String appKey,
            String sign, String mboolean, String mfacebookname);
}
