/*
 * Keeps a static pool of 256 player bullets shared by every instance. getBullet claims the first
 * inactive one, and drawBullets moves and draws only the active ones.
 */
package cn.waps.ui;

import android.graphics.Canvas;
import android.view.View;

public class BulletManage {

	private static Bullet[] bs = new Bullet[256];
	GameView gameView = null;

	public BulletManage(View v) {
		gameView = (GameView) v;

		for (int i = 0; i < bs.length; i++) {
			bs[i] = new Bullet(gameView);
		}

	}

	public void drawBullets(Canvas canvas) {
		for (Bullet b : bs) {
			if (b.flag) {
				b.moveTo();
				b.drawBullet(canvas);
			}

		}
	}

	/**
	 * Returns null when all 256 are active.
	 */
	public static Bullet getBullet() {
		Bullet result = null;
		for (Bullet b : bs) {
			if (!b.flag) {
				b.flag = true;
				result = b;
				break;
			}
		}
		return result;
	}

	public static Bullet[] getAllBullets() {
		return bs;
	}

}
