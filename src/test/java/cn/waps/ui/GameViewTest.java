/*
 * Robolectric tests of the game on a 1280x720 landscape screen, drawn through ShadowScreen's
 * bitmap surface. Each test starts the game as the app does, lets its loop post one frame and
 * stops it, then drives draw, move and collision methods by hand. Player bullets come from static
 * BulletManage methods, so setup frees them all; a new EbulletManage resets the enemy pool.
 */
package cn.waps.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.waps.planewar.R;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreen.class, qualifiers = "w1280dp-h720dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {
	GameView view;
	ShadowScreen screen;
	Canvas canvas;
	Bitmap enemyArt;

	// The game starts as DemoApp starts it; once it has drawn a frame its loop is stopped, so that
	// each test drives the world on its own.
	@Before
	public void start() throws Exception {
		view = ShadowScreen.start();
		screen = ShadowScreen.of(view);
		// Destroying the surface joins the loop thread, so nothing moves the world while a test
		// runs.
		screen.awaitFrames(1);
		screen.destroy();
		canvas = new Canvas(screen.frame);
		enemyArt = BitmapFactory.decodeResource(view.getResources(), R.drawable.emenyplane);
		for (Bullet b : BulletManage.getAllBullets()) {
			b.flag = false;
		}
	}

	@Test
	public void loopDrawsFramesUntilSurfaceIsDestroyed() {
		assertTrue(screen.frames >= 1);
		assertEquals(view.backGround.backGround.getPixel(0, 240), screen.frame.getPixel(0, 360));
		assertFalse(screen.painter.isAlive());
	}

	@Test
	public void backgroundScrollsAndWraps() {
		BackGround bg = view.backGround;
		// Trace: on the first draw downy at height-6 wraps to -height while upy moves 6 to
		// height-6; on the next draw downy goes to -height+6 and upy wraps, so each draw scrolls 6
		// px.
		bg.downy = bg.height - 6;
		bg.upy = bg.height - 12;
		bg.drawBackground(canvas);
		assertEquals(-bg.height, bg.downy);
		assertEquals(bg.height - 6, bg.upy);
		bg.drawBackground(canvas);
		assertEquals(-bg.height + 6, bg.downy);
		assertEquals(-bg.height, bg.upy);
	}

	@Test
	public void planeFiresEveryThirdFrameAndBulletLeavesAtTop() {
		Plane plane = view.plane;
		// Reset so the third draw, not the first two, claims a bullet: one shot per three draws.
		plane.i = 0;
		plane.bullet = null;
		plane.drawPlane(canvas);
		plane.drawPlane(canvas);
		assertNull(plane.bullet);
		plane.drawPlane(canvas);
		Bullet b = plane.bullet;
		assertTrue(b.flag);
		assertEquals(plane.getX() - b.getwidth() / 2, b.getX());
		assertEquals(plane.getY(), b.getY());
		view.bulletManage.drawBullets(canvas);
		assertTrue(b.getY() < plane.getY());
		while (b.flag) {
			assertTrue(b.getY() >= -b.getHeight());
			view.bulletManage.drawBullets(canvas);
		}
		assertTrue(b.getY() < -b.getHeight());
	}

	@Test
	public void touchAndDragMovePlane() {
		View window = view.getRootView();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 500, 0));
		assertEquals(300, view.plane.getX());
		assertEquals(500, view.plane.getY());
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 350, 450, 0));
		assertEquals(350, view.plane.getX());
		assertEquals(450, view.plane.getY());
	}

	@Test
	public void enemiesFlyDownTowardPlaneAndComeBackAtTop() {
		EnemyPlane e = view.enemy.enemyPlanes.get(0);
		fly(e, 5000, 3, 5);
		fly(e, -5000, -6, -4);
	}

	// Moves e with the player at px until it comes back at the top; dx is the expected x step.
	void fly(EnemyPlane e, int px, int minDx, int maxDx) {
		view.plane.setX(px);
		e.move();
		int x = e.getX(), y = e.getY(), dy = -1;
		while (true) {
			e.move();
			if (e.getY() < y) {
				break;
			}
			if (dy < 0) {
				// dy from the first step must be 8 to 22 and then stay fixed; x steps toward the
				// player, e.g. 3 to 5 px right with the player at 5000.
				dy = e.getY() - y;
				assertTrue(dy >= 8 && dy <= 22);
			}
			assertEquals(dy, e.getY() - y);
			assertTrue(e.getX() - x >= minDx && e.getX() - x <= maxDx);
			assertTrue(e.getY() <= 720 && e.getX() <= 1400 && e.getX() > -enemyArt.getWidth());
			x = e.getX();
			y = e.getY();
		}
		// The enemy must return only because one more step would cross those bounds, and reappear
		// with y under 4 and x in 0 to 1399.
		assertTrue(y + 22 > 720 || x + maxDx > 1400 || x + minDx <= -enemyArt.getWidth());
		assertTrue(e.getY() < 4 && e.getX() >= 0 && e.getX() < 1400);
	}

	// A fresh enemy near the top, as a hit one comes back.
	EnemyPlane enemy(int index) {
		EnemyPlane e = view.enemy.enemyPlanes.get(index);
		// An enemy with its flag cleared is expected to respawn near the top on its next move.
		e.flag = false;
		e.move();
		return e;
	}

	// Claims a bullet at bx, by and checks it against e; the bullet and the enemy go out together.
	boolean hits(EnemyPlane e, int bx, int by) {
		Bullet b = BulletManage.getBullet();
		b.setXY(bx, by);
		e.pzCheck();
		// pzCheck must clear both flags on a hit and leave both set on a miss; freeing the bullet
		// by hand keeps the static pool from running dry.
		assertEquals(e.flag, b.flag);
		b.flag = false;
		return !e.flag;
	}

	@Test
	public void bulletTouchingEnemyTakesBothOut() {
		EnemyPlane e = enemy(0);
		Bullet b = BulletManage.getAllBullets()[0];
		// Edges count: a bullet whose right and bottom edges touch the enemy's top-left corner
		// hits, and one pixel further left misses; the same holds at the bottom-right corner.
		assertFalse(hits(e, e.getX() - b.getwidth() - 1, e.getY() - b.getHeight()));
		assertTrue(hits(e, e.getX() - b.getwidth(), e.getY() - b.getHeight()));
		e.move();
		assertTrue(e.flag && e.getY() < 4);
		assertFalse(hits(e, e.getX() + enemyArt.getWidth() + 1, e.getY() + enemyArt.getHeight()));
		assertTrue(hits(e, e.getX() + enemyArt.getWidth(), e.getY() + enemyArt.getHeight()));
	}

	@Test
	public void enemiesFireEveryEighthDrawAndBulletFallsToLimit() {
		new EbulletManage(view);
		view.enemy.i = 0;
		// With i at 0, four draws must use exactly 5 of the 512 enemy bullets, counted by claiming
		// the rest until null.
		for (int n = 0; n < 4; n++) {
			view.enemy.drawEnemys(canvas);
		}
		int free = 0;
		while (view.eBmanage.geteBullet() != null) {
			free++;
		}
		assertEquals(512 - 40 / 8, free);

		new EbulletManage(view);
		EBullet eb = view.eBmanage.geteBullet();
		// Freed again so that fire() is expected to take this same bullet.
		eb.flag = false;
		EnemyPlane e = enemy(0);
		e.fire();
		assertTrue(eb.flag);
		assertEquals(e.getX(), eb.getX());
		assertEquals(e.getY() + 10, eb.getY());
		view.eBmanage.drawBullets(canvas);
		assertTrue(eb.getY() > e.getY() + 10);
		while (eb.flag) {
			assertTrue(eb.getY() <= view.getHeight());
			view.eBmanage.drawBullets(canvas);
		}
		assertTrue(eb.getY() > view.getHeight());
	}

	@Test
	public void poolsRunOutAtTheirSize() {
		for (int n = 0; n < 256; n++) {
			assertNotNull(BulletManage.getBullet());
		}
		assertNull(BulletManage.getBullet());
		new EbulletManage(view);
		for (int n = 0; n < 512; n++) {
			assertNotNull(view.eBmanage.geteBullet());
		}
		assertNull(view.eBmanage.geteBullet());
	}

	@Test
	public void hitBulletAndEnemyAreOutOfLaterChecks() {
		EnemyPlane e = enemy(0);
		EnemyPlane other = enemy(1);
		Bullet b = BulletManage.getBullet();
		Bullet next = BulletManage.getBullet();
		// After b hits e, next on e must stay in flight, and other, under the spent b, must stay
		// alive: a hit takes both out of later checks.
		b.setXY(e.getX(), e.getY());
		next.setXY(-1000, -1000);
		e.pzCheck();
		next.setXY(e.getX(), e.getY());
		e.pzCheck();
		assertTrue(next.flag);
		b.setXY(other.getX(), other.getY());
		next.setXY(-1000, -1000);
		other.pzCheck();
		assertTrue(other.flag);
	}
}
