// Stand-in for CameraX view's CameraView (removed from the served CameraX versions): no camera exists
// here, so a recording writes a small placeholder file to the output file it is given, and
// stopRecording reports it saved through the given executor.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.VideoCapture;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public class CameraView extends FrameLayout {
    public enum CaptureMode { IMAGE, VIDEO, MIXED }

    private File file;
    private Executor executor;
    private VideoCapture.OnVideoSavedCallback callback;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This method and the three below do nothing here; in CameraX they bind the camera to the
     * owner's lifecycle, set the capture mode, switch the torch, and swap between front and back
     * lenses.
     */
    public void bindToLifecycle(LifecycleOwner owner) {
    }

    public void setCaptureMode(CaptureMode mode) {
    }

    public void enableTorch(boolean torch) {
    }

    public void toggleCamera() {
    }

    public void startRecording(final File file, Executor executor, final VideoCapture.OnVideoSavedCallback callback) {
        try {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write("placeholder video".getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (final IOException e) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onError(1, e.getMessage(), e);
                }
            });
            return;
        }
        this.file = file;
        this.executor = executor;
        this.callback = callback;
    }

    public void stopRecording() {
        if (!isRecording()) {
            return;
        }
        final File saved = file;
        final VideoCapture.OnVideoSavedCallback done = callback;
        Executor ex = executor;
        file = null;
        executor = null;
        callback = null;
        ex.execute(new Runnable() {
            @Override
            public void run() {
                done.onVideoSaved(saved);
            }
        });
    }

    public boolean isRecording() {
        return file != null;
    }
}
