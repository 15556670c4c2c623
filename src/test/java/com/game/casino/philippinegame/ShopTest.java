/*
 * Covers the shop, top-up, events, the daily spin and the lucky-number wheel, driving the client's
 * dialogs and checking the server's accounts under its lock. Tests that need a set balance, avatar
 * or items replace the server account with account before signing in; the others use the account a
 * plain sign-in makes, which starts at 50000. Shop tiles are found by item id among the shown
 * AvatarInShop and Gift actors after a tab click, and always fixes the server's draws so that
 * wheel outcomes are known. Dialogs are read through their private groupDialog once open reports
 * the opening animation over.
 */
package com.game.casino.philippinegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.casino.philippinegame.dialog.dialogs.event.DialogEvent2;
import com.game.casino.philippinegame.dialog.dialogs.event.GroupDailySpin;
import com.game.casino.philippinegame.dialog.groups.Group_Shop;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.AvatarInShop;
import com.game.casino.philippinegame.objects.Gift;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

import gameserver.Account;

import java.util.Random;

import org.junit.Test;

/** The shop, top-up, events, the daily spin and the lucky-number wheel. */
public class ShopTest extends MenuHarness {
    /**
     * Looks up the account under the id a Facebook sign-in uses, read under the server lock.
     */
    private Account me() {
        return onServer(() -> server.accounts.get("fb:" + NAME));
    }

    /** An account that signed in before: money, the avatar worn, and owned items as id, count pairs. */
    private void account(int money, int avatar, int... items) {
        // Replaces any account with this id, so a later sign-in loads this state. Items come in
        // pairs: account(50000, 0, 0, 1, 22, 2) owns item 0 once and item 22 twice; an odd count
        // reads past the array's end. The put result is returned only because onServer takes a
        // Supplier.
        onServer(() -> {
            Account a = new Account("fb:" + NAME, NAME);
            a.money = money;
            a.avatar = avatar;
            for (int i = 0; i < items.length; i += 2) a.items.put(items[i], items[i + 1]);
            return server.accounts.put(a.id, a);
        });
    }

    /** A random source for the server that always draws value, so that a spin lands where a test needs. */
    private static Random always(int value) {
        // Only nextInt(int) is overridden, and it ignores bound, so every such draw gives value;
        // the other Random methods keep their usual behavior.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        };
    }

    private static Group_Shop openShop() {
        // Finds the menu's shown button captioned Shop and waits for the dialog's opening to end
        // before returning its group.
        click(button(screen().menu.getRoot(), "Shop"));
        return field(open(screen().dialog_shop), "groupDialog");
    }

    /** Shows the shop's tab (btn_shop, btn_warehouse or btn_gift) and returns the tile of item id. */
    private static Group tile(Group_Shop shop, String tab, int id) {
        // The tab is clicked on each call, so the tile searched for belongs to the tab just shown.
        click(field(shop, tab));
        waitUntil("item " + id, () -> item(shop, id) != null);
        // The tile is fetched again on the render thread, since the wait only checks that it
        // exists.
        return onRender(() -> item(shop, id));
    }

    private static Group item(Group shop, int id) {
        // A tile matches when it is shown and is an avatar or a gift with this item id, so hidden
        // tiles of other tabs are skipped.
        return find(shop, Group.class, t -> shown(t) && (t instanceof AvatarInShop && ((AvatarInShop) t).info.idItem == id
                || t instanceof Gift && ((Gift) t).info.idItem == id));
    }

    @Test
    public void opensTheShopWarehouseAndGifts() {
        account(50000, 0, 0, 1, 22, 2);
        enterMenu();
        Group_Shop shop = openShop();
        // x2 comes from the pair (22, 2); Used marks avatar 0, the one worn.
        waitLabel(tile(shop, "btn_gift", 22), "x2");
        waitLabel(tile(shop, "btn_warehouse", 0), "Used");
        // Each of ids 0 to 9 must appear in the shop tab, or tile's wait fails.
        for (int id = 0; id <= 9; id++) tile(shop, "btn_shop", id);
        // Avatar 3 costs 3000, the price the buying test pays.
        waitLabel(tile(shop, "btn_shop", 3), BaseInfo.formatMoneyDetail(3000));
    }

