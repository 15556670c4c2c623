/*
 * Loads and holds the game's shared textures, atlases, skins, fonts, sounds and text fields behind
 * one lazily created instance. Loading runs in two steps. load queues atlases, skins, sounds,
 * music and fonts on a libGDX AssetManager and also builds several textures straight from files.
 * After the manager has finished loading, getResource pulls each queued asset out, puts sounds and
 * music on the BaseInfo singleton, and builds sprites, button styles, text fields and indexed
 * region tables. Most public fields stay null until getResource has run, and getResource also
 * reads the card grid that load builds.
 */
package com.game.casino.philippinegame.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.game.casino.philippinegame.statics.BaseInfo;
import com.game.casino.philippinegame.statics.ItemType;
import com.game.casino.philippinegame.utils.MyTextField;

public class ResourceManager {
	private static ResourceManager _shared;

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static ResourceManager shared() {
		if (_shared == null) {
			_shared = new ResourceManager();
		}
		return _shared;
	}

	public TextureAtlas atlasMain, atlasTayo, atlasKeyBoard;
	public Skin skinMain, skinGameTayo, skinKeyboard;
	public BitmapFont font, fonttitle, fontbutton, fontLuckySpin, fontMoneyVang, fontMoneyDo;
	public Sprite background, logo, bkgPassword, bkgUsername, backgroundDialog;
	public TextureRegion bkglogin, bkg_noti, dtht2, bkgrow2, bkgrow1, bkgtable, banpoker, banphom, chat, khungdialog,
			khungdaugia, khungchonphong, bkgchongame;

	public TextButton.TextButtonStyle styleButton1, styleButton2;
	public MyTextField txtUsername, txtPassword, txtMaSoThe, txtSeri, txtUsername2, txtNewPass, txtOldPass, txtRePassword,
			txtConfirm, txtChat, txtLuckyNumber;

	
	// chi
	public TextureRegion[] chiRegions;
	public TextureRegion sap3ChiRegion, xepXongRegion;
	/**
	 * Filled in getResource with 53 faces: indices 0 to 51 are the first four rows of the card
	 * sheet in row order, and index 52 is the first cell of the fifth row.
	 */
	public TextureRegion card[];
	public TextureRegion[] thangTrangRegions, thangRegions, actionRegions, typecardRegions, waiting;

	/**
	 * Grid from splitting the card sheet, indexed [row][column]. It is built in load and read in
	 * getResource, so load must run first.
	 */
	private TextureRegion cardRegions[][];
	/**
	 * A single row of chip images split from the chip atlas region, so entries are read as
	 * chipRegions[0][i].
	 */
	public TextureRegion[][] chipRegions;



