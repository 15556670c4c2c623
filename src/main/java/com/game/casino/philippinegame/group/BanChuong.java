/*
 * Panel of six chip buttons that slides vertically. Each chip sends SendData.onBanChuong with code
 * 0 and its stored amount. active recomputes the amounts from the table stake and animates the
 * panel down into view when true, or back to y 540 when false.
 */
package com.game.casino.philippinegame.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.clientserver.SendData;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ConstantString;
import com.game.casino.philippinegame.utils.MyButton;

public class BanChuong extends Group {
	protected MyButton btn_cuoc1, btn_cuoc2,btn_cuoc3, btn_cuoc4,btn_cuoc5,btn_cuoc6;
	protected int int_cuoc1,int_cuoc2,int_cuoc3,int_cuoc4,int_cuoc5,int_cuoc6;

	public BanChuong() {
		setTouchable(Touchable.childrenOnly);
		setWidth(480 );
		setHeight(120);
		Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("thongbao_bkg"));
		bkg.setSize(getWidth(), getHeight()+20);
		bkg.setTouchable(Touchable.disabled);

		addActor(bkg);
		Label lb = new Label(ConstantString.banChuong,
				new Label.LabelStyle(ResourceManager.shared().font, Color.WHITE));
		lb.setWidth(getWidth());
		lb.setAlignment(Align.center);
		lb.setPosition(0, 75);
		addActor(lb);
		
		// Centres the panel around x 480, so a width of 480 gives x 240. Its y of 540 is the
		// resting position that active(false) returns to.
		setPosition(480-getWidth()/2, 540);
		btn_cuoc1 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip10")) {
			@Override
			public void precessClicked() {
				// The amount fields are set only by active, so they are all 0 until it is first
				// called. The first two chips send without sliding the panel away; chips 3–6 also
				// call active(false).
				SendData.onBanChuong((byte) 0,int_cuoc1);
			}
		};
		btn_cuoc1.setPosition( 5, 20);
		addActor(btn_cuoc1);
		// Chips are spaced at 4/3 of the first chip's width. A width of 60 gives x positions 5,
		// 85, 165, 245, 325 and 405.
		final float W_BUTTON = btn_cuoc1.getWidth()*4/3;
		
		btn_cuoc2 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip50")) {
			@Override
			public void precessClicked() {
				SendData.onBanChuong((byte) 0,int_cuoc2);
			}
		};
		btn_cuoc2.setPosition( btn_cuoc1.getX()+W_BUTTON, btn_cuoc1.getY());
		addActor(btn_cuoc2);
		btn_cuoc3 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip100")) {
			@Override
			public void precessClicked() {
				SendData.onBanChuong((byte) 0,int_cuoc3);
				active(false);
			}
		};
		btn_cuoc3.setPosition(btn_cuoc2.getX()+W_BUTTON, btn_cuoc1.getY());
		addActor(btn_cuoc3);
		btn_cuoc4 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip500")) {
			@Override
			public void precessClicked() {
				SendData.onBanChuong((byte) 0,int_cuoc4);
				active(false);
			}
		};
		btn_cuoc4.setPosition(btn_cuoc3.getX()+W_BUTTON, btn_cuoc1.getY());
		addActor(btn_cuoc4);
		btn_cuoc5 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip1k")) {
			@Override
			public void precessClicked() {
				SendData.onBanChuong((byte) 0,int_cuoc5);
				active(false);
			}
		};
		btn_cuoc5.setPosition(btn_cuoc4.getX()+W_BUTTON, btn_cuoc1.getY());
		addActor(btn_cuoc5);
		
		btn_cuoc6 = new MyButton(ResourceManager.shared().atlasMain.findRegion("chip5k")) {
			@Override
			public void precessClicked() {
				SendData.onBanChuong((byte) 0,int_cuoc6);
				active(false);
			}
		};
		btn_cuoc6.setPosition(btn_cuoc5.getX()+W_BUTTON, btn_cuoc1.getY());
		addActor(btn_cuoc6);
		
	}

/**
 * Amounts are multiples of moneyTable. With 100 they are 0, 100, 200, 300, 400 and 500 for chips
 * 1–6.
 */
public void active(final boolean isAc ){
	int_cuoc1 = 0;
	int_cuoc2 = BaseInfo.gI().moneyTable*1;
	int_cuoc3 = BaseInfo.gI().moneyTable*2;
	int_cuoc4 = BaseInfo.gI().moneyTable*3;
	int_cuoc5 = BaseInfo.gI().moneyTable*4;
	int_cuoc6 = BaseInfo.gI().moneyTable*5;
	// The slide is deferred to the libGDX render thread with postRunnable, so active can be called
	// from outside that thread.
	Gdx.app.postRunnable(new Runnable() {
		
		@Override
		public void run() {
			// Cancels any slide still running, so an opposite move does not compete with it. With
			// a height of 120, showing targets y 420.
			clearActions();
			MoveToAction move;
			if(isAc)
				move = Actions.moveTo(getX(), 540-getHeight(),.5f);
			else
				move = Actions.moveTo(getX(), 540,.5f);
			addAction(move);
		}
	});
	
}
}
