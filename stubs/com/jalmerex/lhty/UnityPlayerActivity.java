// Stand-in for the Activity that Unity's build generates and UnityProjectActivity extends
// (com.jalmerex.lhty.UnityPlayerActivity, not in the tree). A plain Activity: no engine runs here.
package com.jalmerex.lhty;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
