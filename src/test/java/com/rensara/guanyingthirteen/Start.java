package com.rensara.guanyingthirteen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The start (README), which mvn test does not pick up by itself; the tests start the game through it too. */
@RunWith( RobolectricTestRunner.class )
public class Start
{
	@Test
	public void start() throws Exception
	{
		ShadowLog.stream = System.out;
		launch();
	}
	
	/** The launcher intent from the PackageManager, and its activity set up, as Android does. */
	public static ActivityController<? extends Activity> launch() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage( app.getPackageName() );
		Class<? extends Activity> activity = Class.forName( launcher.getComponent().getClassName() ).asSubclass( Activity.class );
		return Robolectric.buildActivity( activity, launcher ).setup();
	}
	
	/** Plays WeChat's part: its package on the device. */
	public static void installWeChat()
	{
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf( RuntimeEnvironment.getApplication().getPackageManager() ).installPackage( weChat );
	}
	
	/** The messages logged under a tag; cocos2dcpp: what reached the native game. */
	public static List<String> log( String tag )
	{
		return ShadowLog.getLogsForTag( tag ).stream().map( item -> item.msg ).collect( Collectors.toList() );
	}
}