    @Test
    public void buysAnAvatarAndTheClientRefusesATooDearOne() {
        enterMenu();
        Group_Shop shop = openShop();
        // Avatar 9 costs 100000, twice the 50000 balance, so after the confirm the client shows
        // the not-enough-money toast.
        click(tile(shop, "btn_shop", 9));
        answer("price: " + BaseInfo.formatMoneyDetail(100000), true);
        waitToast(ConstantString.khongDuTien);
        click(tile(shop, "btn_shop", 3));
        answer("price: " + BaseInfo.formatMoneyDetail(3000), true);
        waitToast("Buy avatar success!");
        // 50000 - 3000 = 47000; client and server must both hold that balance and avatar 3 as
        // worn.
        waitUntil("the new balance", () -> BaseInfo.gI().mainInfo.money == 47000 && BaseInfo.gI().mainInfo.idAvatar == 3);
        assertEquals(47000, (int) onServer(() -> me().money));
        assertEquals(3, (int) onServer(() -> me().avatar));
        waitLabel(tile(shop, "btn_warehouse", 3), "Used");
    }

    @Test
    public void equipsAnOwnedAvatar() {
        // Wears avatar 5 and owns 0 and 5, so avatar 0 can be put on from the warehouse.
        account(50000, 5, 0, 1, 5, 1);
        enterMenu();
        click(tile(openShop(), "btn_warehouse", 0));
        answer("Do you want to use this avatar?", true);
        // Avatar id 0 is drawn with the skin's avatar1 drawable, compared by identity.
        waitUntil("the header avatar", () -> screen().menu.commonGroup.avata.getDrawable()
                == ResourceManager.shared().skinMain.getDrawable("avatar1"));
        assertEquals(0, (int) onServer(() -> me().avatar));
    }

    @Test
    public void usesAGiftItem() {
        account(50000, 0, 0, 1, 23, 2);
        enterMenu();
        Group gift = tile(openShop(), "btn_gift", 23);
        click(gift);
        answer("Do you want to use this gift?", true);
        // Using one of two item 23 gives 5000: the count drops from x2 to x1 and money rises from
        // 50000 to 55000.
        waitLabel(open(screen().dialogConfirm), "you are given " + BaseInfo.formatMoneyDetail(5000));
        waitLabel(gift, "x1");
        waitUntil("the credit", () -> BaseInfo.gI().mainInfo.money == 55000);
        assertEquals(1, (int) onServer(() -> me().items.get(23)));
    }

    @Test
    public void receivesTheBoxGiftOnTheFirstSignIn() {
        // Removes every event so no event dialog joins those of the first sign-in.
        onServer(() -> server.shop.events.removeIf(e -> true));
        // signIn without closeDialogs keeps the daily spin and the box-gift confirm that the first
        // sign-in opens.
        signIn();
        open(screen().dialogDailySpin);
        onRender(screen().dialogDailySpin::onHide);
        answer("You are Given 1 gift, from the welcome box", true);
        // Confirming the box gift opens the shop, where item 22 shows a count of 1.
        Group_Shop shop = field(open(screen().dialog_shop), "groupDialog");
        waitUntil("the box gift", () -> item(shop, 22) != null);
        waitLabel(onRender(() -> item(shop, 22)), "x1");
    }

    @Test
    public void showsTheTopUpProductsAndBillingAnswersUnpaid() {
        enterMenu();
        click(screen().menu.commonGroup.btnNapxu);
        Group topUp = field(open(screen().dialogNapTien), "groupDialog");
        // The product labels come from the server; the second buy button answers with a confirm
        // naming chips.medium, and neither balance changes, so nothing is credited without
        // payment.
        waitLabel(topUp, BaseInfo.formatMoneyDetail(50000) + " + ");
        waitLabel(topUp, "USD 4.99");
        waitLabel(topUp, "+10%");
        waitLabel(topUp, "up to +30% bonus");
        click(((MyButton[]) field(topUp, "button_nap"))[1]);
        waitLabel(open(screen().dialogConfirm), "chips.medium");
        assertEquals(50000, (int) onServer(() -> me().money));
        assertEquals(50000, BaseInfo.gI().mainInfo.money);
    }

