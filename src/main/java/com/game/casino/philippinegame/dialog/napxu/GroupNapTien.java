/*
 * Builds the top-up panel: a titled background, an event banner and five purchase buttons, each
 * with a hidden bonus badge. initGroup creates the layout once. init then fills it from a product
 * list, showing one button per product and hiding the rest. A click passes the matching product's
 * id to the UI purchase call, so init must have set listProduct before any button can act.
 */
package com.game.casino.philippinegame.dialog.napxu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.components.Product;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.group.TextNoti;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.utils.MyButton;

import java.util.ArrayList;

public class GroupNapTien extends BaseGroup {
	private Group groupNap;
	private MyButton[] button_nap;
	private Label[][] label_nap;
	private Image khungKM;
	private Label lblKM;
	ArrayList<Product> listProduct;
	private GroupBonus[] bonus;
	private TextNoti textNoti;

	public GroupNapTien(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().khungdaugia);
		addActor(bkg);
		// Width is fixed at 900. Height is the texture height scaled by 4/3 plus 100, and the
		// group takes the same size.
		bkg.setSize(900, bkg.getHeight() * 4 / 3 + 100);

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		// TITLE
		Label tinnhan = new Label("Get Ginto", new Label.LabelStyle(ResourceManager.shared().fonttitle, Color.WHITE));
		tinnhan.setSize(getWidth(), tinnhan.getHeight());
		tinnhan.setAlignment(Align.center);
		tinnhan.setPosition(0, getHeight() - tinnhan.getHeight() - 15);
		tinnhan.setTouchable(Touchable.disabled);
		addActor(tinnhan);

		Texture texture = new Texture(Gdx.files.internal("data/khungKM.png"));
		khungKM = new Image(texture);
		addActor(khungKM);
		khungKM.setPosition(getWidth() / 2 - khungKM.getWidth() / 2, tinnhan.getY() - khungKM.getHeight() - 5);
		
		lblKM = new Label("Event",new Label.LabelStyle(ResourceManager.shared().font,Color.BLACK));
		addActor(lblKM);
		lblKM.setSize(khungKM.getWidth(), khungKM.getHeight());
		lblKM.setPosition(khungKM.getX(), khungKM.getY());
		lblKM.setAlignment(Align.center);
		
		// Second banner text used when the event text is too wide for lblKM. It is inset 30 from
		// the frame's left edge and is 40 narrower than the frame.
		textNoti = new TextNoti(khungKM.getX()+30, khungKM.getY(),  khungKM.getHeight(),khungKM.getWidth()-40);
		textNoti.setText("Event");
		textNoti.setColor(Color.BLACK);
		addActor(textNoti);
		
		groupNap = new Group();
		addActor(groupNap);
		button_nap = new MyButton[5];
		bonus = new GroupBonus[5];
		for (int i = 0; i < button_nap.length; i++) {
			final int id = i;
			// Placeholder caption; for i = 2 it reads "Get\n" + formatMoneyDetail(3000) + "\nby
			// $3". Lines below replace it, and init clears it to "".
			button_nap[i] = new MyButton(ResourceManager.shared().atlasMain.findRegion("khungavata"), "Get\n" + BaseInfo.formatMoneyDetail((i + 1) * 1000) + "\nby $" + (i + 1),
					ResourceManager.shared().font, Color.YELLOW, .9f) {
				@Override
				public void precessClicked() {
					// id is the loop index captured as a final, so button i buys the product at
					// index i. Only buttons with an index below listProduct.size() are made
					// visible by init.
					mainGame.ui.purchaseItem(listProduct.get(id).id);
				}
			};
			bonus[i] = new GroupBonus();
			bonus[i].setVisible(false);
			button_nap[i].addActor(bonus[i]);
			// The badge is placed from the button's height before the 4/3 resize below, so it sits
			// 25 above the unscaled top.
			bonus[i].setPosition(-15, button_nap[i].getHeight()+25);
			button_nap[i].setAlign(Align.left);
			button_nap[i].setSize(button_nap[i].getWidth()*4/3, button_nap[i].getHeight()*4/3);
			
			// Uses the scaled width. With a scaled width of 150, the x positions are 50, 220, 390,
			// 560 and 730.
			button_nap[i].setPosition(50 + (button_nap[i].getWidth() + 20) * i, 50);
			groupNap.addActor(button_nap[i]);
		}
		button_nap[0].setText("Get " + "\n" + BaseInfo.formatMoneyDetail(40000));
		button_nap[1].setText("Get " + "\n" + BaseInfo.formatMoneyDetail(110000));
		button_nap[2].setText("Get " + "\n" + BaseInfo.formatMoneyDetail(240000));
		button_nap[3].setText("Get " + "\n" + BaseInfo.formatMoneyDetail(600000));
		button_nap[4].setText("Get " + "\n" + BaseInfo.formatMoneyDetail(2000000));

