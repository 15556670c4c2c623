/*
 * Builds a three-tab panel for shop avatars, owned avatars and gifts. Each tab shows one of three
 * stacked scroll panes that share the same bounds, and setShop keeps exactly one of them visible.
 * Full data arrives through setListShop and setListWarehouse, which rebuild the tables on the
 * render thread via postRunnable; single changes come through addItemToWarehouse, addGift and
 * subItem. listAvatarShop, listAvatarWarehouse and listGift mirror the actors in each table, and
 * lookups such as getAvatarInWarehouse and subItem search these lists. Item details are copied
 * from the BaseInfo catalog by getInfoItem.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.PlayerItemInfo;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.AvatarInShop;
import com.game.casino.philippinegame.objects.Gift;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ItemType;

import java.util.ArrayList;

public class Group_Shop extends BaseGroup {
	private Image btn_shop,btn_warehouse,btn_gift;
	private Table tableShop,tableWarehouse,tableGift;
	private ScrollPane scrollShop,scrollWarehouse,scrollGift;
	private Label shop,warehouse,gift;
	private ArrayList<AvatarInShop> listAvatarShop = new ArrayList<AvatarInShop>();
	private ArrayList<AvatarInShop> listAvatarWarehouse = new ArrayList<AvatarInShop>();
	public ArrayList<Gift> listGift = new ArrayList<Gift>();

	public Group_Shop(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().khungdialog);	
		// The background is stretched to 1.5 times its width and twice its height, and the group
		// then takes that size.
		bkg.setSize(bkg.getWidth()*3/2, bkg.getHeight()*2);
		addActor(bkg);
		
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		/*
		 * Room
		 */
		btn_shop = new Image(ResourceManager.shared().atlasMain.findRegion("btn_room1"));
		btn_warehouse = new Image(ResourceManager.shared().atlasMain.findRegion("btn_room2"));
		btn_gift = new Image(ResourceManager.shared().atlasMain.findRegion("btn_room2"));
		btn_shop.setWidth(getWidth()/3);
		btn_warehouse.setWidth(btn_shop.getWidth());
		btn_gift.setWidth(btn_shop.getWidth());
		// The tabs sit side by side, each a third of the group width. Their bottom edge is two
		// thirds of a tab height below the group's top, so the remaining third of each tab sticks
		// out above the group.
		btn_shop.setPosition(0, getHeight()-btn_shop.getHeight()*2/3);
		btn_warehouse.setPosition(btn_shop.getWidth(), btn_shop.getY());
		btn_gift.setPosition(btn_shop.getWidth()*2, btn_shop.getY());
		addActor(btn_shop);
		addActor(btn_warehouse);
		addActor(btn_gift);
		
		/*
		 * Label
		 */
		shop = new Label("Shop",new LabelStyle(ResourceManager.shared().font, Color.WHITE));
		// The labels ignore touch so that clicks fall through to the tab image beneath, which
		// holds the listener.
		shop.setTouchable(Touchable.disabled);
		shop.setSize(btn_shop.getWidth(), btn_shop.getHeight());
		shop.setAlignment(Align.center);
		shop.setPosition(btn_shop.getX(), btn_shop.getY());
		addActor(shop);
		
		warehouse = new Label("Warehouse",new LabelStyle(ResourceManager.shared().font, Color.WHITE));
		warehouse.setTouchable(Touchable.disabled);
		warehouse.setSize(btn_warehouse.getWidth(), btn_warehouse.getHeight());
		warehouse.setAlignment(Align.center);
		warehouse.setPosition(btn_warehouse.getX(), btn_warehouse.getY());
		addActor(warehouse);
		
		gift = new Label("Gifts",new LabelStyle(ResourceManager.shared().font, Color.WHITE));
		gift.setTouchable(Touchable.disabled);
		gift.setSize(btn_gift.getWidth(), btn_gift.getHeight());
		gift.setAlignment(Align.center);
		gift.setPosition(btn_gift.getX(), btn_gift.getY());
		addActor(gift);
		
		/*
		 * Xet Click
		 */
		btn_shop.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Tab indices 0, 1 and 2 match the branches in setShop.
				setShop(0);
				super.clicked(event, x, y);
			}
		});
		btn_warehouse.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setShop(1);
				super.clicked(event, x, y);
			}
		});
		btn_gift.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setShop(2);
				super.clicked(event, x, y);
			}
		});
		
		/*
		 * Scroll
		 */
		tableShop = new Table();
		scrollShop = new ScrollPane(tableShop, ResourceManager.shared().skinMain);
		scrollShop.setScrollingDisabled(true, false);
		// The scroll panes are sized from the tab height, so the tabs must be created first. The
		// warehouse and gift panes copy this pane's bounds and start hidden, which leaves the shop
		// tab showing.
		scrollShop.setSize(getWidth()-40, getHeight()-btn_shop.getHeight()-30);
		scrollShop.setPosition(getWidth()/2-scrollShop.getWidth()/2, 30);
		addActor(scrollShop);
		
		tableWarehouse = new Table();
		tableWarehouse.align(Align.topLeft);
		scrollWarehouse = new ScrollPane(tableWarehouse, ResourceManager.shared().skinMain);
		scrollWarehouse.setScrollingDisabled(true, false);
		scrollWarehouse.setSize(scrollShop.getWidth(), scrollShop.getHeight());
		scrollWarehouse.setPosition(scrollShop.getX(), scrollShop.getY());
		addActor(scrollWarehouse);
		scrollWarehouse.setVisible(false);
		
		tableGift = new Table();
		tableGift.align(Align.topLeft);
		scrollGift = new ScrollPane(tableGift, ResourceManager.shared().skinMain);
		scrollGift.setScrollingDisabled(true, false);
		scrollGift.setSize(scrollShop.getWidth(), scrollShop.getHeight());
		scrollGift.setPosition(scrollShop.getX(), scrollShop.getY());
		addActor(scrollGift);
		scrollGift.setVisible(false);
	}
	
	/**
	 * Only the shop and warehouse tabs and their labels are toggled; the gift tab and all scroll
	 * panes keep their visibility.
	 */
	public void setBtnShopWarehouseVisible(boolean isVisible){
		btn_shop.setVisible(isVisible);
		btn_warehouse.setVisible(isVisible);
		shop.setVisible(isVisible);
		warehouse.setVisible(isVisible);
	}
	
	/**
	 * Any value other than 0 or 1 selects the gift tab. The chosen tab gets region btn_room1 and
	 * the others get btn_room2, and each call makes a new drawable for every tab image.
	 */
	public void setShop(int type){
		if(type ==0){
			scrollWarehouse.setVisible(false);
			scrollShop.setVisible(true);
			scrollGift.setVisible(false);
			btn_shop.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room1")));
			btn_warehouse.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
			btn_gift.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
		}else if(type ==1){
			scrollWarehouse.setVisible(true);
			scrollShop.setVisible(false);
			scrollGift.setVisible(false);
			btn_shop.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
			btn_warehouse.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room1")));
			btn_gift.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
		}else{
			scrollWarehouse.setVisible(false);
			scrollShop.setVisible(false);
			scrollGift.setVisible(true);
			btn_shop.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
			btn_warehouse.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room2")));
			btn_gift.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasMain.findRegion("btn_room1")));
		}
	}
	
	public void setListShop(ArrayList<PlayerItemInfo> listAvatarInfo){
		// Only AVATAR items are kept. Filtering happens on the calling thread, and the filtered
		// copy is captured, so later additions or removals in the caller's list don't reach the
		// rebuild.
		final ArrayList<PlayerItemInfo> listShop= new ArrayList<PlayerItemInfo>();
		for(int i=0; i<listAvatarInfo.size(); i++){
			if(listAvatarInfo.get(i).type ==ItemType.AVATAR){
				listShop.add(listAvatarInfo.get(i));
			}			
		}		
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Old actors are detached and the table is emptied before it is refilled, so
				// repeated calls replace the shop contents rather than append to them.
				for(int i=0; i<listAvatarShop.size(); i++){
					listAvatarShop.get(i).remove();
				}
				listAvatarShop.clear();
				tableShop.clearChildren();
				for(int i=0; i<listShop.size(); i++){
					AvatarInShop ava = new AvatarInShop(listShop.get(i), Group_Shop.this);
					tableShop.add(ava);
					// A row ends after every fourth avatar: i = 3 ends the first row and i = 7 the
					// second.
					if((i+1)%4 ==0){
						tableShop.row();
					}
					listAvatarShop.add(ava);
				}
			}
		});
		
	}
	
	/**
	 * The caller's list is captured without copying and is read when the posted task runs on the
	 * render thread.
	 */
	public void setListWarehouse(final ArrayList<PlayerItemInfo> listAvatarInfo){
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				/*
				 * Avatar
				 */
				for(int i=0; i<listAvatarWarehouse.size(); i++){
					listAvatarWarehouse.get(i).remove();
				}
				listAvatarWarehouse.clear();
				tableWarehouse.clearChildren();
				/*
				 * Gift
				 */
				for(int i=0; i<listGift.size(); i++){
					listGift.get(i).remove();
				}
				listGift.clear();
				tableGift.clearChildren();
	
				
				for(int i=0; i<listAvatarInfo.size(); i++){
					PlayerItemInfo info = listAvatarInfo.get(i);
					if(info.type ==ItemType.AVATAR){
						// This changes the caller's item objects directly, marking them as not in
						// the shop before actors are built from them.
						info.inShop =false;
						AvatarInShop ava = new AvatarInShop(info, Group_Shop.this);
						tableWarehouse.add(ava);
						// The row break counts tiles per tab, not by i, because the list mixes
						// avatars and gifts. The fourth avatar sees size 3 before it is added, so
						// (3+1)%4 == 0 ends the row.
						if((listAvatarWarehouse.size()+1)%4 ==0){
							tableWarehouse.row();
						}
						listAvatarWarehouse.add(ava);
					}else{
						// LUCKYNUM items are left out of both tabs, and every other non-avatar
						// type becomes a Gift.
						if(info.type != ItemType.LUCKYNUM){
							info.inShop =false;
							Gift gift = new Gift(info, Group_Shop.this);
							tableGift.add(gift);
							if((listGift.size()+1)%4 ==0){
								tableGift.row();
							}
							listGift.add(gift);
						}
					}
				}
				// This posts a second task, so the used mark is applied in a later runnable, after
				// the rebuild has finished.
				usedAvatar(BaseInfo.gI().mainInfo.idAvatar);
			}
		});
	}
	
	/**
	 * Clears every warehouse avatar's used flag before marking the first match, so at most one
	 * avatar shows as used, and none does when no tile matches. The work runs on the render
	 * thread, like the rebuilds that call it.
	 */
	public void usedAvatar(final int idAvatar){
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				for(int i=0; i<listAvatarWarehouse.size(); i++){
					listAvatarWarehouse.get(i).setUsed(false);
				}
				if(getAvatarInWarehouse(idAvatar)!= null)
					getAvatarInWarehouse(idAvatar).setUsed(true);
			}
		});
	}
	
	
	/*------------------------------------------------------------------------------------------------
	 *--------------------------------------------------NHAN QUA--------------------------------------
	 *----------------------------------------------------------------------------------------------- */
	
	public void addItemToWarehouse(short id, final int num){
		// A zero count is ignored up front. Items whose type is neither AVATAR nor GIFT are also
		// dropped, and num plays no part for avatars.
		if(num==0) return;
		// getInfoItem returns a fresh copy, so setting inShop does not touch the catalog entry.
		PlayerItemInfo info = getInfoItem(id);
		info.inShop =false;
		if(info.type == ItemType.AVATAR){
			addAvatarToWarehouse(info);
		}else if(info.type == ItemType.GIFT){
			addGift(id, num);
		}
	}
	
    /**
     * An existing gift with the same id has its count raised instead of getting a second tile, and
     * only the first match is updated. The work runs on the render thread, so the count changes
     * after this call returns.
     */
    public void addGift(final int id, final int num){
    	Gdx.app.postRunnable(new Runnable() {
    	    @Override
    	    public void run() {
    	    	boolean has = false;
    	    	for(int i=0; i<listGift.size(); i++){
    	    		if(listGift.get(i).info.idItem == id){
    	    			listGift.get(i).addItem(num);
    	    			has = true;
    	    			break;
    	    		}
    	    	}
    	    	if(has == false){
    	    		// This is a new copy from the catalog; num is set here because getInfoItem
    	    		// does not copy it.
    	    		PlayerItemInfo info = Group_Shop.getInfoItem(id);
    	    		info.num = num;
    	    		info.inShop =false;
    	    		// Added at once, so a second gift of this id in the same frame finds it.
    	    		addGiftToWarehouse(info);
    	    	}
    	    }
    	});   	
    }
	
	/**
	 * Called from addGift's posted task, so it runs on the render thread there. All gifts are
	 * detached and re-added in list order before the new one, so the four-per-row layout starts
	 * again from an empty table.
	 */
	public void addGiftToWarehouse(final PlayerItemInfo avatar){
		for(int i=0; i<listGift.size(); i++){
			listGift.get(i).remove();
		}
		tableGift.clearChildren();
		for(int i=0; i<listGift.size(); i++){
			tableGift.add(listGift.get(i));
			if((i+1)%4 ==0){
				tableGift.row();
			}
		}
		Gift ava = new Gift(avatar, Group_Shop.this);
		listGift.add(ava);
		tableGift.add(ava);
		// The row break follows the new gift when it is the fourth, eighth and so on. With three
		// existing gifts, the new one makes the size 4 and ends the row.
		if(listGift.size()%4 ==0){
			tableGift.row();
		}
	}
	
	/**
	 * Uses the same relayout as addGiftToWarehouse but posts it to the render thread. Each call
	 * adds a new tile, even when an avatar with that id is already shown.
	 */
	public void addAvatarToWarehouse(final PlayerItemInfo avatar){
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				for(int i=0; i<listAvatarWarehouse.size(); i++){
					listAvatarWarehouse.get(i).remove();
				}
				tableWarehouse.clearChildren();
				for(int i=0; i<listAvatarWarehouse.size(); i++){
					tableWarehouse.add(listAvatarWarehouse.get(i));
					if((i+1)%4 ==0){
						tableWarehouse.row();
					}
				}
				AvatarInShop ava = new AvatarInShop(avatar, Group_Shop.this);
				listAvatarWarehouse.add(ava);
				tableWarehouse.add(ava);
				if(listAvatarWarehouse.size()%4 ==0){
					tableWarehouse.row();
				}
		
				// Reapplies the used mark, so a newly added avatar that is the current one shows
				// as used.
				usedAvatar(BaseInfo.gI().mainInfo.idAvatar);
			}
		});
	}
	
	@Override
	public void show() {
		super.show();
	}

	/**
	 * Returns a new PlayerItemInfo copied field by field from the first catalog entry with this
	 * id, or null if none matches. num is not copied, so callers set it, and changes to the copy
	 * leave the catalog alone.
	 */
	public static PlayerItemInfo getInfoItem(int idItem) {
		PlayerItemInfo info = null;
		for(int i=0; i<BaseInfo.gI().listItem.size(); i++){
			if(BaseInfo.gI().listItem.get(i).idItem == idItem){
				info = new PlayerItemInfo();
				info.des = BaseInfo.gI().listItem.get(i).des;
				info.idItem = BaseInfo.gI().listItem.get(i).idItem;
				System.out.println("INFO ITEM ID: "+info.idItem);
				info.inShop = BaseInfo.gI().listItem.get(i).inShop;
				info.inUse = BaseInfo.gI().listItem.get(i).inUse;
				info.name = BaseInfo.gI().listItem.get(i).name;
				info.price = BaseInfo.gI().listItem.get(i).price;
				info.type = BaseInfo.gI().listItem.get(i).type;
				info.minMoney = BaseInfo.gI().listItem.get(i).minMoney;
				info.maxMoney = BaseInfo.gI().listItem.get(i).maxMoney;
				break;
			}
		}
		return info;
	}

	/**
	 * Searches the warehouse tiles in order by item id and returns the first match, or null if
	 * none matches.
	 */
	public AvatarInShop getAvatarInWarehouse(int idAvatar) {
		for(int i=0; i< listAvatarWarehouse.size(); i++){
			if(listAvatarWarehouse.get(i).info.idItem == idAvatar){
				return listAvatarWarehouse.get(i);
			}
		}
		return null;
	}

	/**
	 * Runs at once on the calling thread, unlike addGift. Only the first gift with this id is
	 * changed. When its count drops to zero or below, the tile is detached and dropped from
	 * listGift, and the loop ends right away, so the index shift after removal does not matter.
	 */
	public void subItem(int id, int num) {
		for(int i=0; i< listGift.size(); i++){
			if(listGift.get(i).info.idItem ==id){
				listGift.get(i).subItem(num);
				if(listGift.get(i).info.num <=0){
					listGift.get(i).remove();
					listGift.remove(i);
				}
				break;
			}
		}		
	}

}
