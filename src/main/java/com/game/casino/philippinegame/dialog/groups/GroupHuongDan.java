/*
 * Builds the rules panel, with a title, a column of game-name buttons and a vertically scrolling,
 * word-wrapped label that shows the rules text for one game at a time. initGroup creates every
 * actor and fills the name and rules arrays. It then calls resetButton(0), so the panel opens on
 * the first game. Each button's click handler passes its own index to resetButton, which dims
 * every button, highlights the chosen one and swaps the label text. resetButton reads
 * btn_luatchoi, label and luatchoi, which exist only after initGroup has run, so calling it
 * earlier fails on null fields.
 */
package com.game.casino.philippinegame.dialog.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.game.casino.philippinegame.MainGame;
import com.game.casino.philippinegame.dialog.BaseDialog;
import com.game.casino.philippinegame.dialog.BaseGroup;
import com.game.casino.philippinegame.manager.ResourceManager;
import com.game.casino.philippinegame.utils.MyButton;

public class GroupHuongDan extends BaseGroup {

	/**
	 * One button per entry of TENGAME, so a button's index is also the index of its rules text in
	 * luatchoi.
	 */
	private MyButton btn_luatchoi[];
	/**
	 * Rules text indexed in step with TENGAME and btn_luatchoi; resetButton looks up the entry at
	 * the clicked button's index.
	 */
	private String luatchoi[];
	private String TENGAME[];
	private Label label;

	public GroupHuongDan(MainGame game,BaseDialog dialog) {
		super(game,dialog);

	}


