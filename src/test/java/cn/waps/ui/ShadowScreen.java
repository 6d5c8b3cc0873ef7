/*
 * Replaces SurfaceView's holder with one whose canvases all draw into one bitmap, made at the
 * view's size on the first lock, counting posted frames and recording the drawing thread. start()
 * launches DemoApp and fires surfaceCreated, which GameView is expected to answer by starting its
 * loop; awaitFrames polls the counter, and destroy fires surfaceDestroyed and joins the recorded
 * thread.
 */
package cn.waps.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import cn.waps.planewar.DemoApp;

import static org.robolectric.shadow.api.Shadow.extract;

/**
 * The host's part for GameView: a surface whose canvas draws into a bitmap the size of the view,
 * as a device's screen does, and the surface callbacks that a device calls.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
	@RealObject
	SurfaceView view;
	Bitmap frame;
	volatile int frames;
	Thread painter;
	final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public Canvas lockCanvas(Rect dirty) {
			painter = Thread.currentThread();
			// Made once, so every frame overwrites the same bitmap; the view must be laid out with
			// a non-zero size by then, or createBitmap throws.
			if (frame == null) {
				frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			}
			return new Canvas(frame);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
		}
	};

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** Starts DemoApp as the launcher does, lays it out and creates its surface. */
	static GameView start() {
		DemoApp app = Robolectric.buildActivity(DemoApp.class).setup().get();
		// DemoApp's content view is the first child of the content frame.
		GameView view = (GameView) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
		ShadowScreen screen = of(view);
		for (SurfaceHolder.Callback c : screen.holder.getCallbacks()) {
			c.surfaceCreated(screen.holder);
		}
		return view;
	}

	static ShadowScreen of(GameView view) {
		return (ShadowScreen) extract(view);
	}

	/** Waits at most five seconds for the game's loop to have posted n frames. */
	boolean awaitFrames(int n) throws InterruptedException {
		for (int t = 0; t < 500 && frames < n; t++) {
			Thread.sleep(10);
		}
		return frames >= n;
	}

	/** Destroys the surface and waits for the game's loop to end. */
	void destroy() throws InterruptedException {
		for (SurfaceHolder.Callback c : holder.getCallbacks()) {
			c.surfaceDestroyed(holder);
		}
		// painter stays null if no frame was ever locked; join gives up after five seconds without
		// reporting it.
		if (painter != null) {
			painter.join(5000);
		}
	}
}
