/*
 * Lets the loop run freely on its own thread while touches arrive, so the frame count and plane
 * position depend on timing; nothing is asserted, only printed.
 */
package cn.waps.ui;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the game with Robolectric as the Android host on a 1280x720 landscape screen:
 * mvn -q test -Dtest=Launcher -Dtouch="300,500;900,400"
 * A finger goes down at the first point and drags through the others, a second apart; the last
 * frame goes to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w1280dp-h720dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void play() throws Exception {
		GameView view = ShadowScreen.start();
		ShadowScreen screen = ShadowScreen.of(view);
		Thread.sleep(2000);
		// Only the first point is a down; the rest are moves, and no up is ever sent.
		int action = MotionEvent.ACTION_DOWN;
		for (String touch : System.getProperty("touch", "").split(";")) {
			// With no touch property the split yields one empty string, which is skipped, so the
			// run just idles.
			if (touch.isEmpty()) {
				continue;
			}
			String[] xy = touch.split(",");
			long now = SystemClock.uptimeMillis();
			view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
					Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()), 0));
			action = MotionEvent.ACTION_MOVE;
			Thread.sleep(1000);
		}
		// Stopping the loop first keeps it from drawing into the bitmap while it is compressed.
		screen.destroy();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("frames drawn: " + screen.frames + ", plane at " + view.plane.getX() + ","
				+ view.plane.getY());
	}
}
