// Stand-in for the Cocos2d-x engine's activity (the engine is the host, not served by the
// registry): an Activity that hands itself to Cocos2dxHelper when created.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only registers with the helper, whereas Cocos2d-x's onCreate also loads the native
		// libraries and builds the GL view.
		Cocos2dxHelper.init(this);
	}
}
