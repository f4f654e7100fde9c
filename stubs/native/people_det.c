/*
 * Stand-in for the native face library people_det (com.elvalia.beautylib.BeautyJNI), which cannot
 * be had. Face "detection" places one face and its 68 landmarks by fixed proportions of the picture
 * (no face when the picture is smaller than 64x64 or its centre is almost uniform); the plain image
 * operations (bilateral filter, inpaint, blob removal, detail map, nearest-neighbour pixel filters,
 * eye-ball position) are real. Pixels go through Bitmap.getPixels/setPixels called from C, as
 * 0xAARRGGBB ints.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <pthread.h>

static pthread_mutex_t face_lock = PTHREAD_MUTEX_INITIALIZER;
static int face_found = 0, face_w = 0, face_h = 0;

#define A(c) (((uint32_t)(c) >> 24) & 0xFF)
#define R(c) (((uint32_t)(c) >> 16) & 0xFF)
#define G(c) (((uint32_t)(c) >> 8) & 0xFF)
#define B(c) ((uint32_t)(c) & 0xFF)
#define ARGB(a, r, g, b) ((jint)(((uint32_t)(a) << 24) | ((uint32_t)(r) << 16) | ((uint32_t)(g) << 8) | (uint32_t)(b)))
#define LUM(c) ((299 * R(c) + 587 * G(c) + 114 * B(c)) / 1000)
#define CLAMP(v, lo, hi) ((v) < (lo) ? (lo) : (v) > (hi) ? (hi) : (v))

/* ---------- bitmaps through Bitmap.getPixels / setPixels ---------- */

typedef struct { int w, h, alpha8; jint *px; } Image;

static int image_read(JNIEnv *env, jobject bitmap, Image *img) {
    if (bitmap == NULL) return 0;
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    img->w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    img->h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    jobject config = (*env)->CallObjectMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getConfig", "()Landroid/graphics/Bitmap$Config;"));
    img->alpha8 = 0;
    if (config != NULL) {
        jstring name = (*env)->CallObjectMethod(env, config, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, config), "name", "()Ljava/lang/String;"));
        const char *s = (*env)->GetStringUTFChars(env, name, NULL);
        img->alpha8 = strcmp(s, "ALPHA_8") == 0;
        (*env)->ReleaseStringUTFChars(env, name, s);
    }
    if (img->w <= 0 || img->h <= 0) return 0;
    jintArray arr = (*env)->NewIntArray(env, img->w * img->h);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"), arr, 0, img->w, 0, 0, img->w, img->h);
    if ((*env)->ExceptionCheck(env)) return 0;
    img->px = malloc(sizeof(jint) * img->w * img->h);
    (*env)->GetIntArrayRegion(env, arr, 0, img->w * img->h, img->px);
    (*env)->DeleteLocalRef(env, arr);
    return 1;
}

static void image_write(JNIEnv *env, jobject bitmap, Image *img) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jintArray arr = (*env)->NewIntArray(env, img->w * img->h);
    (*env)->SetIntArrayRegion(env, arr, 0, img->w * img->h, img->px);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "setPixels", "([IIIIIII)V"), arr, 0, img->w, 0, 0, img->w, img->h);
    (*env)->DeleteLocalRef(env, arr);
}

/* A mask pixel is set when it is opaque and white (ALPHA_8: opaque). */
static int mask_set(const Image *m, jint c) {
    return A(c) > 127 && (m->alpha8 || LUM(c) > 127);
}

static jintArray to_java(JNIEnv *env, const jint *data, int n) {
    jintArray out = (*env)->NewIntArray(env, n);
    if (n > 0) (*env)->SetIntArrayRegion(env, out, 0, n, data);
    return out;
}

static jint *from_java(JNIEnv *env, jintArray arr, int *n) {
    *n = arr == NULL ? 0 : (*env)->GetArrayLength(env, arr);
    jint *data = malloc(sizeof(jint) * (*n > 0 ? *n : 1));
    if (*n > 0) (*env)->GetIntArrayRegion(env, arr, 0, *n, data);
    return data;
}

/* ---------- the face: fixed proportions of the picture ---------- */

