/*
 * Stand-in for com.google.firebase.ml.vision.face.FirebaseVisionFace (Firebase ML Vision, not served). What
 * it really does: holds the box and eye-open probabilities FirebaseVisionFaceDetector computed (see there).
 */
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

public class FirebaseVisionFace {

    private final Rect boundingBox;
    private final float leftEyeOpenProbability;
    private final float rightEyeOpenProbability;

    FirebaseVisionFace(Rect boundingBox, float leftEyeOpenProbability, float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
