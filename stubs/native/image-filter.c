/*
 * Stand-in for the app's native library libimage-filter, which is not in this tree.
 * NativeLoader loads it and calls native_setup(Context); nothing reads anything back,
 * so the stand-in only records that setup ran.
 */
#include <jni.h>

static int setup_done;

JNIEXPORT void JNICALL
Java_com_aldaren_photocollagemaker_NativeLoader_native_1setup(JNIEnv *env, jclass clazz, jobject context)
{
    (void) env;
    (void) clazz;
    (void) context;
    setup_done = 1;
}
