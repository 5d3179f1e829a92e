/*
 * Start screen that lists the device's images in a three-column grid and lets the user open one,
 * pick one through a chooser, or take a new photo into a pictures folder. onStart reloads the
 * MediaStore image list, newest first, and asks the adapter to redraw. Tapping a cell, or a
 * successful camera or gallery result, ends in startMainActivity, which does nothing here, so a
 * subclass must override it before any editor opens. The camera flow stores its target Uri in
 * mCurrentPhotoUri before launching and saves it across recreation, because onActivityResult reads
 * it back.
 */
package com.aviary.launcher3d;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.aviary.launcher3d.util.ActivityUtil;
import com.base.Config;
import com.base.managers.AnalitycsManager;
import com.base.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StartActivity extends NavigationActivity {

    /**
     * Opens the link with whichever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app can.
     */
    public void openMyAd(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    ExecutorService executorService = Executors.newFixedThreadPool(20);

    /**
     * Grid adapter over galleryUris; getItem and getItemId return placeholders, so the click
     * handler reads galleryUris directly by position.
     */
    private class GalleryAdapter extends BaseAdapter {
        Context context;

        public GalleryAdapter(Context c) {
            context = c;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            if (convertView == null)
                convertView = LayoutInflater.from(StartActivity.this).inflate(R.layout.photo_item, null);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.photo_image);
            // The shadow background goes in first, so a recycled cell does not show its old photo
            // while Picasso loads the new one.
            imageView.setImageResource(R.drawable.photo_background_shadowed_grid);

            // Each file is decoded scaled to a square of columnWidth pixels and center-cropped,
            // which keeps the memory used per cell bounded.
            Picasso.with(context)
                    .load(galleryUris.get(position))
                    .resize(columnWidth, columnWidth)
                    .noFade()
                    .centerCrop()
                    .into(imageView);

            return convertView;
        }

        @Override
        public int getCount() {
            return galleryUris.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }

    private Utils utils;
    private List<Uri> galleryUris = new ArrayList<>();

    private int counter = 0;

    private void updateGrid() {

            // notifyDataSetChanged must run on the UI thread; runOnUiThread runs the task at once
            // when it is already on that thread, as it is when called from onStart.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    galleryAdapter.notifyDataSetChanged();
                }

            });

    }

    private int columnWidth=200;

    /**
     * Fits three square columns with four 8dp gaps: at density 2 the padding is 16px, so a 1080px
     * screen gives (1080 - 64) / 3 = 338 after truncation. utils must be set first; any exception,
     * including one from a missing utils, leaves the default of 200.
     */
    private void initCellLayout() {
        try {
            Resources r = getResources();
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4*2, r.getDisplayMetrics());
            columnWidth = (int) ((utils.getScreenWidth() - ((4) * padding)) / 3);

        }catch (Throwable e)
        {
            columnWidth = 200;
        }

        // A zero result also falls back to 200, so Picasso never gets a zero target size.
        if(columnWidth==0)
            columnWidth = 200;

    }

    final public static String PHOTO_URI = "photo_uri";

    protected Uri mCurrentPhotoUri;


    private GalleryAdapter galleryAdapter;
    private GridView gridViewGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate, so the parent's onCreate already runs with this
        // layout in place.
        setContentView(R.layout.activity_start);

        super.onCreate(savedInstanceState);

        // The flag is static, so this reset is seen by every class that reads it for as long as
        // the process lives.
        WAS_ADD_SHOWED_AT_EDITOR_ACTIVITY = false;

        utils = new Utils(this);
        initCellLayout();

        counter = 0;

        galleryAdapter = new GalleryAdapter(this);
        gridViewGallery = (GridView) findViewById(R.id.gallery_grid);
        gridViewGallery.setAdapter(galleryAdapter);

        // Returns the app folder under public pictures, or the storage root when that folder
        // cannot be found or created.
        mGalleryFolder = createFolders();

        gridViewGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                startMainActivity(galleryUris.get(position));
        counter++;

            }
        });


        findViewById(R.id.photo_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null when the target folder is missing, in which case the tap does nothing.
                File file = getNextFileName();
                if (file == null) return;
                // Kept in a field because the camera writes to this Uri and onActivityResult reads
                // it back for ACTION_REQUEST_PHOTO.
                mCurrentPhotoUri = Uri.fromFile(file);
                AdvertActivity.disableNativeAdsStatic();
                // allowPaidAd stays false while the camera or the picker is open, and onStart sets
                // it back to true when the user returns.
                allowPaidAd=false;
                ActivityUtil.openTakePhoto(mCurrentPhotoUri, StartActivity.this);
            }
        });


        findViewById(R.id.gallery_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disableNativeAds();
                allowPaidAd=false;
                pickFromGallery();
            }
        });

        AnalitycsManager.get().trackUIEvent("Start", "StartActivity");

        overridePendingTransition(com.base.R.anim.activity_slide_from_right,
                com.base.R.anim.activity_slide_to_left);

        if (savedInstanceState != null) {
            // Restores the camera target after recreation, since the activity may be destroyed
            // while the camera app is in front; the key matches onSaveInstanceState.
            mCurrentPhotoUri = savedInstanceState.getParcelable("SAVED_URI");
        }

        // The start ad can show only in the free build, and showStartAd adds its own second
        // switch.
        if(Config.IS_FREE)
            showStartAd();

    }

    protected void showStartAd()
    {
        if(Config.IS_SHOW_START_ADD) {
            Appnext appnext1 = new Appnext(this);
            appnext1.setAppID(Config.AppNextBannerId);
            appnext1.showBubble();
        }
    }

    BitmapFactory.Options options;

    @Override
    protected void onStart(){
        super.onStart();


        options = new BitmapFactory.Options();
        options.inSampleSize = 10;
        // The image list is rebuilt on every onStart, so photos taken or deleted while the screen
        // was hidden appear when the user returns.
        getGallery();

        counter++;
        allowPaidAd=true;
    }


    public static boolean ad_blocked_by_facebook_one=false;

    /**
     * Queries every external image with no selection arguments and visits rows from last to first,
     * so for a count of 3 the positions read are 2, 1, then 0.
     */
    public void getGallery() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        String selection = "";
        String selectionArgs[] = null;

        Cursor cursor = StartActivity.this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

        if (cursor != null) {
            int count  = cursor.getCount();
            if (count > 0) {
                // A new list is assigned only when rows exist; with zero images the previous list
                // stays and the grid is still refreshed. The adapter reads the field on each call,
                // so it picks up the new list after updateGrid.
                galleryUris = new ArrayList<Uri>();
                // Newest images first
                for (int i = 0; i < count; i++) {
                    // A row whose move fails is skipped, leaving the list shorter than count.
                    if (cursor.moveToPosition(count - (i + 1))) {
                            String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            // The DATA column holds a file path, which Picasso and the
                            // editor take as a file Uri.
                            Uri uri = Uri.fromFile(new File(filePath));
                            galleryUris.add(uri);

                    }
                }

            }
            // The cursor is closed before the refresh because the grid only needs the Uris copied
            // out of it.
            cursor.close();

            updateGrid();

        }

    }

    private File getNextFileName() {
        File retValue = null;
        if (mGalleryFolder != null && mGalleryFolder.exists()) {
            // The millisecond timestamp keeps names distinct for shots taken at least a
            // millisecond apart.
            retValue = new File(mGalleryFolder, getResources().getString(R.string.name_photo) + System.currentTimeMillis() + ".jpg");
        }
        return retValue;
    }

    private File mGalleryFolder;

    private File createFolders() {
        File baseDir;

        // getExternalStoragePublicDirectory exists only from API level 8, so older devices use the
        // storage root.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }

        if (baseDir == null) return Environment.getExternalStorageDirectory();

        File aviaryFolder = new File(baseDir, MainActivity.FOLDER_NAME);

        // An existing folder is reused; mkdirs also creates any missing parent folders.
        if (aviaryFolder.exists()) return aviaryFolder;
        if (aviaryFolder.mkdirs()) return aviaryFolder;

        return Environment.getExternalStorageDirectory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On cancel or failure a toast is shown and nothing opens.
        if (resultCode != RESULT_OK) {
            switch (requestCode) {
                case MainActivity.ACTION_REQUEST_GALLERY:
                    Toast.makeText(this, "Photo was not selected. Try one's more please.", Toast.LENGTH_SHORT).show();
                    break;
                case MainActivity.ACTION_REQUEST_PHOTO:
                    Toast.makeText(this, "Photo was not taken. Try one's more please.", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            return;
        }

        switch (requestCode) {
            case MainActivity.ACTION_REQUEST_GALLERY:
                // For the picker, the chosen image's Uri arrives in the returned intent and
                // replaces mCurrentPhotoUri.
                mCurrentPhotoUri = data.getData();
                startMainActivity(mCurrentPhotoUri);
                break;
            case MainActivity.ACTION_REQUEST_PHOTO:
                // The camera result carries no Uri here, so the one set before launch is used.
                startMainActivity(mCurrentPhotoUri);
                break;
            default:
                break;
        }

    }

    /**
     * Hook for subclasses, called with a file or content Uri from the grid, the picker or the
     * camera.
     */
    protected void startMainActivity(Uri photoUri) {}

    private void pickFromGallery() {
        // GET_CONTENT is limited to image MIME types and wrapped in a chooser; the result comes
        // back to onActivityResult under ACTION_REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");

        Intent chooser = Intent.createChooser(intent, "Choose a Picture");
        startActivityForResult(chooser, MainActivity.ACTION_REQUEST_GALLERY);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("SAVED_URI", mCurrentPhotoUri);
    }

    public static boolean WAS_ADD_SHOWED_AT_EDITOR_ACTIVITY=false;

}
