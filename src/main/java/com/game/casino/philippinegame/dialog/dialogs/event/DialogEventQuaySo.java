/*
 * Dialog whose content group is a GroupEventQuaySo. Each public method casts the inherited
 * groupDialog field to that type and forwards its arguments, so initGroup must have set that field
 * before any of them is called.
 */
package com.game.casino.philippinegame.dialog.dialogs.event;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.MainInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;

public class DialogEventQuaySo extends BaseDialog {

    /**
     * Builds the dialog. initGroup is then expected to set groupDialog to a GroupEventQuaySo,
     * since every method below casts the field to that type.
     */
    public DialogEventQuaySo(Window.WindowStyle style, MainGame mainGame) {
        super(style, mainGame);
    }

    @Override
    public void initGroup() {
        groupDialog = new GroupEventQuaySo(mainGame, this);
    }

    public void onShow(MainInfo mainInfo){
        ((GroupEventQuaySo)groupDialog).show();
        onShow();
    }
    /**
     * Pushes the current and maximum turn counts and the message into the group before the dialog
     * is shown, so it opens with the current values.
     */
    public void onShow(int currTurn,int maxTurn, String mes){
        ((GroupEventQuaySo)groupDialog).updateCurrentTurn(currTurn, maxTurn, mes);
        onShow();
    }
    /**
     * Unlike the onShow overloads, rotate and the setters below only forward to the group and
     * leave the dialog's visibility alone.
     */
    public void rotate(int number,int desc,String mes){
        ((GroupEventQuaySo)groupDialog).rotate(number,desc, mes);
        
    }

	public void setButton(int view) {
		((GroupEventQuaySo)groupDialog).setButton(view);
		
	}

	public void setPrice(int value) {
		((GroupEventQuaySo)groupDialog).setPrice(value);
		
	}

	public void updateMoneyPerOneRotation(int value) {
		((GroupEventQuaySo)groupDialog).updateMoneyPerOneRotation(value);
		
	}

}
