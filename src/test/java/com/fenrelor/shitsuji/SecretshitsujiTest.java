/*
 * Robolectric tests that start the Secretshitsuji activity and call its static hooks, then check
 * the results on screen or in the shadows. URL and LINE calls are checked as the next started
 * intent. Ad calls are checked through the visibility of placeholder TextViews in the activity's
 * frame. Social posts and purchases are checked as the latest Toast.
 */
package com.fenrelor.shitsuji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecretshitsujiTest {
	private Secretshitsuji activity;

	@Before
	public void start() {
		// setup() runs the whole create, start and resume sequence, so onCreate has built the
		// frame before each test.
		activity = Robolectric.buildActivity(Secretshitsuji.class).setup().get();
	}

	private ViewGroup frame() {
		// The content view's first child is the FrameLayout that onCreate sets. Its child 0 is the
		// GL view, and the ad placeholders follow it.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Matches on the placeholder's current text. The full-screen placeholder only carries its text
	 * after the call that sets it, and the test fails with AssertionError when nothing matches.
	 */
	private View ad(String text) {
		for (int i = 0; i < frame().getChildCount(); i++) {
			View v = frame().getChildAt(i);
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
		}
		throw new AssertionError("no placeholder " + text);
	}

	private boolean shown(String text) {
		return ad(text).getVisibility() == View.VISIBLE;
	}

	private Intent next() {
		// Each call consumes the intent and gives null when no activity has started since the last
		// call, as the LINE test expects.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsGlView() {
		assertTrue(frame().getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, Cocos2dxActivity.getContext());
	}

	@Test
	public void launchUrlOpensBrowser() {
		Secretshitsuji.launchUrl("https://example.com/a");
		Intent i = next();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(Uri.parse("https://example.com/a"), i.getData());
	}

	@Test
	public void lineOpensLineOnlyWhenInstalled() {
		Secretshitsuji.line("a-b*c");
		assertNull(next());
		PackageInfo info = new PackageInfo();
		info.packageName = "jp.naver.line.android";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
		// Once the package is installed, the text is expected in lowercase hex escapes: '-'
		// becomes %2d and '*' becomes %2a.
		Secretshitsuji.line("a-b*c");
		Intent i = next();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("line://msg/text/a%2db%2ac", i.getDataString());
	}

	@Test
	public void versionIsManifestVersionName() {
		assertEquals("1.0", Secretshitsuji.getVersionNnmber());
	}

	/**
	 * Visibility is read straight after each call with no looper idling, so the show and the hide
	 * must both take effect at once on the test thread.
	 */
	private void showsThenHides(java.util.function.Consumer<Boolean> call, String text) {
		call.accept(true);
		assertTrue(shown(text));
		call.accept(false);
		assertFalse(shown(text));
	}

	@Test
	public void adIconShowsAndHides() {
		showsThenHides(Secretshitsuji::adIcon, "AD");
	}

	@Test
	public void adMenuIconShowsAndHides() {
		showsThenHides(Secretshitsuji::adMenuIcon, "AppliMavi " + Common.AD_PROMO_APPKEY);
	}

	@Test
	public void adBannerShowsAndHides() {
		showsThenHides(Secretshitsuji::adBanner, "AdStir " + Common.AD_ADSTIR_MEDIAID);
	}

	@Test
	public void appliMaviWallShowsItsIdsAndHides() {
		// The wall text is written into the shared full-screen placeholder on show, so the lookup
		// uses the same id and aid string.
		showsThenHides(Secretshitsuji::adWall2, "AppliMavi " + Common.AD_PROMO_WALLID2 + " " + Common.AD_AID_2);
	}

	@Test
	public void adStirFullScreenAdsShowAndCloseOnTap() {
		// All three calls share one full-screen placeholder and rewrite its text. The tap hides
		// it, which leaves it hidden before the next call.
		Runnable[] calls = { Secretshitsuji::adWall, Secretshitsuji::adInter, Secretshitsuji::adStartInter };
		String[] kinds = { "wall", "interstitial", "start interstitial" };
		for (int k = 0; k < calls.length; k++) {
			String text = "AdStir " + Common.AD_ADSTIR_MEDIAID + " " + kinds[k];
			calls[k].run();
			assertTrue(shown(text));
			ad(text).performClick();
			assertFalse(shown(text));
		}
	}

	@Test
	public void twitterPostsTextStorePageAndImage() {
		Secretshitsuji.twitter("hi", true, 3);
		// getTextOfLatestToast sees only the last Toast. With the URL flag true, the store link is
		// built from the package name.
		assertEquals("Twitter: hi https://play.google.com/store/apps/details?id=com.fenrelor.shitsuji (image 3)",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void facebookPostsWithoutUrl() {
		Secretshitsuji.facebook("yo", false, 2);
		// With the URL flag false, no link appears, leaving one space before the image id.
		assertEquals("Facebook: yo (image 2)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void purchaseAnswersUnpaid() {
		Secretshitsuji.purchase(Common.PRODUCT_ITEM1);
		assertEquals(Common.PRODUCT_ITEM1 + ": not purchased", ShadowToast.getTextOfLatestToast());
	}
}
