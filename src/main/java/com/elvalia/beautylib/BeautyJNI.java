/*
 * Bridges Java to the native library people_det. A static initializer loads the library once, when
 * the class is first used. Each public static method passes its arguments unchanged to a matching
 * private native method and returns that method's result. The wrappers add no checks, copies or
 * conversions, so the native side sets the contract of every call, including array lengths and
 * Bitmap formats. Some calls take no image, or only an index, so they read state that the native
 * code keeps between calls.
 */
package com.elvalia.beautylib;

import android.graphics.Bitmap;
import android.util.Log;

public class BeautyJNI {

    /**
     * Set only after loadLibrary returns, so it stays false if the library is missing. No method
     * here reads it, and a native call after a failed load raises UnsatisfiedLinkError.
     */
    protected static boolean initialized = false;

    static {
        // Only UnsatisfiedLinkError is caught, so a missing library is logged and class loading
        // goes on, while any other throwable from loadLibrary still propagates.
        try {
            System.loadLibrary("people_det");
            initialized = true;
            // Only the library has been loaded at this point; jniNativeClassInit has not run yet.
            Log.d("PeopleDet", "jniNativeClassInit success");
        } catch (UnsatisfiedLinkError e) {
            Log.d("PeopleDet", "library not found!");
        }
    }

    /**
     * Returns nothing, so success or failure of the native setup is not visible to the caller.
     */
    public static void initNativeClass(String bstPath) {
        jniNativeClassInit(bstPath);
    }

    /**
     * Calls jniFaceDetectInit with the bitmap and path and returns its int unchanged.
     */
    public static int detectFaces(Bitmap bitmap, String path) {
        return jniFaceDetectInit(bitmap, path);
    }

    public static int[] getFaceLandmarks(int idx) {
        return jniGetFaceLandmarks(idx);
    }

    /**
     * Takes no arguments, so the array it returns can only come from state held on the native
     * side.
     */
    public static int[] getFaceRect() {
        return jniGetFaceRect();
    }

    /**
     * Returns nothing, so any result can reach Java only through the passed bitmap or through
     * native state.
     */
    public static void inpaintRegion(Bitmap bitmap, int mouthTopY, int eyeBottomY) {
        jniInpaintRegion(bitmap, mouthTopY, eyeBottomY);
    }

    public static void removeBlob(Bitmap bw, int itterationCount) {
        jniRemoveBlob(bw, itterationCount);
    }

    public static int[] applyBilateralFilter(int[] data, int width, int height, int rSize, int sigma) {
        return jniApplyBilateralFilter(data, width, height, rSize, sigma);
    }

    /**
     * Both arrays go to native code by reference and nothing is returned, so any output must be
     * written into them or kept natively.
     */
    public static void generateDetailMapArray(int[] ptData, int[] pbData) {
        jniGenerateDetailMapArray(ptData, pbData);
    }

    public static void inpaint(Bitmap bitmap, Bitmap mask, int itterationCount) {
        jniInpaint(bitmap, mask, itterationCount);
    }

    /**
     * Keep the argument order identical to jniFilterPixelsNN. Most parameters are ints, so
     * swapping two of them still links but feeds the native code the wrong values.
     */
    public static int[] filterPixelsNN(int ptWidth, int ptHeight, Bitmap pbDetailMap, int nWidth, int nHeight,
                                       int nOldWindowHalfSize, int nNewWindowHalfSize, int nSimWindowHalfSize,
                                       int nDetailsWindowHalfSize, int[] piPrefilledPixelsArray,
                                       int[] piFilterAreaArray, float[] pfPixelNeighbors, int nPixelNeighbors,
                                       int[] piCoordsPixelNeighbors, int[] piCoordsMinStatPixels) {
        return jniFilterPixelsNN(ptWidth, ptHeight, pbDetailMap, nWidth, nHeight, nOldWindowHalfSize, nNewWindowHalfSize,
                nSimWindowHalfSize, nDetailsWindowHalfSize, piPrefilledPixelsArray, piFilterAreaArray,
                pfPixelNeighbors, nPixelNeighbors, piCoordsPixelNeighbors, piCoordsMinStatPixels);
    }

