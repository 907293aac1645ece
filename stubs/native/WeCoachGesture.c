/*
 * Stand-in for the native gesture library WeCoachGesture that com.eldevik.algorithm.Algorithm loads
 * (the maker's recogniser is not to be had). It takes the band data and keeps the last command,
 * which stays 0: "no command".
 */
#include <jni.h>

static jint command_out = 0;

JNIEXPORT void JNICALL Java_com_eldevik_algorithm_Algorithm_gestureInitAlg(JNIEnv *env, jclass cls) {
    command_out = 0;
}

JNIEXPORT void JNICALL Java_com_eldevik_algorithm_Algorithm_gestureTranslate(JNIEnv *env, jclass cls,
        jintArray accData, jint handFlag, jfloat accDistMax, jfloat accDistMin, jint bandScale) {
    command_out = 0;
}

JNIEXPORT jint JNICALL Java_com_eldevik_algorithm_Algorithm_gestureGetCommandOut(JNIEnv *env, jclass cls) {
    return command_out;
}