		// Only four rows of labels are built, so only buttons 0–3 get this text block. Each row is
		// three lines inside the button at y 120, 60 and 20.
		label_nap = new Label[4][3];
		for (int i = 0; i < label_nap.length; i++) {
			label_nap[i][0] = new Label("Buy Ginto package", new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));
			label_nap[i][1] = new Label("A" + "\n" + "B", new Label.LabelStyle(ResourceManager.shared().font, new Color(1, 139f / 255f, 53f / 255f, 1)));
			label_nap[i][2] = new Label(" 44PH + VAT", new Label.LabelStyle(ResourceManager.shared().font, Color.YELLOW));

			label_nap[i][0].setFontScale(.9f);
			label_nap[i][1].setFontScale(.9f);
			label_nap[i][2].setFontScale(.9f);

			label_nap[i][0].setWidth(button_nap[i].getWidth() - 20);
			label_nap[i][1].setWidth(button_nap[i].getWidth() - 20);
			label_nap[i][2].setWidth(button_nap[i].getWidth() - 20);

			label_nap[i][0].setAlignment(Align.center);
			label_nap[i][1].setAlignment(Align.left);
			label_nap[i][2].setAlignment(Align.center);
			label_nap[i][0].setPosition(10, 120);
			label_nap[i][1].setPosition(10, 60);
			label_nap[i][2].setPosition(10, 20);

			button_nap[i].addActor(label_nap[i][0]);
			button_nap[i].addActor(label_nap[i][1]);
			button_nap[i].addActor(label_nap[i][2]);
		}

	}
	
	public void init(ArrayList<Product> listProduct,boolean isKM,String infoKM){
		try {
			khungKM.setVisible(isKM);
			if(isKM){
				lblKM.setText(infoKM);
				textNoti.setText(infoKM);
				// Measures the glyph width after the new text is set. If it exceeds the frame
				// width minus 20, the scrolling TextNoti is shown instead of the static label.
				if(lblKM.getGlyphLayout().width > khungKM.getWidth()-20){
					lblKM.setVisible(false);
					textNoti.setVisible(true);
				}else{
					lblKM.setVisible(true);
					textNoti.setVisible(false);
				}
			}
			else{
				lblKM.setVisible(false);
				textNoti.setVisible(false);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		this.listProduct = listProduct;
		// Hides every button first, so buttons left over from a longer earlier list do not stay
		// visible.
		for (int i = 0; i < button_nap.length; i++) {
			button_nap[i].setVisible(false);
		}

		for (int i = 0; i < listProduct.size(); i++) {
			button_nap[i].setVisible(true);
			if(listProduct.get(i).bonus>0){
				bonus[i].setVisible(true);
				// Integer percentage of bonus over value. For value 40000 and bonus 4000,
				// 4000*100/40000 = 10 and the badge shows "+10%".
				bonus[i].lbl.setText("+"+(listProduct.get(i).bonus*100/listProduct.get(i).value)+"%");
			}
			// Clears the button's own caption so it does not overlap the label_nap text that
			// carries the amounts.
			button_nap[i].setText("");
			label_nap[i][1].setText(BaseInfo.formatMoneyDetail(listProduct.get(i).value) + " + \n"
					+ BaseInfo.formatMoneyDetail(listProduct.get(i).bonus) + " (bonus)");
			label_nap[i][2].setText(listProduct.get(i).unit);
		}

	}
	/**
	 * Badge sized to its background region and not touchable, so taps reach the purchase button
	 * beneath it.
	 */
	public class GroupBonus extends Group{
		public  Label lbl;
	public GroupBonus() {
		Image bkg = new Image(ResourceManager.shared().atlasMain.findRegion("infoKM"));
		setSize(bkg.getWidth(), bkg.getHeight());
		setTouchable(Touchable.disabled);
		addActor(bkg);
		 lbl = new Label("10%", new Label.LabelStyle(ResourceManager.shared().font, Color.RED));
		addActor(lbl);
		lbl.setSize(getWidth(), getHeight());	
		lbl.setAlignment(Align.center);
	}
	}

}