    @Test
    public void showsTheEventListAndTheNewestEvent() {
        // The five strings are read back as title, description, link, start and end in the labels
        // checked below.
        onServer(() -> server.shop.events.add(new String[]{"Pekwa night", "Double wins tonight.", "https://example.com/pekwa",
                "2026-01-01", "2026-01-02"}));
        signIn();
        waitUntil("the newest event", () -> find(screen().stageDialog.getRoot(), DialogEvent2.class, d -> true) != null);
        DialogEvent2 single = onRender(() -> find(screen().stageDialog.getRoot(), DialogEvent2.class, d -> true));
        // The newest-event dialog shows the title in upper case.
        waitLabel(single, "PEKWA NIGHT");
        waitLabel(single, "https://example.com/pekwa");
        // Both dialogs are hidden so that the event list is the one opened next.
        onRender(single::onHide);
        onRender(screen().dialogDailySpin::onHide);
        Group list = field(open(screen().dialogEvent), "groupDialog");
        // An event already on the server is listed beside the added one.
        click(button(list, "Lucky 9 week"));
        waitLabel(list, "top the monthly list");
        click(button(list, "Pekwa night"));
        waitLabel(list, "Double wins tonight.");
        waitLabel(list, "Event start: 2026-01-01, end: 2026-01-02");
        // The dialog's private link holds the chosen event's link.
        assertEquals("https://example.com/pekwa", field(list, "link"));
    }

    @Test
    public void dailySpinCreditsTheSpunAmountAndNothingWhenSkipped() {
        onServer(() -> server.shop.events.removeIf(e -> true));
        signIn();
        GroupDailySpin spin = field(open(screen().dialogDailySpin), "groupDialog");
        click(field(spin, "btnCloseDialog"));
        // Skipping is confirmed; the unchanged 50000 below shows that a skip credits nothing.
        answer("Do you really want to skip the Daily Spin?", true);
        waitUntil("the spin to close", () -> screen().dialogDailySpin.getStage() == null);
        click(field(screen().menu.commonGroup, "btnExit"));
        answer(ConstantString.logoutGame, true);
        assertEquals(50000, (int) onServer(() -> me().money));
        waitUntil("the login stage", () -> screen().currenStage == screen().login);
        // Another login name gives a fresh account with a daily spin of its own.
        System.setProperty("login.name", "Spinner");
        signIn();
        open(screen().dialogDailySpin);
        // The amount is read from the same group before spinning; the wait allows 15 s for the
        // wheel to stop and credit it.
        int amount = spin.getDailyPrice();
        click(field(spin, "btnBatDauQuay"));
        waitUntil("the spin to end", 15000, () -> BaseInfo.gI().mainInfo.money == 50000 + amount);
        // The server's account, found by nick, must hold the same credited balance.
        assertEquals(50000 + amount, (int) onServer(() -> server.byNick("Spinner").money));
    }

    @Test
    public void luckyWheelNeedsATicketAndAWinIsClaimedWithAMobileNumber() {
        enterMenu();
        // With draws fixed at 0 the first spin wins; fixed at 1 later, spins lose.
        onServer(() -> server.shop.random = always(0));
        click(field(screen().menu.commonGroup, "btnLuckyNumber"));
        Group wheel = field(open(screen().dialogEventQuaySo), "groupDialog");
        // The wheel's turn label reads 0/10 before the first pull.
        waitLabel(wheel, "0/10 TURN");
        click(field(wheel, "btnBatDauQuay"));
        waitUntil("the win", 15000, () -> shown(screen().dialogLuckyNumAccept));
        open(screen().dialogLuckyNumAccept);
        // The number is typed straight into the shared text field on the render thread; the short
        // one is refused with a toast, the full one accepted.
        onRender(() -> ResourceManager.shared().txtLuckyNumber.setText("12345"));
        click(button(screen().dialogLuckyNumAccept, "OK"));
        waitToast("Invalid mobile number. Please enter again!");
        onRender(() -> ResourceManager.shared().txtLuckyNumber.setText("09171234567"));
        click(button(screen().dialogLuckyNumAccept, "OK"));
        // The prize confirm is answered with CANCEL, which only dismisses it.
        answer("Phone load 50 will be sent to 09171234567", false);
        onServer(() -> server.shop.random = always(1));
        // Spins two and three land on no prize; each sorry page is closed before the next pull.
        for (int spin = 2; spin <= 3; spin++) {
            click(field(wheel, "btnBatDauQuay"));
            waitUntil("no prize", 15000, () -> shown(screen().dialogLuckyNumFail));
            click(field(field(open(screen().dialogLuckyNumFail), "groupDialog"), "btnClose"));
            waitUntil("the sorry page to close", () -> !shown(screen().dialogLuckyNumFail));
        }
        click(field(wheel, "btnBatDauQuay"));
        // A fourth pull finds no ticket, and the server keeps no entry for item 31.
        answer("You have no ticket left.", false);
        assertNull(onServer(() -> me().items.get(31)));
    }
}
