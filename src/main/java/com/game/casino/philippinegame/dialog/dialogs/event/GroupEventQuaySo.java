/*
 * Shows a prize wheel panel: a background, a 300 by 300 wheel image with a 100 by 100 pointer
 * image centred on it, a start button beneath, a turn counter and text labels. Pressing start only
 * sends an item-use request, and the wheel moves only when rotate is called with a success flag
 * and a result number. rotate spins the wheel several full turns plus an offset taken from that
 * number. It then refreshes the counter from mainGame.eventRotation, shows the start button again
 * and opens the accept or fail dialog. updateCurrentTurn and updateMoneyPerOneRotation rewrite
 * label text, and hide shrinks the group to zero scale with a tween.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.accessor.ActorAccessor;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GroupEventQuaySo extends BaseGroup {
    private Image vongQuay,kim;
    private Label lblSoLanQuayConLai, lblNotify, lblPolicy1, lblPolicy2;
    /**
     * Right inset for the turn counter; it is static, so every instance shares the one value.
     */
    private static float marginRight = 45;
    private MyButton btnBatDauQuay;
    public PlayerItemInfo info;
    private ArrayList<String> listToken;

    /**
     * Written by setPrice and returned by getPrice; nothing else in this class reads it.
     */
    int price;

    Label tinnhan, lb_link, title;

    public GroupEventQuaySo(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        long marginLeft = 40;
        Image bkg = new Image(ResourceManager.shared().atlasTayo.findRegion("box 3"));
        addActor(bkg);
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        // The group takes the background's size and a centred origin, so the scale tween in hide
        // shrinks it toward its middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        vongQuay = new Image(ResourceManager.shared().atlasTayo.findRegion("non"));
        vongQuay.setSize(300, 300);
        // Centres the wheel on the background horizontally and vertically, then moves it 20 units
        // down.
        vongQuay.setPosition(bkg.getX() + bkg.getWidth() / 2 - vongQuay.getWidth() / 2, bkg.getY() + (bkg.getHeight() - vongQuay.getHeight()) / 2 - 20);
        addActor(vongQuay);


        kim = new Image(ResourceManager.shared().atlasTayo.findRegion("spin"));
        kim.setSize(100, 100);
        // Centres the pointer on the wheel, 5 units above its middle; it is a separate image, so
        // rotating the wheel leaves the pointer still.
        kim.setPosition(vongQuay.getX() + (vongQuay.getWidth() - kim.getWidth()) / 2, vongQuay.getY() + (vongQuay.getHeight() - kim.getHeight()) / 2 + 5);
        addActor(kim);


        // button start
        btnBatDauQuay = new MyButton(ResourceManager.shared().atlasTayo.findRegion("start")) {
            @Override
            public void precessClicked() {
                // Only sends the request; the spin itself starts later, in rotate.
                SendData.onUseItem(31);
            }
        };
        btnBatDauQuay.setSize(150, 50);
        // Centred under the wheel with a 10 unit gap.
        btnBatDauQuay.setPosition(vongQuay.getX() + (vongQuay.getWidth() - btnBatDauQuay.getWidth()) / 2, vongQuay.getY() - btnBatDauQuay.getHeight() - 10);
        addActor(btnBatDauQuay);

        // label so lan quay con lai
        lblSoLanQuayConLai = new Label("", new Label.LabelStyle(ResourceManager.shared().fontLuckySpin, Color.WHITE));
        lblSoLanQuayConLai.setFontScale(0.7f);
        lblSoLanQuayConLai.setAlignment(Align.bottomLeft);
        lblSoLanQuayConLai.setSize(80, btnBatDauQuay.getHeight());

        // Right-aligned: x is the background width minus the label's 80 width, marginRight 45 and
        // 20 more, on the same row as the start button.
        lblSoLanQuayConLai.setPosition(bkg.getWidth() - lblSoLanQuayConLai.getWidth() - marginRight - 20, btnBatDauQuay.getY());
        // Starts as numRotationLeft over a fixed 10; updateCurrentTurn later replaces it with
        // currTurn over maxTurn.
        lblSoLanQuayConLai.setText(mainGame.eventRotation.numRotationLeft + "/10 TURN");
        addActor(lblSoLanQuayConLai);


        // label notify
        lblNotify = new Label("WHEN PLAYER WINS, ITEM CODE FROM PASATREATS WILL BE SENT TO THEIR MOBILE NUMBER IN 48HRS", new Label.LabelStyle(ResourceManager.shared().fontLuckySpin, Color.WHITE));
        lblNotify.setFontScale(0.45f);
        lblNotify.setAlignment(Align.center);
        lblNotify.setWrap(true);
        // Spans the wheel plus marginLeft on each side, 300 + 2 × 40 = 380 wide, and sits 5 units
        // above the wheel's top.
        lblNotify.setSize(vongQuay.getWidth() + 2 * marginLeft, 60);
        lblNotify.setPosition(vongQuay.getX() - marginLeft, vongQuay.getY() + vongQuay.getHeight() + 5);
        addActor(lblNotify);


        // label policy
        lblPolicy1 = new Label("* 1 TURN: 5000GINTO", new Label.LabelStyle(ResourceManager.shared().fontLuckySpin, Color.WHITE));
        lblPolicy1.setFontScale(0.4f);
        lblPolicy1.setAlignment(Align.center | Align.left);
        lblPolicy1.setWrap(true);
        lblPolicy1.setSize(180, 20);
        // Both policy lines sit right of the wheel, starting 10 units inside its right edge and 30
        // below its top; the second is stacked one label height lower.
        lblPolicy1.setPosition(vongQuay.getX() + vongQuay.getWidth() - 10, vongQuay.getY() + vongQuay.getHeight() - 30);
        addActor(lblPolicy1);

        lblPolicy2 = new Label("* MAX TURN: 10/DAY", new Label.LabelStyle(ResourceManager.shared().fontLuckySpin, Color.WHITE));
        lblPolicy2.setFontScale(0.4f);
        lblPolicy2.setAlignment(Align.center | Align.left);
        lblPolicy2.setWrap(true);
        lblPolicy2.setSize(lblPolicy1.getWidth(), lblPolicy1.getHeight());
        lblPolicy2.setPosition(lblPolicy1.getX(), lblPolicy1.getY() - lblPolicy1.getHeight());
        addActor(lblPolicy2);
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setEvent(PusoyDosEvent event) {
    }

    /**
     * Values 0 and 2 show the start button, 1 and 3 hide it, and any other value leaves it as it
     * is.
     */
    public void setButton(int value) {
        switch (value) {
            case 0:
                btnBatDauQuay.setVisible(true);
                break;

            case 1: //disable button bat dau quay
                btnBatDauQuay.setVisible(false);
                break;

            case 2:
                btnBatDauQuay.setVisible(true);
                break;

            case 3:
                btnBatDauQuay.setVisible(false);
                break;

            default:
                break;
        }
    }

    /**
     * Cập nhật số lượt quay
     */
    public void updateCurrentTurn(int currTurn, int maxTurn, String mes) {
        // With currTurn 3 and maxTurn 10 this shows "3/10 TURN", and the policy line becomes "*
        // MAX TURN: 10/DAY".
        lblSoLanQuayConLai.setText(currTurn + "/" + maxTurn + " TURN");
        lblPolicy2.setText("* MAX TURN: " + maxTurn + "/DAY");
    }

    /**
     * Returns the list stored under number, or null when number is not 0, 1, 2, 3, 4 or 10.
     * Together the six lists hold each integer from 0 to 15 exactly once, so each value belongs to
     * exactly one key.
     */
    private List<Integer> getDegreeFromPrice(int number) {
        List<Integer> values = null;
        Map<Integer, List<Integer>> hm = new HashMap<Integer, List<Integer>>();

        List<Integer> valueSetOne = new ArrayList<Integer>();
        valueSetOne.add(3);
        valueSetOne.add(11);

        List<Integer> valueSetTwo = new ArrayList<Integer>();
        valueSetTwo.add(7);
        valueSetTwo.add(13);
        valueSetTwo.add(15);

        List<Integer> valueSetThree = new ArrayList<Integer>();
        valueSetThree.add(5);
        valueSetThree.add(9);
        valueSetThree.add(14);

        List<Integer> valueSetFour = new ArrayList<Integer>();
        valueSetFour.add(0);
        valueSetFour.add(4);
        valueSetFour.add(8);
        valueSetFour.add(12);

        List<Integer> valueSetNoAward = new ArrayList<Integer>();
        valueSetNoAward.add(2);
        valueSetNoAward.add(6);
        valueSetNoAward.add(10);

        List<Integer> valueSetSpecial = new ArrayList<Integer>();
        valueSetSpecial.add(1);

        hm.put(0, valueSetNoAward);
        hm.put(1, valueSetOne);
        hm.put(2, valueSetTwo);
        hm.put(3, valueSetThree);
        hm.put(4, valueSetFour);
        hm.put(10, valueSetSpecial);

        // Map keys are unique, so at most one entry matches and values is assigned at most once.
        for (Map.Entry<Integer, List<Integer>> entry : hm.entrySet()) {
            Integer key = entry.getKey();
            if (key == number) {
                values = entry.getValue();
                System.out.println("Key = " + key);
                System.out.println("Values = " + values);
            }

        }

        return values;
    }

    public void rotate(final int success, final int number, String mes) {

        // The looked-up list is only printed; the angle below is computed from number directly.
        System.err.println("NUMBER ROTATION ---ROTATE" + getDegreeFromPrice(number));
        // nextInt(6) yields 0 to 5, so the wheel makes 5 to 10 extra full turns.
        final int randomNum = new Random().nextInt(6) + 5;
        // Snaps the rotation to 360 at once, so each spin starts from the same angle wherever the
        // previous one stopped.
        vongQuay.addAction(Actions.rotateTo(360, 0));
        // Puts the pivot at the wheel's centre; an Image's default origin is its bottom-left
        // corner, about which it would swing instead of turning in place.
        vongQuay.setOrigin(vongQuay.getWidth() / 2, vongQuay.getHeight() / 2);
        // The target angle is randomNum × 360 plus (number − 1) × 360 / 12 in integer maths, eased
        // out over 9 seconds. With randomNum 7 and number 4 that is 2520 + 90 = 2610, stopping 90
        // degrees past the start; number 0 gives a −30 offset.
        vongQuay.addAction(Actions.sequence(Actions.rotateTo(randomNum * 360 + ((number - 1) * 360 / 12), 9f, Interpolation.circleOut),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the wheel stops. The counter text comes from currTurn and
                        // maxTurn, while numRotationLeft only decides whether the refresh happens.
                        mainGame.eventRotation.numRotationLeft++;
                        if (mainGame.eventRotation.numRotationLeft > 0) {
                            updateCurrentTurn(mainGame.eventRotation.currTurn, mainGame.eventRotation.maxTurn, mainGame.eventRotation.mes);
                        }
                        setButton(0); // button start quay enable
                        // success 1 opens the accept dialog and 0 the fail dialog; any other value
                        // opens neither.
                        if (success == 1) {

                            mainGame.mainScreen.dialogLuckyNumAccept.onShow();

                        } else if (success == 0) {

                            mainGame.mainScreen.dialogLuckyNumFail.onShow();
                        }
                    }
                })));
    }

    /**
     * Splits on "@", then splits each piece on "," and keeps the first two fields of each piece,
     * so "a,b@c,d" gives [a, b, c, d]. Returns null for null input and for text with no "@". It
     * also returns null when any piece has fewer than two fields, because the index error is
     * caught.
     */
    private ArrayList<String> getListToken(String des) {
        if (des == null)
            return null;
        try {
            String[] pieces = des.split("@");
            if (pieces != null && pieces.length > 1) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < pieces.length; i++) {
                    String[] parts = pieces[i].split(",");
                    list.add(parts[0]);
                    list.add(parts[1]);
                }
                return list;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public void updateMoneyPerOneRotation(int money) {
        // With 5000 this gives "* 1 TURN: 5000GINTO", the same form as the initial text.
        lblPolicy1.setText("* 1 TURN: " + money + "GINTO");
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        // Stops any tween still running on this group, so it cannot keep changing the scale
        // alongside the closing one.
        mainGame.mainScreen.tweenManager.killTarget(this);
        // Forces scale 1 first, then shrinks to 0 over 0.5 seconds with a back-swing ease; the
        // callback fires when the timeline completes and clears the dialog reference.
        Timeline.createSequence().push(Tween.set(this, ActorAccessor.SCALE).target(1, 1))
                .push(Tween.to(this, ActorAccessor.SCALE, 0.5f).target(0, 0).ease(TweenEquations.easeInBack))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        dialog = null;
                    }
                }).start(mainGame.mainScreen.tweenManager);
    }
}