static void face_rect(int w, int h, int r[4]) {
    double fw = fmin(0.60 * w, 0.60 * h), fh = 1.25 * fw, cx = w / 2.0, cy = 0.48 * h;
    double left = cx - fw / 2, top = fmax(0, cy - fh / 2);
    r[0] = (int) lround(left); r[1] = (int) lround(top);
    r[2] = (int) lround(left + fw); r[3] = (int) lround(fmin(h, top + fh));
}

static const double TEMPLATE[68][2] = {
    {0.020,0.300},{0.029,0.433},{0.057,0.560},{0.101,0.678},{0.161,0.781},{0.233,0.865},{0.316,0.928},{0.406,0.967},
    {0.500,0.980},{0.594,0.967},{0.684,0.928},{0.767,0.865},{0.839,0.781},{0.899,0.678},{0.943,0.560},{0.971,0.433},
    {0.980,0.300},
    {0.13,0.22},{0.21,0.17},{0.30,0.16},{0.38,0.17},{0.45,0.20},
    {0.55,0.20},{0.62,0.17},{0.70,0.16},{0.79,0.17},{0.87,0.22},
    {0.50,0.28},{0.50,0.37},{0.50,0.45},{0.50,0.53},
    {0.40,0.59},{0.45,0.61},{0.50,0.62},{0.55,0.61},{0.60,0.59},
    {0.19,0.31},{0.25,0.28},{0.32,0.28},{0.38,0.32},{0.32,0.34},{0.25,0.34},
    {0.62,0.32},{0.68,0.28},{0.75,0.28},{0.81,0.31},{0.75,0.34},{0.68,0.34},
    {0.35,0.75},{0.40,0.72},{0.45,0.70},{0.50,0.71},{0.55,0.70},{0.60,0.72},{0.65,0.75},{0.60,0.80},{0.55,0.82},
    {0.50,0.83},{0.45,0.82},{0.40,0.80},
    {0.37,0.75},{0.44,0.74},{0.50,0.745},{0.56,0.74},{0.63,0.75},{0.56,0.765},{0.50,0.77},{0.44,0.765}
};

JNIEXPORT void JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniNativeClassInit(JNIEnv *env, jclass cls, jstring path) {
    pthread_mutex_lock(&face_lock);
    face_found = 0;
    pthread_mutex_unlock(&face_lock);
}

JNIEXPORT jint JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniFaceDetectInit(JNIEnv *env, jclass cls, jobject bitmap, jstring path) {
    Image img;
    int found = 0;
    if (image_read(env, bitmap, &img)) {
        if (img.w >= 64 && img.h >= 64) {
            double sum = 0, sq = 0, n = 0;
            for (int y = img.h / 4; y < img.h * 3 / 4; y++)
                for (int x = img.w / 4; x < img.w * 3 / 4; x++) {
                    double l = LUM(img.px[y * img.w + x]);
                    sum += l; sq += l * l; n++;
                }
            double mean = sum / n;
            found = sqrt(fmax(0, sq / n - mean * mean)) >= 4;
        }
        pthread_mutex_lock(&face_lock);
        face_found = found; face_w = img.w; face_h = img.h;
        pthread_mutex_unlock(&face_lock);
        free(img.px);
    }
    return found;
}

JNIEXPORT jintArray JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniGetFaceRect(JNIEnv *env, jclass cls) {
    int r[4];
    pthread_mutex_lock(&face_lock);
    int found = face_found;
    face_rect(face_w, face_h, r);
    pthread_mutex_unlock(&face_lock);
    return found ? to_java(env, r, 4) : to_java(env, r, 0);
}

JNIEXPORT jintArray JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniGetFaceLandmarks(JNIEnv *env, jclass cls, jint idx) {
    int r[4], pts[136];
    pthread_mutex_lock(&face_lock);
    int found = face_found && idx == 0;
    face_rect(face_w, face_h, r);
    pthread_mutex_unlock(&face_lock);
    if (!found) return to_java(env, pts, 0);
    for (int i = 0; i < 68; i++) {
        pts[2 * i] = (int) lround(r[0] + TEMPLATE[i][0] * (r[2] - r[0]));
        pts[2 * i + 1] = (int) lround(r[1] + TEMPLATE[i][1] * (r[3] - r[1]));
    }
    return to_java(env, pts, 136);
}