	@Override
	public void initGroup() {
		Image bkg = new Image(ResourceManager.shared().khungdialog);
		addActor(bkg);
		// Width is fixed at 860 while height is twice the texture's natural height; the group then
		// takes this size, so every later position is relative to these dimensions.
		bkg.setSize(860, bkg.getHeight() * 2);
		setSize(bkg.getWidth(), bkg.getHeight());
		// Centering the origin makes any scale or rotation applied to the group pivot around its
		// middle rather than its bottom-left corner.
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		final TextureRegion region = ResourceManager.shared().atlasMain
				.findRegion("buttonsmall");

		Label tinnhan = new Label("Rules", 
				new Label.LabelStyle(ResourceManager.shared().fonttitle,
						Color.WHITE));
		tinnhan.setWidth(getWidth());
		tinnhan.setAlignment(Align.center);
		// Puts the title's bottom edge 4/3 of its own height below the group's top, leaving a gap
		// of a third of a line above it.
		tinnhan.setPosition(0, getHeight() - tinnhan.getHeight() * 4 / 3);
		tinnhan.setTouchable(Touchable.disabled);
		addActor(tinnhan);

		TENGAME = new String[5];
		TENGAME[0] = "Tong Itan";
		TENGAME[1] = "Tong Its La ban";
		TENGAME[2] = "Pusoy Dos";
		TENGAME[3] = "Lucky 9";
		TENGAME[4] = "PekWa";

		// The game buttons are created and positioned but not added to the group
		btn_luatchoi = new MyButton[TENGAME.length];
		// The first button sits two region heights plus 20 below the top; with a 40-pixel region
		// that is height - 100.
		float yBegin = getHeight() - region.getRegionHeight() * 2 - 20f;
		// getRegionHeight is an int, so 3 / 2 is integer arithmetic done before widening to float:
		// a 41-pixel region gives 61, not 61.5.
		float hButton = region.getRegionHeight() * 3 / 2;
		for (int i = 0; i < TENGAME.length; i++) {
			// The loop variable changes on each pass, so the handler captures this final copy;
			// each button therefore reports its own index.
			final int k = i;
			btn_luatchoi[i] = new MyButton(region, TENGAME[i],
					ResourceManager.shared().font,Color.BLUE) {
				@Override
				public void precessClicked() {
					resetButton(k);
				}
			};
			// Buttons share x = 35 and step downward by hButton, so index 0 is highest and index 4
			// sits at yBegin - 4 * hButton.
			btn_luatchoi[i].setPosition(35, yBegin - i * hButton);
		}
		label = new Label("FUCK", new Label.LabelStyle(
				ResourceManager.shared().font, Color.WHITE));
		ScrollPane scrollPane = new ScrollPane(label);
		// The pane starts 10 to the right of the button column's x, so with the button at 35 its
		// left edge is at 45, and it sits 30 above the bottom.
		scrollPane.setPosition(btn_luatchoi[0].getX()+10, 30);
		// Only vertical scrolling is allowed; together with wrapping, long rules text grows
		// downward instead of sideways.
		scrollPane.setScrollingDisabled(true, false);
		// Width runs to 20 short of the right edge, for example 860 - 45 - 20 = 795; height is the
		// group height minus 4/3 of one button step.
		scrollPane.setSize(getWidth() - scrollPane.getX() -20,
				getHeight() - hButton*4/3);
		// Giving the label the pane's width sets the line length at which wrapping breaks the
		// rules text.
		label.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		label.setWrap(true);
		addActor(scrollPane);

		// Seven slots, filled for indices 0 to 4 to match the five names in TENGAME.
		luatchoi = new String[7];
		luatchoi[0] = "TONG-ITAN\n"
				+ "\nHIGHLIGHTS\n"
				+ "-\tClassic Tong-its\n"
				+ "HOW TO PLAY\n"
				+ "-\tThe game is played by 3 players.\n"
				+ "-\tFirst player will have 13 cards and other 2 players will have 12 cards.\n"
				+ " -\tPlayer may pick up a card from the deck or from the dumped cards.\n"
				+ " -\tPlayer can drop the completed \u201cBahay\u201d( Combinations of 3 or 4 of a kind or minimum of a 3 cards Straight Flush.) combination\n"
				+ " Bahay Example:\n"
				+ "Three of a kind: 3(H) \u2013 3(S) \u2013 3(D)\n"
				+ "Four of a kind: A(F) \u2013 A(S) \u2013 A(H) \u2013 A(D)\n"
				+ "Straight Flush (3 Cards) : K(S) \u2013 Q(S) \u2013 J(S)\n"
				+ "Straight Flush (5 Cards) : 9(S) \u2013 8(S) \u2013 7(S) \u2013 6(S) \u2013 5(S)\n"
				+ "-\tPlayer can make \u201cSapaw\u201d (Connecting to opponents exposed card)\n"
				+ "\n"
				+ "HOW TO WIN\n"
				+ "a.\tWin by tong its - If player is able to use all card combinations\n"
				+ "b.\tWin by Deck Runs Out \u2013 The player who has the least or lowest amount of points wins the game.\n"
				+ "c.\tPlayer ties the game \u2013 If two players tied, pot will be divided. If all players tied the game, bet will return.\n"
				+ "\tCARD POINT VALUE\n"
				+ "ACE = 1 point\n Cards = 2 to 9 = face value points\n"
				+ "Cards = 10, J, Q and K = 10 points\n"
				+ "\n"
				+ "NOTE: In case of disconnection or intentionally leave DURING THE GAME bet still applies and game continues.";
				;

		luatchoi[1] = "TONG-ITS LABAN\n"
				+ "\nHIGHLIGHTS\n"
				+ "-\tCan offer draw/Fight/fold\n"
				+ "HOW TO PLAY\n"
				+ "-\tThe game is played by 3 players.\n"
				+ "-\tFirst player will have 13 cards and other 2 players will have 12 cards.\n"
				+ " -\tPlayer may pick up a card from the deck or from the dumped cards.\n"
				+ " -\tPlayer can drop the completed \u201cBahay\u201d( Combinations of 3 or 4 of a kind or minimum of a 3 cards Straight Flush.) combination\n"
				+ " Bahay Example:\n"
				+ "Three of a kind: 3(H) \u2013 3(S) \u2013 3(D)\n"
				+ "Four of a kind: A(F) \u2013 A(S) \u2013 A(H) \u2013 A(D)\n"
				+ "Straight Flush (3 Cards) : K(S) \u2013 Q(S) \u2013 J(S)\n"
				+ "Straight Flush (5 Cards) : 9(S) \u2013 8(S) \u2013 7(S) \u2013 6(S) \u2013 5(S)\n"
				+ "-\tPlayer can make \u201cSapaw\u201d (Connecting to opponents exposed card)\n"
				+ "\n"
				+ "HOW TO WIN\n"
				+ "a.\tWin by tong its - If player is able to use all card combinations\n"
				+ "b.\tWin by Deck Runs Out \u2013 The player who has the least or lowest amount of points wins the game.\n"
				+ "c.\tPlayer ties the game \u2013 If two players tied, pot will be divided. If all players tied the game, bet will return.\n"
				+ "d.\tWin by Fight - A player who has Bahay, and believes that both the other players have a higher point total or will fold, can offer a Draw at the start of his or her turn (before picking up a card).\n"
				+ " A Player cannot call Draw:\n"
				+ "a)\tIf someone Sapaw on any of Player\u2019s Bahay since his previous turn (Sunog),\n"
				+ " b)\tIf a Player Sapaw on his own Bahay in his previous turn (Sapaw sa sarili/ Sunog sa Sarili).\n"
				+ " \n"
				+ "In either case, you must wait until your next turn before you are able to call Draw.\n"
				+ " \n"
				+ "CARD POINT VALUES\n"
				+ "ACE = 1 point\n Cards = 2 to 9 = face value points\n"
				+ "Cards = 10, J, Q and K = 10 points\n"
				+ "\n"
				+ "NOTE: In case of disconnection or intentionally leave DURING THE GAME bet still applies and game continues."
				;

		luatchoi[2] = "PUSOY DOS\n"
				+ " \n"
				+ " HOW TO PLAY\n"
				+ " -\t3 to 4 players can play\n"
				+ " -\tGame begins with the player holding 3 of Flowers\n"
				+ " -\tSeries of cards can be dumped in the center of the table\n"
				+ " -\tIf all players pass the turn, the player who made the last dump will have to make a new turn and can dump any card or any different combination of the card.\n"
				+ " -\tNeed to dump all cards and winner takes all\n"
				+ " \n"
				+ " HOW TO WIN:\n"
				+ " First player to dump all of his cards on hand is the winner.\n"
				+ " \n"
				+ " Card Ranking:\n"
				+ "  1.\t2 being the highest, 3 being the lowest,\n"
				+ " 2.\tAce being the highest 2 is the lowest ,ONLY applied in Straight and Straight Flush (2<3<4<5<6<7<8<9<10<J<Q<K<A)\n"
				+ " 3.\t3 being the lowest 2 is the highest for Single, Pair, three of a kind,four of a kind ,flush, full house(3<4<5<6<7<8<9<10<J<Q<K<A<2)\n"
				+ " 4.\tSuit Orders: Diamond > Heart> Spade> Flower\n"
				+ " 5.\t 5 Card Combination:  ROYAL FLUSH > STRAIGHT FLUSH > FOUR OF A KIND > FULL HOUSE> FLUSH>STRAIGHT\n"
				+ "  A single card can be beaten by a single card: (3<4<5<6<7<8<9<10<J<Q<K<A<2)\n"
				+ " Ex: 5D > 3H     :    6S <6F   : AS < 2H\n"
				+ " \n"
				+ " A pair can be beaten by a pair: (3<4<5<6<7<8<9<10<J<Q<K<A<2)\n"
				+ " Ex: 7S, 7D > 7H, 7F\n"
				+ " \n"
				+ " A three of a kind can be beaten by a three of a kind: (3<4<5<6<7<8<9<10<J<Q<K<A<2)\n"
				+ " Ex: 5D, 5H, 5S > 4D, 4H, 4S\n"
				+ " \n"
				+ " Straight: Consist of five cards of consecutive rank mixed suits: (2<3<4<5<6<7<8<9<10<J<Q<K<A)\n"
				+ " Ex: AD, 2S, 3S, 4 H, 5H > 2D, 3H, 4D, 5S, 6D\n"
				+ " \n"
				+ " Flush: Consist of any five cards of the same suit (3<4<5<6<7<8<9<10<J<Q<K<A<2)\n"
				+ " Ex: 9H, AH, JH, 5H, 3H > 5S, JS, 9S, 6S, 4S   :  9H, AH, JH, 5H, 3H > 10H, 8H, 2H, 4H, 6H\n"
				+ " \n"
				+ " Full house: Consist of three cards of one rank and two another rank (3<4<5<6<7<8<9<10<J<Q<K<A<2)\n"
				+ " Ex: 9D, 9H, 9S, 5H, 5S > 8D, 8H, 8S, 4S, 4H\n"
				+ " \n"
				+ " Four of a kind (Quads): four cards of one rank with any card (Kicker determines the winner)  (3<4<5<6<7<8<9<10<J<Q<K<A<2)\n"
				+ " Ex: 3D, 3H, 3S, 3F, KD > 4D, 4H, 4S, 4F, QD  : 3D, 3H, 3S, 3F, 5D > 4D, 4H, 4S, 4F, 5H\n"
				+ "   \n"
				+ " Straight Flush: Consist of five consecutive cards of the same suit (2<3<4<5<6<7<8<9<10<J<Q<K<A)\n"
				+ " Ex: 2S, 3S, 4S, 5S, 6S > 2F,3F,4F,5F,6F   :  2S, 3S, 4S, 5S, 6S < 7S, 8S, 9S, 10S, JS\n"
				+ " \n"
				+ " Royal Flush: Consist of Ace, King, Queen, Jack and 10 witth same suit (2<3<4<5<6<7<8<9<10<J<Q<K<A)\n"
				+ " Ex: AH, KH, QH, JH, 10H > AF, KF, QF, JF, 10F\n"
				+ " \n"
				+ " NOTE: In case of disconnection or intentionally leave DURING THE GAME bet still applies and game continues.";
				;

		luatchoi[3] = "LUCKY-9\n"
				+ "\n"
				+ "HOW TO PLAY\n"
				+ "-\tThe Game is played by minimum of 2 player and maximum of 5 players. (including the dealer)\n"
				+ "-\tPlayer will play the game clockwise\n"
				+ "-\tEach game has 1 dealer, in this game.\n"
				+ "-\tPlayer has to place the bet before the time runs out.\n"
				+ "-\tDealer will give 2 cards to each player\n"
				+ "-\tPlayer/Dealer will check/redeem the cards or ask for another \u201cHit\u201d Max of 1 \u201cHIT\u201d per game\n"
				+ "-\tHIT \u2013 Player can ask 1 card from the dealer (Player can HIT once every round)\n"
				+ " -\tSTAY \u2013 Player is ok with his card already\n"
				+ "-\tRemember Dealer versus every Player.\n"
				+ "HOW TO WIN\n"
				+ "-\tPlayer who have higher card wins.\n"
				+ "-\tIf dealer have a total of 9, dealer automatically wins.  Tie applies.\n"
				+ "-\tIf card combination is more than ten example:\n"
				+ "9 and 8 is 17 so value is 7 ie. 10 is deducted from the total\n"
				+ "-\tPlayer can ask 1 card from the dealer (HIT) to add up his/her card value one time per round.\n"
				+ "CARD POINT VALUE\n"
				+ "-\tFrom Ace to the 9, the score is same as its value of the card\n"
				+ " -\t10, J, Q and K are counted by 0 point\n"
				+ "-\tACE = 1\n"
				+ "-\tCards = 2, 3, 4, 5, 6, 7, 8, and 9 Zero for 10, (K), (Q) and (J)\n"
				+ "\n"
				+ "NOTE: In case of disconnection or intentionally leave DURING THE GAME bet still applies and game continues.";
				;

		luatchoi[4] = "PEKWA\n"
				+ "\n"
				+ "HOW TO PLAY\n"
				+ "-\tPlayed by 4 players with 13 cards each.\n"
				+ "-\tPlayer who have the #7 card, game/app will select randomly who starts first\n"
				+ "-\tDuring the game, player can dump #6 to the lowest card or #8 to the highest card face up\n"
				+ "-\tlower cards are placed left and higher cards are placed in right side\n"
				+ " -\tEvery press of the \u201cPass\u201d Button, the player will receive a certain deduction on his in-game ginto.\n"
				+ "HOW TO WIN\n"
				+ "Player who dump all cards first wins the game\n"
				+ "CARD STRUCTURE\n"
				+ " From lowest to the highest card face up\n"
				+ "Diamond = A, 2, 3, 4, 5, 6, 7, 8, 9, J, Q, and K\n"
				+ "Heart = A, 2, 3, 4, 5, 6, 7, 8, 9, J, Q, and K\n"
				+ "Spades = A, 2, 3, 4, 5, 6, 7, 8, 9, J, Q, and K\n"
				+ "Flowers = A, 2, 3, 4, 5, 6, 7, 8, 9, J, Q, and K\n"
				+ "NOTE: In case of disconnection or intentionally leave DURING THE GAME bet still applies and game continues.";
				;

		// Selecting index 0 replaces the label's initial text with the first game's rules and
		// leaves only the first button highlighted.
		resetButton(0);
	}

	/**
	 * Marks game i as selected. The argument must be a valid index into both btn_luatchoi and
	 * luatchoi; any other value throws ArrayIndexOutOfBoundsException.
	 */
	public void resetButton(int i) {
		// All buttons are reset to gray first, so only the one recolored below stays white.
		// Reversing the two steps would leave every button gray.
		for (int j = 0; j < btn_luatchoi.length; j++) {
			btn_luatchoi[j].setTextColor(Color.GRAY);
		}
		btn_luatchoi[i].setTextColor(Color.WHITE);
		// Only the label's text changes; the pane keeps its size and position, and its vertical
		// scroll range follows the length of the new text.
		label.setText(luatchoi[i]);
	}
}
