/*
 * Stand-in for the app's native image library (libNativeImageProcessor.so). The app only loads it
 * with System.loadLibrary; nothing in it is called, so it holds just the JNI load hook, which
 * reports JNI_VERSION_1_6.
 */
int JNI_OnLoad(void *vm, void *reserved) {
    return 0x00010006;
}
