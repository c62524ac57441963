/* Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt). Its hooks stand in for
 * outside services that are not rebuilt either: the ad networks AppliMavi and AdStir show plain
 * placeholders, Twitter and Facebook sign-in grant at once and post as a Toast, and Google Play
 * billing answers unpaid. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrelor.shitsuji.Common;

public class Cocos2dxActivity extends Activity {
	private static final int WRAP = FrameLayout.LayoutParams.WRAP_CONTENT;
	private static final int MATCH = FrameLayout.LayoutParams.MATCH_PARENT;
	private static Context sContext = null;
	private FrameLayout mFrameLayout;
	private TextView mAdIcon, mAdMenuIcon, mAdBanner, mAdFull;
	private String mSocialText;
	private boolean mShowUrl, mTwitter, mFacebook;
	private int mImgId;

	public static Context getContext() {
		return sContext;
	}

	/**
	 * Unlike cocos2d-x, which attaches a renderer to its GL view during onCreate, this one
	 * attaches none, so nothing is drawn.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		mFrameLayout = new FrameLayout(this);
		mFrameLayout.addView(onCreateView());
		mAdIcon = addAd("AD", 0xFFC62828, WRAP, WRAP, Gravity.TOP | Gravity.RIGHT);
		mAdMenuIcon = addAd("AppliMavi " + Common.AD_PROMO_APPKEY, 0xFF1565C0, WRAP, WRAP, Gravity.TOP | Gravity.LEFT);
		mAdBanner = addAd("AdStir " + Common.AD_ADSTIR_MEDIAID, 0xFF2E7D32, MATCH, WRAP, Gravity.BOTTOM);
		mAdFull = addAd("", 0xFF4A148C, MATCH, MATCH, Gravity.CENTER);
		mAdFull.setOnClickListener(v -> v.setVisibility(View.GONE));
		setContentView(mFrameLayout);
	}

	/**
	 * Returns a bare view, whereas cocos2d-x also sets an EGL config chooser on the view it
	 * creates here.
	 */
	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	private TextView addAd(String text, int color, int width, int height, int gravity) {
		TextView ad = new TextView(this);
		ad.setText(text);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(color);
		ad.setGravity(Gravity.CENTER);
		ad.setPadding(16, 16, 16, 16);
		ad.setVisibility(View.GONE);
		mFrameLayout.addView(ad, new FrameLayout.LayoutParams(width, height, gravity));
		return ad;
	}

	private void showAd(TextView ad, boolean v, String text) {
		runOnUiThread(() -> {
			if (text != null) ad.setText(text);
			ad.setVisibility(v ? View.VISIBLE : View.GONE);
		});
	}

	private void toast(String text) {
		runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_LONG).show());
	}

	/********************************************
	 * 広告 (AppliMavi, AdStir)
	 ********************************************/
	public void showAdIcon(boolean v) { showAd(mAdIcon, v, null); }
	public void showAdMenuIcon(boolean v) { showAd(mAdMenuIcon, v, null); }
	public void showAdBanner(boolean v) { showAd(mAdBanner, v, null); }
	public void showAdWall1(boolean v) { showAd(mAdFull, v, "AppliMavi " + Common.AD_PROMO_WALLID1 + " " + Common.AD_AID_1); }
	public void showAdWall2(boolean v) { showAd(mAdFull, v, "AppliMavi " + Common.AD_PROMO_WALLID2 + " " + Common.AD_AID_2); }
	public void showAdWall3(boolean v) { showAd(mAdFull, v, "AppliMavi " + Common.AD_PROMO_WALLID3 + " " + Common.AD_AID_3); }
	public void showAdWall() { showAd(mAdFull, true, "AdStir " + Common.AD_ADSTIR_MEDIAID + " wall"); }
	public void showAdInter() { showAd(mAdFull, true, "AdStir " + Common.AD_ADSTIR_MEDIAID + " interstitial"); }
	public void showAdStartInter() { showAd(mAdFull, true, "AdStir " + Common.AD_ADSTIR_MEDIAID + " start interstitial"); }

	/********************************************
	 * Twitter, Facebook
	 ********************************************/
	public void setSocialInfo(String text, boolean showUrl, int imgId, boolean twitter, boolean facebook) {
		mSocialText = text;
		mShowUrl = showUrl;
		mImgId = imgId;
		mTwitter = twitter;
		mFacebook = facebook;
	}

	public void authTwitter() { post(); }
	public void loginFacebook() { post(); }

	private void post() {
		String text = mSocialText
				+ (mShowUrl ? " https://play.google.com/store/apps/details?id=" + getPackageName() : "")
				+ " (image " + mImgId + ")";
		if (mTwitter) toast("Twitter: " + text);
		if (mFacebook) toast("Facebook: " + text);
	}

	/********************************************
	 * 課金 (Google Play)
	 ********************************************/
	public void startPurchase(String productId) {
		toast(productId + ": not purchased");
	}
}
