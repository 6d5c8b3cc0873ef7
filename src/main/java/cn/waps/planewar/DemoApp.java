/*
 * Opens the game by making a new GameView the activity's whole content.
 */
package cn.waps.planewar;

import android.app.Activity;
import android.os.Bundle;

import cn.waps.ui.GameView;

public class DemoApp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new GameView(this));
	}
}
