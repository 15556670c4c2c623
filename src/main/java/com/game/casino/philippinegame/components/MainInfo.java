/*
 * Mutable bundle of profile, contact, score and shop data. Text fields default to empty strings,
 * money to 0, and level and idAvatar to 1. listItem starts as an empty list, so callers can add
 * items without a null check. score, the shop arrays, linkAvatar and LanDangNhapCuoi stay null
 * until they are assigned.
 */
package com.game.casino.philippinegame.components;

import java.util.ArrayList;

public class MainInfo {
    //common info
    public String nick = "";
    public String name = "";
    public String gender = "";
    public String birthday = "";
    public String address = "";
    public String status = "";

    //contact
    public boolean canChangeName;
    public String email = "";
    public String cmnd = "";
    public String phoneNumber = "";

    //score
    public int money = 0;
    public int level = 1;
    public int vipLevel, moneyVip, soTienMax, soLanThang ,soLanThua, soGDThanhCong;
    public int[][] score;
    public String privacy = "";
    public int idAvatar = 1;
    public boolean isEventLuckyNumber = false;
    public boolean isEventVipLevel = false;
    public long timeRuongServer = 0;
    public ArrayList<PlayerItemInfo> listItem = new ArrayList<>();

    //Shop
    public String[] listNameAvatar;
    public String linkAvatar;
    public int[] listAvatar;
    public String LanDangNhapCuoi;
    public String[] cardName;
}
