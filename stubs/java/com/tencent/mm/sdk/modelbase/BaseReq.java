/* Stand-in for the WeChat SDK: only what the project calls. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq
{
	public abstract int getType();
}
