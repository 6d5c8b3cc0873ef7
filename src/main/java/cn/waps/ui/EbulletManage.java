/*
 * Keeps a static pool of 512 enemy bullets, rebuilt by each constructor. Active bullets are moved
 * and drawn each frame, and geteBullet claims the first free one.
 */
package cn.waps.ui;

import android.graphics.Canvas;
import android.view.View;

public class EbulletManage {

	private static EBullet ebs[] = new EBullet[512];
	GameView gameView = null;
	int i = 0;

	public EbulletManage(View v) {
		gameView = (GameView) v;
		for (int i = 0; i < ebs.length; i++) {
			ebs[i] = new EBullet(gameView);
		}
	}

	public void drawBullets(Canvas canvas) {
		for (EBullet eb : ebs) {
			if (eb.flag) {
				eb.eBmove();
				eb.draweBullet(canvas);
			}
		}
	}

	/**
	 * Returns null when no bullet is free.
	 */
	public EBullet geteBullet() {
		EBullet result = null;
		for (EBullet eb : ebs) {
			if (!eb.flag) {
				eb.flag = true;
				result = eb;
				break;
			}
		}
		return result;
	}

}
