/*
 * Stand-in for com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector (Firebase ML Vision, not served).
 * What it really does: a small computation on the frame's pixels, run synchronously; the task is already
 * complete (Tasks.forResult of the real play-services-tasks). It finds at most one face:
 * 1. The frame is sampled every `step` pixels so that its longer side has at most 160 samples; each sample's
 *    luma is (299 R + 587 G + 114 B) / 1000.
 * 2. Background = mean luma of the samples on the border (first and last row and column).
 * 3. Face pixels = samples whose luma differs from the background by more than 40. Fewer than
 *    max(4, samples / 400) face pixels -> no face (empty list). Otherwise the face's box is the bounding box
 *    of all face pixels, scaled back to the frame's pixels.
 * 4. Eyes (only with ALL_CLASSIFICATIONS; otherwise both probabilities are -1, as in the real library): in
 *    each row of the upper half of the box, the samples strictly between that row's first and last face pixel
 *    (so the background outside a round face does not count) that are darker than the face pixels' mean luma
 *    by more than 60 are counted, split at the box's middle column. A half with at least
 *    max(3, box samples / 400) of them has an open eye (probability 0.9), else 0.1. As in the real library,
 *    "left eye" is the person's left eye, which is on the right half of the (unmirrored) image; the right eye
 *    is on the left half.
 * So a light oval on a dark background (or the reverse) is a face, and two dark dots in its upper half are
 * open eyes. close() does nothing.
 */
package com.google.firebase.ml.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class FirebaseVisionFaceDetector implements Closeable {

    private static final int MAX_SAMPLES_PER_SIDE = 160;
    private static final int FACE_THRESHOLD = 40;
    private static final int EYE_THRESHOLD = 60;

    private final FirebaseVisionFaceDetectorOptions options;

    public FirebaseVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        return Tasks.forResult(detect(image.getBitmap()));
    }

    @Override
    public void close() throws IOException {
    }

    private List<FirebaseVisionFace> detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, (Math.max(width, height) + MAX_SAMPLES_PER_SIDE - 1) / MAX_SAMPLES_PER_SIDE);
        int w = (width + step - 1) / step;
        int h = (height + step - 1) / step;
        int[] luma = new int[w * h];
        int[] row = new int[width];
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, width, 0, y * step, width, 1);
            for (int x = 0; x < w; x++) {
                int c = row[x * step];
                luma[y * w + x] = (299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000;
            }
        }

        long borderSum = 0;
        int borderCount = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y == 0 || y == h - 1 || x == 0 || x == w - 1) {
                    borderSum += luma[y * w + x];
                    borderCount++;
                }
            }
        }
        int background = (int) (borderSum / borderCount);

        boolean[] face = new boolean[w * h];
        int left = w, top = h, right = -1, bottom = -1, count = 0;
        long faceSum = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                if (Math.abs(luma[i] - background) > FACE_THRESHOLD) {
                    face[i] = true;
                    count++;
                    faceSum += luma[i];
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (count < Math.max(4, w * h / 400)) {
            return Collections.emptyList();
        }
        Rect box = new Rect(left * step, top * step,
                Math.min(width, (right + 1) * step), Math.min(height, (bottom + 1) * step));

        float leftEye = -1f;
        float rightEye = -1f;
        if (options.classificationMode == FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS) {
            int faceMean = (int) (faceSum / count);
            int middle = (left + right) / 2;
            int darkOnImageLeft = 0, darkOnImageRight = 0;
            for (int y = top; y < top + (bottom - top + 1) / 2; y++) {
                int first = -1, last = -1;
                for (int x = left; x <= right; x++) {
                    if (face[y * w + x]) {
                        if (first < 0) {
                            first = x;
                        }
                        last = x;
                    }
                }
                for (int x = first + 1; first >= 0 && x < last; x++) {
                    if (luma[y * w + x] < faceMean - EYE_THRESHOLD) {
                        if (x <= middle) {
                            darkOnImageLeft++;
                        } else {
                            darkOnImageRight++;
                        }
                    }
                }
            }
            int minEye = Math.max(3, (right - left + 1) * (bottom - top + 1) / 400);
            leftEye = darkOnImageRight >= minEye ? 0.9f : 0.1f;
            rightEye = darkOnImageLeft >= minEye ? 0.9f : 0.1f;
        }
        return Collections.singletonList(new FirebaseVisionFace(box, leftEye, rightEye));
    }
}
