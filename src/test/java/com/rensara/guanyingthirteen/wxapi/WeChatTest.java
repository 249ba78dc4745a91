/*
 * Drives the game's WeChat paths, mostly through CommonNative, and checks both ends: the intents
 * the stub SDK starts toward WeChat, and what WeChat's answers, given back as intents, pass to the
 * game, read from the cocos2dcpp log tag and from toasts. Most tests launch the game first, and
 * WeChat is installed before each test whose request must get out. sentToWeChat reads and answer
 * builds intents in the stub's format, with the command in a type extra.
 */
package com.rensara.guanyingthirteen.wxapi;

import static com.rensara.guanyingthirteen.Start.installWeChat;
import static com.rensara.guanyingthirteen.Start.launch;
import static com.rensara.guanyingthirteen.Start.log;
import static com.tencent.mm.sdk.constants.ConstantsAPI.*;
import static com.tencent.mm.sdk.modelbase.BaseResp.ErrCode.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.cpp.CommonNative;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith( RobolectricTestRunner.class )
public class WeChatTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	
	/** What the game started last, which must be WeChat. */
	private Intent sentToWeChat( int type )
	{
		// getNextStartedActivity also removes the intent it returns, so successive calls walk
		// through the starts in order.
		Intent sent = shadowOf( app ).getNextStartedActivity();
		assertEquals( WXAPIFactory.WX_PACKAGE, sent.getPackage() );
		assertEquals( type, sent.getIntExtra( "type", 0 ) );
		return sent;
	}
	
	/** WeChat's answer, as it reaches the app. */
	private static Intent answer( int type, int errCode )
	{
		// An errCode extra makes the stub's handleIntent treat this as a response; without it, as
		// a request.
		return new Intent().putExtra( "type", type ).putExtra( "errCode", errCode );
	}
	
	@Test
	public void loginWithoutWeChatTellsGameAndSendsNothing() throws Exception
	{
		launch();
		CommonNative.requestLoginWX();
		
		// Without installWeChat, noWXApp finds no WeChat, so the game hears responseWXNotInstalled
		// and no activity is started.
		assertEquals( List.of( "responseWXNotInstalled" ), log( "cocos2dcpp" ) );
		assertNull( shadowOf( app ).getNextStartedActivity() );
	}
	
	@Test
	public void loginReachesWeChatAndItsCodeReachesGame() throws Exception
	{
		installWeChat();
		ActivityController<?> game = launch();
		CommonNative.requestLoginWX();
		assertEquals( "snsapi_userinfo", sentToWeChat( COMMAND_SENDAUTH ).getStringExtra( "scope" ) );
		
		// Handed to the running game as a new intent, as WeChat's return would be; the stub reads
		// type, errCode and code into a SendAuth.Resp.
		game.newIntent( answer( COMMAND_SENDAUTH, ERR_OK ).putExtra( "code", "c0de" ) );
		
		assertEquals( List.of( "responseLoginWXCode 0 \"c0de\"" ), log( "cocos2dcpp" ) );
		assertEquals( "Done", ShadowToast.getTextOfLatestToast() );
	}
	
	@Test
	public void otherCodesReachGameWithTheirToastsAndSendFailureWithNone() throws Exception
	{
		ActivityController<?> game = launch();
		// Handling an answer does not check for WeChat, so none is installed here; -99 has no
		// named code and falls to Unknown error.
		int[] codes = { ERR_USER_CANCEL, ERR_AUTH_DENIED, -99, ERR_SENT_FAILED };
		String[] toasts = { "Cancelled", "Access denied", "Unknown error", "Unknown error" };
		
		for ( int i = 0; i < codes.length; i++ )
		{
			game.newIntent( answer( COMMAND_SENDAUTH, codes[i] ) );
			// No code extra is sent, yet the game gets an empty quoted string, not null.
			assertEquals( "responseLoginWXCode " + codes[i] + " \"\"", log( "cocos2dcpp" ).get( i ) );
			assertEquals( toasts[i], ShadowToast.getTextOfLatestToast() );
		}
		// Four answers but three toasts: the send failure shows none, so its check above still
		// sees the toast left by -99.
		assertEquals( 3, ShadowToast.shownToastCount() );
	}
	
	@Test
	public void requestFromWeChatReachesOnReqAndLaunchReachesNeither() throws Exception
	{
		ActivityController<?> game = launch();
		// The launcher intent has no type, so handleIntent returns false and neither onReq nor
		// onResp runs.
		assertEquals( List.of( "AppActivity.onCreate", "WXEntryActivity.onCreate" ), log( "WXLog" ) );
		
		game.newIntent( new Intent().putExtra( "type", COMMAND_SHOWMESSAGE_FROM_WX ) );
		
		assertTrue( log( "WXLog" ).contains( "WXEntryActivity.onReq.COMMAND_SHOWMESSAGE_FROM_WX" ) );
		assertEquals( List.of(), log( "cocos2dcpp" ) );
	}
	
	@Test
	public void sharesReachWeChatWithTheirContentAndThumbnail() throws Exception
	{
		installWeChat();
		launch();
		File image = new File( app.getCacheDir(), "hand.png" );
		try ( FileOutputStream out = new FileOutputStream( image ) )
		{
			Bitmap.createBitmap( 300, 200, Bitmap.Config.ARGB_8888 ).compress( Bitmap.CompressFormat.PNG, 100, out );
		}
		
		// Four arguments share a web page, three an image; the stub flattens request, message and
		// media object into one set of extras.
		CommonNative.requestShareToWX( "https://example.com/room/7", "Room 7", "Join my table", image.getPath() );
		Intent page = sentToWeChat( COMMAND_SENDMESSAGE_TO_WX );
		assertEquals( "https://example.com/room/7", page.getStringExtra( "webpageUrl" ) );
		assertEquals( "Room 7", page.getStringExtra( "title" ) );
		
		CommonNative.requestShareToWX( "My hand", "Thirteen cards", image.getPath() );
		Intent picture = sentToWeChat( COMMAND_SENDMESSAGE_TO_WX );
		assertEquals( image.getPath(), picture.getStringExtra( "imagePath" ) );
		assertEquals( "Thirteen cards", picture.getStringExtra( "description" ) );
		
		for ( Intent share : List.of( page, picture ) )
		{
			assertEquals( SendMessageToWX.Req.WXSceneSession, share.getIntExtra( "scene", -1 ) );
			assertTrue( share.getByteArrayExtra( "thumbData" ).length > 0 );
		}
	}
	
	@Test
	public void payRequestCarriesItsValues() throws Exception
	{
		installWeChat();
		launch();
		CommonNative.requestPay( "wx2026", "n0nce", "1766016000", "S1GN" );
		
		Intent pay = sentToWeChat( COMMAND_PAY_BY_WX );
		String[] names = { "appId", "partnerId", "prepayId", "nonceStr", "timeStamp", "packageValue", "sign" };
		String[] values = { "YOUR_WX_APP_ID", "YOUR_WX_PARTNER_ID", "wx2026", "n0nce", "1766016000", "Sign=WXPay", "S1GN" };
		for ( int i = 0; i < names.length; i++ )
			assertEquals( values[i], pay.getStringExtra( names[i] ) );
	}
	
	@Test
	public void payAnswerReachesGameAndReturnsToItWhileOtherAnswersStay() throws Exception
	{
		launch();
		
		// Started with a pay answer, as WeChat would start it: a cancel (-2) reaches the game,
		// then the game's launcher activity is started and this one finishes.
		Activity pay = Robolectric.buildActivity( WXPayEntryActivity.class, answer( COMMAND_PAY_BY_WX, ERR_USER_CANCEL ) ).setup().get();
		assertEquals( List.of( "responsePayWXCode -2" ), log( "cocos2dcpp" ) );
		assertEquals( WXEntryActivity.class.getName(), shadowOf( app ).getNextStartedActivity().getComponent().getClassName() );
		assertTrue( pay.isFinishing() );
		
		// A login answer here reaches nothing: the log keeps only the earlier line, nothing starts
		// and the activity stays open.
		Activity other = Robolectric.buildActivity( WXPayEntryActivity.class, answer( COMMAND_SENDAUTH, ERR_OK ) ).setup().get();
		assertEquals( 1, log( "cocos2dcpp" ).size() );
		assertNull( shadowOf( app ).getNextStartedActivity() );
		assertFalse( other.isFinishing() );
	}
	
	@Test
	public void refreshBroadcastRegistersAppWithWeChat()
	{
		installWeChat();
		// Idling the main looper delivers the broadcast; without WeChat installed, registration
		// would send nothing.
		app.sendBroadcast( new Intent( "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP" ) );
		shadowOf( Looper.getMainLooper() ).idle();
		
		Intent register = shadowOf( app ).getBroadcastIntents().stream()
			.filter( sent -> WXAPIFactory.REGISTER_APP.equals( sent.getAction() ) ).findFirst().get();
		assertEquals( "YOUR_WX_APP_ID", register.getStringExtra( "appId" ) );
	}
}
