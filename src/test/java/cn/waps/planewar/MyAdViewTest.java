/*
 * Checks that MyAdView is declared so an explicit Intent resolves to it, and that it goes through
 * create, start and resume without finishing.
 */
package cn.waps.planewar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MyAdViewTest {
	@Test
	public void opensAsRegisteredActivityOverOffersScreen() {
		Context app = RuntimeEnvironment.getApplication();
		// resolveActivity returns null when no manifest entry matches.
		assertNotNull(app.getPackageManager().resolveActivity(new Intent(app, MyAdView.class), 0));
		Activity ad = Robolectric.buildActivity(MyAdView.class).setup().get();
		assertFalse(ad.isFinishing());
	}
}
