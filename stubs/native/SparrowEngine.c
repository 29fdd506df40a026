/*
 * Stand-in for the native Sparrow engine (libSparrowEngine), which can't be had here. Written for
 * this project from the JNI declarations in com/zaldanor/sparrowengine; the build compiles it for
 * the machine it runs on (build/AndroidBuild.java, gcc) and Initiator.InitEngine loads it as it
 * loads the engine. Only the natives that the capture jobs reach are here, each doing plain pixel
 * work on the given bitmaps through Bitmap's own Java methods; no model is read, and the model
 * paths and keys the callers pass are ignored.
 */
#include <jni.h>
#include <stdlib.h>

static int luminance(jint c) {
    return (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
}

/* The bitmap's ARGB pixels, row by row; the caller frees them. */
static jint *read_pixels(JNIEnv *env, jobject bitmap, int *w, int *h) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    *w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    *h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    jintArray array = (*env)->NewIntArray(env, *w * *h);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"),
                           array, 0, *w, 0, 0, *w, *h);
    jint *pixels = malloc(sizeof(jint) * (size_t) (*w * *h + 1));
    (*env)->GetIntArrayRegion(env, array, 0, *w * *h, pixels);
    (*env)->DeleteLocalRef(env, array);
    return pixels;
}

/* A new ARGB_8888 bitmap of the pixels; frees them. */
static jobject new_bitmap(JNIEnv *env, jobject like, jint *pixels, int w, int h) {
    jclass cls = (*env)->GetObjectClass(env, like);
    jclass config = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jobject argb = (*env)->GetStaticObjectField(env, config,
            (*env)->GetStaticFieldID(env, config, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    jintArray array = (*env)->NewIntArray(env, w * h);
    (*env)->SetIntArrayRegion(env, array, 0, w * h, pixels);
    free(pixels);
    jmethodID create = (*env)->GetStaticMethodID(env, cls, "createBitmap",
            "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;");
    return (*env)->CallStaticObjectMethod(env, cls, create, array, w, h, argb);
}

JNIEXPORT void JNICALL Java_com_zaldanor_sparrowengine_Initiator_nativeInitEngine(JNIEnv *env, jclass cls, jobject activity) {
}

/* ---- EdgeFinder: the corners of the page, the light area brighter than the image's mean ---- */

JNIEXPORT jlong JNICALL Java_com_zaldanor_sparrowengine_EdgeFinder_nativeCreateObject(
        JNIEnv *env, jobject self, jstring model, jstring key, jstring iv) {
    return 1;
}

/* x0,y0 .. x3,y3 as fractions, top-left clockwise; all 0 when no lighter area stands out. */
static jfloatArray find_corners(JNIEnv *env, const unsigned char *lum, int w, int h) {
    float corners[8] = {0};
    long long sum = 0;
    for (int i = 0; i < w * h; i++) sum += lum[i];
    int mean = w * h > 0 ? (int) (sum / (w * h)) : 0;
    float best[4] = {0};
    int found = 0;
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            if (lum[y * w + x] <= mean) continue;
            float u = (x + 0.5f) / w, v = (y + 0.5f) / h;
            /* top-left least u+v, top-right most u-v, bottom-right most u+v, bottom-left least u-v */
            float score[4] = {-(u + v), u - v, u + v, v - u};
            for (int k = 0; k < 4; k++) {
                if (!found || score[k] > best[k]) {
                    best[k] = score[k];
                    corners[2 * k] = u;
                    corners[2 * k + 1] = v;
                }
            }
            found = 1;
        }
    }
    jfloatArray result = (*env)->NewFloatArray(env, 8);
    (*env)->SetFloatArrayRegion(env, result, 0, 8, corners);
    return result;
}

JNIEXPORT jfloatArray JNICALL Java_com_zaldanor_sparrowengine_EdgeFinder_nativeFindEdgeCrossPoint__JLandroid_graphics_Bitmap_2(
        JNIEnv *env, jobject self, jlong object, jobject bitmap) {
    int w, h;
    jint *pixels = read_pixels(env, bitmap, &w, &h);
    unsigned char *lum = malloc((size_t) (w * h + 1));
    for (int i = 0; i < w * h; i++) lum[i] = (unsigned char) luminance(pixels[i]);
    free(pixels);
    jfloatArray result = find_corners(env, lum, w, h);
    free(lum);
    return result;
}

JNIEXPORT jfloatArray JNICALL Java_com_zaldanor_sparrowengine_EdgeFinder_nativeFindEdgeCrossPoint__JII_3B(
        JNIEnv *env, jobject self, jlong object, jint w, jint h, jbyteArray gray) {
    jbyte *bytes = (*env)->GetByteArrayElements(env, gray, NULL);
    jfloatArray result = find_corners(env, (const unsigned char *) bytes, w, h);
    (*env)->ReleaseByteArrayElements(env, gray, bytes, JNI_ABORT);
    return result;
}

