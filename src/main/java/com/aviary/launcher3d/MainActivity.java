/*
 * Runs the app's main photo screen: it shows a preview of the current image, gets a photo from the
 * camera, a random device image or an incoming share or view intent, and hands it to the
 * FeatherActivity editor with a reserved output file. All paths meet in mImageUri, which the
 * preview, editor launch, save and every share action read. mCurrentPhotoUri and mOutputFilePath
 * hold the camera target and the editor output across the trip to another activity.
 * onActivityResult routes each return by request code and decides whether to reopen the editor,
 * reload the preview, delete the reserved file or finish. setContentView must run before the
 * button fields are used, because onContentChanged is what fills them.
 */
package com.aviary.launcher3d;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aviary.android.feather.common.AviaryIntent;
import com.aviary.android.feather.common.utils.SDKUtils;
import com.aviary.android.feather.library.filters.ToolLoaderFactory;
import com.aviary.android.feather.sdk.FeatherActivity;
import com.aviary.launcher3d.util.ActivityUtil;
import com.aviary.launcher3d.util.ImageUtil;
import com.base.Activities.InterstitialActivity;
import com.base.Activities.InterstitialHtmlActivity;
import com.base.Config;
import com.base.appnextapi.ApiAppnext;
import com.base.managers.AnalitycsManager;

import java.io.File;

public class MainActivity extends NavigationActivity {

	/**
	 * Request codes given to startActivityForResult; onActivityResult branches on them, once for
	 * RESULT_OK and once for RESULT_CANCELED.
	 */
	public static final int ACTION_REQUEST_GALLERY = 99;
	private static final int ACTION_REQUEST_FEATHER = 100;
	public static final int ACTION_REQUEST_PHOTO = 101;
	private static final int ACTION_REQUEST_SHARE = 102;
	private static final int ACTION_REQUEST_SHARE_VK = 103;
	private static final int ACTION_REQUEST_SHARE_FB = 104;
	private static final int ACTION_REQUEST_SHARE_IG = 105;

	/**
	 * File URI the camera is told to write to. takePhotoActivity sets it before the camera opens,
	 * and it is saved under SAVED_URI so a recreated activity still knows where the photo went.
	 */
	protected Uri mCurrentPhotoUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Log.i(LOG_TAG, "onCreate");

		// setContentView triggers onContentChanged, which assigns mGalleryButton, mEditButton,
		// mImage and the others; every setOnClickListener below depends on those fields being
		// non-null already.
		setContentView(R.layout.activity_main);

		super.onCreate(savedInstanceState);

		// FOLDER_NAME must be set before createFolders runs below, because it names the subfolder
		// that all reserved output files go into.
		FOLDER_NAME = getResources().getString(R.string.name_photo);
		enableNativeAds();
		IS_TO_SHOW_PAID_AD_ON_STOP = false;

