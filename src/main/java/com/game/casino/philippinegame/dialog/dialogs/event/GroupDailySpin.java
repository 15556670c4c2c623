/*
 * Builds a daily prize wheel from a background, a 300x300 wheel, a 100x100 pointer centred on it,
 * a start button and a close button. DialogDailySpin.onShow stores the prize in dailyPrice and
 * reveals the start button. Pressing start hides the button and calls rotate, which looks up the
 * wheel segment for that prize and turns the wheel for nine seconds to land on it. It then reports
 * the spin with SendData.onSpinDaily(1) and hides the dialog. Closing asks for confirmation first
 * and reports onSpinDaily(0). hide shrinks the group and clears its dialog reference, and show
 * sets that reference again.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.casino.philippinegame.ChildScrListener;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.accessor.ActorAccessor;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.components.PusoyDosEvent;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.Res;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GroupDailySpin extends BaseGroup {
    private String link = Res.linkForum;
    Label tinnhan;
    Label title;
    Label lb_link;
    private MyButton btnBatDauQuay;
    private MyButton btnCloseDialog;
    private Image kim;
    private Image vongQuay;
    private boolean isSpinDaily = false;
    int price;
    public PlayerItemInfo info;
    private String nick;
    private ArrayList<String> listToken;

    public GroupDailySpin(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);

    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().atlasTayo
                .findRegion("bg_daily_spin"));
        addActor(bkg);
        bkg.setSize(bkg.getWidth(), bkg.getHeight());
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        
        vongQuay = new Image(ResourceManager.shared().atlasTayo
                .findRegion("non_daily"));
        vongQuay.setSize(300, 300);
        // Centres the wheel on the background horizontally and vertically, then lifts it 10 units.
        vongQuay.setPosition(getWidth() / 2 - vongQuay.getWidth() / 2, bkg.getY() + (bkg.getHeight() - vongQuay.getHeight()) / 2 + 10);
        addActor(vongQuay);

        kim = new Image(ResourceManager.shared().atlasTayo
                .findRegion("spin"));
        kim.setSize(100, 100);
        // Centres the pointer on the wheel, 2 units higher, so the wheel turns beneath a fixed
        // pointer.
        kim.setPosition(vongQuay.getX() + (vongQuay.getWidth() - kim.getWidth()) / 2, vongQuay.getY() + (vongQuay.getHeight() - kim.getHeight()) / 2 + 2);
        addActor(kim);

        btnBatDauQuay = new MyButton(ResourceManager.shared().atlasTayo.findRegion("start")) {

            // Spins to the amount that setDailyPrice stored before show. Hiding the start button
            // straight away keeps a second press from starting another spin.
            @Override
            public void precessClicked() {
                rotate(dailyPrice);
                setButton(0);
            }
        };
        btnBatDauQuay.setSize(110, 50);
        btnBatDauQuay.setPosition((getWidth() - btnBatDauQuay.getWidth()) / 2, vongQuay.getY() - btnBatDauQuay.getHeight() - 10);
        addActor(btnBatDauQuay);
        
        btnCloseDialog = new MyButton(ResourceManager.shared().atlasTayo.findRegion("close")) {

            @Override
            public void precessClicked() {
            	// The skip is reported as 0 and the dialog hidden only inside the confirmation
            	// listener, that is, after the player accepts the shared confirm dialog.
            	mainGame.mainScreen.dialogConfirm.onShow("Do you really want to skip the Daily Spin? Note: If you Skip, you will wait until tomorrow to get a new spin" , new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						SendData.onSpinDaily(0);
    	                dialog.hide();						
					}
				});
              
            }
        };
        // Puts the close button 3 units in from the right edge and 20 below the top, offset by the
        // group's own current x and y.
        btnCloseDialog.setPosition(getX() + getWidth() - btnCloseDialog.getWidth() - 3,
                getY() + getHeight() - btnCloseDialog.getHeight() - 20);
        addActor(btnCloseDialog);
    }

    private int dailyPrice;
    public int getDailyPrice() {
		return dailyPrice;
	}

	public void setDailyPrice(int dailyPrice) {
		this.dailyPrice = dailyPrice;
	}

    public void setEvent(PusoyDosEvent event) {

    }

    public void setPrice(int price) {
        this.price = price;
       
    }

    public int getPrice() {
        return price;
    }
   
    public void setButton(int view) {
        // View 0 hides the start button and 1 shows it. Case 1 falls through to default, which
        // only breaks, so any other value leaves visibility as it is.
        switch (view) {
            case 0:
            	btnBatDauQuay.setVisible(false);
                break;
            case 1:
            	btnBatDauQuay.setVisible(true);
            default:
                break;
        }
    }

    // Maps a daily prize amount to the wheel segment(s) that show it
    private List<Integer> getDegreeFromPrice(int dailyMoney){
    	List<Integer> values = null;
    	List<Integer> value100;
    	List<Integer> value200;
    	List<Integer> value300;
    	List<Integer> value500;
    	List<Integer> value1000;
    	List<Integer> value1500;
    	Map<Integer, List<Integer>> hm = new HashMap<>();
    	value100 = new ArrayList<>();
    	value100.add(5);
    	value200 = new ArrayList<>();
    	value200.add(1);
    	value300 = new ArrayList<>();
    	value300.add(3);
    	value500 = new ArrayList<>();
    	value500.add(4);
    	value1000 = new ArrayList<>();
    	value1000.add(2);
    	value1500 = new ArrayList<>();
    	value1500.add(0);
    	hm.put(100, value100);
    	hm.put(200, value200);
    	hm.put(300, value300);
    	hm.put(500, value500);
    	hm.put(1000, value1000);
    	hm.put(1500, value1500);
    	// The six amounts 100, 200, 300, 500, 1000 and 1500 map to segments 5, 1, 3, 4, 2 and 0.
    	// For example, 500 returns [4].
    	for (Map.Entry<Integer, List<Integer>> entry : hm.entrySet()) {
    	    Integer key = entry.getKey();
    	    // key is unboxed to compare with the int, so the match is numeric rather than by
    	    // reference.
    	    if(key == dailyMoney){
    	    values = entry.getValue();
    	    System.out.println("Key = " + key);
    	    System.out.println("Values = " + values);
    	    }
    	}
    	// Returns null for any amount outside the six keys. rotate calls size() on the result, so
    	// callers must pass one of them.
    	return values;
    }


    public void rotate (final int number) {
        // spin the wheel several full turns, stop on the prize segment, then report the spin

        Random random = new Random();
        // Adds 5 to 10 extra full turns, chosen at random each spin.
        int randomNum = random.nextInt(6) + 5;
        // Each list holds exactly one segment, so nextInt(1) makes index 0 for every valid amount.
        // The map is built again on both calls.
        int index = random.nextInt(getDegreeFromPrice(number).size());
        int randomDegree = getDegreeFromPrice(number).get(index);
        System.out.println("Index: " + index +"  "  + "  random  " + randomDegree );
        // Queues a zero-duration snap to 360 degrees so each spin starts from the same angle.
        vongQuay.addAction(Actions.rotateTo(360, 0));
        // Rotation must pivot around the wheel's centre rather than its lower-left corner.
        vongQuay.setOrigin(vongQuay.getWidth() / 2, vongQuay.getHeight() / 2);
        // The target angle is segment times 60 plus turns times 360. For a prize of 1000 (segment
        // 2) with 7 turns, that is 2*360/6 + 7*360 = 120 + 2520 = 2640 degrees, eased with
        // circleOut over 9 seconds.
        vongQuay.addAction(
                Actions.sequence(

                        Actions.rotateTo(randomDegree * 360 / 6 + randomNum * 360, 9, Interpolation.circleOut), Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                // Runs only after the rotation ends. It reports the spin as taken,
                                // marks it locally and hides the dialog.
                                SendData.onSpinDaily(1);
                                isSpinDaily = true;
                                dialog.hide();
                            }
                        })

                ));
    }


    @Override
    public void show() {
        super.show();
        // Sets dialog back to the main screen's daily spin dialog, because the hide callback nulls
        // it.
        dialog = mainGame.mainScreen.dialogDailySpin;
    }


    @Override
    public void hide() {
         // Stops any tweens already running on this group so the shrink below is the only one
         // acting on it.
         mainGame.mainScreen.tweenManager.killTarget(this);
        // Resets the scale to 1, then shrinks to 0 over half a second with easeInBack.
        Timeline.createSequence().push(Tween.set(this, ActorAccessor.SCALE).target(1, 1))
                .push(Tween.to(this, ActorAccessor.SCALE, 0.5f).target(0, 0).ease(TweenEquations.easeInBack)).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int arg0, BaseTween<?> arg1) {
                        // With dialog cleared, the click handlers that call dialog.hide depend on
                        // show running again first.
                        dialog = null;
                    }
                }).start(mainGame.mainScreen.tweenManager);
    }

}
