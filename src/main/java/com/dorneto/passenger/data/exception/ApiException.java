/*
 * Unchecked exception whose two constructors pass the message to ToastUtil's toast as soon as it
 * is built; the int code is not stored.
 */
package com.dorneto.passenger.data.exception;

import com.dorneto.passenger.support.util.ToastUtil;

public class ApiException extends RuntimeException {

    public ApiException(String message){
        super(message);
        ToastUtil.INSTANCE.toast(message);
    }
    public ApiException(int code,String message){
        super(message);
        ToastUtil.INSTANCE.toast(message);
    }
}
