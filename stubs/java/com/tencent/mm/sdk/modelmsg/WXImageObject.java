/* Stand-in for the WeChat SDK: only what the project calls. */
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject
{
	public String imagePath;
}
