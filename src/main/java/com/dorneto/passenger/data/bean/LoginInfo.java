/*
 * Login reply: the session token plus the logged-in user's profile.
 */
package com.dorneto.passenger.data.bean;

/**
 * 登录结果
 */
public class LoginInfo {
    private String token;
    private UserInfo registerUserDTO;

    public String getToken() {
        return token;
    }

    public UserInfo getRegisterUserDTO() {
        return registerUserDTO;
    }
}
