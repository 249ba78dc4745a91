/*
 * Stand-in for the native game (libcocos2dcpp): each of CommonNative's native methods writes what
 * it received to android.util.Log under the tag cocos2dcpp.
 */
#include <jni.h>
#include <stdio.h>

static void game_log( JNIEnv *env, const char *text )
{
	jclass log = (*env)->FindClass( env, "android/util/Log" );
	jmethodID info = (*env)->GetStaticMethodID( env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I" );
	(*env)->CallStaticIntMethod( env, log, info, (*env)->NewStringUTF( env, "cocos2dcpp" ), (*env)->NewStringUTF( env, text ) );
}

static void game_log_int( JNIEnv *env, const char *name, jint value )
{
	char text[64];
	snprintf( text, sizeof text, "%s %d", name, (int) value );
	game_log( env, text );
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_CommonNative_setBatteryChanged( JNIEnv *env, jclass cls, jint level )
{
	game_log_int( env, "setBatteryChanged", level );
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_CommonNative_setNetworkState( JNIEnv *env, jclass cls, jint state )
{
	game_log_int( env, "setNetworkState", state );
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_CommonNative_responseLoginWXCode( JNIEnv *env, jclass cls, jint errCode, jstring retCode )
{
	char text[256];
	const char *code = retCode ? (*env)->GetStringUTFChars( env, retCode, NULL ) : NULL;
	snprintf( text, sizeof text, "responseLoginWXCode %d \"%s\"", (int) errCode, code ? code : "" );
	if ( code )
		(*env)->ReleaseStringUTFChars( env, retCode, code );
	game_log( env, text );
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_CommonNative_responsePayWXCode( JNIEnv *env, jclass cls, jint errCode )
{
	game_log_int( env, "responsePayWXCode", errCode );
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_CommonNative_responseWXNotInstalled( JNIEnv *env, jclass cls )
{
	game_log( env, "responseWXNotInstalled" );
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_CommonNative_responsePhoneCallBack( JNIEnv *env, jclass cls )
{
	game_log( env, "responsePhoneCallBack" );
}
