/*
 * Wraps one libGDX Preferences store, opened once in the constructor, with getters and setters for
 * a username, a password and four boolean flags. Each setter calls flush right after writing, so
 * the value is persisted before the setter returns. Each boolean getter returns true when its key
 * has never been written.
 */
package com.game.casino.philippinegame.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {

	final String NAME = "am.casino.barahatayo";
	private Preferences pref;

	public MyPreferences() {
		// Gdx.app is only set once the libGDX application has started, so this object can only be
		// built after startup.
		pref = Gdx.app.getPreferences(NAME);

	}

	public String getUsername() {
		return pref.getString("username");
	}

	public void putUsername(String username) {
		pref.putString("username", username);
		pref.flush();
	}

	public String getPassword() {
		return pref.getString("password");
	}

	public void putPassword(String password) {
		pref.putString("password", password);
		pref.flush();
	}

	public boolean getNhacnen() {
		return pref.getBoolean("nhacnen", true);
	}

	public void putNhacnen(boolean nhacnen) {
		pref.putBoolean("nhacnen", nhacnen);
		pref.flush();
	}

	public boolean getAmthanh() {
		return pref.getBoolean("amthanh", true);
	}

	public void putAmthanh(boolean amthanh) {
		pref.putBoolean("amthanh", amthanh);
		pref.flush();
	}

	public boolean getNhanloimoi() {
		return pref.getBoolean("nhanloimoi", true);
	}

	public void putNhanloimoi(boolean nhanloimoi) {
		pref.putBoolean("nhanloimoi", nhanloimoi);
		pref.flush();
	}

	/**
	 * Uses its own key, separate from nhanloimoi, so the two flags are stored and toggled
	 * independently.
	 */
	public boolean getNhanloimoiKetBan() {
		return pref.getBoolean("nhanloimoiketban", true);
	}

	public void putNhanloimoiKetBan(boolean nhanloimoi) {
		pref.putBoolean("nhanloimoiketban", nhanloimoi);
		pref.flush();
	}

}
