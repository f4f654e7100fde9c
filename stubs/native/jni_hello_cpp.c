/*
 * Stand-in for the native library jni_hello_cpp that safe.data.app.getData loads: the class
 * declares no native methods, so the library holds nothing; it only has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
