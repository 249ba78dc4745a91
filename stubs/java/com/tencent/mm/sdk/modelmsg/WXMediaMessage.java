/* Stand-in for the WeChat SDK: only what the project calls. */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage
{
	public String title;
	public String description;
	public byte[] thumbData;
	public Object mediaObject;
}
