/*
 * Tracks one pot of chips. moneyInPot holds the total, a Chip child displays an amount, and
 * chipsPlayer keeps a per-name tally of what each player put in. The two setters clamp negative
 * values to 0 and refresh the Chip. addChip and addChip2 change only the numbers, so the displayed
 * amount updates on the next setter call. chiaChipToChip and chiaChipToPlayer take money out of
 * the pot at once and move a temporary Chip across the stage for one second.
 */
package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.casino.philippinegame.player.ABSUser;
import com.game.casino.philippinegame.player.groups.Chip;

import java.util.Vector;

public class MoneyInPot extends Group {
    public float W;
    public int moneyInPot = 0;
    public Vector<MoneyChip> chipsPlayer = new Vector<MoneyChip>();
    private Chip chip = new Chip();

    public MoneyInPot() {
        addActor(chip);
        setTouchable(Touchable.disabled);
        setSize(chip.getWidth(), chip.getHeight());
        setMoneyInPot(0);
    }

    public void resetData() {
        chipsPlayer.clear();
        setmMoneyInPotNonModifier(0);
    }

    public void setmMoneyInPotNonModifier(int money) {
        if (money <= 0)
            money = 0;
        this.moneyInPot = money;
        chip.setMoneyChip(money);
    }

    public void setMoneyInPot(int money) {
        if (money <= 0)
            money = 0;
        this.moneyInPot = money;
        chip.setMoneyChip(money);
    }

    /**
     * Adds to the total even when name is empty, then merges the amount into the existing entry
     * for name or appends a new one. A zero amount changes nothing.
     */
    public void addChip(int money, String name, boolean isLeave) {
        if (money == 0)
            return;
        moneyInPot += money;

        if (name.equals("")) {
            return;
        }
        if (!checkExist(name)) {
            chipsPlayer.add(new MoneyChip(name, money, isLeave));
        } else {
            for (int i = 0; i < chipsPlayer.size(); i++) {
                if (name.equals(chipsPlayer.get(i).name)) {
                    chipsPlayer.get(i).money += money;
                    break;
                }
            }
        }
    }

    /**
     * Does the same per-name merge as addChip but leaves moneyInPot untouched. It also returns
     * early for an empty name, not only for a zero amount.
     */
    public void addChip2(int money, String name, boolean isLeave) {
        if (money == 0 || name.equals(""))
            return;
        if (!checkExist(name)) {
            chipsPlayer.add(new MoneyChip(name, money, isLeave));
        } else {
            for (int i = 0; i < chipsPlayer.size(); i++) {
                if (name.equals(chipsPlayer.get(i).name)) {
                    chipsPlayer.get(i).money += money;
                    break;
                }
            }
        }
    }

    public boolean checkExist(String name) {
        boolean check = false;
        for (int i = 0; i < chipsPlayer.size(); i++) {
            if (name.equals(chipsPlayer.get(i).name)) {
                check = true;
                break;
            }
        }
        return check;
    }

    public void chiaChipToChip(final int money, final MoneyInPot toChip, Stage stage) {
        if (money == 0)
            return;
        setmMoneyInPotNonModifier(moneyInPot - money);
        final Chip subChip = new Chip();
        subChip.setMoneyChip(money);
        subChip.setPosition(this.getX(), this.getY());
        stage.addActor(subChip);

        // The destination pot is credited only when the moving chip arrives, after the one-second
        // move.
        subChip.addAction(Actions.sequence(Actions.moveTo(toChip.getX(), toChip.getY(), 1), Actions.run(new Runnable() {
            @Override
            public void run() {
                toChip.setmMoneyInPotNonModifier(toChip.moneyInPot + money);
                subChip.remove();
            }
        })));
    }

    public void chiaChipToPlayer(final int money, ABSUser player, Stage stage) {
        if (money == 0)
            return;
        setmMoneyInPotNonModifier(moneyInPot - money);
        final Chip subChip = new Chip();
        subChip.setMoneyChip(money);
        subChip.setPosition(this.getX(), this.getY());
        stage.addActor(subChip);

        // Nothing is credited to the player here; the move is only shown, and then the temporary
        // chip is removed.
        subChip.addAction(Actions.sequence(Actions.moveTo(player.getX(), player.getY(), 1), Actions.run(new Runnable() {
            @Override
            public void run() {
                subChip.remove();
            }
        })));
    }

    public void rutChip(String name, int money) {
        if (money == 0)
            return;
        for (int i = 0; i < chipsPlayer.size(); i++) {
            if (chipsPlayer.get(i).name.equals(name)) {
                // If the tally is smaller than money, it is left as it is. Only the first entry
                // with that name is checked.
                if (chipsPlayer.get(i).money >= money)
                    chipsPlayer.get(i).money -= money;
                break;
            }
        }
    }

    /**
     * Returns the smallest tally among entries without isSkip, or -1 when there are none. Example:
     * tallies of 50 (skipped), 30 and 40 give 30 from the first loop, and the second loop keeps
     * 30.
     */
    public int minIsPlaying() {
        int min = -1;
        for (int i = 0; i < chipsPlayer.size(); i++) {
            if (!chipsPlayer.get(i).isSkip) {
                min = chipsPlayer.get(i).money;
                break;
            }
        }
        for (int i = 0; i < chipsPlayer.size(); i++) {
            if (!chipsPlayer.get(i).isSkip) {
                if (chipsPlayer.get(i).money <= min || min == -1)
                    min = chipsPlayer.get(i).money;
            }
        }
        return min;
    }

    /**
     * Each removal restarts the scan through a recursive call, so entries shifted down by remove
     * are never skipped. The recursion depth equals the number of entries removed.
     */
    public void clearChipsPlayer() {
        for (int i = 0; i < chipsPlayer.size(); i++) {
            if (chipsPlayer.get(i).money <= 0) {
                chipsPlayer.remove(i);
                clearChipsPlayer();
                break;
            }
        }
    }
}
