/*
 * An enemy plane falls down the screen, steers toward the player's x, and checks itself against
 * every player bullet. When hit or out of bounds it respawns near the top. EnemyManage calls move,
 * then draw and pzCheck while the plane is active, and sometimes fire. fire places a bullet from
 * the game view's enemy pool just under the plane.
 */
package cn.waps.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import cn.waps.planewar.R;

import java.util.Random;

public class EnemyPlane {

	private GameView gameView;
	private int x;
	private int y;
	private int px;
	private int dx;
	private int dy;
	private Bitmap enemyPlane;
	private EBullet eBullet;
	public boolean flag = true;
	int i;
	private Plane plane;

	public EnemyPlane(View v) {
		gameView = (GameView) v;
		eBullet = new EBullet(gameView);
		// Falls 8 to 22 pixels per move.
		dy = new Random().nextInt(15) + 8; // 飞机在往下方向移动的速度
		x = new Random().nextInt(800); // 飞机的x方向坐标
		y = new Random().nextInt(50) - 50; // 飞机的y方向坐标
		enemyPlane = BitmapFactory.decodeResource(v.getResources(),
				R.drawable.emenyplane);

	}

	public void draw(Canvas canvas) {
		if (flag) {
			canvas.drawBitmap(enemyPlane, x, y, new Paint());
		}
	}

	/**
	 * 碰撞检查
	 */
	public void pzCheck() {
		for (Bullet b : BulletManage.getAllBullets()) {
			if (this.flag && b.flag) {
				// This is a box-overlap test between the bullet and this plane's bitmap. On a hit,
				// both the plane and the bullet are deactivated.
				if (x <= b.getX() + b.getwidth() && y <= b.getY() + b.getHeight()
						&& b.getX() <= x + enemyPlane.getWidth()
						&& b.getY() <= y + enemyPlane.getHeight()) {
					this.flag = false;
					b.flag = false;
				}
			}
		}

	}

	public void move() {
		x += dx;
		y += dy;
		// 判断敌机与我机位置关系
		px = gameView.getPlane().getX(); // 获取我机飞机x坐标

		// dx is -6 to -4 when the plane is right of the player, and 3 to 5 when left of it. The
		// new dx takes effect on the next move.
		if (x > px) // 判断我机与敌机的位置关系，以便设置X轴移动方向
		{
			dx = new Random().nextInt(3) - 6;
		} else if (x < px) {
			dx = new Random().nextInt(3) + 3;
		} else {
			dx = 0;
		}
		// A plane deactivated by a hit is revived here on its next move, at y 0 to 3 and x 0 to
		// 1399.
		if (!flag || x <= -enemyPlane.getWidth() || x > 1400 || y > 720) {
			y = new Random().nextInt(4);
			x = new Random().nextInt(1400);
			flag = true;
		}
	}

	public void fire() {
		eBullet = gameView.getEBullet().geteBullet();
		eBullet.seteXY(x, y);
		// This replaces the y just set, so the bullet starts 10 pixels lower.
		eBullet.setY(y + 10);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