    /**
     * Same pass-through as filterPixelsNN, but it takes the original bitmap and two extra ints in
     * place of the filter-area array.
     */
    public static int[] filterPixelsNN2(int ptWidth, int ptHeight, Bitmap pbOriginal, int nWidth, int nHeight,
                                        int nOldWindowHalfSize, int nNewWindowHalfSize, int nSimWindowHalfSize,
                                        int nDetailsWindowHalfSize, int nSSGT, int nSSGA, int[] piPrefilledPixelsArray,
                                        float[] pfPixelNeighbors, int nPixelNeighbors, int[] piCoordsPixelNeighbors,
                                        int[] piCoordsMinStatPixels) {
        return jniFilterPixelsNN2(ptWidth, ptHeight, pbOriginal, nWidth, nHeight, nOldWindowHalfSize, nNewWindowHalfSize,
                nSimWindowHalfSize, nDetailsWindowHalfSize, nSSGT, nSSGA, piPrefilledPixelsArray, pfPixelNeighbors,
                nPixelNeighbors, piCoordsPixelNeighbors, piCoordsMinStatPixels);
    }

    public static int[] getEyeBallPosition(Bitmap bitmap, int nPupilMinSize, int nyFaceCenter, int nEyeDelta, int nEyeRad) {
        return jniGetEyeBallPosition(bitmap, nPupilMinSize, nyFaceCenter, nEyeDelta, nEyeRad);
    }

    private static native void jniNativeClassInit(String bstPath);

    private static native int jniFaceDetectInit(Bitmap bitmap, String path);

    private static native int[] jniGetFaceLandmarks(int idx);

    private static native int[] jniGetFaceRect();

    private static native void jniInpaintRegion(Bitmap bitmap, int mouthTopY, int eyeBottomY);

    private static native void jniRemoveBlob(Bitmap bw, int itterationCount);

    private static native int[] jniApplyBilateralFilter(int[] data, int width, int height, int rSize, int sigma);

    private static native void jniGenerateDetailMapArray(int[] ptData, int[] pbData);

    private static native void jniInpaint(Bitmap bitmap, Bitmap mask, int itterationCount);

    /**
     * Declarations must match the exported function names and signatures in people_det. Renaming
     * the package, the class or a method, or changing a parameter type, makes the first call fail
     * with UnsatisfiedLinkError.
     */
    private static native int[] jniFilterPixelsNN(int ptWidth, int ptHeight, Bitmap pbDetailMap, int nWidth, int nHeight,
                                                  int nOldWindowHalfSize, int nNewWindowHalfSize, int nSimWindowHalfSize,
                                                  int nDetailsWindowHalfSize, int[] piPrefilledPixelsArray,
                                                  int[] piFilterAreaArray, float[] pfPixelNeighbors, int nPixelNeighbors,
                                                  int[] piCoordsPixelNeighbors, int[] piCoordsMinStatPixels);

    private static native int[] jniFilterPixelsNN2(int ptWidth, int ptHeight, Bitmap pbOriginal, int nWidth, int nHeight,
                                                   int nOldWindowHalfSize, int nNewWindowHalfSize, int nSimWindowHalfSize,
                                                   int nDetailsWindowHalfSize, int nSSGT, int nSSGA, int[] piPrefilledPixelsArray,
                                                   float[] pfPixelNeighbors, int nPixelNeighbors, int[] piCoordsPixelNeighbors,
                                                   int[] piCoordsMinStatPixels);

    private static native int[] jniGetEyeBallPosition(Bitmap bitmap, int nPupilMinSize, int nyFaceCenter, int nEyeDelta, int nEyeRad);

}
