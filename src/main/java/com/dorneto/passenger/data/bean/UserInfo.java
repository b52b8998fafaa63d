/*
 * Realm object keyed by registerUserId that holds the profile. The same shape arrives in login
 * replies, in trip records, and from getUserInfo and modifyUserInfo. Every field has a getter
 * only, and sex is shown through a label getter instead of its raw code.
 */
package com.dorneto.passenger.data.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 注册用户信息,登录后保存在Realm中(只保留一条)
 */
public class UserInfo extends RealmObject {
    @PrimaryKey
    private String registerUserId;
    private String phone;
    private String nickname;
    private String headPortrait;
    private int sex;//1 男 2 女
    private String age;
    private String trade;
    private String company;
    private String occupation;
    private String personalSignature;

    public String getRegisterUserId() {
        return registerUserId;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getSexText() {
        // Any value other than 1 or 2, including the default 0, shows an empty string.
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    public String getAge() {
        return age;
    }

    public String getTrade() {
        return trade;
    }

    public String getCompany() {
        return company;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }
}
