/*
 * Subclasses libGDX TextField, passing the skin or style constructors through unchanged;
 * MyKeyboard edits fields of this type.
 */
package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public class MyTextField extends TextField {

	public MyTextField(String text, Skin skin) {
		super(text, skin);
	}

	public MyTextField(String text, TextFieldStyle style) {
		super(text, style);
	}
}