/* ---------- plain image operations ---------- */

static int cmp_int(const void *a, const void *b) { return *(const int *) a - *(const int *) b; }

JNIEXPORT void JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniInpaintRegion(JNIEnv *env, jclass cls, jobject bitmap, jint a, jint b) {
    Image img;
    if (!image_read(env, bitmap, &img)) return;
    int y0 = CLAMP(a < b ? a : b, 0, img.h), y1 = CLAMP(a < b ? b : a, 0, img.h);
    jint *src = malloc(sizeof(jint) * img.w * img.h);
    for (int pass = 0; pass < 2; pass++) {
        memcpy(src, img.px, sizeof(jint) * img.w * img.h);
        for (int y = y0; y < y1; y++)
            for (int x = 0; x < img.w; x++) {
                int rs[25], gs[25], bs[25], ls[25], n = 0;
                for (int dy = -2; dy <= 2; dy++)
                    for (int dx = -2; dx <= 2; dx++) {
                        int yy = CLAMP(y + dy, 0, img.h - 1), xx = CLAMP(x + dx, 0, img.w - 1);
                        jint c = src[yy * img.w + xx];
                        rs[n] = R(c); gs[n] = G(c); bs[n] = B(c); ls[n] = LUM(c); n++;
                    }
                qsort(rs, 25, sizeof(int), cmp_int); qsort(gs, 25, sizeof(int), cmp_int);
                qsort(bs, 25, sizeof(int), cmp_int); qsort(ls, 25, sizeof(int), cmp_int);
                jint c = src[y * img.w + x];
                if (abs((int) LUM(c) - ls[12]) > 24) img.px[y * img.w + x] = ARGB(A(c), rs[12], gs[12], bs[12]);
            }
    }
    free(src);
    image_write(env, bitmap, &img);
    free(img.px);
}

JNIEXPORT void JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniRemoveBlob(JNIEnv *env, jclass cls, jobject bw, jint iterations) {
    Image img;
    if (iterations <= 0 || !image_read(env, bw, &img)) return;
    int n = img.w * img.h;
    unsigned char *m = malloc(n), *t = malloc(n);
    for (int i = 0; i < n; i++) m[i] = mask_set(&img, img.px[i]);
    for (int step = 0; step < 2 * iterations; step++) {
        int erode = step < iterations;
        memcpy(t, m, n);
        for (int y = 0; y < img.h; y++)
            for (int x = 0; x < img.w; x++) {
                int i = y * img.w + x;
                int l = x > 0 ? t[i - 1] : t[i], r = x < img.w - 1 ? t[i + 1] : t[i];
                int u = y > 0 ? t[i - img.w] : t[i], d = y < img.h - 1 ? t[i + img.w] : t[i];
                m[i] = erode ? (t[i] && l && r && u && d) : (t[i] || l || r || u || d);
            }
    }
    for (int i = 0; i < n; i++)
        img.px[i] = img.alpha8 ? (m[i] ? (jint) 0xFF000000 : 0) : (m[i] ? (jint) 0xFFFFFFFF : (jint) 0xFF000000);
    image_write(env, bw, &img);
    free(m); free(t); free(img.px);
}

/* One pass of the separable bilateral filter along x (step 1) or y (step w). */
static void bilateral_pass(const jint *in, jint *out, int w, int h, int horizontal, int radius, const double *spatial, const double *range) {
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++) {
            jint c = in[y * w + x];
            double sr = 0, sg = 0, sb = 0, sw = 0;
            for (int k = -radius; k <= radius; k++) {
                int xx = horizontal ? CLAMP(x + k, 0, w - 1) : x, yy = horizontal ? y : CLAMP(y + k, 0, h - 1);
                jint n = in[yy * w + xx];
                int dr = (int) R(n) - (int) R(c), dg = (int) G(n) - (int) G(c), db = (int) B(n) - (int) B(c);
                int dist = (int) sqrt((double) (dr * dr + dg * dg + db * db));
                double wgt = spatial[k + radius] * range[dist];
                sr += wgt * R(n); sg += wgt * G(n); sb += wgt * B(n); sw += wgt;
            }
            out[y * w + x] = ARGB(A(c), (int) (sr / sw + 0.5), (int) (sg / sw + 0.5), (int) (sb / sw + 0.5));
        }
}

