/*
 * Shows a result list in a dialog: one row per InfoWin, giving the player's label and a signed
 * money amount, inside a vertical scroll pane above a close button. initGroup must run first,
 * because createScollPane sizes and places the pane from the group's size and btnOK's height and
 * position. Each call to setInfo rebuilds the list and replaces the previous pane.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.InfoWin;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.stagegame.casino.TongItsStage;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.Vector;

public class GroupKetQua extends BaseGroup {

	private ScrollPane scrollPane;
	private MyButton btnOK;

	public GroupKetQua(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	public void setInfo(Vector<InfoWin> info) {
		createScollPane(info);
	}

	/**
	 * Two text-button styles that share the same pressed background and differ only in their up
	 * background.
	 */
	private TextButton.TextButtonStyle rowStyles[];

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().bkg_noti);
		addActor(bkg);
		// Stretches the background to 2.5 times its width and 2 times its height; the group size
		// copies this.
		bkg.setSize(bkg.getWidth() * 2.5f, bkg.getHeight() * 2);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		Image ketqua = new Image(ResourceManager.shared().atlasMain
				.findRegion("txt_ketqua"));
		ketqua.setPosition(getWidth() / 2 - ketqua.getWidth() / 2,
				getHeight() - ketqua.getHeight() + 10);
		addActor(ketqua);

		rowStyles = new TextButton.TextButtonStyle[2];
		TextButton.TextButtonStyle textButtonStyle0 = new TextButton.TextButtonStyle();
		textButtonStyle0.font = ResourceManager.shared().font;
		textButtonStyle0.down = new TextureRegionDrawable(
				ResourceManager.shared().bkgrow2);
		textButtonStyle0.up = new TextureRegionDrawable(
				ResourceManager.shared().dtht2);
		rowStyles[0] = textButtonStyle0;

		TextButton.TextButtonStyle textButtonStyle1 = new TextButton.TextButtonStyle();
		textButtonStyle1.font = ResourceManager.shared().font;
		textButtonStyle1.down = new TextureRegionDrawable(
				ResourceManager.shared().bkgrow2);
		textButtonStyle1.up = new TextureRegionDrawable(
				ResourceManager.shared().bkgrow1);
		rowStyles[1] = textButtonStyle1;

		btnOK = new MyButton(
				ResourceManager.shared().atlasMain.findRegion("cancel"), "CLOSE",
				ResourceManager.shared().fontbutton,Color.WHITE) {
			@Override
			public void precessClicked() {
				// Closing is handed to the owning dialog rather than removing this group directly.
				dialog.onHide();
			}
		};
		// Bottom-right corner, 20 pixels in from the right edge and up from the bottom.
		btnOK.setPosition(getWidth() - btnOK.getWidth() - 20, 20);
		addActor(btnOK);

	}

	public void createScollPane(Vector<InfoWin> info) {
		// Drops the pane from the previous call so repeated results don't stack on top of each
		// other.
		if (scrollPane != null)
			removeActor(scrollPane);
		Table table = new Table();
		table.pad(10).defaults().expandY().space(1);
		for (int i = 0; i < info.size(); i++) {
			final InfoWin item = info.get(i);
			table.row();
			Group rowGroup = new Group();
			final Image bkgRow = new Image(ResourceManager.shared()
					.atlasMain.findRegion("bkg_info"));
			// Rows are 40 narrower than the group, the same width as the scroll pane set below.
			bkgRow.setWidth(getWidth() - 40);
			rowGroup.addActor(bkgRow);
			rowGroup.setSize(bkgRow.getWidth(), bkgRow.getHeight()+5);
			// stt is joined directly in front of the name with no separator between them.
			String name = item.stt+item.name;
			if(item.isMe){
				name+=" (Me)";
				
			}
			Label lblName = new Label(name,
					ResourceManager.shared().skinMain);
			rowGroup.addActor(lblName);
			lblName.setHeight(rowGroup.getHeight());
			lblName.setAlignment(Align.center);
			lblName.setPosition(10, 0);

			Label lblMoney = new Label("" + BaseInfo.formatMoneyDetail(item.money),
					new Label.LabelStyle(ResourceManager.shared().font,Color.WHITE));
			// Zero counts as a gain and shows as "+" plus the formatted 0 in yellow. A loss such
			// as -500 is negated before formatting and prefixed with "-", so the formatter only
			// receives non-negative values.
			if (item.money >=0) {
					lblMoney.setColor(Color.YELLOW);
				lblMoney.setText("+"+BaseInfo.formatMoneyDetail(item.money));
				if(dialog.mainGame.mainScreen.curentCasino instanceof TongItsStage){
				}
			}else{
				lblMoney.setColor(Color.WHITE);
				lblMoney.setText("-"+BaseInfo.formatMoneyDetail(-item.money));
				if(dialog.mainGame.mainScreen.curentCasino instanceof TongItsStage){
				}
			}
			
			rowGroup.addActor(lblMoney);
			lblMoney.setHeight(rowGroup.getHeight());
			// The amount starts at the row's horizontal midpoint, so names use the left half.
			lblMoney.setPosition(rowGroup.getWidth()/2, 0);
			table.add(rowGroup);
		}
		table.align(Align.top);
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinMain);
		scrollPane.setScrollingDisabled(true, false);
		// Height leaves room for the close button plus 100 pixels of margin.
		scrollPane.setSize(getWidth() - 40, getHeight() - btnOK.getHeight() - 100);
		scrollPane
				.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, btnOK.getY()+btnOK.getHeight()+5);
		addActor(scrollPane);
	}

}
