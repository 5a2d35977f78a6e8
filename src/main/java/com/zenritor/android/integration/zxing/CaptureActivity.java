/*
 * The barcode scanning screen that IntentIntegrator starts. It shows the back camera's preview,
 * decodes every preview frame with ZXing until one holds barcodes, and returns their texts as the
 * "SCAN_RESULT" string list with RESULT_OK. The intent's SCAN_FORMATS (comma-separated
 * BarcodeFormat names) and CHARACTER_SET narrow the decoding, and its zxingLibConfig turns on the
 * torch while scanning and a vibration once decoded. Without a camera it returns RESULT_CANCELED.
 */
package com.zenritor.android.integration.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.zenritor.android.integration.zxing.config.ZXingLibConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both its own preview callback and its own surface callback, so the camera and the
 * surface can come up in either order; whichever of onResume and surfaceCreated finds the other
 * already ready starts the preview.
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private static final int VIBRATION_DURATION_IN_MS = 200;

    private ZXingLibConfig zxingLibConfig;
    /**
     * Decode hints are filled once in onCreate and passed to every frame's decode; an empty map
     * leaves ZXing to its default formats and charset.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * Preview size read back from the camera in onResume, used to frame each NV21 buffer handed to
     * onPreviewFrame.
     */
    private int previewWidth;
    private int previewHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        zxingLibConfig = (ZXingLibConfig) intent.getSerializableExtra("zxingLibConfig");
        if (zxingLibConfig == null) {
            zxingLibConfig = new ZXingLibConfig();
        }

        String formats = intent.getStringExtra("SCAN_FORMATS");
        if (formats != null && !formats.isEmpty()) {
            List<BarcodeFormat> possibleFormats = new ArrayList<>();
            for (String format : formats.split(",")) {
                // Names are trimmed, so "QR_CODE, EAN_13" gives QR_CODE and EAN_13; a name that is
                // not a BarcodeFormat makes valueOf throw IllegalArgumentException.
                possibleFormats.add(BarcodeFormat.valueOf(format.trim()));
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, possibleFormats);
        }
        String characterSet = intent.getStringExtra("CHARACTER_SET");
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }

        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open with no argument opens the first back-facing camera and returns null when
        // the device has none.
        camera = Camera.open();
        if (camera == null) {
            Log.i("zxing", "No back camera to scan with");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> flashModes = parameters.getSupportedFlashModes();
        // The torch is set only when it is both asked for and listed among the supported flash
        // modes, since setParameters fails on a mode the camera rejects.
        if (zxingLibConfig.useFrontLight && flashModes != null
                && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        camera.setParameters(parameters);
        // The size is read back from the camera rather than from the parameters just built,
        // because that is the size the preview frames will actually have.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;

        camera.setPreviewCallback(this);
        // If surfaceCreated has already run, the preview starts now; otherwise surfaceCreated
        // starts it once the surface exists.
        if (surfaceHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before stopping so that no frame reaches a released camera,
            // and the field is nulled so that surfaceCreated does not start a preview on it.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e("zxing", "Camera preview could not start", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Forgetting the holder makes a later onResume wait for surfaceCreated; the camera itself
        // is released in onPause.
        surfaceHolder = null;
    }

    /**
     * Decodes one NV21 preview frame; its first width x height bytes are the luminance plane.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // Frames still queued after finish would otherwise decode again and set the result a
        // second time.
        if (isFinishing()) {
            return;
        }
        // The crop is the whole frame with no flip: offset 0,0 and the full preview size, so a
        // 640x480 preview reads the first 307200 bytes as luminance.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                0, 0, previewWidth, previewHeight, false);
        Result[] results;
        try {
            // The multiple reader returns every barcode it finds in the frame rather than stopping
            // at the first.
            results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return; // no barcode in this frame: wait for the next one
        }

        ArrayList<String> barcodes = new ArrayList<>();
        for (Result result : results) {
            // The same code can be found more than once in a frame, so each text is kept once, in
            // the order it was first found.
            if (!barcodes.contains(result.getText())) {
                barcodes.add(result.getText());
            }
        }
        if (zxingLibConfig.vibrateOnDecoded) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VIBRATION_DURATION_IN_MS);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("SCAN_RESULT", barcodes));
        finish();
    }
}
