/*
 * Stand-in for com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions (Firebase ML Vision, not
 * served). What it really does: holds the classification mode (constants as in the real library; the default is
 * NO_CLASSIFICATIONS = 1, with which the detector reports eye-open probabilities of -1). The landmark mode is
 * accepted and not used: the detector computes no landmarks.
 */
package com.google.firebase.ml.vision.face;

public class FirebaseVisionFaceDetectorOptions {

    public static final int ALL_CLASSIFICATIONS = 2;
    public static final int ALL_LANDMARKS = 2;

    final int classificationMode;

    private FirebaseVisionFaceDetectorOptions(int classificationMode) {
        this.classificationMode = classificationMode;
    }

    public static class Builder {

        private int classificationMode = 1;

        public Builder() {
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setLandmarkMode(int landmarkMode) {
            return this;
        }

        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions(classificationMode);
        }
    }
}
