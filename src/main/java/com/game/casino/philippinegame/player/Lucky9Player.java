package com.game.casino.philippinegame.player;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.objects.ArrayCard;
import com.game.casino.philippinegame.objects.Card;
import com.game.casino.philippinegame.stagegame.base.CasinoStage;

/**
 * A Lucky 9 seat. cardHand shows backs while cardHand3Cay, under it at the same place, holds the
 * real cards of seat 0; clearing the backs uncovers them.
 */
public class Lucky9Player extends ABSUser {

	public Lucky9Player(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}

	/**
	 * Runs inside the ABSUser constructor: the seat's position, pos and casinoStage are set,
	 * the fields of this class are not. Cards and chip go on the side of the info box that faces
	 * the table's middle; seat 0 keeps its cards on the right.
	 */
	@Override
	protected void initPlayer() {
		cardHand3Cay = new ArrayCard(1, 550, pos != 0, 13, false, false, casinoStage.screen.game);
		float x;
		if (pos != 0 && getX() > 480)
			x = bkg_info.getX() - 10 - Card._W() * 0.6f * 2;
		else
			x = bkg_info.getX() + bkg_info.getWidth() + 10;
		float h = pos == 0 ? Card._H() : Card._H() * 0.6f;
		cardHand.setPosition(x, -h / 2);
		cardHand3Cay.setPosition(x, -h / 2);
		addActor(cardHand3Cay);

		// The chip sits 110 units from the seat towards the table's middle.
		float dx = 480 - getX();
		float dy = 270 - getY();
		float d = (float) Math.sqrt(dx * dx + dy * dy);
		chip.setPosition(dx * 110 / d, dy * 110 / d);

		if (pos == 0) {
			img_hand = new Image(ResourceManager.shared().atlasMain.findRegion("hand"));
			img_hand.setTouchable(Touchable.disabled);
			img_hand.setPosition(x + Card._W() / 2, h / 2);
			img_hand.addAction(Actions.forever(Actions.sequence(Actions.moveTo(img_hand.getX(), h / 2 - 20, 1),
					Actions.moveTo(img_hand.getX(), h / 2, 0.2f))));
			img_hand.setVisible(false);
		}
	}

	/**
	 * The drawn (third) card: for the local player the real card goes under the backs and a back
	 * is dealt on top; everyone else gets a back.
	 */
	@Override
	public void addToCardHand(int card, boolean isMe) {
		if (isMe)
			cardHand3Cay.addCard(card);
		addToCard(cardHand, 52, true, false, false);
	}
}