	/**
	 * Queued loads only become usable after the AssetManager reports them finished. The textures
	 * built here with new Texture are loaded at once on the calling thread, which must own the GL
	 * context. The AssetManager does not track those textures, so disposing the manager does not
	 * release them.
	 */
	public void load(AssetManager assetManager) {
		assetManager.load("main/gamecard.atlas", TextureAtlas.class);
		assetManager.load("main/gametayo.atlas", TextureAtlas.class);
		assetManager.load("main/keyboard/image.atlas", TextureAtlas.class);
		assetManager.load("main/gamecard.json", Skin.class);
		assetManager.load("main/gametayo.json", Skin.class);
		assetManager.load("main/keyboard/image.json", Skin.class);
		assetManager.load("main/sounds/alert.mp3", Sound.class);
		assetManager.load("main/sounds/bgmusic.mp3", Music.class);
		assetManager.load("main/sounds/chiabai.mp3", Sound.class);
		assetManager.load("main/sounds/countdown.mp3", Music.class);
		assetManager.load("main/sounds/lose.mp3", Sound.class);
		assetManager.load("main/sounds/win.mp3", Sound.class);
		assetManager.load("main/sounds/1_YOU_LOSE.mp3", Sound.class);
		assetManager.load("main/sounds/message.mp3", Sound.class);
		assetManager.load("main/sounds/timecount.mp3", Music.class);
		assetManager.load("main/sounds/totatca.mp3", Sound.class);
		assetManager.load("main/sounds/2_YUN_OH.mp3", Sound.class);
		assetManager.load("main/sounds/11_Great.mp3", Sound.class);
		assetManager.load("main/sounds/12_30_Panalo_Whoo.mp3", Sound.class);
		assetManager.load("main/sounds/13_Isang_Game_Pa.mp3", Sound.class);
		assetManager.load("main/sounds/14_Lets_Start.mp3", Sound.class);
		assetManager.load("main/sounds/15_More.mp3", Sound.class);
		assetManager.load("main/sounds/23_GetThis.mp3", Sound.class);
		assetManager.load("main/sounds/24_HurryUp_Faster.mp3", Sound.class);
		assetManager.load("main/sounds/25_ThankYou.mp3", Sound.class);
		assetManager.load("main/sounds/26_Shit.mp3", Sound.class);
		assetManager.load("main/sounds/27_OhWell.mp3", Sound.class);
		assetManager.load("main/sounds/28_Uy_Swerte.mp3", Sound.class);
		assetManager.load("main/sounds/29_Ugh.mp3", Sound.class);
		assetManager.load("main/sounds/3_DOS.mp3", Sound.class);
		assetManager.load("main/sounds/33_LetsPlayPrivately.mp3", Sound.class);
		assetManager.load("main/sounds/34_WhoWantsToBeADealer.mp3", Sound.class);
		assetManager.load("main/sounds/35_BadDay.mp3", Sound.class);
		assetManager.load("main/sounds/36_YeahComplete.mp3", Sound.class);
		assetManager.load("main/sounds/37_StraightFlash.mp3", Sound.class);
		assetManager.load("main/sounds/4_10_PASS.mp3", Sound.class);
		assetManager.load("main/sounds/6_Ready.mp3", Sound.class);
		assetManager.load("main/sounds/7_Talo_Ka_Na.mp3", Sound.class);
		assetManager.load("main/sounds/8_HAHAHA.mp3", Sound.class);
		assetManager.load("main/keyboard/fx_standard.wav", Sound.class);
		assetManager.load("main/keyboard/fx_delete.wav", Sound.class);
		assetManager.load("main/keyboard/fx_spacebar.wav", Sound.class);
		// One parameter object is shared by all six font loads and sets only the min filter.
		// getResource later sets both filters to Linear on each font texture.
		BitmapFontParameter parameter = new BitmapFontParameter();
		parameter.minFilter = Texture.TextureFilter.Linear;
		assetManager.load("font/font.fnt", BitmapFont.class, parameter);
		assetManager.load("font/fonttitle.fnt", BitmapFont.class, parameter);
		assetManager.load("font/fontbutton.fnt", BitmapFont.class, parameter);
		assetManager.load("font/spin.fnt", BitmapFont.class, parameter);
		assetManager.load("font/fontmoneydo.fnt", BitmapFont.class, parameter);
		assetManager.load("font/fontmoneyvang.fnt", BitmapFont.class, parameter);
		

		
		Texture texturecard = new Texture(Gdx.files.internal("main/cardall.png"));
		texturecard.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// Cell size is the sheet size divided by 13 and by 5 with integer division. For example, a
		// 1300 by 500 sheet gives 100 by 100 cells, and pixels past the last whole cell are
		// dropped.
		TextureRegion tmpcard = new TextureRegion(texturecard);
		// card sheet: 13 columns, 5 rows
		cardRegions = tmpcard.split(tmpcard.getRegionWidth() / 13, tmpcard.getRegionHeight() / 5);
		
		Texture textureKhungChonPhong = new Texture(Gdx.files.internal("data/khungchonphong.png"));
		textureKhungChonPhong.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		khungchonphong = new TextureRegion(textureKhungChonPhong);

		
		Texture textureKhungDauGia = new Texture(Gdx.files.internal("data/khungdialog2.png"));
		textureKhungDauGia.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		khungdaugia = new TextureRegion(textureKhungDauGia);
		
		Texture textureKhungDialog = new Texture(Gdx.files.internal("data/khungdialog1.png"));
		textureKhungDialog.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		khungdialog = new TextureRegion(textureKhungDialog);

		

		Texture textureBkgRow2 = new Texture(Gdx.files.internal("data/bkgrow2.png"));
		textureBkgRow2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkgrow2 = new TextureRegion(textureBkgRow2);
		
		Texture textureDtht2 = new Texture(Gdx.files.internal("data/dtht2.png"));
		textureDtht2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		dtht2 = new TextureRegion(textureDtht2);
		
		Texture textureBkgRow1 = new Texture(Gdx.files.internal("data/bkgrow1.png"));
		textureBkgRow1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkgrow1 = new TextureRegion(textureBkgRow1);

		Texture textureBanPoker = new Texture(Gdx.files.internal("data/banpoker.png"));
		textureBanPoker.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		banpoker = new TextureRegion(textureBanPoker);
		
		Texture textureBanPhom = new Texture(Gdx.files.internal("data/banphom.png"));
		textureBanPhom.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		banphom = new TextureRegion(textureBanPhom);

		
		Texture textureChat = new Texture(Gdx.files.internal("data/chat.png"));
		textureChat.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		chat = new TextureRegion(textureChat);


		Texture textureBkgLogin = new Texture(Gdx.files.internal("data/bkglogin.jpg"));
		textureBkgLogin.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkglogin = new TextureRegion(textureBkgLogin);

		Texture textureBkgNoti = new Texture(Gdx.files.internal("data/bkg_noti.png"));
		textureBkgNoti.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkg_noti = new TextureRegion(textureBkgNoti);
		

		// Both fields hold the same region object. Reassigning one field leaves the other alone,
		// but changing the region itself, for example flipping it, shows in both.
		bkgtable = bkglogin;
		
		Texture textureBkgChonGame = new Texture(Gdx.files.internal("data/bkg_room.jpg"));
		textureBkgChonGame.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkgchongame = new TextureRegion(textureBkgChonGame);

	}

