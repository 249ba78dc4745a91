/*
 * Stand-in for the WeChat SDK, working against WeChat's package com.tencent.mm: where that is not
 * installed, registerApp and sendReq do nothing and return false. registerApp(id) broadcasts
 * REGISTER_APP to WeChat with the extra "appId". sendReq(req) starts WeChat with the extra "type" (a
 * ConstantsAPI command) and the public fields of the request, its message and media object, each under
 * its name. handleIntent reads WeChat's answer from "type" and "errCode" (and "code" for a login) into
 * onResp, or, without "errCode", a request into onReq; without "type" (the launcher's) it returns false.
 * It never answers on WeChat's behalf.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class WXAPIFactory
{
	public static final String WX_PACKAGE = "com.tencent.mm";
	public static final String REGISTER_APP = WX_PACKAGE + ".REGISTER_APP";
	
	public static IWXAPI createWXAPI( Context context, String appId )
	{
		return new WXAPI( context );
	}
	
	public static IWXAPI createWXAPI( Context context, String appId, boolean checkSignature )
	{
		return new WXAPI( context );
	}
	
	private static class WXAPI implements IWXAPI
	{
		private final Context context;
		
		WXAPI( Context context )
		{
			this.context = context;
		}
		
		@Override
		public boolean isWXAppInstalled()
		{
			try
			{
				context.getPackageManager().getPackageInfo( WX_PACKAGE, 0 );
				return true;
			}
			catch ( PackageManager.NameNotFoundException e )
			{
				return false;
			}
		}
		
		@Override
		public boolean registerApp( String appId )
		{
			if ( !isWXAppInstalled() )
				return false;
			
			context.sendBroadcast( new Intent( REGISTER_APP ).setPackage( WX_PACKAGE ).putExtra( "appId", appId ) );
			return true;
		}
		
		@Override
		public boolean sendReq( BaseReq req )
		{
			if ( !isWXAppInstalled() )
				return false;
			
			Bundle extras = new Bundle();
			extras.putInt( "type", req.getType() );
			putFields( extras, req );
			context.startActivity( new Intent().setPackage( WX_PACKAGE ).putExtras( extras ).addFlags( Intent.FLAG_ACTIVITY_NEW_TASK ) );
			return true;
		}
		
		private static void putFields( Bundle extras, Object object )
		{
			for ( Field field : object.getClass().getFields() )
			{
				Object value;
				try
				{
					value = field.get( object );
				}
				catch ( IllegalAccessException e )
				{
					throw new IllegalStateException( e );
				}
				
				if ( Modifier.isStatic( field.getModifiers() ) || value == null )
					continue;
				else if ( value instanceof String )
					extras.putString( field.getName(), (String) value );
				else if ( value instanceof Integer )
					extras.putInt( field.getName(), (Integer) value );
				else if ( value instanceof byte[] )
					extras.putByteArray( field.getName(), (byte[]) value );
				else
					putFields( extras, value );
			}
		}
		
		@Override
		public boolean handleIntent( Intent intent, IWXAPIEventHandler handler )
		{
			final int type = intent.getIntExtra( "type", 0 );
			if ( type == 0 )
				return false;
			
			if ( !intent.hasExtra( "errCode" ) )
			{
				handler.onReq( new BaseReq()
				{
					@Override
					public int getType()
					{
						return type;
					}
				} );
				return true;
			}
			
			BaseResp resp;
			if ( type == ConstantsAPI.COMMAND_SENDAUTH )
			{
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra( "code" );
				resp = auth;
			}
			else
			{
				resp = new BaseResp()
				{
					@Override
					public int getType()
					{
						return type;
					}
				};
			}
			resp.errCode = intent.getIntExtra( "errCode", 0 );
			handler.onResp( resp );
			return true;
		}
	}
}
