/*
 * Receives WeChat callbacks for login and share requests and reports them to the native game
 * layer. onCreate and onNewIntent hand each delivering intent to the WeChat API object, which
 * calls onReq or onResp here. onResp passes the raw error code and any authorization code to
 * CommonNative.onWXLoginResp and shows a toast for known outcomes.
 */
package com.rensara.guanyingthirteen.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.rensara.guanyingthirteen.R;
import com.rensara.guanyingthirteen.Util;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.CommonNative;

//1. 微信登录
public class WXEntryActivity extends AppActivity implements IWXAPIEventHandler
{	
	/**
	 * Holds the most recently created instance; it is null until the first onCreate and is not
	 * cleared here.
	 */
	private static WXEntryActivity sInstance = null;
	
	private IWXAPI api = null;
	
	public static WXEntryActivity getActivity()
	{
		return sInstance;
	}
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		sInstance = this;
		
		Util.WXLog( "WXEntryActivity.onCreate" );
		
		// The third argument false turns off the SDK's signature check for this API object.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		
		api.handleIntent( getIntent(), this);
	}

	@Override
	protected void onNewIntent( Intent intent )
	{
		super.onNewIntent( intent );

		// Storing the new intent keeps getIntent() matching the intent just handled when this
		// activity is reused.
		setIntent( intent );
        api.handleIntent( intent, this );
	}

	@Override
	public void onResp(BaseResp resp) 
	{
		Util.WXLog( "WXEntryActivity.onResp" );
		Util.WXLog( "errCode = " + resp.errCode + "type = " + resp.getType() );
		
        int result = 0;
        String code = "";
        
        switch (resp.errCode)
        {
        case BaseResp.ErrCode.ERR_OK:        	
        	Util.WXLog( "WXEntryActivity.onResp.ERR_OK" );
        	// 分享等非登录回调没有授权码
        	if ( resp instanceof SendAuth.Resp )
        		code = ((SendAuth.Resp) resp).code;      	
            result = R.string.errcode_success;
        	break;
            
        case BaseResp.ErrCode.ERR_USER_CANCEL:
        	Util.WXLog( "WXEntryActivity.onResp.ERR_USER_CANCEL" );
            result = R.string.errcode_cancel;
            break;
            
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
        	Util.WXLog( "WXEntryActivity.onResp.ERR_AUTH_DENIED" );
            result = R.string.errcode_deny;
            break;
            
        // No message is chosen for this case, so result stays 0 and no toast appears.
        case BaseResp.ErrCode.ERR_SENT_FAILED:
        	Util.WXLog( "WXEntryActivity.onResp.ERR_SENT_FAILED" );
        	
            break;
            
        default:
        	result = R.string.errcode_unknown;
        	Util.WXLog( "WXEntryActivity.onResp.default" );
        }
        
    	Util.WXLog( "Call: CommonNative.onWXLoginResp(resp.errCode, code);" );
        
    	// Every error code reaches native code unchanged, share results included; code stays empty
    	// unless the response is a successful SendAuth.Resp.
    	CommonNative.onWXLoginResp( resp.errCode, code );
    	
    	// 没有对应提示文字时不弹出提示
    	if ( result != 0 )
    		Toast.makeText( this, result, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onReq( BaseReq req ) 
	{
		Util.WXLog( "WXEntryActivity.onReq" );
		
		// Requests from WeChat are only logged; nothing is sent to native code.
		switch ( req.getType() )
		{
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			Util.WXLog( "WXEntryActivity.onReq.COMMAND_GETMESSAGE_FROM_WX" );
			break;
			
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			Util.WXLog( "WXEntryActivity.onReq.COMMAND_SHOWMESSAGE_FROM_WX" );
			break;
			
		default:
			Util.WXLog( "WXEntryActivity.onReq.default" );
			break;
		}	
	}
}
