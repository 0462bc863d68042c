package com.ht.appslock;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Rear camera preview for MirrorActivity on devices without a front camera. The camera opens
 * when the view is made, so MirrorActivity can take pictures through camera at once.
 */
public class Preview extends SurfaceView implements SurfaceHolder.Callback {
	Camera camera;

	public Preview(Context context) {
		super(context);
		// Camera.open() takes the first rear-facing camera and holds it until surfaceDestroyed.
		camera = Camera.open();
		getHolder().addCallback(this);
		// Needed for camera preview on older Android versions; newer ones ignore it.
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			Log.e("Preview", "" + e);
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		camera.stopPreview();
		camera.release();
		// After the surface goes, camera is null and must not be used again.
		camera = null;
	}
}
