/*
 * Stand-in for the Weidian cloud mall SDK (com.weidian.open.lib), which no registry here serves.
 * Only the members the app calls.
 */
package com.weidian.open.lib.model.export;

/** The profile the app hands over with a login or logout. */
public class WDUserInfoModel {
    private String avatar;
    private String birthday;
    private String gender;
    private String nickName;
    private String wxAccessToken;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setWxAccessToken(String wxAccessToken) {
        this.wxAccessToken = wxAccessToken;
    }
}