	/**
	 * Each get must name a path queued in load, and each field must have the type queued there;
	 * for example, bgmusic.mp3 was queued as Music.
	 */
	public void getResource(AssetManager assetManager) {
		// Sounds and music are stored on the BaseInfo singleton rather than here, so other code
		// reaches them through BaseInfo.gI(). Each get returns a generic type, so a field whose
		// type differs from the queued class still compiles but fails with a ClassCastException
		// when assigned.
		BaseInfo.gI().media_alert = assetManager.get("main/sounds/alert.mp3");
		BaseInfo.gI().media_bg_music = assetManager.get("main/sounds/bgmusic.mp3");
		BaseInfo.gI().media_chiabai = assetManager.get("main/sounds/chiabai.mp3");
		BaseInfo.gI().media_countdown = assetManager.get("main/sounds/countdown.mp3");
		BaseInfo.gI().media_thua = assetManager.get("main/sounds/lose.mp3");
		BaseInfo.gI().media_message = assetManager.get("main/sounds/message.mp3");
		BaseInfo.gI().media_timecount = assetManager.get("main/sounds/timecount.mp3");
		BaseInfo.gI().media_to = assetManager.get("main/sounds/totatca.mp3");
		BaseInfo.gI().media_thang = assetManager.get("main/sounds/win.mp3");
		BaseInfo.gI().media_1_youlose = assetManager.get("main/sounds/1_YOU_LOSE.mp3");
		BaseInfo.gI().media_2_yun_oh = assetManager.get("main/sounds/2_YUN_OH.mp3");
		BaseInfo.gI().media_11_great = assetManager.get("main/sounds/11_Great.mp3");
		BaseInfo.gI().media_12_30_panalo_whoo = assetManager.get("main/sounds/12_30_Panalo_Whoo.mp3");
		BaseInfo.gI().media_13_isang_game_pa = assetManager.get("main/sounds/13_Isang_Game_Pa.mp3");
		BaseInfo.gI().media_14_lets_start = assetManager.get("main/sounds/14_Lets_Start.mp3");
		BaseInfo.gI().media_15_more = assetManager.get("main/sounds/15_More.mp3");
		BaseInfo.gI().media_23_getthis = assetManager.get("main/sounds/23_GetThis.mp3");
		BaseInfo.gI().media_24_hurryup = assetManager.get("main/sounds/24_HurryUp_Faster.mp3");
		BaseInfo.gI().media_25_thankyou = assetManager.get("main/sounds/25_ThankYou.mp3");
		BaseInfo.gI().media_26_shit = assetManager.get("main/sounds/26_Shit.mp3");
		BaseInfo.gI().media_27_ohwell = assetManager.get("main/sounds/27_OhWell.mp3");
		BaseInfo.gI().media_28_uy_swert = assetManager.get("main/sounds/28_Uy_Swerte.mp3");
		BaseInfo.gI().media_29_ugh = assetManager.get("main/sounds/29_Ugh.mp3");
		BaseInfo.gI().media_3_dos = assetManager.get("main/sounds/3_DOS.mp3");
		BaseInfo.gI().media_33_letsplay = assetManager.get("main/sounds/33_LetsPlayPrivately.mp3");
		BaseInfo.gI().media_34_whowanttobeadearl = assetManager.get("main/sounds/34_WhoWantsToBeADealer.mp3");
		BaseInfo.gI().media_35badday = assetManager.get("main/sounds/35_BadDay.mp3");
		BaseInfo.gI().media_36_yeahcomplete = assetManager.get("main/sounds/36_YeahComplete.mp3");
		BaseInfo.gI().media_37_straightflash = assetManager.get("main/sounds/37_StraightFlash.mp3");
		BaseInfo.gI().media_4_10_pass = assetManager.get("main/sounds/4_10_PASS.mp3");
		BaseInfo.gI().media_6_readdy = assetManager.get("main/sounds/6_Ready.mp3");
		BaseInfo.gI().media_7_talo_ka_ka = assetManager.get("main/sounds/7_Talo_Ka_Na.mp3");
		BaseInfo.gI().media_8_hahah = assetManager.get("main/sounds/8_HAHAHA.mp3");
		BaseInfo.gI().media_keyboardNormal = assetManager.get("main/keyboard/fx_standard.wav");
		BaseInfo.gI().media_keyboardDelete = assetManager.get("main/keyboard/fx_delete.wav");
		BaseInfo.gI().media_keyboardSpase = assetManager.get("main/keyboard/fx_spacebar.wav");
		atlasMain = assetManager.get("main/gamecard.atlas");
		atlasTayo = assetManager.get("main/gametayo.atlas");
		atlasKeyBoard = assetManager.get("main/keyboard/image.atlas");
		font = assetManager.get("font/font.fnt");
		// Sets both filters to Linear on the font's texture, because the load parameter set only
		// the min filter.
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fonttitle = assetManager.get("font/fonttitle.fnt");
		fonttitle.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontbutton = assetManager.get("font/fontbutton.fnt");
		fontbutton.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontLuckySpin = assetManager.get("font/spin.fnt");
		fontLuckySpin.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontMoneyDo = assetManager.get("font/fontmoneydo.fnt");
		fontMoneyDo.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontMoneyVang = assetManager.get("font/fontmoneyvang.fnt");
		fontMoneyVang.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		skinMain = assetManager.get("main/gamecard.json");
		skinGameTayo = assetManager.get("main/gametayo.json");
		// The skin's default-font is loaded through the skin rather than by the font loads above,
		// so its texture filter is set separately here.
		skinMain.getFont("default-font").getRegion().getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		skinKeyboard = assetManager.get("main/keyboard/image.json");
		// Comes from the bkg_noti entry in the atlas, not from the separately loaded bkg_noti file
		// texture held in the bkg_noti field.
		backgroundDialog = atlasMain.createSprite("bkg_noti");

		// Positions here fix the indices of thangRegions, so thangRegions[2] is the
		// rank_thangtrang region.
		String[] rank = { "rank_u", "rank_thang", "rank_thangtrang", "rank_mom", "rank_cong", "rank_lung" };

		// The two styles share the same font and differ only in font color.
		styleButton1 = new TextButton.TextButtonStyle();
		styleButton1.fontColor = Color.GRAY;
		styleButton1.font = font;
		styleButton2 = new TextButton.TextButtonStyle();
		styleButton2.fontColor = Color.WHITE;
		styleButton2.font = font;

		background = atlasMain.createSprite("bkg");
		logo = atlasMain.createSprite("logo");

		// createSprite returns a new Sprite on each call, so both fields draw the same image but
		// can be positioned and sized independently.
		bkgUsername = atlasMain.createSprite("bkg_edittext1");
		bkgPassword = atlasMain.createSprite("bkg_edittext1");
		// Each text field is one shared instance held on this object. All of them use skinMain
		// except txtLuckyNumber, which uses skinGameTayo.
		txtUsername = new MyTextField("", skinMain);
		txtUsername2 = new MyTextField("", skinMain);
		txtPassword = new MyTextField("", skinMain);
		txtRePassword = new MyTextField("", skinMain);
		txtMaSoThe = new MyTextField("", skinMain);
		txtSeri = new MyTextField("", skinMain);
		txtOldPass = new MyTextField("", skinMain);
		txtNewPass = new MyTextField("", skinMain);
		txtConfirm = new MyTextField("", skinMain);
		txtChat = new MyTextField("", skinMain);
		txtLuckyNumber = new MyTextField("", skinGameTayo);

		
		
		// findRegion returns null for a name that is not in the atlas, so a misspelled name leaves
		// a null entry here and the failure only shows later, when that entry is drawn.
		xepXongRegion = atlasMain.findRegion("xepxong");

		// Index i holds the region named chi(i+1), so chiRegions[0] is chi1.
		chiRegions = new TextureRegion[3];
		chiRegions[0] = atlasMain.findRegion("chi1");
		chiRegions[1] = atlasMain.findRegion("chi2");
		chiRegions[2] = atlasMain.findRegion("chi3");

		sap3ChiRegion = atlasMain.findRegion("sapchi");
		
		

		

		String[] maubinh = { "maubinh_rongcuon", "maubinh_sanhrong", "maubinh_5doi1sam", "maubinh_lucphebon",
				"maubinh_3caithung", "maubinh_3caisanh" };
		// Slots follow the order of the maubinh array, so thangTrangRegions[0] is
		// maubinh_rongcuon.
		thangTrangRegions = new TextureRegion[maubinh.length];
		for (int i = 0; i < maubinh.length; i++) {
			thangTrangRegions[i] = atlasMain.findRegion(maubinh[i]);
		}

		// Row r, column i of the sheet goes to card[13*r + i]. For example, card[27] is
		// cardRegions[2][1].
		card = new TextureRegion[53];
		for (int i = 0; i < 13; i++) {
			card[i] = cardRegions[0][i];
			card[i + 13] = cardRegions[1][i];
			card[i + 26] = cardRegions[2][i];
			card[i + 39] = cardRegions[3][i];
		}
		// Only the first cell of the fifth row is used, and the other cells of that row are not
		// copied into card.
		card[52] = cardRegions[4][0];

		// Filled in the order of the rank array declared above.
		thangRegions = new TextureRegion[rank.length];
		for (int i = 0; i < rank.length; i++) {
			thangRegions[i] = atlasMain.findRegion(rank[i]);
		}

		String[] action = { "action_xembai", "action_boluot", "action_check", "action_theo", "action_call",
				"action_upbo", "action_ford", "action_to", "action_raise" };
		// Slots follow the action array, so actionRegions[3] is action_theo and actionRegions[8]
		// is action_raise.
		actionRegions = new TextureRegion[action.length];
		for (int i = 0; i < action.length; i++) {
			actionRegions[i] = atlasMain.findRegion(action[i]);
		}
		
		String[] typeCard = { "type_mauthau", "type_doi", "type_thu", "type_samco", "type_sanh", "type_thung",
				"type_culu", "type_tuquy", "type_thungphasang" };
		// Slots follow the typeCard array, from type_mauthau at 0 to type_thungphasang at 8.
		typecardRegions = new TextureRegion[typeCard.length];
		for (int i = 0; i < typeCard.length; i++) {
			typecardRegions[i] = atlasMain.findRegion(typeCard[i]);
		}

		// The tile width is a fifth of the region width and the tile height is the full region
		// height, so split returns one row of five cells.
		chipRegions = atlasMain.findRegion("chip").split(
				atlasMain.findRegion("chip").getRegionWidth() / 5,
				atlasMain.findRegion("chip").getRegionHeight());
		// Region names are padded to two digits: i from 0 to 9 gives wait00 to wait09, and i equal
		// to 10 or 11 gives wait10 and wait11.
		waiting = new TextureRegion[12];
		for(int i=0; i<12; i++){
			if (i<10) waiting[i] = atlasMain.findRegion("wait0"+i);
			else waiting[i] = atlasMain.findRegion("wait"+i);
		}

		
	}

	/**
	 * For ItemType.AVATAR, names are 1-based, so id 0 maps to avatar1. Any other type maps to
	 * gift(idAvatar - 21), so id 22 gives gift1. Both lookups return null when the atlas has no
	 * region by that name.
	 */
	public TextureRegion getTRAvatar(int idAvatar, int type) {
		if (type == ItemType.AVATAR)
			return atlasMain.findRegion("avatar" + (idAvatar + 1));
		else
			return atlasMain.findRegion("gift" + (idAvatar - 21));
	}

	/**
	 * Uses the same 1-based avatar naming as getTRAvatar but reads from skinMain. Skin.getDrawable
	 * throws instead of returning null when the name is not found.
	 */
	public Drawable getDrawableAvatar(int idAvatar) {
		return skinMain.getDrawable("avatar" + (idAvatar + 1));
	}

}
