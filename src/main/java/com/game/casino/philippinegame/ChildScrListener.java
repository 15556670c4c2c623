/*
 * Callback with no arguments that a dialog runs on a user's choice.
 */
package com.game.casino.philippinegame;

public interface ChildScrListener {
	void onChildScrDismiss();
}