JNIEXPORT jintArray JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniApplyBilateralFilter(JNIEnv *env, jclass cls, jintArray data, jint w, jint h, jint rSize, jint sigma) {
    int n;
    jint *in = from_java(env, data, &n);
    if (rSize <= 0 || sigma <= 0 || w <= 0 || h <= 0 || n < w * h) {
        jintArray out = to_java(env, in, n);
        free(in);
        return out;
    }
    double sigmaS = fmax(1.0, rSize / 2.0), *spatial = malloc(sizeof(double) * (2 * rSize + 1)), range[443];
    for (int k = -rSize; k <= rSize; k++) spatial[k + rSize] = exp(-(k * k) / (2 * sigmaS * sigmaS));
    for (int d = 0; d < 443; d++) range[d] = exp(-(d * d) / (2.0 * sigma * sigma));
    jint *tmp = malloc(sizeof(jint) * w * h), *out = malloc(sizeof(jint) * w * h);
    bilateral_pass(in, tmp, w, h, 1, rSize, spatial, range);
    bilateral_pass(tmp, out, w, h, 0, rSize, spatial, range);
    jintArray result = to_java(env, out, w * h);
    free(in); free(tmp); free(out); free(spatial);
    return result;
}

JNIEXPORT void JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniGenerateDetailMapArray(JNIEnv *env, jclass cls, jintArray ptData, jintArray pbData) {
    int np, nb;
    jint *pt = from_java(env, ptData, &np), *pb = from_java(env, pbData, &nb);
    int n = np < nb ? np : nb;
    for (int i = 0; i < n; i++) {
        int d = CLAMP(4 * abs((int) LUM(pt[i]) - (int) LUM(pb[i])), 0, 255);
        pb[i] = ARGB(255, d, d, d);
    }
    if (n > 0) (*env)->SetIntArrayRegion(env, pbData, 0, n, pb);
    free(pt); free(pb);
}

JNIEXPORT void JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniInpaint(JNIEnv *env, jclass cls, jobject bitmap, jobject mask, jint iterations) {
    Image img, m;
    if (!image_read(env, bitmap, &img)) return;
    if (!image_read(env, mask, &m)) { free(img.px); return; }
    int w = img.w, h = img.h, n = w * h;
    unsigned char *hole = malloc(n);
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++)
            hole[y * w + x] = mask_set(&m, m.px[(y * m.h / h) * m.w + x * m.w / w]);
    /* onion peel: each round fills the holes that have known pixels in their 7x7 window */
    unsigned char *known = malloc(n), *next = malloc(n);
    for (int i = 0; i < n; i++) known[i] = !hole[i];
    for (int changed = 1; changed;) {
        changed = 0;
        memcpy(next, known, n);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                if (known[y * w + x]) continue;
                long sr = 0, sg = 0, sb = 0, cnt = 0;
                for (int dy = -3; dy <= 3; dy++)
                    for (int dx = -3; dx <= 3; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h || !known[yy * w + xx]) continue;
                        jint c = img.px[yy * w + xx];
                        sr += R(c); sg += G(c); sb += B(c); cnt++;
                    }
                if (cnt) {
                    img.px[y * w + x] = ARGB(A(img.px[y * w + x]), sr / cnt, sg / cnt, sb / cnt);
                    next[y * w + x] = 1;
                    changed = 1;
                }
            }
        memcpy(known, next, n);
    }
    free(known); free(next);
    jint *prev = malloc(sizeof(jint) * n);
    for (int it = 0; it < iterations; it++) {
        memcpy(prev, img.px, sizeof(jint) * n);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                if (!hole[y * w + x]) continue;
                jint l = prev[y * w + (x > 0 ? x - 1 : x)], r = prev[y * w + (x < w - 1 ? x + 1 : x)];
                jint u = prev[(y > 0 ? y - 1 : y) * w + x], d = prev[(y < h - 1 ? y + 1 : y) * w + x];
                img.px[y * w + x] = ARGB(A(prev[y * w + x]), (R(l) + R(r) + R(u) + R(d)) / 4,
                        (G(l) + G(r) + G(u) + G(d)) / 4, (B(l) + B(r) + B(u) + B(d)) / 4);
            }
    }
    image_write(env, bitmap, &img);
    free(prev); free(hole); free(img.px); free(m.px);
}

