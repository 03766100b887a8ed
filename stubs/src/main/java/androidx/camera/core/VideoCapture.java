// Stand-in for CameraX core's VideoCapture (the old API with OnVideoSavedCallback(File)); the served
// CameraX versions no longer have it.
package androidx.camera.core;

import java.io.File;

public class VideoCapture {
    public interface OnVideoSavedCallback {
        void onVideoSaved(File file);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}
