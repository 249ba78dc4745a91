/*
 * Listens for phone call state changes and, after the first callback, notifies native code through
 * CommonNative.
 */
package org.cocos2dx.cpp;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallPhoneAcitivity extends PhoneStateListener{
	
	//判断是否已经进入游戏，首次回调时不处理
	public boolean isEnterGame = false;
	
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if(isEnterGame){
			switch (state) {
			// Only the idle state, meaning no call is active, reaches native code; ringing and
			// off-hook are only logged.
			case TelephonyManager.CALL_STATE_IDLE:
				CommonNative.onPhoneCallResp();
				Log.e("CallPhone", "test3");
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				Log.e("CallPhone", "test2");
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				Log.e("CallPhone", "test1");
				break;
			}
		}
		isEnterGame = true;
		super.onCallStateChanged(state, incomingNumber);
	}



}
