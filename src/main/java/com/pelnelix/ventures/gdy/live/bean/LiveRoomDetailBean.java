/*
 * Gson fills the fields by name from the channel JSON; a missing key leaves its field null. No
 * setters exist, so values change only by parsing again.
 */
package com.pelnelix.ventures.gdy.live.bean;

/**
 * A live channel's name, owner and share fields, as channelInfo sends them.
 */
public class LiveRoomDetailBean {
    private String name;
    private String officialName;
    private String officialLogo;
    private String shareTitle;
    private String shareSubTitle;
    private String shareImg;

    public String getName() {
        return name;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getOfficialLogo() {
        return officialLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public String getShareImg() {
        return shareImg;
    }
}
