/*
 * Writes a debug-level log message under the fixed tag WXLog.
 */
package com.rensara.guanyingthirteen;

import android.util.Log;

public class Util
{
	public static void WXLog( String msg )
	{
		Log.d( "WXLog", msg );
	}
}
