/*
 * The native half of SplashActivity.stringFromJNI: names the ABI this library was built for.
 */
#include <jni.h>

#if defined(__aarch64__)
#define ABI "arm64-v8a"
#elif defined(__arm__)
#define ABI "armeabi-v7a"
#elif defined(__x86_64__)
#define ABI "x86_64"
#elif defined(__i386__)
#define ABI "x86"
#elif defined(__riscv) && __riscv_xlen == 64
#define ABI "riscv64"
#else
#define ABI "unknown"
#endif

JNIEXPORT jstring JNICALL
Java_com_renvotor_activities_SplashActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, ABI);
}
