package com.nearme.aidl;

parcelable UserEntity;
