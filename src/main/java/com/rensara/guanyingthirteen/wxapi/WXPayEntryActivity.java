/*
 * Receives WeChat payment results: intents arriving in onCreate or onNewIntent go to the WeChat
 * API, which calls onResp here. A pay response's error code is passed to native code, then this
 * activity opens WXEntryActivity and closes itself; requests from WeChat are ignored.
 */
package com.rensara.guanyingthirteen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rensara.guanyingthirteen.Util;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.CommonNative;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{
	private static WXPayEntryActivity sInstance = null;
	
	private IWXAPI api = null;
	
	public static WXPayEntryActivity getActivity()
	{
		return sInstance;
	}

	public void onCreate( Bundle savedInstanceState ) 
	{
		super.onCreate( savedInstanceState );
		
		Util.WXLog( "WXPayEntryActivity.onCreate" );
		
		sInstance = this;
		
		api = WXAPIFactory.createWXAPI( this, "YOUR_WX_APP_ID");
        api.handleIntent( getIntent(), this );
	}
	
	@Override
	protected void onNewIntent( Intent intent )
	{
		super.onNewIntent( intent );

		setIntent( intent );
        api.handleIntent( intent, this );
	}

	@Override
	public void onReq(BaseReq req) 
	{
	}

	@Override
	public void onResp(BaseResp resp)
	{
		Util.WXLog( "WXPayEntryActivity.onResp" );
		Util.WXLog( "errCode = " + resp.errCode + "type = " + resp.getType() );
        
        // Only pay-type responses are forwarded; any other type is logged and dropped, and this
        // activity stays open.
        if ( resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX )
        {
        	Util.WXLog( "Call: CommonNative.onWXPayResp(resp.errCode, code);" );
            CommonNative.onWXPayResp( resp.errCode );      	
        	
        	// Starts WXEntryActivity after the result is reported and finishes this activity so it
        	// does not stay on the back stack.
        	Intent intent = new Intent(this, WXEntryActivity.class);
	        startActivity(intent);
	        finish();
        }
	}

}
