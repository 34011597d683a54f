/* Stand-in for the game's native library (the cocos2d-x C++ side, not rebuilt here): it answers
 * PPAdsManager's navtiveInit with true and prints each ads callback to stderr. */
#include <jni.h>
#include <stdio.h>

static void print_event(JNIEnv *env, const char *event, jint adsType, jstring text) {
    const char *chars = text == NULL ? "" : (*env)->GetStringUTFChars(env, text, NULL);
    fprintf(stderr, "cocos2dcpp: %s %d %s\n", event, adsType, chars);
    if (text != NULL) {
        (*env)->ReleaseStringUTFChars(env, text, chars);
    }
}

JNIEXPORT jboolean JNICALL Java_org_cyderix_libray_ads_PPAdsManager_navtiveInit(JNIEnv *env, jobject self) {
    fprintf(stderr, "cocos2dcpp: navtiveInit\n");
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_org_cyderix_libray_ads_PPAdsManager_onAdsLoaded(JNIEnv *env, jobject self, jint adsType) {
    print_event(env, "onAdsLoaded", adsType, NULL);
}

JNIEXPORT void JNICALL Java_org_cyderix_libray_ads_PPAdsManager_onAdsClicked(JNIEnv *env, jobject self, jint adsType) {
    print_event(env, "onAdsClicked", adsType, NULL);
}

JNIEXPORT void JNICALL Java_org_cyderix_libray_ads_PPAdsManager_onAdsFailed(JNIEnv *env, jobject self, jint adsType, jstring errCode) {
    print_event(env, "onAdsFailed", adsType, errCode);
}

JNIEXPORT void JNICALL Java_org_cyderix_libray_ads_PPAdsManager_onAdsExpanded(JNIEnv *env, jobject self, jint adsType) {
    print_event(env, "onAdsExpanded", adsType, NULL);
}

JNIEXPORT void JNICALL Java_org_cyderix_libray_ads_PPAdsManager_onAdsCollapsed(JNIEnv *env, jobject self, jint adsType) {
    print_event(env, "onAdsCollapsed", adsType, NULL);
}

JNIEXPORT void JNICALL Java_org_cyderix_libray_ads_PPAdsManager_onAdsRewarded(JNIEnv *env, jobject self, jstring adsPlatform, jint amount, jboolean isVideoSkipped) {
    const char *platform = (*env)->GetStringUTFChars(env, adsPlatform, NULL);
    fprintf(stderr, "cocos2dcpp: onAdsRewarded %s %d skipped %d\n", platform, amount, isVideoSkipped);
    (*env)->ReleaseStringUTFChars(env, adsPlatform, platform);
}
