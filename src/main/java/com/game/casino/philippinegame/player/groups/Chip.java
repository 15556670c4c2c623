/*
 * Draws a chip stack with an amount label under it, centred on the group's own origin.
 * setMoneyChip picks one of five chip images from chipRegions by comparing the amount with
 * multiples of BaseInfo's table stake. It hides the chip when the amount is zero and updates the
 * label text on the render thread.
 */
package com.game.casino.philippinegame.player.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;

public class Chip extends Group {
	private Image image_chip = new Image(ResourceManager.shared().chipRegions[0][0]);
	private Label lb_sochip;
	private int soChip;

	public Chip() {
		addActor(image_chip);
		lb_sochip = new Label("100k", ResourceManager.shared().skinMain, "lblchip");
		lb_sochip.setWidth(67.2f);
		lb_sochip.setHeight(40);
		lb_sochip.setAlignment(Align.center);
		// The height is the 40 px label plus the image, and the width is the label's 67.2 px.
		setSize(lb_sochip.getWidth(), lb_sochip.getHeight()+image_chip.getHeight());
		addActor(lb_sochip);
		// Both children sit around (0,0), so the group's position marks the centre of the block.
		// The image overlaps the label's top edge by 7 px.
		lb_sochip.setPosition(-lb_sochip.getWidth()/2, -getHeight()/2);
		image_chip.setPosition(-image_chip.getWidth()/2, lb_sochip.getY()+lb_sochip.getHeight()-7);
		setTouchable(Touchable.disabled);
	}
	
	/**
	 * This setter only stores the amount; the image, label and visibility stay as they were.
	 */
	public void setSoChip(int soChip) {
		this.soChip = soChip;
	}

	public void setMoneyChip(int soChip) {
		this.soChip = soChip;
		// Every branch below replaces this starting drawable.
		TextureRegionDrawable textDraw = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][4]);
		// The thresholds use strict greater-than. With moneyTable 1000, 25000 gives region 4,
		// exactly 20000 gives region 3, and 1000 or any negative amount gives region 0.
		if (this.soChip > BaseInfo.gI().moneyTable * 20) {
			textDraw = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][4]);
		} else if (this.soChip > BaseInfo.gI().moneyTable * 10) {
			textDraw = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][3]);
		} else if (this.soChip > BaseInfo.gI().moneyTable * 5) {
			textDraw = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][2]);
		} else if (this.soChip > BaseInfo.gI().moneyTable * 1) {
			textDraw = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][1]);
		} else {
			textDraw = new TextureRegionDrawable(ResourceManager.shared().chipRegions[0][0]);
		}
		image_chip.setDrawable(textDraw);
		// A zero amount hides the chip but keeps the old label text. Negative amounts are still
		// shown.
		if(this.soChip == 0){
			setVisible(false);
		}else {
                    setVisible(true);
                    Gdx.app.postRunnable(new Runnable() {
                        
                        @Override
                        public void run() {
                            // This reads the field when the runnable runs, so two calls within one
                            // frame both show the later amount.
                            lb_sochip.setText(BaseInfo.formatMoney(Chip.this.soChip));
                        }
                    });
			
		}
	}

	public int getMoneyChip() {
		return soChip;
	}
}
