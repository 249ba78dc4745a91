/*
 * Checks the game's Android side through its launcher: that launching opens WXEntryActivity and
 * registers with WeChat, that battery, network and call-state changes reach the game, that Command
 * 1 places a call, and that an invite link opens the game and stores its room. Effects are read
 * from the cocos2dcpp log tag and from the activities Robolectric records as started.
 */
package org.cocos2dx.cpp;

import static com.rensara.guanyingthirteen.Start.launch;
import static com.rensara.guanyingthirteen.Start.log;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rensara.guanyingthirteen.Start;
import com.rensara.guanyingthirteen.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Collections;
import java.util.List;

@RunWith( RobolectricTestRunner.class )
public class GameTest
{
	private final Application app = RuntimeEnvironment.getApplication();
	
	@Test
	public void launcherStartsGameWithNativeLibraryAndWeChatRegistration() throws Exception
	{
		// WeChat is installed before launch, so onCreate's registration is the first broadcast the
		// app sends.
		Start.installWeChat();
		Activity game = launch().get();
		
		// The launcher resolves to WXEntryActivity, and getActivity returns that same object, so
		// it ran AppActivity's onCreate.
		assertEquals( WXEntryActivity.class, game.getClass() );
		assertSame( game, AppActivity.getActivity() );
		Intent register = shadowOf( app ).getBroadcastIntents().get( 0 );
		assertEquals( WXAPIFactory.REGISTER_APP, register.getAction() );
		assertEquals( "YOUR_WX_APP_ID", register.getStringExtra( "appId" ) );
		CommonNative.onPhoneCallResp();
		assertEquals( List.of( "responsePhoneCallBack" ), log( "cocos2dcpp" ) );
	}
	
	@Test
	public void batteryAndNetworkReachGame() throws Exception
	{
		launch();
		ConnectivityManager connectivity = app.getSystemService( ConnectivityManager.class );
		
		// Level 30 of scale 200 must reach the game as 30 × 100 / 200 = 15.
		app.sendBroadcast( new Intent( Intent.ACTION_BATTERY_CHANGED ).putExtra( BatteryManager.EXTRA_LEVEL, 30 ).putExtra( BatteryManager.EXTRA_SCALE, 200 ) );
		shadowOf( connectivity ).setActiveNetworkInfo( ShadowNetworkInfo.newInstance( NetworkInfo.DetailedState.CONNECTED,
			ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED ) );
		app.sendBroadcast( new Intent( ConnectivityManager.CONNECTIVITY_ACTION ) );
		// The receiver reads the active network at delivery, not from the intent, so each
		// broadcast is delivered before the state changes again; otherwise both would report -1.
		shadowOf( Looper.getMainLooper() ).idle();
		shadowOf( connectivity ).setActiveNetworkInfo( null );
		app.sendBroadcast( new Intent( ConnectivityManager.CONNECTIVITY_ACTION ) );
		shadowOf( Looper.getMainLooper() ).idle();
		
		assertEquals( List.of( "setBatteryChanged 15", "setNetworkState 1", "setNetworkState -1" ), log( "cocos2dcpp" ) );
	}
	
	@Test
	public void onlyReturnToIdleAfterRegisteringReachesGame() throws Exception
	{
		launch();
		ShadowTelephonyManager phone = shadowOf( app.getSystemService( TelephonyManager.class ) );
		// Launching alone sends no phone callback; only the off-hook then idle sequence below
		// does, exactly once.
		assertFalse( log( "cocos2dcpp" ).contains( "responsePhoneCallBack" ) );
		
		phone.setCallState( TelephonyManager.CALL_STATE_OFFHOOK );
		phone.setCallState( TelephonyManager.CALL_STATE_IDLE );
		
		assertEquals( 1, Collections.frequency( log( "cocos2dcpp" ), "responsePhoneCallBack" ) );
	}
	
	@Test
	public void commandOneCallsTheNumberAndOthersAreOnlyLogged() throws Exception
	{
		launch();
		
		CommonNative.Command( 1, "10086" );
		Intent call = shadowOf( app ).getNextStartedActivity();
		assertEquals( Intent.ACTION_CALL, call.getAction() );
		assertEquals( "tel:10086", call.getDataString() );
		
		CommonNative.Command( 2, "10086" );
		// Tag 2 has no action, so nothing is started.
		assertNull( shadowOf( app ).getNextStartedActivity() );
	}
	
	@Test
	public void inviteLinkOpensGameAndStoresRoom()
	{
		// The userId query parameter becomes the room number; a link without one sets it to null.
		assertEquals( "123", openLink( "guanyingthirteen://room?userId=123" ) );
		assertNull( openLink( "guanyingthirteen://room" ) );
	}
	
	private String openLink( String uri )
	{
		// Preset so that a null result shows the link overwrote roomNum rather than left it alone.
		AppActivity.roomNum = "earlier";
		Intent link = new Intent( Intent.ACTION_VIEW, Uri.parse( uri ) );
		// The link must resolve to JumpActivity through the manifest; MATCH_DEFAULT_ONLY counts
		// only filters with the DEFAULT category.
		String target = app.getPackageManager().resolveActivity( link, PackageManager.MATCH_DEFAULT_ONLY ).activityInfo.name;
		assertEquals( JumpActivity.class.getName(), target );
		
		// JumpActivity finishes at once and hands over to the game's launcher activity.
		assertTrue( Robolectric.buildActivity( JumpActivity.class, link ).setup().get().isFinishing() );
		assertEquals( WXEntryActivity.class.getName(), shadowOf( app ).getNextStartedActivity().getComponent().getClassName() );
		return AppActivity.roomNum;
	}
}
