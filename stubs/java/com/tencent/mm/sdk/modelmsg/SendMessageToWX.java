/* Stand-in for the WeChat SDK: only what the project calls. */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX
{
	public static class Req extends BaseReq
	{
		public static final int WXSceneSession = 0;
		
		public WXMediaMessage message;
		public int scene;
		
		@Override
		public int getType()
		{
			return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
		}
	}
}
