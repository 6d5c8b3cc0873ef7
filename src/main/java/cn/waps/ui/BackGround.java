/*
 * Draws a scrolling background for the game view from two copies of one bitmap. The constructor
 * reads the view size, so the view must already be laid out. drawBackground runs once per frame.
 * It moves both copies down 6 pixels and puts each back one screen above the view when it reaches
 * the bottom.
 */
package cn.waps.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.view.View;

import cn.waps.planewar.R;

public class BackGround {

	GameView gameView = null;
	private Boolean flag = true;
	int width;
	int height;
	Rect src = null;
	Rect front = null;
	Rect after = null;
	int downy = 0;
	int upy = 0;
	Bitmap backGround;
	Bitmap backGround1;

	public BackGround(View v) {
		gameView = (GameView) v;
		width = v.getWidth();
		height = v.getHeight();
		downy = 0;
		// The second copy starts one screen height above the first, so the two together fill the
		// view.
		upy = -height;
		src = new Rect(0, 0, 320, 480);
		front = new Rect(0, 0, width, height);
		after = new Rect(0, -height, width, 0);
		backGround = BitmapFactory.decodeResource(v.getResources(),
				R.drawable.background);
		backGround1 = BitmapFactory.decodeResource(v.getResources(),
				R.drawable.background);
	}

	// Two copies of the background scroll down and wrap around to make an endless strip
	public void drawBackground(Canvas canvas) {

		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG));
		upy += 6;
		downy += 6;
		front.set(0, downy, width, height + downy);
		after.set(0, upy, width, height + upy);
		canvas.drawBitmap(backGround, null, front, null);
		canvas.drawBitmap(backGround1, null, after, null);
		// Each wrap is checked after drawing. With height 480, downy reaches 480 on frame 80 and
		// jumps to -480, while upy is then 0.
		if (downy >= height) {
			downy = -height;
		}
		if (upy >= height) {
			upy = -height;
		}

	}

}
