/*
 * Sets the static self to each new instance after the engine's onCreate has run, so self always
 * holds the most recently created activity.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and its start; the native side reaches it through self.
 */
public class AppActivity extends Cocos2dxActivity {
	public static AppActivity self = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		self = this;
	}
}
