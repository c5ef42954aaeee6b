/*
 * Hosts an H5 game in a WebView. onCreate reads the user and url from the launching intent's
 * extras, exposes three JavaScript bridge objects bound to that user, and then loads the url. The
 * back key and the toolbar home button first step back through web history, and a gameExit
 * broadcast goes out only when no history is left. URIs returned for request code 12 are handed to
 * callbacks held in the shared WebViewSetting and then cleared. onDestroy tears down the WebView
 * and detaches SjmSdkManager from its bridge.
 */
package com.torrino.sjmsdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.torrino.sjmdaly.R;
import com.torrino.sjmsdk.js.LollipopFixedWebView;
import com.torrino.sjmsdk.js.SjmJSAdSdk;
import com.torrino.sjmsdk.js.SjmJSAppSdk;
import com.torrino.sjmsdk.js.SjmJSSdk;

import webview.WebViewSetting;

import java.util.HashMap;
import java.util.Map;

//游戏页面（查看用户是否可以返回、游戏退出的通知等操作均在这里⚠️）
public class SjmGameActivity extends AppCompatActivity {

	private LollipopFixedWebView webView;
	private ActionBar actionBar;
	private final static String TAG = SjmSdkManager.class.getSimpleName();

	//网页点击物理返回按钮
	boolean isGoBack = false;
	WebViewSetting webViewSetting;
	private long resumeTime = 0;


	//游戏退出的时候的通知
	private void gameExit(Boolean bl){
		// Broadcasts action SjmSDK_Message with extra event=gameExit to any registered receiver;
		// the activity finishes itself only when bl is false, and otherwise closing is left to the
		// caller's own key handling.
		Intent intent = new Intent();
		intent.setAction("SjmSDK_Message");
		intent.putExtra("event","gameExit");
		sendBroadcast(intent);

		if(!bl){
			SjmGameActivity.this.finish();
		}
	}


	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
		int requestCode1 = 12;
		if (requestCode != requestCode1 || webViewSetting.uploadMessageAboveL == null)
			return;
		// A cancelled result or a null intent leaves results null; that null is still delivered
		// below.
		Uri[] results = null;
		if (resultCode == RESULT_OK) {
			if (intent != null) {
				String dataString = intent.getDataString();
				ClipData clipData = intent.getClipData();
				if (clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				// When both ClipData and a data string are present, this replaces the ClipData
				// array with one URI; for example, 3 clip items plus a data string yield an array
				// of length 1.
				if (dataString != null)
					results = new Uri[]{Uri.parse(dataString)};
			}
		}

		// Clearing the field after delivery keeps a later result from reaching a callback that has
		// already been answered.
		webViewSetting.uploadMessageAboveL.onReceiveValue(results);
		webViewSetting.uploadMessageAboveL = null;
	}

	@Override
	@SuppressWarnings("rawtypes")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		int requestCode1 = 12;
		if (requestCode != requestCode1)
			return;
		// Returns early when neither callback is pending, so a stray result with code 12 does
		// nothing.
		if (webViewSetting.uploadMessage == null && webViewSetting.uploadMessageAboveL == null)
			return;
		// result is null unless the result is RESULT_OK and carries an intent; it is used only on
		// the single-callback branch below.
		Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
		// The uploadMessageAboveL callback takes precedence; if both are set, only it is answered
		// and uploadMessage stays set.
		if (webViewSetting.uploadMessageAboveL != null) {
			onActivityResultAboveL(requestCode, resultCode, data);
		} else if (webViewSetting.uploadMessage != null) {
			webViewSetting.uploadMessage.onReceiveValue(result);
			webViewSetting.uploadMessage = null;
		}
	}

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sjm_activity_game);

		actionBar = getSupportActionBar();
		if (actionBar != null){
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		setTitle("");
		webView = findViewById(R.id.sjm_gm_webView);
		// 用于设置webview的属性
		webViewSetting = new WebViewSetting();
		// webViewSetting is also read by onActivityResult, so it must be assigned here before any
		// result can arrive.
		webViewSetting.setup(this,webView);

		//先实例化JSSDK,
		final Bundle bundle = getIntent().getExtras();
		String u_id = bundle.getString("uId");
		String u_name = bundle.getString("uName");
		String u_avatar = bundle.getString("uAvatar");
		int u_intergral = bundle.getInt("uIntegral");
		String ext = bundle.getString("ext");
		String url = bundle.getString("url");
		String adId = bundle.getString("adId");
		String appId = bundle.getString("appId");
		String ptype = bundle.getString("ptype");
		String deviceid = bundle.getString("deviceid");
		// uIntegral is read with getInt, so a missing key yields 0, while absent string extras
		// yield null.
		final SjmUser user = new SjmUser(u_id,u_name,u_avatar,u_intergral,deviceid);
		user.ext = ext;
		// All three bridges receive this same SjmUser instance, so the ext assigned just above is
		// seen by each of them.
		SjmJSSdk sjmJSSdk = new SjmJSSdk().setJSSDKCallBack(SjmGameActivity.this,webView,user);
		webView.addJavascriptInterface(sjmJSSdk, "SjmJSSdk");   //js与SDK之间建立连接
		SjmJSAdSdk sjmJSAdSdk = new SjmJSAdSdk().setJSSDKCallBack(SjmGameActivity.this,webView,user);
		webView.addJavascriptInterface(sjmJSAdSdk, "SjmJSAdSdk");   //js与SDK之间建立连接

		SjmJSAppSdk sjmJSAppSdk = new SjmJSAppSdk().setJSSDKCallBack(SjmGameActivity.this,webView,user);
		webView.addJavascriptInterface(sjmJSAppSdk, "SjmJSAppSdk");   //js与SDK之间建立连接

		Log.i(TAG,url);

		Map<String, String> extraHeaders = new HashMap<String, String>();

		extraHeaders.put("Referer", url);

		// The bridges are added before loading because objects added with addJavascriptInterface
		// only become visible to page scripts after the next page load.
		webView.loadUrl(url);
	}


	//释放webview占用的所有资源
	@Override
	protected void onDestroy(){
		if(webView != null){
			// The page is replaced with blank content and the view is removed from its parent
			// before destroy(); the field is then nulled so this guard skips a second teardown.
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			((ViewGroup) webView.getParent()).removeView(webView);
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
		// Detaches SjmSdkManager's bridge and clears its listener; any Throwable is swallowed so
		// an error there cannot escape onDestroy.
		try{
			SjmSdkManager.instance().onPause(this);
		}catch(Throwable err){
		}
	}


	//退出游戏
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back steps through web history first and consumes the key.
			if (webView.canGoBack()) {
				isGoBack = true;
				resumeTime = System.currentTimeMillis();
				webView.goBack();
				return true;
			}
			else{
				// gameExit(true) only broadcasts; the key then falls through to super.onKeyDown,
				// so the default back handling proceeds.
				gameExit(true);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	//退出游戏
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()) {
			case android.R.id.home:
				//返回按钮事件
				if (webView.canGoBack()) {
					// Unlike the back key, the toolbar home path finishes the activity itself
					// through gameExit(false) and always reports the item as handled.
					isGoBack = true;
					webView.goBack();
					return true;
				}
				else{
					gameExit(false);
				}
				return true;
			default:
		}
		return super.onOptionsItemSelected(item);
	}
}