/* Sum of squared colour differences of the patches around p and q (same image). */
static double patch_ssd(const jint *px, int w, int h, int px0, int py0, int qx0, int qy0, int half) {
    double s = 0;
    for (int dy = -half; dy <= half; dy++)
        for (int dx = -half; dx <= half; dx++) {
            jint a = px[CLAMP(py0 + dy, 0, h - 1) * w + CLAMP(px0 + dx, 0, w - 1)];
            jint b = px[CLAMP(qy0 + dy, 0, h - 1) * w + CLAMP(qx0 + dx, 0, w - 1)];
            int dr = (int) R(a) - (int) R(b), dg = (int) G(a) - (int) G(b), db = (int) B(a) - (int) B(b);
            s += dr * dr + dg * dg + db * db;
        }
    return s;
}

JNIEXPORT jintArray JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniFilterPixelsNN(JNIEnv *env, jclass cls,
        jint ptWidth, jint ptHeight, jobject pbDetailMap, jint w, jint h, jint nOld, jint nNew, jint nSim, jint nDetails,
        jintArray prefilled, jintArray filterArea, jfloatArray neighbors, jint nNeighbors, jintArray coordsNeighbors,
        jintArray coordsMinStat) {
    int n, na, nc;
    jint *in = from_java(env, prefilled, &n), *area = from_java(env, filterArea, &na);
    if (w <= 0 || h <= 0 || n < w * h || na < w * h) {
        jintArray out = to_java(env, in, n);
        free(in); free(area);
        return out;
    }
    Image detail;
    int has_detail = image_read(env, pbDetailMap, &detail);
    int dw = ptWidth > 0 ? ptWidth : w, dh = ptHeight > 0 ? ptHeight : h;
    int win = CLAMP(nNew, 1, 15), sim = CLAMP(nSim, 0, 3), dwin = CLAMP(nDetails, 0, 3);
    jint *out = malloc(sizeof(jint) * w * h), *coords = from_java(env, coordsMinStat, &nc);
    memcpy(out, in, sizeof(jint) * w * h);
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++) {
            if (!area[y * w + x]) continue;
            double best = -1;
            int bx = -1, by = -1;
            for (int sy = y - win; sy <= y + win; sy++)
                for (int sx = x - win; sx <= x + win; sx++) {
                    if (sx < 0 || sy < 0 || sx >= w || sy >= h || area[sy * w + sx]) continue;
                    int calm = 1;
                    for (int dy = -dwin; dy <= dwin && calm && has_detail; dy++)
                        for (int dx = -dwin; dx <= dwin && calm; dx++) {
                            int ix = CLAMP(sx + dx, 0, w - 1) * dw / w, iy = CLAMP(sy + dy, 0, h - 1) * dh / h;
                            ix = CLAMP(ix * detail.w / dw, 0, detail.w - 1); iy = CLAMP(iy * detail.h / dh, 0, detail.h - 1);
                            if (LUM(detail.px[iy * detail.w + ix]) > 64) calm = 0;
                        }
                    if (!calm) continue;
                    double ssd = patch_ssd(in, w, h, x, y, sx, sy, sim);
                    if (best < 0 || ssd < best) { best = ssd; bx = sx; by = sy; }
                }
            if (bx >= 0) {
                out[y * w + x] = in[by * w + bx];
                if (nc >= 2 * w * h) { coords[2 * (y * w + x)] = bx; coords[2 * (y * w + x) + 1] = by; }
            }
        }
    if (nc >= 2 * w * h) (*env)->SetIntArrayRegion(env, coordsMinStat, 0, nc, coords);
    jintArray result = to_java(env, out, w * h);
    if (has_detail) free(detail.px);
    free(in); free(area); free(out); free(coords);
    return result;
}

