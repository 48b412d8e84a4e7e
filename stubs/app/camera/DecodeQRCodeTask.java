package app.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.zxing.RGBLuminanceSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Stand-in for BGAQRCode's ProcessDataTask (not served): decodes a picture file with the real
 * ZXing off the main thread and hands the text (null when none) to the view's delegate.
 */
public class DecodeQRCodeTask extends AsyncTask<Void, Void, String> {
    public String imagePath;
    public WeakReference<ScanCameraController> viewRef;

    @Override
    protected String doInBackground(Void... voids) {
        if (imagePath == null) {
            return null;
        }
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(imagePath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return ScanCameraController.decode(new RGBLuminanceSource(width, height, pixels));
    }

    @Override
    protected void onPostExecute(String result) {
        ScanCameraController view = viewRef == null ? null : viewRef.get();
        if (view != null && view.delegate != null) {
            view.delegate.onScanQRCodeSuccess(result);
        }
    }
}
