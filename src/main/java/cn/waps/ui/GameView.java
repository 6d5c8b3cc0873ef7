/*
 * Runs the game on a surface. When the surface is created it builds the background, the player
 * plane, the enemies and both bullet pools, then starts a thread that draws a frame about every
 * 100 ms until the surface is destroyed. Each frame locks the holder's canvas, draws the layers in
 * order (background, player, enemies, player bullets, enemy bullets) so later ones appear on top,
 * and then posts it. Touches move the player plane.
 */
package cn.waps.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.waps.planewar.DemoApp;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	DemoApp activity = null;
	BackGround backGround = null;
	Plane plane = null;
	EnemyManage enemy = null;
	BulletManage bulletManage = null;
	EbulletManage eBmanage = null;
	/**
	 * surfaceDestroyed clears this on the UI thread and the loop thread reads it, so volatile
	 * makes the stop visible to the loop.
	 */
	private volatile Boolean flag = true;
	SurfaceHolder holder;
	Canvas canvas = null;
	Thread thread = null;

	public GameView(DemoApp activity) {
		super(activity);
		this.activity = activity;
		holder = this.getHolder();
		holder.addCallback(this);
	}

	public BulletManage getbullet() {
		return bulletManage;
	}

	public EbulletManage getEBullet() {
		return eBmanage;
	}

	public Plane getPlane() {
		return plane;
	}

	public void drawGameView(Canvas canvas) {
		try {
			// The canvas argument is replaced here by the locked canvas.
			canvas = holder.lockCanvas(null);
			synchronized (holder) {
				canvas.drawColor(Color.BLACK);
				backGround.drawBackground(canvas);
				plane.drawPlane(canvas);
				enemy.drawEnemys(canvas);
				bulletManage.drawBullets(canvas);
				eBmanage.drawBullets(canvas);
				this.invalidate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// If locking fails and returns null, the drawing throws and is caught. Only a canvas
			// that was actually locked is posted.
			if (canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	public void run() {
		Canvas canvas = null;
		while (flag) {
			drawGameView(canvas);
			try {
				Thread.sleep(100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// These are built here, not in the constructor, because each one reads the view's width
		// and height.
		backGround = new BackGround(this);
		plane = new Plane(this);
		enemy = new EnemyManage(this);
		bulletManage = new BulletManage(this);
		// This rebuilds the static enemy-bullet pool that EnemyManage filled a line earlier.
		eBmanage = new EbulletManage(this);
		flag = true;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop stops after its current frame; its thread is joined, so it draws on no gone
		// surface and runs on beside no new loop when the surface comes back.
		flag = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		plane.moveTo((int) event.getX(), (int) event.getY());
		super.onTouchEvent(event);
		// The touch is taken, so the moves of a drag come here too.
		return true;
	}

}
