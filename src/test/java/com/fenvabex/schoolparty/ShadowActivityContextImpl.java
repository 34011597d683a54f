package com.fenvabex.schoolparty;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host setting: Android hands a receiver that an Activity registered that Activity as the context
 * of onReceive, which PPAdsLauncher's receiver casts to Activity. Robolectric hands it the sending
 * ContextImpl, so this shadow sends a broadcast from the ContextImpl's outer context instead.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowActivityContextImpl extends ShadowContextImpl {

    @RealObject
    private Context realContextImpl;

    @Implementation
    @Override
    protected void sendBroadcast(Intent intent) {
        Context outer = ReflectionHelpers.callInstanceMethod(realContextImpl, "getOuterContext");
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        ReflectionHelpers.callInstanceMethod(instrumentation, "sendBroadcastWithPermission",
                ClassParameter.from(Intent.class, intent),
                ClassParameter.from(UserHandle.class, null),
                ClassParameter.from(String.class, null),
                ClassParameter.from(Context.class, outer));
    }
}
