/*
 * These are the platform services the shared game code calls through one interface: network check,
 * phone and SMS, date picker, device id, purchases, social login, push setup, sharing and exit.
 */
package com.game.casino.philippinegame;

public interface UI {
    public boolean onCheckNetwork();
    public void onCallPhone(String phone);
    public void onSendSMS(String phone, String content);
    public void onShowDatePicker(String birthday);
    public String onHideDatePicker();
    public String getImei();
    public void onShowInAppPurchase();
    public void purchaseItem(String id);
    public void loginGoogle();
    public void loginFaceBook();
    public void initGCM();
    public void onPayment(String id);

    public void exitGame();
    public void shareFaceBook(String message);
}
