/*
 * Builds a dialog panel listing bet entries: a background scaled to twice its texture size, a
 * title, a close button that hides the owning dialog, and a vertically scrolling table with one
 * NhanCuoc row per entry. initGroup must run before addPlayerCuoc, because initGroup creates the
 * table. listPlayerCuoc mirrors the table's rows so that removePlayer and resetData can detach
 * them. addPlayerCuoc appends each entry to both the list and the table.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.dialog.actors.NhanCuoc;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;

public class Group_NhanCuoc extends BaseGroup{
	private MyButton btnCancel;
	private ScrollPane scrollPane;
	Table table;
	ArrayList<NhanCuoc> listPlayerCuoc = new ArrayList<NhanCuoc>();
	
	public Group_NhanCuoc(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	@Override
	public void initGroup() {
		
		Image bkg = new Image(ResourceManager.shared().bkg_noti);
		bkg.setSize(bkg.getWidth()*2, bkg.getHeight()*2);
		addActor(bkg);
		
		// The group takes the size of the doubled background, so every later position here is
		// relative to that size.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		/*
		 * Label
		 */
		Label lb = new Label("Receive Betting",new LabelStyle(ResourceManager.shared().fonttitle, Color.WHITE));
		lb.setSize(getWidth(), 0);
		lb.setAlignment(Align.center);
		lb.setPosition(0, getHeight()-50);
		lb.setTouchable(Touchable.disabled);
		addActor(lb);
		
		btnCancel = new MyButton(ResourceManager.shared().atlasMain.findRegion("cancel"), "CLOSE", ResourceManager.shared().fontbutton, Color.WHITE) {
			@Override
			public void precessClicked() {
				Group_NhanCuoc.this.dialog.onHide();
			}
		};
		// The button sits in the bottom-right corner with a 20 unit margin, and addScroll reads
		// this position.
		btnCancel.setPosition(getWidth()-btnCancel.getWidth()-20, 20);
		addActor(btnCancel);
		
		// This must come after btnCancel is placed, because the scroll pane's height and y are
		// derived from it.
		addScroll();
	}
	
	private void addScroll() {
		table = new Table();
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
		scrollPane.setScrollingDisabled(true, false);
		// Only vertical scrolling is allowed. The height leaves room for the close button plus 100
		// units, and the pane sits 5 units above the button. Example: a panel 400 high with a 60
		// high button gives a pane 240 high.
		scrollPane.setSize(getWidth()-40, getHeight()-btnCancel.getHeight()-100);
		scrollPane.setPosition(getWidth()/2-scrollPane.getWidth()/2, btnCancel.getY()+btnCancel.getHeight()+5);
		addActor(scrollPane);
	}
	
	public void addPlayerCuoc(String name, int money) {
		NhanCuoc player = new NhanCuoc(this, name, money);
		listPlayerCuoc.add(player);
		table.add(player);
		// Each entry gets its own row, so the table is a single column.
		table.row();
	}
	
	public void resetData(){
    	// Posted so removal happens on the render thread in a later frame; callers see the old
    	// rows until then. Only the rows there now are removed, not those added meanwhile.
    	final ArrayList<NhanCuoc> oldRows = new ArrayList<NhanCuoc>(listPlayerCuoc);
    	Gdx.app.postRunnable(new Runnable() {
    	    @Override
    	    public void run() {
    	    	for(int i=0; i< oldRows.size(); i++){
    	    		oldRows.get(i).remove();
    	    	}
    	    	listPlayerCuoc.removeAll(oldRows);
    	    }
    	});   	
    }
	
	@Override
	public void show() {
		super.show();
	}

	/**
	 * Matches by reference, not by name or amount, and stops at the first hit. A row that is not
	 * in the list is left as it is.
	 */
	public void removePlayer(NhanCuoc nhancuoc) {
		for(int i=0; i<listPlayerCuoc.size(); i++){
			if(listPlayerCuoc.get(i)== nhancuoc){
				listPlayerCuoc.get(i).remove();
				listPlayerCuoc.remove(i);
				break;
			}
		}
		
	}
	
}
