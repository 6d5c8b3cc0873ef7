package cn.waps.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import cn.waps.planewar.R;

public class EBullet {
	private Bitmap ebullet;
	private GameView gameView;
	private int x;
	private int y;
	public Boolean flag = false;
	private int width = 0;
	private int height;

	/**
	 * The view size is read once here, so the view must already be laid out; before layout it is
	 * 0.
	 */
	public EBullet(View v) {
		gameView = (GameView) v;
		width = v.getWidth();
		height = v.getHeight();
		initBitmap();
	}

	public int getwidth() {
		return ebullet.getWidth();
	}

	public int getHeight() {
		return ebullet.getHeight();
	}

	public void initBitmap() {
		ebullet = BitmapFactory.decodeResource(gameView.getResources(),
				R.drawable.emenybullet);
	}

	public void draweBullet(Canvas canvas) {
		// The image is drawn 10 px right of the stored x.
		canvas.drawBitmap(ebullet, x + 10, y, new Paint());
	}

	public void eBmove() {

		y += 10;
		// The bullet deactivates once y passes the view height captured at construction.
		if (y > height) {
			flag = false;
		}
	}

	public void seteXY(int x, int y) {
		this.x = x;
		this.y = y;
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

}
