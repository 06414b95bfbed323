/*
 * A demo screen that sets its layout from a resource looked up by name and type at runtime, and
 * shows a toast when the back key is pressed before default key handling runs.
 */
package com.meltavio.mutisdk.library.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;

public class BlankJumpActivity extends Activity {

    private boolean isNotFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtil_OuterAccess.getIdByName("hand_layout_multi_demo_activity_blankjump","layout",getPackageName(),this ));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            Toast.makeText(this,"返回键",Toast.LENGTH_LONG).show();
        }
        // The toast does not consume the event; passing it to super keeps the normal back
        // behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
