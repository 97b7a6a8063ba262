/*
 * Stand-in for the system camera (the camera is a device). It answers
 * android.media.action.IMAGE_CAPTURE, as PictureSelector's camera screen starts it: it has no camera,
 * it copies the image file whose path is given by the system property "camera.capture.image" to the
 * uri under MediaStore.EXTRA_OUTPUT and finishes with RESULT_OK, or RESULT_CANCELED when no image is
 * set, there is no output uri or the copy fails.
 */
package standin.camera;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CameraActivity extends Activity {
    public static final String IMAGE_PROPERTY = "camera.capture.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty(IMAGE_PROPERTY);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        setResult(path != null && output != null && copy(path, output) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private boolean copy(String path, Uri output) {
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            Files.copy(Paths.get(path), out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