		findViewById(R.id.button_shareus).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				shareUs();
			}
		});

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		// The preview bound is two thirds of the screen: a 1080x1920 display gives 720x1280, which
		// loadAsync passes to ImageUtil.extractThumb as the sample target.
		imageWidth = (int) (metrics.widthPixels / 1.5);
		imageHeight = (int) (metrics.heightPixels / 1.5);

		// / gallery
		mGalleryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens a store details page through a market: URI instead of a picker, so nothing
				// comes back through onActivityResult.
				Intent i = new Intent(Intent.ACTION_VIEW);

                String sLink = "market://details?id=com.video.star.videostar.maker&referrer=editor";

				i.setData(Uri.parse(sLink));
				startActivity(i);
                AdvertActivity.disableNativeAdsStatic();

			}
		});

		// / edit
		mEditButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				startProActivity();
			}
		});

		// bf share

		findViewById(R.id.bf_share).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// shareToast returns true only when there is no image, so each share method below
				// runs only with a non-null mImageUri, which it dereferences without checking.
				if (!shareToast()) {
					AnalitycsManager.get().trackUIEvent("Button", "FBShare");
					shareFacebook();
				}
			}
		});
		findViewById(R.id.vk_share).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!shareToast()) {
					AnalitycsManager.get().trackUIEvent("Button", "VKShare");
					sharePhotoVK();
				}

			}
		});

		findViewById(R.id.ig_share).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!shareToast()) {
					AnalitycsManager.get().trackUIEvent("Button", "Instagram");
					shareInstagram();
				}
			}
		});

		// / share
		mShareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!shareToast()) {
					AnalitycsManager.get().trackUIEvent("Button", "Share");
					share();
				}
			}
		});

		mSaveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				save();
			}
		});

		mShareFacebookButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only logs a click; insurelayout hides this button and its divider right after
				// setup.
				AnalitycsManager.get().trackUIEvent("Button", "FacebookShare");

			}
		});

		// / image click
		findViewById(R.id.image).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first tap opens the camera. Every later tap loads a random stored image into
				// the preview. just_start is cleared even when takePhotoActivity returned early
				// for lack of a folder.
				if (just_start) {
					AnalitycsManager.get().trackUIEvent("Button", "Image_Just_Start");
					takePhotoActivity();
					AdvertActivity.disableNativeAdsStatic();
					just_start = false;
				} else {
					AnalitycsManager.get().trackUIEvent("Button", "Image_Random");
					Uri uri = pickRandomImage();
					if (null != uri) {
						Log.d(LOG_TAG, "image uri: " + uri);
						loadAsync(uri);
					}
				}
			}
		});

		// The folder returned here is where getNextFileName places camera photos and editor
		// output; it may fall back to the storage root.
		mGalleryFolder = createFolders();

		// Starts the service built by AviaryIntent with the same secret later passed to the editor
		// as extra-api-key-secret.
		Intent serviceIntent = AviaryIntent.createCdsInitIntent(getBaseContext(), API_SECRET, null);
		startService(serviceIntent);

		// Reads the API key off the main thread; onPostExecute hands it to setApiKey on the UI
		// thread, which can show a dialog.
		new ApiKeyReader().execute();
		insurelayout();
		// On recreation, the camera target comes back from SAVED_URI first, so a pending
		// ACTION_REQUEST_PHOTO result can still find its file. An IMAGE_URI_PATH extra on the
		// intent takes precedence over the saved bundle, and only the saved-bundle value is loaded
		// into the preview here, with auto_editor_start cleared so the preview doesn't reopen the
		// editor.
		if (null != savedInstanceState) {
			mCurrentPhotoUri = savedInstanceState.getParcelable("SAVED_URI");

			if (null != getIntent()) {
				Bundle extras = getIntent().getExtras();
				if (null != extras) {
					mImageUri = extras.getParcelable(IMAGE_URI_PATH);
				}
			}

			if (mImageUri == null) {
				mImageUri = savedInstanceState.getParcelable(IMAGE_URI_PATH);
				if (mImageUri != null) {
					auto_editor_start = false;
					loadAsync(mImageUri);
				}
			}

		} else {
			
			// On a fresh start, a PHOTO_URI extra sends the user straight into the editor with
			// native ads turned off.
			if (null != getIntent()) {
				Bundle extras = getIntent().getExtras();
				if (null != extras) {
					mImageUri = extras.getParcelable(StartActivity.PHOTO_URI);
				}
				
			}
			if (mImageUri != null) {
				disableNativeAds();
				startEditor();
			}
		}

		// The appnext layouts stay visible only when the native banner flag is set, or when the
		// app is free and none of the three ad-type conditions holds. When they are shown, the
		// share-us button is hidden in their place.
		if (Config.IS_FREE || Config.IS_SHOW_NATIVE_BANNER) {
			if ((Config.IS_FACEBOOK_AD || Config.IS_ADMOB_AD || !Config.IS_NATIVE_INTERSTITIAL)
					&& !Config.IS_SHOW_NATIVE_BANNER) {
				findViewById(R.id.appnext_layout_click).setVisibility(View.GONE);
				findViewById(R.id.appnext_icon_layout).setVisibility(View.GONE);
			}
			// appnext
			else {
				ApiAppnext.showBannerAppnextAd(findViewById(R.id.appnext_layout), this);
				findViewById(R.id.button_shareus).setVisibility(View.GONE);
			}
		} else {
			findViewById(R.id.appnext_layout_click).setVisibility(View.GONE);
			findViewById(R.id.appnext_icon_layout).setVisibility(View.GONE);
		}

		MainApplication.resetIsConfigChanged();
		AnalitycsManager.get().trackUIEvent("Start", "MainActivity");
		loadAds();

		// The package name decides both button3's label and, in its click handler below, which
		// store page or interstitial it opens.
		if (getPackageName().contains("com.momento.cam")) {
			((Button) findViewById(R.id.button3)).setText(getResources().getString(R.string.origin_telrevan));
		}
		if (getPackageName().contains("com.retro.camera.retrica")) {
			((Button) findViewById(R.id.button3)).setText(getResources().getString(R.string.retrica));
		}

		findViewById(R.id.button3).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (getPackageName().contains("com.momento.cam")) {
					Intent i = new Intent(Intent.ACTION_VIEW);

					String sLink = "market://details?id=com.manboker.headportrait";

					i.setData(Uri.parse(sLink));
					startActivity(i);
                    AdvertActivity.disableNativeAdsStatic();
                }
                else
				if (getPackageName().contains("com.retro.camera.retrica")) {
					Intent i = new Intent(Intent.ACTION_VIEW);

					String sLink = "market://details?id=com.venticake.retrica";

					i.setData(Uri.parse(sLink));
					startActivity(i);
                    AdvertActivity.disableNativeAdsStatic();

                } else {

					// PROIRITET values 5 and 6 select the HTML interstitial; any other value uses
					// InterstitialActivity.
					if (Config.PROIRITET == 5 || Config.PROIRITET == 6) {
						Intent intent = new Intent(MainActivity.this, InterstitialHtmlActivity.class);
						startActivity(intent);
					} else {

						Intent intent = new Intent(MainActivity.this, InterstitialActivity.class);
						startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * Calls disableNativeAdsStatic before leaving for ProVersionActivity, the same order used
	 * before the other outbound launches.
	 */
	private void startProActivity() {

		Intent intent = new Intent(MainActivity.this, ProVersionActivity.class);
		disableNativeAdsStatic();
		startActivity(intent);
	}

	/**
	 * Returns true to mean stop, with a "No Image to Share." toast. With an image present it shows
	 * "Loading..." and returns false.
	 */
	private boolean shareToast() {

		boolean share = false;
		if (null != mImageUri) {
			Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(this, "No Image to Share.", Toast.LENGTH_SHORT).show();
			share = true;
		}
		return share;

	}

	/**
	 * Writes no new file. It asks the media scanner to index the file behind mImageUri and
	 * finishes the activity once the scan reports completion. With no image it only shows an error
	 * toast.
	 */
	private void save() {
		AnalitycsManager.get().trackUIEvent("Button", "Save");
		showCommonAdd(true, true);
		if (mImageUri != null) {
			if (isGallery) {
				// isGallery, set in onActivityResult, only selects which saving message is shown.
				Toast.makeText(MainActivity.this, getResources().getString(R.string.saving_gallery),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(MainActivity.this, getResources().getString(R.string.saving), Toast.LENGTH_SHORT)
						.show();
			}
			updateMedia(mImageUri.getPath(), new OnScanCompletedListener() {
				@Override
				public void onScanCompleted(String s, Uri uri) {
					finish();
				}
			});
		} else {
			Toast.makeText(MainActivity.this, "Could not save.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Does nothing when mImageUri is null, so callers can invoke it after any result without
	 * checking.
	 */
	private void startEditor() {

		if (mImageUri != null) {
			disableNativeAdsStatic();
			startFeather(mImageUri);
		}
	}

	@Override
	protected void onResume() {
		Log.i(LOG_TAG, "onResume");
		super.onResume();

		if (null != getIntent()) {
			handleIntent(getIntent());
			// Replacing the intent with an empty one, whose action is null, makes handleIntent
			// return early on every later resume, so a shared or viewed image is loaded only once.
			setIntent(new Intent());
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Menu");
		// The single "Details" item has order 0. onContextItemSelected consumes order 0 without
		// any further action and passes every other order to the superclass.
		menu.add(0, 0, 0, "Details");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		int order = item.getOrder();

		switch (order) {

		case 0:
			break;

		default:
			return super.onContextItemSelected(item);
		}
		return true;
	}

	/**
	 * A null key leaves mApiKey null and shows a dialog explaining the manifest meta-data entry.
	 * Any non-null key is stored silently.
	 */
	private void setApiKey(String apikey) {
		Log.i(LOG_TAG, "api-key: " + (apikey != null ? "present" : "missing"));
		mApiKey = apikey;

		if (null == mApiKey) {
			String message = "API-KEY is missing. Did you forget to add the "
					+ "<meta-data android:name='com.aviary.android.feather.v1.API_KEY' android:value='your-api-key' /> "
					+ "inside the <application /> tag of your AndroidManifest.xml file?";

			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("API-KEY Missing!").setMessage(
					message);
			builder.show();
		}
	}

	/**
	 * ACTION_SEND loads its EXTRA_STREAM URI, and ACTION_VIEW loads its data URI, into the
	 * preview. A null action, a send without extras or without a stream, and every other action
	 * are ignored.
	 */
	private void handleIntent(Intent intent) {
		String action = intent.getAction();

		if (action == null) return;

		if (Intent.ACTION_SEND.equals(action)) {
			Bundle bundle = intent.getExtras();
			Uri originalUri = null;

			if (null == bundle) return;

			if (bundle.containsKey(Intent.EXTRA_STREAM)) {
				originalUri = (Uri) bundle.get(Intent.EXTRA_STREAM);
				loadAsync(originalUri);
			}
		}

		else if (Intent.ACTION_VIEW.equals(action)) {
			Uri uri = intent.getData();
			Log.d(LOG_TAG, "data: " + uri);
			loadAsync(uri);
		}
	}

	/**
	 * Despite the name, this decodes synchronously on the calling thread, sampled down to the
	 * preview size set in onCreate. The URI must be non-null and name a file on disk, because
	 * decoding goes through getPath(). If decoding returns null, the view is simply left empty.
	 */
	private void loadAsync(Uri uri) {
		mImageUri = uri;
		Log.i(LOG_TAG, "loadAsync: " + uri);
		// Clears both the image and the background before decoding. Anything thrown while clearing
		// is swallowed so the new thumbnail is still set.
		try {
			mImage.setImageDrawable(null);
			mImage.setBackgroundDrawable(null);
		} catch (Throwable e) {
		}
		mImage.setImageDrawable(null);

		mImage.setImageBitmap(ImageUtil.extractThumb(mImageUri.getPath(), imageWidth, imageHeight));
	}

	@Override
	protected void onDestroy() {
		Log.i(LOG_TAG, "onDestroy");
		super.onDestroy();
		// Dropping the reserved output path here means a result delivered to a new instance sees
		// it as null.
		mOutputFilePath = null;
	}

	/**
	 * Returns true only when the file existed and its deletion succeeded. A missing file, a failed
	 * delete or a null path, whose NullPointerException from the File constructor is caught, all
	 * give false.
	 */
	private boolean deleteFileNoThrow(String path) {
		try {
			File file = new File(path);
			if (file.exists()) {
				return file.delete();
			}
		} catch (NullPointerException e) {}

		return false;
	}

	/**
	 * Runs on every setContentView, so the button and image fields always point at views from the
	 * current layout. Any id missing from that layout leaves its field null.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();

		mGalleryButton = (Button) findViewById(R.id.button1);
		mEditButton = (Button) findViewById(R.id.button2);
		mShareButton = (Button) findViewById(R.id.button4);
		mSaveButton = (Button) findViewById(R.id.button_save);
		mShareFacebookButton = (Button) findViewById(R.id.button5);
		mImage = (ImageView) findViewById(R.id.image);
	}

	/**
	 * If the layout lacks facebook_divider, the null lookup throws and the Throwable is swallowed;
	 * in that case the button is not hidden either, because that call comes after.
	 */
	private void insurelayout() {
		try {
			findViewById(R.id.facebook_divider).setVisibility(View.GONE);
			mShareFacebookButton.setVisibility(View.GONE);
		} catch (Throwable t) {}
	}

	/**
	 * Builds a dialog only for EXTERNAL_STORAGE_UNAVAILABLE, which startFeather requests through
	 * showDialog. Every other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case EXTERNAL_STORAGE_UNAVAILABLE:
			dialog = new AlertDialog.Builder(this).setTitle(R.string.external_storage_na_title).setMessage(
					R.string.external_storage_na_message).create();
			break;
		default:
			break;
		}
		return dialog;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both flags are reset at the start of every result so they describe only the result being
		// handled now.
		isGallery = false;
		auto_editor_start = false;
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case ACTION_REQUEST_GALLERY:

				isGallery = true;
				AnalitycsManager.get().trackUIEvent("onActivityResultSuccess", "ACTION_REQUEST_GALLERY");
				auto_editor_start = true;
				// The picked URI becomes both the current image and the remembered photo URI, and
				// the editor opens at once without a preview load.
				mImageUri = data.getData();
				mCurrentPhotoUri = mImageUri;
				startEditor();

				break;

			case ACTION_REQUEST_FEATHER:
				AnalitycsManager.get().trackUIEvent("onActivityResultSuccess", "ACTION_REQUEST_FEATHER");

				enableNativeAds();

				// Defaults to true when the editor returns no extras. The value only decides
				// whether a warning is logged; the output is loaded either way.
				boolean changed = true;
				if (null != data) {
					Bundle extra = data.getExtras();
					if (null != extra) {
						changed = extra.getBoolean("bitmap-changed");
					}
				}

				if (!changed) {
					Log.w(LOG_TAG, "User did not modify the image, but just clicked on 'Done' button");
				}

				// Clearing mOutputFilePath after a successful edit keeps a later cancelled edit
				// from deleting this saved result. With no result intent, the editor's result is the
				// output file it was given.
				loadAsync(null != data ? data.getData() : Uri.parse("file://" + mOutputFilePath));
				mOutputFilePath = null;
				break;

			case ACTION_REQUEST_PHOTO:
				AnalitycsManager.get().trackUIEvent("onActivityResultSuccess", "ACTION_REQUEST_PHOTO");
				auto_editor_start = true;
				// A null here means no photo URI was set in takePhotoActivity; onCreate reads
				// SAVED_URI back after a recreation while the camera was open.
				if (mCurrentPhotoUri == null) {
					Toast.makeText(MainActivity.this, "Failed to load image. Please keep the screen orientation.",
							Toast.LENGTH_SHORT).show();
					AnalitycsManager.get().trackUIEvent("error", "rotation bug");
				} else {
					mImageUri = mCurrentPhotoUri;
					startEditor();
				}
				break;

			// A completed share, through any of the four share codes, re-enables ads and finishes
			// the activity.
			case ACTION_REQUEST_SHARE:
				AnalitycsManager.get().trackUIEvent("onActivityResultSuccess", "ACTION_REQUEST_SHARE");
				enableNativeAds();
				showCommonAdd(false, true);
				finish();
				break;

			case ACTION_REQUEST_SHARE_VK:
				AnalitycsManager.get().trackUIEvent("onActivityResultSuccess", "ACTION_REQUEST_SHARE_VK");

				enableNativeAds();
				showCommonAdd(false, true);
				finish();
				break;

			case ACTION_REQUEST_SHARE_FB:
				AnalitycsManager.get().trackUIEvent("onActivityResultSuccess", "ACTION_REQUEST_SHARE_FB");

				enableNativeAds();
				showCommonAdd(false, true);
				finish();
				break;

			case ACTION_REQUEST_SHARE_IG:
				AnalitycsManager.get().trackUIEvent("onActivityResultSuccess", "ACTION_REQUEST_SHARE_IG");
				enableNativeAds();
				showCommonAdd(false, true);
				finish();
				break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			switch (requestCode) {
			case ACTION_REQUEST_GALLERY:
				isGallery = true;
				AnalitycsManager.get().trackUIEvent("onActivityResultCancelled", "ACTION_REQUEST_GALLERY");

				enableNativeAds();
				showCommonAdd(false, true);
				break;

			case ACTION_REQUEST_FEATHER:
				AnalitycsManager.get().trackUIEvent("onActivityResultCancelled", "ACTION_REQUEST_FEATHER");
				enableNativeAds();
				// Deletes only the file reserved by startFeather for this editing session. If the
				// editor never wrote it, deleteFileNoThrow simply returns false.
				if (null != mOutputFilePath) {
					deleteFileNoThrow(mOutputFilePath);
					mOutputFilePath = null;
				}
				showCommonAdd(false, true);
				break;

			case ACTION_REQUEST_PHOTO:
				AnalitycsManager.get().trackUIEvent("onActivityResultCancelled", "ACTION_REQUEST_PHOTO");
				enableNativeAds();
				showCommonAdd(false, true);
				break;

			case ACTION_REQUEST_SHARE:
				AnalitycsManager.get().trackUIEvent("onActivityResultCancelled", "ACTION_REQUEST_SHARE");
				enableNativeAds();
				showCommonAdd(false, true);
				break;

			case ACTION_REQUEST_SHARE_VK:
				AnalitycsManager.get().trackUIEvent("onActivityResultCancelled", "ACTION_REQUEST_SHARE_VK");
				enableNativeAds();
				showCommonAdd(false, true);
				break;
			case ACTION_REQUEST_SHARE_FB:
				AnalitycsManager.get().trackUIEvent("onActivityResultCancelled", "ACTION_REQUEST_SHARE_FB");
				enableNativeAds();
				showCommonAdd(false, true);
				break;
			case ACTION_REQUEST_SHARE_IG:
				AnalitycsManager.get().trackUIEvent("onActivityResultCancelled", "ACTION_REQUEST_SHARE_IG");
				enableNativeAds();
				showCommonAdd(false, true);
				break;

			}
		}
		// Runs for every result, including request codes and result codes not listed above.
		showCommonAdd(false, false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Each URI is stored only when non-null; onCreate reads both keys back only when a saved
		// bundle exists.
		if (null != mImageUri) {
			outState.putParcelable(IMAGE_URI_PATH, mImageUri);
		}
		if (null != mCurrentPhotoUri) {
			outState.putParcelable("SAVED_URI", mCurrentPhotoUri);
		}
	}

	/**
	 * Shows the bitmap and makes its URI current. It always returns true, and the bitmap must be
	 * non-null because its size is logged first.
	 */
	private boolean setImageURI(Uri uri, Bitmap image) {
		Log.d(LOG_TAG, "image size: " + image.getWidth() + "x" + image.getHeight());
		mImage.setImageBitmap(image);
		mImage.setBackgroundDrawable(null);
		mImageUri = uri;
		return true;
	}

	private void updateMedia(String filepath, OnScanCompletedListener mediaScannerConnectionClient) {
		Log.i(LOG_TAG, "updateMedia: " + filepath);
		// Passing null MIME types lets the scanner infer the type from the file extension. The
		// listener receives the scanned path and its new content URI.
		MediaScannerConnection.scanFile(getApplicationContext(), new String[] { filepath }, null,
				mediaScannerConnectionClient);
	}

	/**
	 * Queries external images larger than 90000 bytes and picks one by index. With total 5 and
	 * Math.random() at 0.73 the position is (int) 3.65 = 3; the index always stays in [0, total).
	 * With no matches, or a null cursor, it returns null and the caller skips loading.
	 */
	private Uri pickRandomImage() {
		Cursor cursor = getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { Media._ID, Media.DATA }, "_size>?", new String[] { "90000" }, null);

		Uri uri = null;

		if (cursor != null) {

			int total = cursor.getCount();
			int position = (int) (Math.random() * total);

			Log.d(LOG_TAG, "pickRandomImage. total images: " + total + ", position: " + position);

			if (total > 0 && cursor.moveToPosition(position)) {
				String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));

				// DATA is a plain file path; as a file Uri, getPath() gives it back for loadAsync.
				uri = Uri.fromFile(new File(data));

				Log.d(LOG_TAG, uri.toString());
			}

			cursor.close();
		}

		return uri;
	}

	/**
	 * Builds name_photo_file + current milliseconds + ".jpg" inside the gallery folder, for
	 * example a 1700000000000 clock giving that prefix, then 1700000000000.jpg. It returns null
	 * when the folder is null or no longer exists; both callers check for that.
	 */
	private File getNextFileName() {
		if (mGalleryFolder != null && mGalleryFolder.exists()) {
			File file = new File(mGalleryFolder, getResources().getString(R.string.name_photo_file)
					+ System.currentTimeMillis() + ".jpg");
			return file;
		}
		return null;
	}

	/**
	 * Refuses to start unless storage is mounted. It then reserves an output file and records its
	 * path in mOutputFilePath before launching, because the ACTION_REQUEST_FEATHER result either
	 * loads that file or deletes it.
	 */
	private void startFeather(Uri uri) {
		Log.d(LOG_TAG, "uri: " + uri);

		if (!isExternalStorageAvilable()) {
			showDialog(EXTERNAL_STORAGE_UNAVAILABLE);
		} else {
			File file = getNextFileName();

			if (file != null) {
				mOutputFilePath = file.getAbsolutePath();
				Intent newIntent = new Intent(this, FeatherActivity.class);
				newIntent.setData(uri);

				newIntent.putExtra("extra-api-key-secret", API_SECRET);

				// output image quality
				newIntent.putExtra("output-quality", 90);

				newIntent.putExtra("white-label", true);

				// output file path to which the result of the image will be written.
				newIntent.putExtra("output", Uri.parse("file://" + mOutputFilePath));

				// output format of the result
				newIntent.putExtra("output-format", CompressFormat.JPEG.name());

				// Passes the tool names as enum name() strings under the tools-list extra.
				newIntent.putExtra("tools-list", new String[] { ToolLoaderFactory.Tools.ENHANCE.name(),
						ToolLoaderFactory.Tools.EFFECTS.name(), ToolLoaderFactory.Tools.LIGHTING.name(),
						ToolLoaderFactory.Tools.CROP.name(), ToolLoaderFactory.Tools.VIGNETTE.name(),
						ToolLoaderFactory.Tools.ORIENTATION.name(), ToolLoaderFactory.Tools.SHARPNESS.name(),
						ToolLoaderFactory.Tools.FOCUS.name(), ToolLoaderFactory.Tools.SPLASH.name(),
						ToolLoaderFactory.Tools.REDEYE.name(), ToolLoaderFactory.Tools.TEXT.name(),
						ToolLoaderFactory.Tools.WHITEN.name(), ToolLoaderFactory.Tools.BLUR.name(),
						ToolLoaderFactory.Tools.OVERLAYS.name(), ToolLoaderFactory.Tools.COLOR.name(),
						ToolLoaderFactory.Tools.FRAMES.name(), ToolLoaderFactory.Tools.STICKERS.name(),
						ToolLoaderFactory.Tools.DRAW.name(), ToolLoaderFactory.Tools.MEME.name(),
						ToolLoaderFactory.Tools.BLEMISH.name(), });

				newIntent.putExtra("save-on-no-changes", true);

				startActivityForResult(newIntent, ACTION_REQUEST_FEATHER);
			} else {
				// Reached when getNextFileName returns null because the gallery folder is missing;
				// no editor is launched and mOutputFilePath is left unchanged.
				new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title).setMessage(
						"Failed to create a new File").show();
			}
		}
	}

	private boolean isExternalStorageAvilable() {
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts as available, so a read-only mount makes startFeather show the
		// storage dialog.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Nested Class
	// ////////////////////////////////////////////////////////////////////////////

	class ApiKeyReader extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return SDKUtils.getApiKey(getBaseContext());
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			setApiKey(result);
		}
	}

	private void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");

		Intent chooser = Intent.createChooser(intent, "Choose a Picture");
		startActivityForResult(chooser, ACTION_REQUEST_GALLERY);
	}

	/**
	 * Reserves a file and stores its URI before the camera opens, because the camera writes there
	 * and the ACTION_REQUEST_PHOTO result reads mCurrentPhotoUri instead of the returned data.
	 * Without a folder nothing is launched.
	 */
	private void takePhotoActivity() {
		File file = getNextFileName();
		if (file == null) return;
		mCurrentPhotoUri = Uri.fromFile(file);
		ActivityUtil.openTakePhoto(mCurrentPhotoUri, this);
	}

	/**
	 * Tries a FOLDER_NAME subfolder of the public pictures directory, or of the storage root
	 * before FROYO. It reuses the subfolder if it exists and creates it otherwise. When the base
	 * is null or mkdirs fails, it returns the storage root instead.
	 */
	private File createFolders() {
		File pictures = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			pictures = Environment.getExternalStorageDirectory();
		} else {
			pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		}

		File mainDirectory = null;

		if (null == pictures) {
			mainDirectory = Environment.getExternalStorageDirectory();
		} else {
			Log.d(LOG_TAG, "Pictures folder: " + pictures.getAbsolutePath());
			mainDirectory = new File(pictures, FOLDER_NAME);
			if (!mainDirectory.exists()) {
				boolean created = mainDirectory.mkdirs();
				if (!created) {
					mainDirectory = Environment.getExternalStorageDirectory();
				}
			}
		}

		return mainDirectory;
	}

	/**
	 * Shows a cancelable progress dialog while it runs. On completion it shows the bitmap and
	 * makes mUri current, or on null shows an error toast and clears mImageUri. It then opens the
	 * editor once if auto_editor_start is set.
	 */
	class DownloadAsync extends AsyncTask<Uri, Void, Bitmap> implements OnCancelListener {

		ProgressDialog mProgress;
		private Uri mUri;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			mProgress = new ProgressDialog(MainActivity.this);
			mProgress.setIndeterminate(true);
			mProgress.setCancelable(true);
			mProgress.setMessage("Loading image...");
			mProgress.setOnCancelListener(this);
			mProgress.show();
		}

		@Override
		protected Bitmap doInBackground(Uri... params) {
			mUri = params[0];
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);

			try {
				// Dismisses only while the dialog still has a window. If dismissing throws, the
				// activity is restarted through reload.
				if (mProgress.getWindow() != null) {

					mProgress.dismiss();
				}
			} catch (Throwable t) {
				reload();
			}

			if (null != result) {
				setImageURI(mUri, result);
			} else {
				Toast.makeText(MainActivity.this, "Failed to load image. Please keep the screen orientation.",
						Toast.LENGTH_SHORT).show();
				mImageUri = null;
			}
			if (auto_editor_start) {
				startEditor();
				// Cleared after one use, so a later load does not reopen the editor unless a
				// result sets the flag again.
				auto_editor_start = false;
			}
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			Log.i(LOG_TAG, "onProgressCancel");
			// Cancelling the dialog, for example with the back key, cancels the task with
			// interruption allowed.
			cancel(true);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			Log.i(LOG_TAG, "onCancelled");
		}
	}

	/**
	 * Finishes this instance and starts a new one of the same class with animations suppressed. It
	 * carries mImageUri under IMAGE_URI_PATH when there is one, and otherwise shows an error toast
	 * and restarts without it.
	 */
	public void reload() {
		Intent intent = new Intent(this, getClass());
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		overridePendingTransition(0, 0);
		if (null != mImageUri) {
			Bundle extras = new Bundle();
			extras.putParcelable(IMAGE_URI_PATH, mImageUri);
			intent.putExtras(extras);
		} else {
			Toast.makeText(MainActivity.this, "Error. Please try again.", Toast.LENGTH_SHORT).show();
		}

		startActivity(intent);

	}

	private void sharePhotoVK() {
		String[] exceptions = { "com.vkontakte.android" };

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");

		if (mImageUri.toString().contains("file")) {
			shareIntent.putExtra(Intent.EXTRA_STREAM, mImageUri);
		} else {
			Uri testuri = Uri.parse("file://" + mImageUri.getPath());
			shareIntent.putExtra(Intent.EXTRA_STREAM, testuri);
		}
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, Config.SHARE_URL);
		shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, "Flexica - Photo Editor");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Flexica - Photo Editor");
		startActivityForResult(generateCustomChooserIntent(shareIntent, exceptions), ACTION_REQUEST_SHARE_VK);

	}

	private void shareInstagram() {
		String[] exceptions = { "com.instagram.android" };

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/jpeg");

		if (mImageUri.toString().contains("file")) {
			shareIntent.putExtra(Intent.EXTRA_STREAM, mImageUri);
		} else {
			Uri testuri = Uri.parse("file://" + mImageUri.getPath());
			shareIntent.putExtra(Intent.EXTRA_STREAM, testuri);
		}
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Flexica - Photo Editor");

		startActivityForResult(generateCustomChooserIntent(shareIntent, exceptions), ACTION_REQUEST_SHARE_IG);

	}

	/**
	 * Unlike the VK variant, puts the app title in EXTRA_TEXT and SHARE_URL in the title and
	 * subject extras.
	 */
	private void shareFacebook() {
		String[] exceptions = { "com.facebook.katana" };

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");

		if (mImageUri.toString().contains("file")) {
			shareIntent.putExtra(Intent.EXTRA_STREAM, mImageUri);
		} else {
			Uri testuri = Uri.parse("file://" + mImageUri.getPath());
			shareIntent.putExtra(Intent.EXTRA_STREAM, testuri);
		}
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Flexica - Photo Editor");
		shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, Config.SHARE_URL);
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Config.SHARE_URL);

		startActivityForResult(generateCustomChooserIntent(shareIntent, exceptions), ACTION_REQUEST_SHARE_FB);

	}

	/**
	 * Uses the system chooser instead of the custom one. Any exception while building it, such as
	 * a null mImageUri, is caught and reported with the custom toast.
	 */
	private void share() {
		try {

			disableNativeAdsStatic();

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/*");

			if (mImageUri.toString().contains("file")) {
				shareIntent.putExtra(Intent.EXTRA_STREAM, mImageUri);
			} else {
				Uri testuri = Uri.parse("file://" + mImageUri.getPath());
				shareIntent.putExtra(Intent.EXTRA_STREAM, testuri);
			}
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, Config.SHARE_URL);
			shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, "Flexica - Photo Editor");
			shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Flexica - Photo Editor");
			startActivityForResult(Intent.createChooser(shareIntent, "Share image using"), ACTION_REQUEST_SHARE);
		} catch (Exception e) {

			e.printStackTrace();
			showToast("Fail to share image");

		}
	}

	@Override
	public void showToast(final String text) {
		// Posted with runOnUiThread so it can be called from any thread; the text goes into the
		// inflated custom layout's text_level view.
		runOnUiThread(new Runnable() {
			public void run() {
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.layout_custom_toast, (ViewGroup) findViewById(R.id.toast_layout_root));

				TextView text_level = (TextView) layout.findViewById(R.id.text_level);
				text_level.setText(text);

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(layout);
				toast.show();
			}
		});

	}

	/**
	 * Both result toasts post to the UI thread, so they can be called from background callbacks.
	 */
	private void shareSuccessfull() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainActivity.this, "Successfuly posted.", Toast.LENGTH_LONG).show();
			}
		});
	}

	private void shareFailed() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainActivity.this, "Fail. Please try one's more.", Toast.LENGTH_LONG).show();
			}
		});

	}

	// / ----------------------------------- fields and finals ------------------------------------------------------

	public static final String LOG_TAG = "aviary-launcher";

	/**
	 * The same secret goes to the service started in onCreate and to every editor launch.
	 */
	private static final String API_SECRET = Config.AVIARY_SECRET;
	/**
	 * Set only by setApiKey from ApiKeyReader; it stays null until the background read completes.
	 */
	private String mApiKey; // => Read from Manifest
	private String mSessionId;

	/**
	 * Preview decode bounds, set in onCreate to two thirds of the screen size.
	 */
	int imageWidth;
	int imageHeight;

	/**
	 * True until the first tap on the image, which opens the camera instead of loading a random
	 * image.
	 */
	private boolean just_start = true;
	/**
	 * When set, DownloadAsync opens the editor after a load. onActivityResult resets it on every
	 * result and sets it for gallery and camera results.
	 */
	private boolean auto_editor_start = true;
	private boolean CAN_CLOSE_EDITOR = true;

	private static final int EXTERNAL_STORAGE_UNAVAILABLE = 1;

	/**
	 * The current image shared by the preview, editor, save and share paths. It may be null, which
	 * shareToast, save and startEditor check.
	 */
	Uri mImageUri;

	Button mGalleryButton;
	Button mEditButton;
	Button mShareButton;
	Button mSaveButton;
	Button mShareFacebookButton;

	ImageView mImage;
	/**
	 * Path of the editor output reserved by startFeather; null whenever no edit is pending.
	 */
	String mOutputFilePath;
	private File mGalleryFolder;

	/**
	 * Key used both in the saved state bundle and in the extras reload attaches.
	 */
	private static final String IMAGE_URI_PATH = "image_uri_path";
	boolean isGallery = false;

	/**
	 * Static, so the value read from resources in onCreate is seen by every instance and by
	 * createFolders.
	 */
	public static String FOLDER_NAME = "moment";
}
