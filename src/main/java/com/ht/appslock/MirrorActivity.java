/*
 * A lock screen that asks for a password before letting the user in, and on each wrong password,
 * Back press or Cancel press raises a stored count of invalid attempts, posts an ongoing
 * notification and, if a camera was opened, takes a photo into the AppsLock folder on external
 * storage. cameramethod sets flag_cam to 1 (no pictures), 2 (front camera shown in MirrorView,
 * saved by this class's onPictureTaken) or 3 (rear Preview, saved by jpegCallback), and
 * captureCamera dispatches on that flag. Passwords, the invalid count and a rating counter are
 * kept as strings in the "PREFS" SharedPreferences. The rating counter gates the submit button:
 * below 4 each submit raises it and then checks the password, at 4 the rating dialog appears
 * instead, and from 5 on the password is checked directly. The activity kills its own process when
 * paused or destroyed.
 */
package com.ht.appslock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity that is also the picture callback for the front camera, so front-camera shots arrive in
 * onPictureTaken below.
 */
@SuppressLint("NewApi")
public class MirrorActivity extends Activity implements Camera.PictureCallback {

	// variables initializing
	private MirrorView mCamPreview;
	final private static String DEBUG_TAG = "MirrorActivity";
	/**
	 * Front camera opened by startCameraInLayout; released and nulled in onPause.
	 */
	private Camera mCam;
	private FrameLayout mPreviewLayout;
	/**
	 * Overwritten by findFirstFrontFacingCamera in cameramethod, and read again by MirrorView when
	 * it sets the preview orientation.
	 */
	private int mCameraId = -10;
	EditText et_password;
	Button btn_submit, btn_clear, btn_cancel;
	/**
	 * Static, so its value is shared across instances: 0 until cameramethod runs, then 1 for no
	 * pictures, 2 for the front camera or 3 for the rear Preview.
	 */
	public static int flag_cam = 0;
	Context cg;
	/**
	 * Two stored passwords; a match with either one unlocks.
	 */
	String str_sp_check = "", str_sp_checktwo = "";
	/**
	 * Rear-camera preview, set only when flag_cam is 3; restartcamera and captureCamera use its
	 * camera.
	 */
	Preview preview_back;
	public static Bitmap bitmap_intent;

	String str_package;
	String flag_rate;
	/**
	 * Rating counter loaded from "rateapp"; 4 brings up the rating dialog and 5 or more skips it.
	 */
	int rate_value = 0;
	SharedPreferences sp;
	/**
	 * Replaced in onCreate by the stored "invalidperson" value, so the initial 1 is never used
	 * once onCreate has run.
	 */
	int invalidpersonscount = 1;
	String str_invalidcount = "";

	String str_et_pwd = "";
	// Folder where pictures of invalid attempts are saved
	File newfolder;

	// Saves pictures taken through the rear camera preview
	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// File name is the folder path followed by the current time in milliseconds and
			// ".jpg", so each shot gets its own file unless two land in the same millisecond.
			File pictureFile = new File(String.format(newfolderpath
					+ "%d.jpg", System.currentTimeMillis()));
			// Write to SD Card
			try (FileOutputStream outStream = new FileOutputStream(pictureFile)) {
				outStream.write(data);
				// Only reached after the write succeeded, so the media scanner never sees a
				// partial file.
				scanPicture(pictureFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Taking a picture stops the preview, saved or not
			restartcamera();
		}

	};

	/**
	 * Ends with a slash so file names can be appended directly; both picture callbacks and
	 * Createfolder use it.
	 */
	String newfolderpath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/AppsLock/";
	String str_format = ".png";
	// Find the ID of the default camera
	int foundId = -1;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		// Steps run in this order: camera, preferences, buttons, folder, ads. The buttons read sp,
		// but they can only fire after onCreate returns, by which time sp is loaded.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mirrorscreen);

		str_package = getApplicationContext().getPackageName();
		Log.e("str_package", "" + str_package);

		// context variable initialization
		cg = this;

		new ToastCustomized(this, "Enter Password");

		// Needs to be set before any captureCamera or stop_notify call, because both use notifyMgr
		// without a null check.
		notifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		mPreviewLayout = (FrameLayout) findViewById(R.id.camPreview);

		cameramethod();

