/*
 * Android activity that hosts the Cocos2d-x native engine: the library is loaded when the class
 * loads, and the view is a GL surface with a stencil buffer. The static methods form a bridge that
 * needs no instance; each forwards to the activity saved in _activity, opens a browser or LINE, or
 * reads the app version. onCreate must have run before any static call that uses _activity, or
 * that call throws NullPointerException.
 */
package com.fenrelor.shitsuji;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Secretshitsuji extends Cocos2dxActivity {
	/**
	 * Static so the static bridge methods can reach the activity; it is set in onCreate and never
	 * cleared, so it holds the most recently created instance.
	 */
	private static Cocos2dxActivity _activity = null;

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		_activity = this;
	}

	static {
		// Runs once when the class is first loaded, before any instance exists, so the native code
		// is available by onCreate.
		System.loadLibrary("cocos2dcpp");
	}

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Secretshitsuji should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /********************************************
     * ブラウザーを起動
     ********************************************/
    public static void launchUrl(String _url) {
    	Uri uri = Uri.parse(_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    	// Any ActivityNotFoundException from startActivity reaches the caller here, unlike in
    	// line().
    	Secretshitsuji._activity.startActivity(intent);
    }

    /********************************************
     * twitter
     ********************************************/
    public static void twitter(String TwitterText, boolean ShowUrl, int TwitterImgID) {
		// The last two flags pick Twitter (true, false); facebook passes them the other way round,
		// and in both setSocialInfo runs before the login call.
		Secretshitsuji._activity.setSocialInfo(TwitterText, ShowUrl, TwitterImgID, true, false);
	    Secretshitsuji._activity.authTwitter();
    }

    /********************************************
     * facebook
     ********************************************/
    public static void facebook(String FacebookText, boolean ShowUrl, int FacebookImgID) {
		Secretshitsuji._activity.setSocialInfo(FacebookText, ShowUrl, FacebookImgID, false, true);
	    Secretshitsuji._activity.loginFacebook();
    }

    /********************************************
     * LINE
     ********************************************/
    public static void line(String message){
        String packageLine = "jp.naver.line.android";
        // If encoding throws, the unencoded message is used as is.
        String encode_content = message;
        try{
            encode_content = URLEncoder.encode(message,"UTF-8");
            // URLEncoder leaves '*' and '-' literal and turns spaces into '+', so these two are
            // percent-encoded by hand: "a-b *" becomes "a%2db+%2a".
            encode_content = encode_content.replace("*","%2a");
            encode_content = encode_content.replace("-","%2d");
        }catch (UnsupportedEncodingException e){
        }
        try{
            PackageManager pm = Secretshitsuji._activity.getPackageManager();
            // Throws NameNotFoundException when LINE is not installed, which is caught below so
            // the call does nothing.
            ApplicationInfo appLine = pm.getApplicationInfo(packageLine, PackageManager.GET_META_DATA);
            if (appLine != null){
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("line://msg/text/" + encode_content));
                Secretshitsuji._activity.startActivity(i);
            }
        }catch (PackageManager.NameNotFoundException e){
        }catch(ActivityNotFoundException e){
        }
    }

    /********************************************
     * ADマーク
     ********************************************/
    public static void adIcon(boolean v){
        // This and each ad method below pass their flag or call straight to the matching show
        // method on the stored activity, with no checks.
        Secretshitsuji._activity.showAdIcon(v);
    }
    /********************************************
     * ADアイコン
     ********************************************/
    public static void adMenuIcon(boolean v){
        Secretshitsuji._activity.showAdMenuIcon(v);
    }
    /********************************************
     * バナー広告
     ********************************************/
    public static void adBanner(boolean v) {
        Secretshitsuji._activity.showAdBanner(v);
    }
    /********************************************
     * ウォール＿AppliMavi
     ********************************************/
    public static void adWall1(boolean v) {
        Secretshitsuji._activity.showAdWall1(v);
    }
    public static void adWall2(boolean v) {
        Secretshitsuji._activity.showAdWall2(v);
    }
    public static void adWall3(boolean v) {
        Secretshitsuji._activity.showAdWall3(v);
    }
    /********************************************
     * ウォール＿アドステアショートカット
     ********************************************/
    public static void adWall() {
        Secretshitsuji._activity.showAdWall();
    }
    /********************************************
     * アドステアインタースティシャル広告
     ********************************************/
    public static void adInter(){
        Secretshitsuji._activity.showAdInter();
    }
    /********************************************
     * アドステア強制インタースティシャル広告
     ********************************************/
    public static void adStartInter(){
        Secretshitsuji._activity.showAdStartInter();
    }
	/********************************************
	 * アプリケーション内購入の開始
	********************************************/
	public static void purchase(String productId) {
        // productId is forwarded unchanged, with no check against the product constants.
        Secretshitsuji._activity.startPurchase(productId);
	}

    /**
     * Returns this app's versionName, or an empty string if the package lookup throws; versionName
     * itself may be null when none is declared.
     */
    public static String getVersionNnmber(){
		PackageManager pm = getContext().getPackageManager();
		String versionName = "";

		try {
			PackageInfo packageInfo =
			pm.getPackageInfo(getContext().getPackageName(),0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;

	}
	
}
