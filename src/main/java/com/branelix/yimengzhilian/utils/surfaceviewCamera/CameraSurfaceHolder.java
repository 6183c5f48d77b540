/*
 * Ties a Camera to a SurfaceView's lifetime. setCameraSurfaceHolder registers this object as the
 * holder's callback. surfaceCreated opens the camera and starts the preview, and surfaceDestroyed
 * stops and releases it.
 */
package com.branelix.yimengzhilian.utils.surfaceviewCamera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's preview in a SurfaceView while the surface exists: the front camera when
 * there is one, else the first.
 */
public class CameraSurfaceHolder implements SurfaceHolder.Callback {

    private Context context;
    private Camera camera;

    public void setCameraSurfaceHolder(Context context, SurfaceView surfaceView) {
        this.context = context;
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(frontCameraId());
            // Fixed 90-degree turn for a portrait screen; the device's rotation is not read.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first front-facing index wins; with none, 0 is returned.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
