/*
 * A player bullet: a bitmap drawn at x, y, plus a flag that marks it in flight.
 */
package cn.waps.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import cn.waps.planewar.R;

public class Bullet {
	private Bitmap bullet;
	private GameView gameView;
	private int x;
	private int y;
	public Boolean flag = false;

	public Bullet(View v) {
		// The cast fails with ClassCastException unless v is a GameView.
		gameView = (GameView) v;
		bullet = BitmapFactory.decodeResource(gameView.getResources(),
				R.drawable.bullet);
	}

	public int getwidth() {
		return bullet.getWidth();
	}

	public int getHeight() {
		return bullet.getHeight();
	}

	public void drawBullet(Canvas canvas) {
		canvas.drawBitmap(bullet, x, y, new Paint());
	}

	// The bullet flies up 10 px per frame and goes back to the pool once it has left the top.
	public void moveTo() {
		y -= 10;
		// With a 20 px high bitmap, y must pass -20, so the bullet's bottom edge is above row 0
		// before it is freed.
		if (y < -getHeight()) {
			flag = false;
		}
	}

	public void setXY(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

}
