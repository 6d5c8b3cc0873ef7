/*
 * The player plane starts at the bottom centre of the view and jumps to touch points. Every third
 * draw it takes a bullet from the shared player pool and places it at its own position.
 */
package cn.waps.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import cn.waps.planewar.R;

public class Plane {

	private int x;
	private int y;
	Bullet bullet;
	int width = 0;
	int height = 0;
	int i = 0;

	private Bitmap plane = null;
	GameView gameView = null;
	public Boolean flag = true;

	public Plane(View v) {
		gameView = (GameView) v;
		width = v.getWidth();
		height = v.getHeight();
		plane = BitmapFactory.decodeResource(gameView.getResources(),
				R.drawable.plane);
		// Example: a view 480 wide and a bitmap 60 wide give x = 210. y puts the bitmap 40 pixels
		// above the bottom.
		x = (width - plane.getWidth()) / 2;
		y = (height - plane.getHeight()) - 40;
	}

	public void setFlag(Boolean f) {
		flag = f;
	}

	public void drawPlane(Canvas canvas) {
		if (flag) {
			canvas.drawBitmap(plane, x, y, null);
		}
		// A new bullet is fired every third frame
		if (i % 3 != 2) {
			i++;
		} else {
			i = 0;
			bullet = BulletManage.getBullet();
			bullet.setXY(x - bullet.getwidth() / 2, y);
		}
	}

	/**
	 * Sets the bitmap's top-left corner, not its centre, to the touch point.
	 */
	public void moveTo(int mx, int my) {
		this.x = mx;
		this.y = my;
	}

	public void fire() {
		bullet = BulletManage.getBullet();
		bullet.setXY(x + 6, y);
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return plane.getWidth();
	}

}
