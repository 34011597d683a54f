/* Stand-in for the cocos2d-x engine's Cocos2dxActivity (an engine, not rebuilt here): it loads the
 * game's native library and gives the game an empty root frame instead of a GL view. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2dcpp");
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
