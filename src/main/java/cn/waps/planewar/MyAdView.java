/*
 * Subclass of the library's offers web view whose creation only defers to the parent.
 */
package cn.waps.planewar;

import android.os.Bundle;

import cn.waps.OffersWebView;

public class MyAdView extends OffersWebView {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