/* ---- ImageProcess: blend through a mask, darkness, rotation ---- */

JNIEXPORT jlong JNICALL Java_com_zaldanor_sparrowengine_ImageProcess_nativeCreateObject(JNIEnv *env, jobject self) {
    return 1;
}

/* Where the mask is black bitmap1 shows, where it is white bitmap2; the mask is scaled to bitmap1. */
JNIEXPORT jobject JNICALL Java_com_zaldanor_sparrowengine_ImageProcess_nativeBlend(
        JNIEnv *env, jobject self, jlong object, jobject bitmap1, jobject bitmap2, jobject mask) {
    int w, h, w2, h2, wm, hm;
    jint *a = read_pixels(env, bitmap1, &w, &h);
    jint *o = read_pixels(env, bitmap2, &w2, &h2);
    jint *m = read_pixels(env, mask, &wm, &hm);
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            jint p = a[y * w + x];
            jint q = o[(y * h2 / h) * w2 + x * w2 / w];
            int t = luminance(m[(y * hm / h) * wm + x * wm / w]);
            int r = (((p >> 16) & 0xFF) * (255 - t) + ((q >> 16) & 0xFF) * t) / 255;
            int g = (((p >> 8) & 0xFF) * (255 - t) + ((q >> 8) & 0xFF) * t) / 255;
            int b = ((p & 0xFF) * (255 - t) + (q & 0xFF) * t) / 255;
            a[y * w + x] = (jint) (0xFF000000u | (unsigned) (r << 16) | (unsigned) (g << 8) | (unsigned) b);
        }
    }
    free(o);
    free(m);
    return new_bitmap(env, bitmap1, a, w, h);
}

/* Too dark when the mean luminance is under 50 of 255. */
JNIEXPORT jboolean JNICALL Java_com_zaldanor_sparrowengine_ImageProcess_nativeIsTooDark(
        JNIEnv *env, jobject self, jlong object, jobject bitmap) {
    int w, h;
    jint *pixels = read_pixels(env, bitmap, &w, &h);
    long long sum = 0;
    for (int i = 0; i < w * h; i++) sum += luminance(pixels[i]);
    free(pixels);
    return w * h > 0 && sum / (w * h) < 50;
}

/* Clockwise by a multiple of 90 degrees; other angles give null. */
JNIEXPORT jobject JNICALL Java_com_zaldanor_sparrowengine_ImageProcess_nativeRotate(
        JNIEnv *env, jobject self, jlong object, jobject bitmap, jfloat angle) {
    int turn = ((int) angle % 360 + 360) % 360;
    if (turn % 90 != 0 || (float) (int) angle != angle) return NULL;
    int w, h;
    jint *src = read_pixels(env, bitmap, &w, &h);
    jint *dst = malloc(sizeof(jint) * (size_t) (w * h + 1));
    int nw = turn % 180 == 0 ? w : h;
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            int nx = turn == 0 ? x : turn == 90 ? h - 1 - y : turn == 180 ? w - 1 - x : y;
            int ny = turn == 0 ? y : turn == 90 ? x : turn == 180 ? h - 1 - y : w - 1 - x;
            dst[ny * nw + nx] = src[y * w + x];
        }
    }
    free(src);
    return new_bitmap(env, bitmap, dst, nw, turn % 180 == 0 ? h : w);
}

/* ---- ForegroundEraseFilter: pixels clearly darker than the paper take the paper's colour ---- */

JNIEXPORT jlong JNICALL Java_com_zaldanor_sparrowengine_ForegroundEraseFilter_nativeCreateObject(JNIEnv *env, jobject self) {
    return 1;
}

JNIEXPORT jobject JNICALL Java_com_zaldanor_sparrowengine_ForegroundEraseFilter_nativeProcess(
        JNIEnv *env, jobject self, jlong object, jobject bitmap) {
    int w, h;
    jint *pixels = read_pixels(env, bitmap, &w, &h);
    long long sum = 0, r = 0, g = 0, b = 0, n = 0;
    for (int i = 0; i < w * h; i++) sum += luminance(pixels[i]);
    int threshold = w * h > 0 ? (int) (sum / (w * h)) * 3 / 4 : 0;
    for (int i = 0; i < w * h; i++) {
        if (luminance(pixels[i]) < threshold) continue;
        r += (pixels[i] >> 16) & 0xFF;
        g += (pixels[i] >> 8) & 0xFF;
        b += pixels[i] & 0xFF;
        n++;
    }
    jint paper = n == 0 ? (jint) 0xFFFFFFFF
            : (jint) (0xFF000000u | (unsigned) ((r / n) << 16) | (unsigned) ((g / n) << 8) | (unsigned) (b / n));
    for (int i = 0; i < w * h; i++) {
        if (luminance(pixels[i]) < threshold) pixels[i] = paper;
    }
    return new_bitmap(env, bitmap, pixels, w, h);
}
