// Stand-in for the phone host, which is not part of this project: it opens the game in a desktop
// window and answers the platform hooks (UI). The phone's services (sign-in, billing, SMS, calls,
// push, sharing, date picker) are not here: each hook does a plain stand-in for them.
package desktop;

import am.casino.barahatayo.util.IabResult;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.UI;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DesktopLauncher implements UI {
    public final MainGame game = new MainGame(this);
    private String birthday = "";

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Casino");
        config.setWindowedMode(MainGame._WIDGTH, MainGame._HEIGHT);
        new Lwjgl3Application(new DesktopLauncher().game, config);
    }

    /** Signs in as the account named by login.name (default: the system user) on the given service. */
    private void signIn(String service) {
        String name = System.getProperty("login.name", System.getProperty("user.name"));
        game.mainScreen.dialogWaitting.onShow();
        game.mainScreen.login.doLogin(service + ":" + name, name);
    }

    public boolean onCheckNetwork() {
        return true;
    }

    public void loginFaceBook() {
        signIn("fb");
    }

    public void loginGoogle() {
        signIn("gg");
    }

    public String getImei() {
        try {
            return "pc:" + InetAddress.getLocalHost().getHostName() + ":" + System.getProperty("user.name");
        } catch (UnknownHostException e) {
            return "pc:" + System.getProperty("user.name");
        }
    }

    public void purchaseItem(String id) {
        // 3: billing unavailable; nothing is bought or credited.
        IabResult result = new IabResult(3, "Cannot buy " + id);
        game.mainScreen.dialogConfirm.onShow(result.getMessage());
    }

    public void onPayment(String id) {
        purchaseItem(id);
    }

    public void onShowInAppPurchase() {
        System.out.println("stand-in: no store to query for in-app products");
    }

    public void onSendSMS(String phone, String content) {
        System.out.println("stand-in: SMS not sent: " + phone + " / " + content);
    }

    public void onCallPhone(String phone) {
        System.out.println("stand-in: no call placed to " + phone);
    }

    public void initGCM() {
        System.out.println("stand-in: no push registration");
    }

    public void shareFaceBook(String message) {
        System.out.println("stand-in: not shared: " + message);
    }

    public void onShowDatePicker(String birthday) {
        this.birthday = birthday;
        System.out.println("stand-in: no date picker shown for " + birthday);
    }

    public String onHideDatePicker() {
        return birthday;
    }

    public void exitGame() {
        Gdx.app.exit();
    }
}
