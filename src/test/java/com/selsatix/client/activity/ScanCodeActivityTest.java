/*
 * Starts the scanner screen from a host activity and attaches its preview surface. It then feeds
 * the screen one synthetic camera frame with a QR code drawn into it and expects the decoded text
 * back as an OK result.
 */
package com.selsatix.client.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selsatix.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scan a QR code: a preview frame that shows a code is read and handed back as "result". */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    @Test
    public void aFrameWithACodeReturnsItsText() throws Exception {
        Activity host = ShopSupport.host();
        ScanCodeActivity.startScanCodeActivity(host);
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, ShopSupport.next(host)).setup().get();
        // surfaceCreated is called by hand, since nothing in the test creates the surface.
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.mo_scanner_preview_view)).getHolder());

        int width = 320;
        int height = 240;
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(width, height);
        camera.setParameters(parameters);
        // A YUV 4:2:0 frame: 320×240 = 76800 luma bytes plus 38400 chroma bytes, 115200 in all.
        // Only the luma plane is drawn on.
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode("BABY2026", BarcodeFormat.QR_CODE, 200, 200);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (code.get(x, y)) {
                    // Dark modules set luma to 0 on the white 255 background, shifted 60 right and
                    // 20 down so the 200×200 code fits inside the 320×240 image. For example,
                    // module (0,0) lands at index 20*320+60 = 6460.
                    frame[(y + 20) * width + x + 60] = 0;
                }
            }
        }
        scan.onPreviewFrame(frame, camera);

        ShopSupport.waitUntil("read", scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("BABY2026", ScanCodeActivity.getCaptureResult(shadowOf(scan).getResultIntent()));
    }
}
