/*
 * Records microphone audio into a timestamped file in the app's external music directory, and
 * plays audio from a Uri. One ImageView shows a pause icon while recording and an audio icon
 * otherwise. startRecording needs both storage and record-audio permission; without them it only
 * requests them, so the caller must call it again after the grant. The recorder and player stay in
 * fields between calls: pauseRecording stops and frees the recorder that startRecording began, and
 * pausePlaying frees the player from playAudio.
 */
package mx.ve360.movil.faceit.util;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import mx.ve360.movil.faceit.R;

public class RecordAudio {

    // Requesting permission to RECORD_AUDIO
    public static final int REQUEST_AUDIO_PERMISSION_CODE = 1;
    /**
     * Full path of the latest recording; null until startRecording first gets past the permission
     * check.
     */
    public String mFileName = null;

    public MediaPlayer mPlayer;
    public MediaRecorder mRecorder;
    public ImageView btn;
    public Activity act;

    /**
     * Set true once the recorder has started and false again in pauseRecording.
     */
    public boolean isRecording = false;

    public RecordAudio() {
    }

    public RecordAudio(ImageView btn, Activity act) {
        this.btn = btn;
        this.act = act;
    }

    public void startRecording() {
        if (CheckPermissions()) {
            btn.setImageDrawable(act.getResources().getDrawable(R.drawable.baseline_pause_24));
            // The app-specific external directory, so the file lives under the app's own storage
            // area.
            mFileName = act.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // Names follow AUD_yyyyMMdd_HHmmss.mp3, so two recordings begun in the same second get
            // the same path.
            mFileName = mFileName + "/AUD_" + timeStamp + ".mp3";
            mRecorder = new MediaRecorder();
            // MediaRecorder needs the source, then the output format, then the encoder and output
            // file before prepare; a different order throws IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFileName);

            try {
                mRecorder.prepare();
            } catch (IOException e) {
                Log.e("TAG", "prepare() failed");
                // Nothing is recorded: the recorder is released and the button shows audio again.
                btn.setImageDrawable(act.getResources().getDrawable(R.drawable.ic_audiotrack));
                mRecorder.release();
                mRecorder = null;
                return;
            }
            mRecorder.start();
            isRecording = true;
        } else {
            RequestPermissions();
        }
    }

    public boolean CheckPermissions() {
        // this method is used to check permission
        int result = ContextCompat.checkSelfPermission(act, WRITE_EXTERNAL_STORAGE);
        // Both permissions must be granted for recording to proceed.
        int result1 = ContextCompat.checkSelfPermission(act, RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    public void RequestPermissions() {
        // this method is used to request the permission for audio recording and storage.
        ActivityCompat.requestPermissions(act,
                new String[]{RECORD_AUDIO, WRITE_EXTERNAL_STORAGE},
                REQUEST_AUDIO_PERMISSION_CODE);
    }

    public void playAudio(Uri uri) {
        // A player of an earlier playback is released first.
        if (mPlayer != null) {
            mPlayer.release();
        }
        // prepare blocks until the source is ready, then playback starts at once.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(act, uri);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            Log.e("TAG", "prepare() failed");
            mPlayer.release();
        }
    }

    public void pauseRecording() {
        btn.setImageDrawable(act.getResources().getDrawable((R.drawable.ic_audiotrack)));
        // Requires a recorder that startRecording has started; mRecorder is null otherwise.
        mRecorder.stop();
        mRecorder.release();
        mRecorder = null;
        isRecording = false;
    }

    public void pausePlaying() {
        // Requires a player created by playAudio.
        mPlayer.release();
        mPlayer = null;
    }
}