JNIEXPORT jintArray JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniFilterPixelsNN2(JNIEnv *env, jclass cls,
        jint ptWidth, jint ptHeight, jobject pbOriginal, jint w, jint h, jint nOld, jint nNew, jint nSim, jint nDetails,
        jint nSSGT, jint nSSGA, jintArray prefilled, jfloatArray neighbors, jint nNeighbors, jintArray coordsNeighbors,
        jintArray coordsMinStat) {
    int n;
    jint *in = from_java(env, prefilled, &n);
    Image orig;
    if (w <= 0 || h <= 0 || n < w * h || nSSGT <= 0 || !image_read(env, pbOriginal, &orig)) {
        jintArray out = to_java(env, in, n);
        free(in);
        return out;
    }
    /* the guide: the original picture sampled to w x h */
    jint *guide = malloc(sizeof(jint) * w * h), *out = malloc(sizeof(jint) * w * h);
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++)
            guide[y * w + x] = orig.px[CLAMP(y * orig.h / h, 0, orig.h - 1) * orig.w + CLAMP(x * orig.w / w, 0, orig.w - 1)];
    int win = CLAMP(nNew, 1, 7), sim = CLAMP(nSim, 0, 3), patch = (2 * sim + 1) * (2 * sim + 1);
    double h2 = (double) nSSGT * nSSGT, mix = CLAMP(nSSGA, 0, 100) / 100.0;
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++) {
            double sr = 0, sg = 0, sb = 0, sw = 0;
            for (int sy = y - win; sy <= y + win; sy++)
                for (int sx = x - win; sx <= x + win; sx++) {
                    if (sx < 0 || sy < 0 || sx >= w || sy >= h) continue;
                    double wgt = exp(-patch_ssd(guide, w, h, x, y, sx, sy, sim) / (3.0 * patch * h2));
                    jint c = in[sy * w + sx];
                    sr += wgt * R(c); sg += wgt * G(c); sb += wgt * B(c); sw += wgt;
                }
            jint c = in[y * w + x];
            out[y * w + x] = ARGB(A(c), (int) (mix * sr / sw + (1 - mix) * R(c) + 0.5),
                    (int) (mix * sg / sw + (1 - mix) * G(c) + 0.5), (int) (mix * sb / sw + (1 - mix) * B(c) + 0.5));
        }
    jintArray result = to_java(env, out, w * h);
    free(in); free(guide); free(out); free(orig.px);
    return result;
}

JNIEXPORT jintArray JNICALL Java_com_elvalia_beautylib_BeautyJNI_jniGetEyeBallPosition(JNIEnv *env, jclass cls, jobject bitmap,
        jint pupilMin, jint yCenter, jint eyeDelta, jint eyeRad) {
    Image img;
    int res[6];
    if (!image_read(env, bitmap, &img)) return to_java(env, res, 0);
    int r = pupilMin > eyeRad ? pupilMin : eyeRad;
    if (r < 1) r = 1;
    for (int e = 0; e < 2; e++) {
        int cx = img.w / 2 + (e == 0 ? -eyeDelta : eyeDelta);
        double best = 1e9;
        res[3 * e] = cx; res[3 * e + 1] = yCenter; res[3 * e + 2] = r;
        for (int y = yCenter - eyeRad / 2; y <= yCenter + eyeRad / 2; y++)
            for (int x = cx - eyeRad; x <= cx + eyeRad; x++) {
                double sum = 0;
                int cnt = 0;
                for (int dy = -r; dy <= r; dy++)
                    for (int dx = -r; dx <= r; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (dx * dx + dy * dy > r * r || xx < 0 || yy < 0 || xx >= img.w || yy >= img.h) continue;
                        sum += LUM(img.px[yy * img.w + xx]); cnt++;
                    }
                if (cnt && sum / cnt < best) { best = sum / cnt; res[3 * e] = x; res[3 * e + 1] = y; }
            }
    }
    free(img.px);
    return to_java(env, res, 6);
}
