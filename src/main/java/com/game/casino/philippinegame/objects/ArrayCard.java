package com.game.casino.philippinegame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.statics.Res;

import java.util.ArrayList;

/**
 * A row of cards laid out left to right from the group's origin, overlapping by half a card and
 * squeezed to fit maxWidth. Cards are built with new Card() so the static card type set for the
 * game is kept; type, maxCard and flag are accepted as the callers pass them but not read here.
 */
public class ArrayCard extends Group {
	private ArrayList<Card> arrCard = new ArrayList<Card>();
	private float maxWidth;
	private float scale;
	private boolean isInOne;

	public ArrayCard(int type, int maxWidth, boolean isSmall, int maxCard, boolean flag, boolean isTouch,
			MainGame mainGame) {
		this.maxWidth = maxWidth;
		// Other players' hands are drawn at 60 percent.
		scale = isSmall ? 0.6f : 1f;
		setTouchable(isTouch ? Touchable.childrenOnly : Touchable.disabled);
	}

	public void setArrCard(int[] ids) {
		setArrCard(ids, false, false, false);
	}

	/**
	 * Replaces the row. isDearling flies each card in from the table's middle as a back and shows
	 * its face on landing; inOne stacks the cards on one spot; isFlip turns each face up from its
	 * back in place.
	 */
	public void setArrCard(int[] ids, final boolean isDearling, boolean inOne, final boolean isFlip) {
		removeAllCard();
		isInOne = inOne;
		for (int i = 0; i < ids.length; i++) {
			arrCard.add(newCard(ids[i]));
		}
		reAddAllCard();
		if (isDearling || isFlip) {
			final ArrayList<Card> cards = new ArrayList<Card>(arrCard);
			final int[] idsF = ids.clone();
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < cards.size(); i++) {
						final Card card = cards.get(i);
						final int id = idsF[i];
						card.clearActions();
						card.setId(52);
						if (isDearling) {
							float xEnd = card.getX();
							float yEnd = card.getY();
							card.setPosition(480 - card.getWidth() / 2 - getParent().getX() - getX(),
									270 - card.getHeight() / 2 - getParent().getY() - getY());
							card.addAction(Actions.sequence(Actions.delay(i * 0.1f),
									Actions.moveTo(xEnd, yEnd, Res.speedCard), Actions.run(new Runnable() {
										@Override
										public void run() {
											card.setId(id);
										}
									})));
						} else {
							card.addAction(Actions.sequence(Actions.scaleTo(0, 1, 0.15f), Actions.run(new Runnable() {
								@Override
								public void run() {
									card.setId(id);
								}
							}), Actions.scaleTo(1, 1, 0.15f)));
						}
					}
				}
			});
		}
	}

	private Card newCard(int id) {
		Card card = new Card();
		card.setSize(card.getWidth() * scale, card.getHeight() * scale);
		card.setOrigin(card.getWidth() / 2, card.getHeight() / 2);
		card.setId(id);
		return card;
	}

	public void addCard(int id) {
		arrCard.add(newCard(id));
		reAddAllCard();
	}

	public void removeCardByID(int id) {
		Card card = getCardbyID(id);
		if (card != null) {
			arrCard.remove(card);
			reAddAllCard();
		}
	}

	public void removeAllCard() {
		arrCard.clear();
		clearChildren();
	}

	/**
	 * Lays the row out again: every card is re-added in order and put at its place.
	 */
	public void reAddAllCard() {
		clearChildren();
		int n = arrCard.size();
		if (n == 0) {
			setSize(0, 0);
			return;
		}
		float w = arrCard.get(0).getWidth();
		float step = isInOne ? 0 : w / 2;
		if (n > 1 && w + step * (n - 1) > maxWidth)
			step = (maxWidth - w) / (n - 1);
		for (int i = 0; i < n; i++) {
			Card card = arrCard.get(i);
			card.setPosition(i * step, 0);
			addActor(card);
		}
		setSize(w + step * (n - 1), arrCard.get(0).getHeight());
	}

	/**
	 * Drops any lift and running move, and puts the cards back at their places.
	 */
	public void reSet() {
		for (int i = 0; i < arrCard.size(); i++) {
			arrCard.get(i).clearActions();
			arrCard.get(i).setChoose(false);
			arrCard.get(i).setScale(1);
		}
		reAddAllCard();
	}

	public void setAllMo(boolean isMo) {
		for (int i = 0; i < arrCard.size(); i++) {
			arrCard.get(i).setMo(isMo);
		}
	}

	/**
	 * The last card with this id (the newest of several backs), or null.
	 */
	public Card getCardbyID(int id) {
		for (int i = arrCard.size() - 1; i >= 0; i--) {
			if (arrCard.get(i).getId() == id)
				return arrCard.get(i);
		}
		return null;
	}

	public Card getCardbyPos(int pos) {
		return arrCard.get(pos);
	}

	public int getSize() {
		return arrCard.size();
	}

	public int getSizeArrayCard() {
		return arrCard.size();
	}

	public int[] getArrCardAll() {
		int[] ids = new int[arrCard.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = arrCard.get(i).getId();
		}
		return ids;
	}
}
