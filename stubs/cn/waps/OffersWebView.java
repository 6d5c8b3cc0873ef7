// Stand-in for the ad network's offers screen: a plain Activity that MyAdView can extend and open.
// It shows no ads, holds no web view and makes no network call.
package cn.waps;

import android.app.Activity;

public class OffersWebView extends Activity {
}
