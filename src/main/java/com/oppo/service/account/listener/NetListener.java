package com.oppo.service.account.listener;

import com.oppo.service.account.model.ResultEntity;

/**
 * Defines the http response result listening callback class
 */
public interface NetListener{
    public void checkResult(ResultEntity resultEntity);
}