		// Take Pic method
		Button takePic = (Button) findViewById(R.id.capture);
		takePic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The capture button also goes through captureCamera, so each press counts as an
				// invalid attempt and raises the notification.
				captureCamera();
			}
		});

		// SharedPreferences initialization
		sp = getSharedPreferences("PREFS", MODE_PRIVATE);
		// A missing password reads as "", which can never unlock because the check below also
		// requires a non-empty entry.
		str_sp_check = sp.getString("password", "");
		str_sp_checktwo = sp.getString("passwordtwo", "");
		str_invalidcount = sp.getString("invalidperson", "0");
		// The count is stored with "" + int, so it parses back; the default "0" gives a count of
		// zero on first run.
		invalidpersonscount = Integer.parseInt(str_invalidcount);
		Log.e("invalidpersonscount", "" + invalidpersonscount);

		// RateApp Rate app
		flag_rate = sp.getString("rateapp", "0");
		rate_value = Integer.parseInt(flag_rate);
		Log.e("rate_value", "" + rate_value);

		// method for Invalid Person
		foundInvalidPersons();

		et_password = (EditText) findViewById(R.id.et_password);

		// Keep the soft keyboard visible
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		// Submit Button
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// From 5 on the rating step is over and the password is checked directly.
				if (rate_value >= 5) {
					// string values
					str_et_pwd = et_password.getText().toString();

					// check password
					if ((str_et_pwd.equals(str_sp_check)
							|| str_et_pwd.equals(str_sp_checktwo))
							&& str_et_pwd.length() > 0) {
						// A correct password entered while chagepwd is 1 leads to SetPassword, and
						// the flag is cleared so the next unlock takes the normal path.
						if (SettingsAppLock.chagepwd == 1) {
							SettingsAppLock.chagepwd = 0;

							Intent in1 = new Intent(getApplicationContext(),
									SetPassword.class);
							startActivity(in1);
						} else {
							// Cancels notification id 5, which triggerNotification posts on every
							// failed attempt.
							stop_notify();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									et_password.getWindowToken(), 0);
							AlarmManagerActivity.flag_sp = 0;

							new ToastCustomized(cg, "Valid");
							// When applock_check is 1 the app list always opens and the flag moves
							// to 2. Otherwise the list and gallery open only when invalid attempts
							// were recorded, and the activity just finishes.
							if (SharedPrefsCheck.applock_check == 1) {
								SharedPrefsCheck.applock_check = 2;
								Intent in = new Intent(
										getApplicationContext(),
										ListInstalledApps.class);
								startActivity(in);
								// Explicitly opens the invalid person gallery
								// if invalid persons found
								if (invalidpersonscount > 0) {
									Intent in1 = new Intent(
											getApplicationContext(),
											GalleryDialog.class);
									startActivity(in1);
								}
							} else {
								if (invalidpersonscount > 0) {
									Intent in = new Intent(
											getApplicationContext(),
											ListInstalledApps.class);
									startActivity(in);
									Intent in1 = new Intent(
											getApplicationContext(),
											GalleryDialog.class);
									startActivity(in1);
								}

							}
						}
						// Every correct password finishes the lock screen, whichever branch ran
						// above.
						finish();
					} else {
						// A wrong entry, including an empty one, counts as an invalid attempt and
						// takes a picture.
						captureCamera();
					}
				} else if (rate_value == 4) {
					// At 4 the password is not checked at all; only the rating dialog's Yes or No,
					// which both set the counter to 5, opens the way.
					showDialog(RATE_ALERT_DIALOG);
					Toast.makeText(getApplicationContext(),
							"Please Give Good Rating And Get Full Version Feature",
							Toast.LENGTH_LONG).show();
				} else {
					// The counter is raised and saved before the check. Starting from 0, submits
					// one to four bring it to 4, and the fifth submit shows the dialog.
					rate_value = rate_value + 1;
					insertsharedpref();

					// string values
					str_et_pwd = et_password.getText().toString();

					// check password
					if ((str_et_pwd.equals(str_sp_check)
							|| str_et_pwd.equals(str_sp_checktwo))
							&& str_et_pwd.length() > 0) {
						if (SettingsAppLock.chagepwd == 1) {
							SettingsAppLock.chagepwd = 0;

							Intent in1 = new Intent(getApplicationContext(),
									SetPassword.class);
							startActivity(in1);
						} else {
							stop_notify();
							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									et_password.getWindowToken(), 0);
							AlarmManagerActivity.flag_sp = 0;

							new ToastCustomized(cg, "Valid");
							if (SharedPrefsCheck.applock_check == 1) {
								SharedPrefsCheck.applock_check = 2;
								Intent in = new Intent(
										getApplicationContext(),
										ListInstalledApps.class);
								startActivity(in);
								// Explicitly opens the invalid person gallery
								// if invalid persons found
								if (invalidpersonscount > 0) {
									Intent in1 = new Intent(
											getApplicationContext(),
											GalleryDialog.class);
									startActivity(in1);
								}
							} else {
								if (invalidpersonscount > 0) {
									Intent in = new Intent(
											getApplicationContext(),
											ListInstalledApps.class);
									startActivity(in);
									Intent in1 = new Intent(
											getApplicationContext(),
											GalleryDialog.class);
									startActivity(in1);
								}

							}
						}
						finish();
					} else {
						captureCamera();
					}

				}

				Log.e("rate_value", "" + rate_value);

			}
		});

		// clear Button
		btn_clear = (Button) findViewById(R.id.btn_clear);
		btn_clear.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Clearing the field records no attempt.
				et_password.setText("");
			}
		});

		// Cancel Button
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Cancel records an invalid attempt and takes a picture before asking whether to
				// exit.
				captureCamera();
				showDialog(EXIT_ALERT_DIALOG);
			}
		});
		// create folder for saving images of invalid persons
		Createfolder();

		// Ads
		ads();
	}

	/**
	 * Stores the counter as a string; commit writes synchronously, so the value is on disk before
	 * any store page is opened.
	 */
	private void insertsharedpref() {
		// Apply the edits!
		SharedPreferences.Editor spedit = sp.edit();
		spedit.putString("rateapp", "" + rate_value);
		spedit.commit();
	}

	/**
	 * The count is raised first so that the notification text shows the new total. takePicture is
	 * asynchronous, and the file is written later in the matching callback. With flag_cam 0 or 1
	 * no picture is taken.
	 */
	public void captureCamera() {
		invalidPerson();
		triggerNotification();
		if (flag_cam == 2) {
			mCam.takePicture(null, null, this);
		} else if (flag_cam == 3) {
			preview_back.camera.takePicture(null, null, jpegCallback);
		}
	}

	// Asks the media scanner to add a saved picture, so that image viewers show it
	private void scanPicture(File pictureFile) {
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
				.fromFile(pictureFile)));
	}

	// Incrementing if persons enter wrong password
	public void invalidPerson() {
		// Persisted at once, so the count survives the process kill in onPause and onDestroy.
		invalidpersonscount++;
		// Apply the edits!
		SharedPreferences.Editor spedit = sp.edit();
		spedit.putString("invalidperson", "" + invalidpersonscount);
		spedit.commit();

	}

	// if persons enter wrong password
	public void foundInvalidPersons() {
		if (invalidpersonscount > 0) {
		}
	}

	@SuppressLint("NewApi")
	private void cameramethod() {
		try {

			if (!getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA)) {
				// Open a Toast if the camera is not available

				new ToastCustomized(cg, "No Camera feature on this Device");
				// 1 makes captureCamera skip the picture while still counting the attempt.
				flag_cam = 1;
			} else {
				// front facing camera find
				flag_cam = 2;
				// Returns -1 when no front camera exists, which leads to the rear-camera branch.
				mCameraId = findFirstFrontFacingCamera();
				Log.e("mCameraId", "" + mCameraId);
				if (mCameraId >= 0) {
					// front facing camera
					Log.e(" if (mCameraId >= 0)", "" + mCameraId);
					// Start mPreviewLayout for this ID
					mPreviewLayout.removeAllViews();
					startCameraInLayout(mPreviewLayout, mCameraId);
				} else if (mCameraId < 0) {
					flag_cam = 3;
					Log.e("else {", "" + mCameraId);
					// Rear facing Camera
					mPreviewLayout.removeAllViews();
					preview_back = new Preview(this);
					mPreviewLayout.addView(preview_back);
				}
			}
		} catch (Exception e) {
			// Camera.open throws when the camera cannot be opened; catching here leaves flag_cam
			// at 1, so attempts are still counted without photos.
			Log.e("eeee", "" + e);
			// The camera could not be opened (another app may hold it): no pictures
			flag_cam = 1;
		}
	}

	// Restarts the rear camera preview after a picture was taken
	public void restartcamera() {
		// Valid only on the rear path, where preview_back exists; jpegCallback is its only caller.
		preview_back.camera.stopPreview();
		preview_back.camera.startPreview();
	}

	// Createfolder for Invalid persons
	private void Createfolder() {
		// A failed mkdirs is ignored here; the front-camera callback tries again before saving.
		newfolder = new File(newfolderpath);
		if (newfolder.exists()) {
			Log.e("newfolder.exists()", "newfolder.exists()");
		} else {
			Log.e("else", "else");
			newfolder.mkdirs();
		}

	}

	/**
	 * 
	 * Finds the first front-facing camera on the phone (if one exists).
	 * 
	 * 
	 * 
	 * @return -1 if none found or the id of the first front-facing camera
	 */
	@SuppressLint("NewApi")
	private int findFirstFrontFacingCamera() {
		// foundId is a field that starts at -1 and is only set on a match, so the method returns
		// -1 when no camera faces front. A later call keeps the id found earlier.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			int numCams = Camera.getNumberOfCameras();
			for (int camId = 0; camId < numCams; camId++) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(camId, info);
				// Stops at the first front-facing camera, so the lowest matching id wins.
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					Log.d(DEBUG_TAG, "Found front facing camera");
					foundId = camId;
					break;
				}
			}
		} else {
			foundId = -1;
			flag_cam = 3;
		}
		return foundId;
	}

	@SuppressLint("NewApi")
	private void startCameraInLayout(FrameLayout layout, int cameraId) {
		// Failures from Camera.open propagate to the try in cameramethod.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// Try to get the camera instance we want.
			mCam = Camera.open(cameraId);

			if (mCam != null) {
				// Create new mPreviewLayout (surfaceview within this activity) and
				// add to our main mPreviewLayout.
				mCamPreview = new MirrorView(this, mCam);
				layout.addView(mCamPreview);
			}
		}
	}

	// Saves pictures taken by the front camera
	@Override
	@SuppressLint("NewApi")
	public void onPictureTaken(byte[] data, Camera camera) {
		// If the folder is missing and cannot be made, the shot is dropped with a toast, but the
		// preview is still restarted below.
		if (!newfolder.exists() && !newfolder.mkdirs()) {
			Log.d(DEBUG_TAG, "Can't create directory to save image");
			Toast.makeText(this, "Can't make path to save pic.",
					Toast.LENGTH_LONG).show();
		} else {
			String filename = String.format(newfolderpath + "%d.jpg",
					System.currentTimeMillis());
			File pictureFile = new File(filename);
			try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
				fos.write(data);
				scanPicture(pictureFile);
			} catch (Exception error) {
				Log.e(DEBUG_TAG, "File not saved: " + error.getMessage());
				Toast.makeText(this, "Can't save image.", Toast.LENGTH_LONG)
						.show();
			}
		}
		// Taking a picture stops the preview, saved or not
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Only the front camera is released here; the rear camera is held by Preview.
		if (mCam != null) {
			mCam.release();
			mCam = null;
		}
		// Ends the process whenever the lock screen leaves the foreground, so static flags and the
		// notification counter are lost; only the stored preferences remain.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Reopens a camera, because onPause released the front one.
		cameramethod();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// if user press back button of the phone
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			captureCamera();
			showDialog(EXIT_ALERT_DIALOG);
		}

		// Returns false for every key, Back included.
		return false;
	}

	/**
	 * Ids passed to showDialog and matched in onCreateDialog.
	 */
	private final int EXIT_ALERT_DIALOG = 0;
	private final int RATE_ALERT_DIALOG = 1;

	@Override
	public Dialog onCreateDialog(int id) {

		AlertDialog adrd = null;
		// showDialog builds each id's dialog once and then reuses it.
		switch (id) {
		case EXIT_ALERT_DIALOG:
			AlertDialog.Builder ab = new AlertDialog.Builder(this);

			// Not cancelable, so the user has to pick one of the buttons.
			ab.setCancelable(false);
			ab.setTitle(" Conformation");
			ab.setMessage("\t Do you want to Exit?");
			ab.setIcon(R.drawable.icon);

			ab.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					AlarmManagerActivity.flag_sp = 0;

					// Sends the user to the home screen and then kills the process instead of
					// unlocking.
					Intent startMain = new Intent(Intent.ACTION_MAIN);
					startMain.addCategory(Intent.CATEGORY_HOME);
					startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(startMain);
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			});

			// Opens a store search from the exit dialog; the lock screen stays open.
			ab.setNegativeButton("Our Apps",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							Uri gmmIntentUri = Uri
									.parse("market://search?q=pub:"
											+ "\"Sample Publisher\"");
							Intent goToMarket = new Intent(
									Intent.ACTION_VIEW, gmmIntentUri);
							startActivity(goToMarket);
						}
					});
			adrd = ab.create();
			break;

		case RATE_ALERT_DIALOG:
			AlertDialog.Builder abr = new AlertDialog.Builder(this);

			abr.setCancelable(false);
			abr.setTitle(" Rate Alert");
			abr.setMessage("Please Give Good Rating and Get Full Version");
			abr.setIcon(R.drawable.icon);

			abr.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

							// Yes sets the counter to 5 and opens the app's store page.
							rattingSucess();
						}
					});

			abr.setNegativeButton("No ",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// No also sets 5, so either answer ends the rating step for good.
							rate_value = 5;
							insertsharedpref();
						}
					});
			adrd = abr.create();

		}

		return adrd;

	}

	boolean b_network;

	// networkcheck
	private void networkcheck() {
		IntentStatus n = new IntentStatus();
		b_network = n.networkStatus(this);
		if (b_network == true) {

			rate_value = 5;
			insertsharedpref();

			Uri gmmIntentUri = Uri.parse("market://details?id=" + str_package);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
			startActivity(goToMarket);
		} else {
			Toast.makeText(getApplicationContext(), "Network Unavailable",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Saves 5 before launching the store page, so the gate stays open even if the store cannot
	 * open.
	 */
	public void rattingSucess() {

		rate_value = 5;
		insertsharedpref();

		Uri gmmIntentUri = Uri.parse("market://details?id=" + str_package);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
		startActivity(goToMarket);
	}

	/**
	 * 
	 * A simple surfaceview that displays feed from camera. This needs to know
	 * what camera this ID.
	 */

	public class MirrorView extends SurfaceView implements
			SurfaceHolder.Callback {

		/**
		 * Holder of this surface; surfaceChanged reads it to apply the display and the size.
		 */
		private SurfaceHolder mHolder;

		private Camera mCamera;

		/**
		 * Shows the front camera's preview; the camera is opened and later released by the
		 * enclosing activity.
		 */
		public MirrorView(Context context, Camera camera) {
			super(context);
			mCamera = camera;

			// install a SurfaceHolder.Callback so we get notified when the
			// underlying surface is created and destroyed
			mHolder = getHolder();
			mHolder.addCallback(this);
			// Push buffers are needed for a camera preview on older Android versions and are
			// ignored on newer ones.
			mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		public void surfaceCreated(SurfaceHolder holder) {
			// The Surface has been created, now tell the camera where to draw
			// the preview.
			try {
				// Preview starts only once the surface exists; a failure is logged and leaves the
				// view blank.
				mCamera.setPreviewDisplay(holder);
				mCamera.startPreview();
			} catch (Exception error) {
				Log.d(DEBUG_TAG,
						"Error starting mPreviewLayout: " + error.getMessage());
			}
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
		}

		/**
		 * Runs on each size or format change; a null surface means nothing can be drawn yet.
		 */
		public void surfaceChanged(SurfaceHolder holder, int format, int w,
				int h) {
			if (mHolder.getSurface() == null) {
				return;
			}

			// stop mPreviewLayout before making changes
			try {
				// The preview may not be running yet, so a failure here is ignored.
				mCamera.stopPreview();
			} catch (Exception e) {
			}

			// set camera display orientation and size, then start preview
			// with new settings
			try {
				setCameraDisplayOrientationAndSize();
				mCamera.setPreviewDisplay(mHolder);
				mCamera.startPreview();

			} catch (Exception error) {
				Log.d(DEBUG_TAG,
						"Error starting mPreviewLayout: " + error.getMessage());
			}

		}

		// this is the preview orientation setting method for devices having API
		// level 9 and above

		@SuppressLint("NewApi")
		public void setCameraDisplayOrientationAndSize() {
			// Worked case for the front camera: orientation 270 with rotation 0 gives
			// (270+0)%360=270, then (360-270)%360=90. For a back camera with orientation 90 and
			// rotation 1 (90 degrees): (90-90+360)%360=0.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				// Uses the enclosing activity's mCameraId, which matches the camera this view
				// received.
				Camera.getCameraInfo(mCameraId, info);
				int rotation = getWindowManager().getDefaultDisplay()
						.getRotation();
				int degrees = rotation * 90;
				int result;
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					result = (info.orientation + degrees) % 360;
					result = (360 - result) % 360; // compensate the mirror
				} else { // back-facing
					result = (info.orientation - degrees + 360) % 360;
				}
				mCamera.setDisplayOrientation(result);
				// after setting the preview orientation, let us set preview
				// size for mPreviewLayout
				// get an instance of Camera.Parameters from mCam
				Camera.Size previewSize = mCam.getParameters()
						.getPreviewSize();

				// At 90 or 270 the preview is turned sideways, so width and height swap; for
				// example, 640x480 becomes 480x640.
				if (result == 90 || result == 270) {
					// Re-adjust mPreviewLayout size to swap width and height
					mHolder.setFixedSize(previewSize.height, previewSize.width);
				} else {
					// keep same values
					mHolder.setFixedSize(previewSize.width, previewSize.height);
				}
			}
		}
	}

	/**
	 * Set in onCreate.
	 */
	private NotificationManager notifyMgr = null;
	/**
	 * Shown as the notification's number; it counts from zero within this activity instance.
	 */
	private int count = 0;

	public void stop_notify() {
		// Same id as triggerNotification, so this removes the current lock notification.
		notifyMgr.cancel(5);

	}

	/**
	 * Reuses id 5, so each failed attempt replaces the previous notification instead of adding
	 * another.
	 */
	public void triggerNotification() {
		// Instantiate a Notification
		Notification notifyObj = new Notification(R.drawable.icon,
				"Apps Lock Notification", System.currentTimeMillis());

		// Define the Notification's expanded message and Intent
		PendingIntent i = PendingIntent.getActivity(this, 0, new Intent(this,
				MirrorActivity.class), 0);
		// Tapping it opens this lock screen again.
		notifyObj.setLatestEventInfo(this, "Apps Lock Notification",
				"Wrong Password Entered " + invalidpersonscount
						+ " Times,Open App to view Captured Images", i);

		notifyObj.number = ++count;

		// Clear-all leaves it in place; only stop_notify, after a correct password, removes it.
		notifyObj.flags |= Notification.FLAG_NO_CLEAR;
		// Pass the Notification to the NotificationManager:

		notifyMgr.notify(5, notifyObj);
	}

	String str_ad = "YOUR_AD_UNIT_ID";

	/**
	 * Starts a chain: ads, ads2, ads3 and ads4 each add one smart banner to their own layout of
	 * mirrorscreen, and each of the first three calls the next one.
	 */
	public void ads() {
		Log.e("ads", "ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout1);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);

		AdRequest request2 = new AdRequest.Builder().build();
		adView2.loadAd(request2);
		// Next banner in the chain, placed in linearLayout2.
		ads2();
	}

	public void ads2() {
		Log.e("ads", "ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout2);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);

		AdRequest request2 = new AdRequest.Builder().build();
		adView2.loadAd(request2);
		// Next banner in the chain, placed in linearLayout3.
		ads3();
	}

	public void ads3() {
		Log.e("ads", "ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout3);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);

		AdRequest request2 = new AdRequest.Builder().build();
		adView2.loadAd(request2);
		// Last banner in the chain, placed in linearLayout4.
		ads4();
	}

	public void ads4() {
		Log.e("ads", "ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout4);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);

		AdRequest request2 = new AdRequest.Builder().build();
		// Ends the chain; no further banner is added.
		adView2.loadAd(request2);
	}

}
