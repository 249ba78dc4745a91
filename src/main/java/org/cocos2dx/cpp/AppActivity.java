/*
 * Hosts the native game: onCreate records the activity in sInstance, loads the cocos2dcpp library,
 * registers with WeChat and forwards battery level, connectivity and call state to CommonNative.
 * The public methods carry the game's requests to WeChat (login, web page or image share, payment)
 * plus Command, and the static getActivity lets code outside the activity reach them. Each WeChat
 * request first passes noWXApp, which reports a missing WeChat to CommonNative and stops the
 * request. These requests use the api field set in onCreate, so onCreate must run first.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.rensara.guanyingthirteen.Util;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class AppActivity extends Activity
{
	/**
	 * Thumbnails take this as both width and height, so a 300×200 image becomes 150×150 without
	 * its aspect ratio.
	 */
	private static final int THUMB_SIZE = 150;
	
	/**
	 * Set by each onCreate, so it holds the latest created instance, and null before the first.
	 */
	private static AppActivity sInstance = null;
	
	//房间邀请链接带来的房间号
	public static String roomNum = null;
	
	private IWXAPI api = null;
	
	public static AppActivity getActivity()
	{
		return sInstance;
	}
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		sInstance = this;
		
		Util.WXLog( "AppActivity.onCreate" );
		
		// Loaded before any receiver below is registered, so none of their CommonNative calls can
		// come earlier.
		System.loadLibrary( "cocos2dcpp" );
		
		api = WXAPIFactory.createWXAPI( this, "YOUR_WX_APP_ID" );
		api.registerApp( "YOUR_WX_APP_ID" );
		
		//电量
		registerReceiver( new BroadcastReceiver()
		{
			@Override
			public void onReceive( Context context, Intent intent )
			{
				// Battery changes are a sticky broadcast, so the current level arrives right after
				// registering. The percentage uses integer division: level 30 of scale 200 gives
				// 3000 / 200 = 15, and a missing scale counts as 100.
				int level = intent.getIntExtra( BatteryManager.EXTRA_LEVEL, 0 );
				CommonNative.setBatteryChanged( level * 100 / intent.getIntExtra( BatteryManager.EXTRA_SCALE, 100 ) );
			}
		}, new IntentFilter( Intent.ACTION_BATTERY_CHANGED ) );
		
		//网络
		registerReceiver( new BroadcastReceiver()
		{
			@Override
			public void onReceive( Context context, Intent intent )
			{
				// The intent is not read; the active network is queried at delivery, so a
				// connected one reports its type (1 for Wi-Fi), and none or a disconnected one
				// reports -1.
				NetworkInfo info = ((ConnectivityManager) getSystemService( CONNECTIVITY_SERVICE )).getActiveNetworkInfo();
				CommonNative.setNetworkState( info != null && info.isConnected() ? info.getType() : -1 );
			}
		}, new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION ) );
		
		//电话
		TelephonyManager telephony = (TelephonyManager) getSystemService( TELEPHONY_SERVICE );
		// GameTest expects only a return to idle after a call, not the registration itself, to
		// reach the game.
		telephony.listen( new CallPhoneAcitivity(), PhoneStateListener.LISTEN_CALL_STATE );
	}
	
	/**
	 * Without WeChat the native side hears so, and nothing is sent.
	 */
	private boolean noWXApp()
	{
		// Asked on each request rather than once, so WeChat installed while the game runs is found
		// at the next request.
		if ( api.isWXAppInstalled() )
			return false;
		
		CommonNative.onNoWXApp();
		return true;
	}
	
	public void requestLogin()
	{
		Util.WXLog( "AppActivity.requestLogin" );
		
		if ( noWXApp() )
			return;
		
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "guanyingthirteen";
		api.sendReq( req );
	}
	
	public void shareWebPage( String url, String title, String description, String filePath ) throws IOException
	{
		Util.WXLog( "AppActivity.shareWebPage" );
		
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		share( webpage, title, description, filePath );
	}
	
	public void shareImg( String title, String description, String imgPath ) throws IOException
	{
		Util.WXLog( "AppActivity.shareImg" );
		
		WXImageObject img = new WXImageObject();
		img.imagePath = imgPath;
		share( img, title, description, imgPath );
	}
	
	//分享到微信好友
	private void share( Object mediaObject, String title, String description, String thumbPath ) throws IOException
	{
		if ( noWXApp() )
			return;
		
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = mediaObject;
		msg.title = title;
		msg.description = description;
		
		// A missing file throws to the caller before anything is sent; a file that is not an image
		// decodes to null and the scaling below then fails.
		FileInputStream in = new FileInputStream( thumbPath );
		Bitmap bmp = BitmapFactory.decodeStream( in );
		in.close();
		ByteArrayOutputStream thumb = new ByteArrayOutputStream();
		Bitmap.createScaledBitmap( bmp, THUMB_SIZE, THUMB_SIZE, true ).compress( Bitmap.CompressFormat.PNG, 100, thumb );
		msg.thumbData = thumb.toByteArray();
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		api.sendReq( req );
	}
	
	public void requestWXPay( String prepayId, String noncestr, String timestamp, String sign )
	{
		Util.WXLog( "AppActivity.requestWXPay" );
		
		if ( noWXApp() )
			return;
		
		PayReq req = new PayReq();
		req.appId = "YOUR_WX_APP_ID";
		req.partnerId = "YOUR_WX_PARTNER_ID";
		req.prepayId = prepayId;
		req.nonceStr = noncestr;
		req.timeStamp = timestamp;
		req.packageValue = "Sign=WXPay";
		req.sign = sign;
		api.sendReq( req );
	}
	
	public void Command( int messageTag, String message )
	{
		// Only tag 1 acts, starting ACTION_CALL, which dials at once and needs the CALL_PHONE
		// permission; other tags are only logged.
		Util.WXLog( "AppActivity.Command " + messageTag + " " + message );
		
		//1: 拨打电话
		if ( messageTag == 1 )
			startActivity( new Intent( Intent.ACTION_CALL, Uri.parse( "tel:" + message ) ) );
	}
}
