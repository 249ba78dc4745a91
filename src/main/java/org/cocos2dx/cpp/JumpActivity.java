/*
 * Opens the app's launcher activity when started, then stores the userId query parameter of the
 * launching intent's URI in AppActivity.roomNum.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class JumpActivity extends Activity {  
             
     @Override  
     protected void onCreate(Bundle savedInstanceState)   
     {  
             super.onCreate(savedInstanceState);  
            
             //通过Intent启动本程序  
             // Starts the app's own launcher activity and finishes this one.
             Intent LaunchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
             startActivity(LaunchIntent);
             finish();
             
             
             // This still runs after finish(), which only schedules the close; without a data URI
             // roomNum stays unchanged.
             Uri data=this.getIntent().getData(); 
             if(data!=null){
                     String roomId=data.getQueryParameter("userId");   
                     AppActivity.roomNum=roomId;
             }
     }  
}
