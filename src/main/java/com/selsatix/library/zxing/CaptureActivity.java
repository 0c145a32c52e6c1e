/*
 * Runs a loop over three threads of control. The camera hands one preview frame per request to
 * onPreviewFrame, which passes it to a decode HandlerThread. The decoder posts the outcome to
 * mHandler on the main thread, which either finishes with the text or asks for the next frame.
 * One-shot callbacks mean only one frame is in flight at a time. The camera starts once onResume
 * has run and the preview surface exists, whichever comes last; onPause releases it and quits the
 * decode thread, and the next onResume builds a new one.
 */
package com.selsatix.library.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.selsatix.library.zxing.view.ViewfinderView;

/**
 * Scans a code with the device camera. The subclass sets a layout holding the SurfaceView
 * mo_scanner_preview_view and supplies the viewfinder drawn over it. Preview frames are decoded
 * one at a time on a background thread until one holds a code; its text is then returned as the
 * "result" extra with RESULT_OK and the screen closes.
 */
public abstract class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera mCamera;
    private boolean mHasSurface;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private final MultiFormatReader mReader = new MultiFormatReader();

    /**
     * Bound to the main looper, so handleDecode and frame requests run on the UI thread even
     * though decode posts from the worker.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.decode_succeeded:
                    handleDecode((Result) msg.obj);
                    break;
                // A frame without a code asks for the next, which keeps the loop going.
                case R.id.decode_failed:
                    requestPreviewFrame();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the user aims at a code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on each resume, because onPause quits the previous one.
        mDecodeThread = new HandlerThread("decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == R.id.decode) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.mo_scanner_preview_view)).getHolder();
        // A surface that survived a pause lets the camera start at once; otherwise surfaceCreated
        // starts it.
        if (mHasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        if (mCamera != null) {
            // The frame callback is cleared and the preview stopped before the camera is released.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        // Quitting the looper drops the decode messages still queued.
        mDecodeThread.quit();
        // Drops pending success or failure messages so none acts on a paused screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    public abstract ViewfinderView getViewfinderView();

    private void startCamera(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null if there is none.
            // The null then fails on the next line and lands in the catch.
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
            // The activity is portrait and the camera sensor landscape.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (Exception e) {
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Restarts the sweep, then asks for the first frame.
        getViewfinderView().drawViewfinder();
        requestPreviewFrame();
    }

    private void requestPreviewFrame() {
        // mCamera is null after onPause or a failed start, and then no frame is requested.
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read for each frame because decode needs it to locate the width * height
        // luminance bytes at the start of the data.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // arg1 and arg2 carry width and height to the decode thread along with the raw bytes.
        mDecodeHandler.obtainMessage(R.id.decode, size.width, size.height, data).sendToTarget();
    }

    /**
     * Runs on the decode thread. The frame's luminance plane (the first width * height bytes of
     * the NV21 data) is turned upright, as the preview shows it, before decoding.
     */
    private void decode(byte[] data, int width, int height) {
        // Rotates a quarter turn clockwise: pixel (x, y) lands in row x, column height - 1 - y of
        // an image height pixels wide. For example, with width 4 and height 2, (0,0) goes to index
        // 1 and (3,1) to index 6.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Width and height swap for the rotated buffer; the crop covers the whole frame and is not
        // mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
        try {
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            mHandler.obtainMessage(R.id.decode_succeeded, result).sendToTarget();
        } catch (ReaderException e) {
            mHandler.sendEmptyMessage(R.id.decode_failed);
        } finally {
            // Runs after success and failure alike, so no state from one frame carries into the
            // next.
            mReader.reset();
        }
    }

    private void handleDecode(Result result) {
        Intent data = new Intent();
        data.putExtra("result", result.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated surfaceCreated opening the camera twice.
        if (!mHasSurface) {
            mHasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes here; the camera is released in onPause, and onResume then waits
        // for the next surfaceCreated.
        mHasSurface = false;
    }
}
