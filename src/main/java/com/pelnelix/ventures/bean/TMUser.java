/*
 * Gson fills these fields by their snake_case names, both from the server's JSON and from the copy
 * TMSharedPUtil stores; a missing key leaves a string null and member_id 0. There are no setters,
 * so an instance is read-only once parsed.
 */
package com.pelnelix.ventures.bean;

/**
 * The signed-in member, as the server sends it and TMSharedPUtil keeps it.
 */
public class TMUser {
    private int member_id;
    private String member_code;
    private String member_name;
    private String member_nickname;
    private String head_pic;
    private String birthday;
    private String sex;
    private String wxopenid;

    public int getMember_id() {
        return member_id;
    }

    public String getMember_code() {
        return member_code;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getWxopenid() {
        return wxopenid;
    }
}
