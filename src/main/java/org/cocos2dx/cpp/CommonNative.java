/*
 * Bridges Java and the native game code. The on* methods run from Java callbacks, log, and forward
 * to native methods; the request* and Command methods are called from native code and forward to
 * the activity returned by AppActivity.getActivity(), so that activity must already exist.
 * setBatteryChanged and setNetworkState push device status to native code.
 */
package org.cocos2dx.cpp;

import com.rensara.guanyingthirteen.Util;

import java.io.IOException;
import java.net.MalformedURLException;

public class CommonNative
{
	public static void onPhoneCallResp()
	{
		Util.WXLog( "CommonNative.onPhoneCallResp" );
		responsePhoneCallBack();
	}
	
	public static void onWXLoginResp( int errCode, String retCode )
	{
		Util.WXLog( "CommonNative.onWXLoginResp" );
		responseLoginWXCode( errCode, retCode );
	}
	
	public static void onWXPayResp( int errCode )
	{
		Util.WXLog( "CommonNative.onWXPayResp" );
		responsePayWXCode( errCode );
	}
	 
	public static void onNoWXApp()
	{
		Util.WXLog( "CommonNative.onWXNotInstalled" );
		responseWXNotInstalled();
	}
	
	//----------------------------------------------------------------执行电量和wifi局域网在线状态-----------------------------
	public static native void setBatteryChanged(int level);
	
	/**
	 * These methods are implemented in native code through JNI; calling one before its library is
	 * loaded throws UnsatisfiedLinkError.
	 */
	public static native void setNetworkState(int state);
	
	//----------------------------------------------------------------cpp回调信息 java触发-------------------------------------
	public native static void responseLoginWXCode( int errCode, String retCode );
	
	public native static void responsePayWXCode( int errCode );
	
	public native static void responseWXNotInstalled();
	
	public native static void responsePhoneCallBack();


	//----------------------------------------------------------------cpp阻塞发送信息 java触发-----------------------------------
	public static final void requestLoginWX()
	{
		Util.WXLog( "CommonNative.requestLoginWX" );
		// No result is returned here; WXEntryActivity and WXPayEntryActivity later report outcomes
		// through onWXLoginResp and onWXPayResp.
		AppActivity.getActivity().requestLogin();
	}
	
	public static final void requestShareToWX( String url, String title, String description, String filePath)  throws MalformedURLException, IOException 
	{
		Util.WXLog( "CommonNative.requestShareToWX" );
		
		AppActivity.getActivity().shareWebPage( url, title, description, filePath );
	}
	
	/**
	 * This overload shares an image rather than a web page; like the other, it declares the I/O
	 * exceptions of the activity method it calls.
	 */
	public static final void requestShareToWX( String title, String description,String imgPath)  throws MalformedURLException, IOException 
	{
		Util.WXLog( "CommonNative.requestShareToWX" );
		
		AppActivity.getActivity().shareImg( title, description,imgPath);
	}
	
	//调起微信支付
    public static final void requestPay(String prepayId, String noncestr, String timestamp, String sign )
    {
    	Util.WXLog( "CommonNative.requestPay" );
    	
		AppActivity.getActivity().requestWXPay( prepayId, noncestr, timestamp, sign );
    }
    
    /**
     * Passes the tag and message unchanged to the activity's Command method.
     */
    public static final void Command(int messageTag, String message)
    {
    	  Util.WXLog( "CommonNative.Command" );
    	  AppActivity.getActivity().Command(messageTag,message);
    }
 
}
