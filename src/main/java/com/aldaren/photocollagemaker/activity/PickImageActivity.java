/*
 * Lets the user choose photos, either by browsing device albums or, in single mode, by taking one
 * with the camera, and hands the chosen paths on. Once the base-class permission check succeeds,
 * LoadAlbumsTask lists one entry per image folder; tapping an album runs LoadImagesTask to fill a
 * 4-column grid, and tapping photos fills selectedPaths, which the horizontal
 * SelectedPhotosAdapter reads directly. maxImages decides the exit: 1 returns the paths to the
 * caller, larger values open PhotoEditorActivity, and gallery exits go through showAd first. Two
 * AdPlaceholderItem objects sit at fixed list positions 2 and 4 and refresh both adapters when
 * their ad arrives. lastClickedId decides whether a permission grant opens the camera or loads
 * albums.
 */
package com.aldaren.photocollagemaker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdUnit;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.AlbumImage;
import com.aldaren.photocollagemaker.model.GlobalSettings;
import com.aldaren.photocollagemaker.widget.ViewEffects;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import unnamed.AdConfigChecker;
import unnamed.AdItem;
import unnamed.AdOptions;
import unnamed.AlbumAdapter;
import unnamed.ActivityUtils;
import unnamed.ContextRecyclerAdapter;
import unnamed.DensityUtils;
import unnamed.ExclusiveAdStyle;
import unnamed.ItemClickAdapter;
import unnamed.NativeAdInflater;
import unnamed.NativeAdSize;
import unnamed.ObjectUtils;
import unnamed.PhotoAdapter;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;

/**
 * Lets the user pick images from the device albums or take one with the camera.
 */
public class PickImageActivity extends PermissionActivity implements View.OnClickListener, ItemClickAdapter.OnItemClickListener {

	/**
	 * Icon sizes in pixels for native ads: largeAdSize for the photo-grid placeholder (type 4),
	 * mediumAdSize for the album placeholder (type 2).
	 */
	private int largeAdSize;
	private int mediumAdSize;
	/**
	 * Despite its name, this is passed as the ad icon corner radius.
	 */
	private int adMaxWidth;

	/**
	 * Selection limit from the "KEY_MAX_IMAGE" extra; the value 1 means single mode, where the
	 * camera button shows and one tap picks and exits.
	 */
	private int maxImages;
	/**
	 * Only forwarded to PhotoEditorActivity.
	 */
	private boolean collageFree;

	/**
	 * List from the "KEY_FILE_PATH" extra, handed to PhotoAdapter; picks are appended here and
	 * removals take out one matching entry, keeping it in step with selectedPaths.
	 */
	private ArrayList<String> filePaths;
	/**
	 * Ordered picks that back the selected strip; onActivityResult may replace the whole list.
	 */
	private ArrayList<String> selectedPaths = new ArrayList<>();

	private ActionBar actionBar;
	private TextView hintText;
	private TextView badgeView;
	private FloatingActionButton fab;

	private RecyclerView albumRecycler;
	private RecyclerView photoRecycler;
	private AlbumAdapter albumAdapter;
	private PhotoAdapter photoAdapter;

	private RecyclerView selectedRecycler;
	private SelectedPhotosAdapter selectedAdapter;

	private final View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	};

	/**
	 * The constructor argument is both the ad size type and the list index where the placeholder
	 * is inserted: 2 in the album list, 4 in the photo grid.
	 */
	private final AdPlaceholderItem adPlaceholderAlbum = new AdPlaceholderItem(2);
	private final AdPlaceholderItem adPlaceholderPhoto = new AdPlaceholderItem(4);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_image);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// Get a support ActionBar corresponding to this toolbar and enable the Up button
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(R.string.navigation_text_pick_image);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
		}

		toolbar.setNavigationOnClickListener(backClickListener);

		fab = findViewById(R.id.floating_button_pick);

		albumRecycler = findViewById(R.id.recycler_view_album);
		photoRecycler = findViewById(R.id.recycler_view_photo);
		albumAdapter = new AlbumAdapter(this);
		albumAdapter.setOnItemClickListener(this);
		albumRecycler.setHasFixedSize(true);
		albumRecycler.setLayoutManager(new LinearLayoutManager(this));
		albumRecycler.setAdapter(albumAdapter);

		selectedRecycler = findViewById(R.id.recycler_view_selected);
		selectedRecycler.setHasFixedSize(true);
		selectedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		selectedAdapter = new SelectedPhotosAdapter(this);
		selectedRecycler.setAdapter(selectedAdapter);

		Intent intent = getIntent();
		// Falls back to GlobalSettings.maxItems when there is no intent or no extra.
		maxImages = intent != null ? intent.getIntExtra("KEY_MAX_IMAGE", GlobalSettings.maxItems) : GlobalSettings.maxItems;
		collageFree = intent != null && intent.getBooleanExtra("KEY_COLLAGE_FREE", false);

		// Single mode hides the right-hand view and shows the camera action instead.
		findViewById(R.id.right_view).setVisibility(maxImages == 1 ? View.GONE : View.VISIBLE);

		View cameraView = findViewById(R.id.action_camera);
		cameraView.setVisibility(maxImages == 1 ? View.VISIBLE : View.GONE);
		cameraView.setOnClickListener(this);

		// A missing extra becomes an empty list so later add, remove and clear calls need no null
		// checks.
		filePaths = intent != null ? intent.getStringArrayListExtra("KEY_FILE_PATH") : null;
		if (filePaths == null) filePaths = new ArrayList<>();

		final int numOfColumn = 4;
		GridLayoutManager glm = new GridLayoutManager(this, numOfColumn);
		// Ad items take all 4 spans so the ad gets its own full row; photos take one cell each.
		glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// The null check guards calls made before photoAdapter is assigned a few lines
				// below.
				if (photoAdapter != null) {
					Object obj = photoAdapter.getItem(position);
					if (obj instanceof AdItem) {
						return numOfColumn;
					}
				}

				return 1;
			}
		});

		photoAdapter = new PhotoAdapter(this, columnWidth(numOfColumn), filePaths);
		photoAdapter.setOnItemClickListener(this);
		photoRecycler.setHasFixedSize(true);
		photoRecycler.setLayoutManager(glm);
		photoRecycler.setAdapter(photoAdapter);

		hintText = findViewById(R.id.txt_select_hint);
		badgeView = findViewById(R.id.badge);
		ViewEffects.setPressClickListener(findViewById(R.id.action_pick), this);

		// The screen opens on the album list; onBackPressed and LoadImagesTask switch between the
		// two lists.
		albumRecycler.setVisibility(View.VISIBLE);
		photoRecycler.setVisibility(View.GONE);

		// If anything here throws, the later fields keep their defaults: sizes stay 0 and
		// cameraDir stays null.
		try {
			largeAdSize = DensityUtils.dpToPx(this, 42.0F);
			mediumAdSize = DensityUtils.getDimensionPx(this, R.dimen.thumbnail_album);

			adMaxWidth = DensityUtils.dpToPx(this, 125.0F);

			hintText.setText(getString(R.string.toast_min_photo, maxImages));
			// Badge format is "[picked/max]", e.g. "[0/9]" at start.
			badgeView.setText("[0/" + maxImages + "]");

			cameraDir = getFilesDir();
		} catch (Throwable th) {
			//ignore
		}

		// lastClickedId is still 0 here, so the normal permissions are asked and a grant loads the
		// albums.
		checkPermissionAndRun();
	}

	@Override
	protected void onDestroy() {
		selectedPaths.clear();
		filePaths.clear();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back from the photo grid returns to the album list and restores the title; only from the
		// album list does it leave the screen.
		if (photoRecycler.getVisibility() == View.VISIBLE) {
			albumRecycler.setVisibility(View.VISIBLE);
			photoRecycler.setVisibility(View.GONE);

			if (actionBar != null) actionBar.setTitle(R.string.navigation_text_pick_image);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			// Request 2001 is the camera capture from openCamera; the existence check covers a
			// capture that reported OK but wrote no file. The photo replaces any selection and
			// finishes without an ad.
			if (requestCode == 2001) {
				File photoFile = new File(cameraDir, "image.jpg");
				if (photoFile.exists()) {
					selectedPaths.clear();
					selectedPaths.add(photoFile.getAbsolutePath());
					confirmSelection(true);
				}
			} else if (requestCode == 2002) {
				// A returned list is taken only when its size matches the current selection, e.g.
				// 3 paths in a new order; otherwise the old list is kept. The screen finishes
				// either way.
				ArrayList<String> list = data != null ? data.getStringArrayListExtra("KEY_DATA_RESULT") : null;
				if (list != null && list.size() == selectedPaths.size()) {
					selectedPaths.clear();
					selectedPaths = list;
				}

				confirmSelection(false);
			}
		}
	}

	/**
	 * Ad slot that poses as an AlbumImage so it can sit in either list. It moves from idle to
	 * loading in requestAd, then to loaded (adObject set) or failed through adListener, and each
	 * callback refreshes the ad rows of both adapters.
	 */
	private class AdPlaceholderItem extends AlbumImage implements AdItem {

		private boolean adLoading;
		private boolean adFailed;
		private Object adObject;
		private boolean adInserted;
		private int adSize;
		/**
		 * load is the error path and marks the slot failed; bindView stores the loaded ad object.
		 */
		private final AdUnit adListener = new AdUnit() {
			@Override
			public void load(ViewGroup viewGroup, String errorMessage) {
				adLoading = false;
				adFailed = true;

				refreshAdapters();
			}

			@Override
			public void bindView(ViewGroup viewGroup, Object adObject) {
				AdPlaceholderItem.this.adObject = adObject;

				adLoading = false;
				adFailed = false;

				refreshAdapters();
			}
		};

		AdPlaceholderItem(int type) {
			adSize = type;
		}

		@Override
		public void loadAd(ViewGroup adContainer, int position) {
			if (adContainer == null) {
				return;
			}

			try {
				if (adObject != null) {
					NativeAdInflater.inflateAd(PickImageActivity.this, adContainer, adSize == 4 ? NativeAdSize.NATIVE_LARGE : NativeAdSize.NATIVE_MEDIUM,
							new AdOptions().setIconSize(adSize == 4 ? largeAdSize : mediumAdSize).setCircular(true).setIconCornerRadius(adMaxWidth),
							adObject);

					// loadAd runs on every bind, so this flag makes registerContainer run only once
					// per placeholder.
					if (!adInserted) {
						PickImageActivity.this.registerContainer(adContainer); //notify inserted ads successfully
						adInserted = true;
					}
				} else if (adFailed && !adLoading) {
					adContainer.removeAllViews();
				} else {
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					if (inflater != null) {
						View adView = inflater.inflate(adSize == 4 ? R.layout.layout_text_ad_display2 : R.layout.layout_text_ad_display, adContainer, false);
						adContainer.removeAllViews();
						adContainer.addView(adView);
					}
				}
			} catch (Throwable th) {
				//ignore
			}
		}

		/**
		 * Does nothing unless the slot is idle, so each placeholder requests at most once and a
		 * failed load is not retried. A detached LinearLayout is passed because the real container
		 * arrives only later in loadAd.
		 */
		private void requestAd() {
			if (adLoading || adFailed || adObject != null) {
				return;
			}

			LinearLayout virtualGroup = new LinearLayout(PickImageActivity.this);
			PickImageActivity.this.loadAd(virtualGroup, new ExclusiveAdStyle(), adListener);
			adLoading = true;
		}

		/**
		 * Positions 2 and 4 match the indices where the tasks insert the placeholders; the count
		 * checks skip lists too short to hold one.
		 */
		private void refreshAdapters() {
			try {
				if (albumAdapter != null && albumAdapter.getCount() >= 2) {
					albumAdapter.refreshItem(2); //notify ad
				}

				if (photoAdapter != null && photoAdapter.getCount() >= 4) {
					photoAdapter.refreshItem(4); //notify ad
				}
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}

	/**
	 * Holds the activity weakly so a running query does not keep a closed screen alive; the ad
	 * request starts in the constructor, on the thread that creates the task.
	 */
	private static class LoadAlbumsTask extends AsyncTask<Void, Void, ArrayList<AlbumImage>> {
		private WeakReference<PickImageActivity> activityRef;

		LoadAlbumsTask(PickImageActivity activity) {
			activityRef = new WeakReference<>(activity);
			//load ad at first time
			activity.adPlaceholderAlbum.requestAd();
		}

		@Override
		protected ArrayList<AlbumImage> doInBackground(Void... voids) {
			PickImageActivity activity = activityRef.get();
			if (ActivityUtils.isFinishing(activity)) {
				return null;
			}

			ArrayList<AlbumImage> listAlbums = new ArrayList<>();

			try {
				String[] columns = {MediaStore.Images.Media.DATA};

				Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

				// Only the file path column is read, sorted by path descending. The first valid
				// image met in each folder becomes its cover: with /a/b.jpg and /a/a.jpg, b.jpg
				// comes first and is used.
				Cursor cursor = activity.getContentResolver().query(uri, columns, null,
						null, MediaStore.Images.Media.DATA + " DESC");

				if (cursor != null) {
					if (cursor.getCount() > 0) {
						int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						if (dataIndex != -1) {
							try {
								final ArrayList<String> parentFolders = new ArrayList<>();
								while (cursor.moveToNext()) {
									String imagePath = cursor.getString(dataIndex);
									File imageFile = new File(imagePath);
									// A folder is recorded only after one of its images passes, so
									// a folder whose first file is unreadable can still get a
									// later cover.
									if (imageFile.exists() && !containsParentFolder(imageFile.getParent(), parentFolders) && isValidImage(imageFile)) {
										parentFolders.add(imageFile.getParent());

										listAlbums.add(new AlbumImage(imageFile.getParentFile()
												.getName(), imagePath, imageFile.getParent()));
									}
								}
							} catch (Throwable throwable) {
								throwable.printStackTrace();
							}
						}
					}

					cursor.close();
				}

				// Albums are ordered by the folder's last-modified time, newest first. With 5
				// albums and ads enabled the placeholder becomes the third row; with exactly 2 it
				// is appended at the end.
				if (!listAlbums.isEmpty()) {
					//sort albums by newer time
					PickImageActivity.sortByDate(listAlbums);

					//ad placeholder
					if (listAlbums.size() >= 2 && !AdConfigChecker.isAdsDisabled(activity)) {
						listAlbums.add(2, activity.adPlaceholderAlbum);
					}
				}
			} catch (Throwable th) {
				th.printStackTrace();
			}

			return listAlbums;
		}

		@Override
		protected void onPostExecute(final ArrayList<AlbumImage> listPhotos) {
			PickImageActivity activity = activityRef.get();
			if (ActivityUtils.isFinishing(activity)) {
				return;
			}

			// A null or empty result leaves the adapter's current items in place.
			if (listPhotos != null && !listPhotos.isEmpty() && activity.albumAdapter != null) {
				activity.albumAdapter.clear(); //reset
				activity.albumAdapter.addItems(listPhotos, false); //add items
				activity.albumAdapter.refresh(); //notify data changed
			}
		}

		private boolean containsParentFolder(String parent, ArrayList<String> folders) {
			return !folders.isEmpty() && folders.contains(parent);
		}

		/**
		 * Requires a readable, non-empty file whose name ends in png, jpg, jpeg or gif, all lower
		 * or all upper case.
		 */
		private boolean isValidImage(File image) {
			return image != null && image.canRead() && image.length() > 0 && PickImageActivity.isImageFile(image.getName());
		}
	}

	/**
	 * Lists the image files directly inside one folder, without recursion, and marks each one
	 * already in selectedPaths as selected.
	 */
	private static class LoadImagesTask extends AsyncTask<String, Void, ArrayList<AlbumImage>> {
		private WeakReference<PickImageActivity> activityRef;

		LoadImagesTask(PickImageActivity activity) {
			activityRef = new WeakReference<>(activity);
			//load ad at first time
			activity.adPlaceholderPhoto.requestAd();
		}

		@Override
		protected ArrayList<AlbumImage> doInBackground(String... params) {
			PickImageActivity activity = activityRef.get();
			if (ActivityUtils.isFinishing(activity)) {
				return null;
			}

			ArrayList<AlbumImage> listPhotos = new ArrayList<>();

			File folder = new File(params[0]);
			if (folder.isDirectory()) {
				File[] images = folder.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String s) {
						return isImageFile(s);
					}
				});

				if (images != null) {
					for (File image : images) {
						String path = image.getAbsolutePath();
						// The file path is passed as both path and folder path, so sortByDate
						// orders photos by each file's own modification time.
						listPhotos.add(new AlbumImage(image.getName(), path, path, activity.selectedPaths.contains(path)));
					}

					if (!listPhotos.isEmpty()) {
						//sort photos by newer time
						PickImageActivity.sortByDate(listPhotos);

						//ad placeholder
						if (listPhotos.size() >= 4 && !AdConfigChecker.isAdsDisabled(activity)) {
							// With 10 photos and ads enabled, the grid shows 4 photos, then a
							// full-width ad row, then the other 6.
							listPhotos.add(4, activity.adPlaceholderPhoto);
						}
					}
				}
			}

			return listPhotos;
		}

		@Override
		protected void onPostExecute(final ArrayList<AlbumImage> listPhotos) {
			PickImageActivity activity = activityRef.get();
			if (ActivityUtils.isFinishing(activity)) {
				return;
			}

			// The grid is shown even when the list is empty, and then keeps its earlier items.
			if (listPhotos != null && !listPhotos.isEmpty() && activity.photoAdapter != null) {
				activity.photoAdapter.clear(); //reset
				activity.photoAdapter.addItems(listPhotos, false); //add items
				activity.photoAdapter.refresh(); //notify data changed
			}

			if (activity.albumRecycler != null) {
				activity.albumRecycler.setVisibility(View.GONE);
			}

			if (activity.photoRecycler != null) {
				activity.photoRecycler.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onItemClick(View imageView, int position) {
		// Which list is visible decides the meaning of the tap: open an album, or pick a photo.
		if (albumRecycler.getVisibility() == View.VISIBLE) {
			final AlbumImage album = albumAdapter.getItem(position);
			if (album != null && album.getFolderPath() != null) {
				if (actionBar != null) {
					actionBar.setTitle(album.getName()); //album name
				}

				TaskExecutor.execute(new LoadImagesTask(this), album.getFolderPath());
			}
		} else {
			// Single mode replaces any earlier pick and finishes at once, after the ad callback.
			if (maxImages == 1) { //Single mode
				final AlbumImage img = photoAdapter.getItem(position);
				if (img != null) { //check image exist
					selectedPaths.clear();
					selectedPaths.add(img.getPath());

					confirmSelection(false);
				}
			} else {
				final AlbumImage img = photoAdapter.getItem(position);
				if (img != null) { //check image exist
					// The limit is checked before adding; there is no duplicate check, so tapping
					// the same photo twice adds it twice.
					if (selectedPaths.size() >= maxImages) {
						ToastUtils.showToast(this, getString(R.string.toast_max_photo, maxImages));
						return;
					}

					selectedPaths.add(img.getPath()); //add to selected

					// The FAB image level is 1 for two or more picks and 0 otherwise.
					fab.setImageLevel(selectedPaths.size() > 1 ? 1 : 0);

					filePaths.add(img.getPath());

					//refresh item to show its selected state
					photoAdapter.refreshItem(position);

					hintText.setVisibility(View.GONE);
					// New picks are always appended, so only the last position is inserted.
					selectedAdapter.notifyItemInserted(selectedPaths.size() - 1);

					selectedRecycler.scrollToPosition(selectedPaths.size() - 1);

					badgeView.setText("[" + selectedPaths.size() + "/" + maxImages + "]");
				}
			}
		}
	}

	/**
	 * Camera results finish at once. Gallery picks finish only after the showAd callback.
	 */
	private void confirmSelection(final boolean fromCamera) {
		// Camera results skip the ad; gallery picks reach finishWithResult only from the ad's
		// onCompleted callback.
		if (fromCamera) {
			finishWithResult(true);
		} else {
			showAd(new AdCallback() {
				@Override
				public void onCompleted() {
					finishWithResult(false);
				}
			});
		}
	}

	private void finishWithResult(boolean fromCamera) {
		// Multi mode starts the editor with the list; single mode stores it through the
		// Serializable putExtra overload as the result. Both paths then close this screen.
		if (maxImages > 1) {
			//open PhotoEditor
			Intent intent = new Intent(this, PhotoEditorActivity.class);
			intent.putStringArrayListExtra("KEY_DATA_RESULT", selectedPaths);
			intent.putExtra("KEY_IMAGE_FROM_CAMERA", fromCamera);
			intent.putExtra("KEY_COLLAGE_FREE", collageFree);
			startActivity(intent);
		} else {
			//return the result to the caller
			Intent intent = new Intent();
			intent.putExtra("KEY_DATA_RESULT", selectedPaths);
			intent.putExtra("KEY_IMAGE_FROM_CAMERA", fromCamera);
			setResult(Activity.RESULT_OK, intent); //Activity finished ok, return the data
		}

		finish(); //kill this activity
	}

	@Override
	public void onItemLongClick(View displayView, int position) {

	}

	/**
	 * Plain case-sensitive suffix test, so "a.Jpg" is rejected; a null name throws.
	 */
	public static boolean isImageFile(String path) {
		return path.endsWith(".png") || path.endsWith(".PNG") ||
				path.endsWith(".jpg") || path.endsWith(".JPG") ||
				path.endsWith(".jpeg") || path.endsWith(".JPEG") ||
				path.endsWith(".gif") || path.endsWith(".GIF");
	}

	/**
	 * Newest first by the lastModified of getFolderPath; a missing file reports 0 and sorts last.
	 * Any exception, such as a null folder path, is swallowed and the list keeps whatever order it
	 * reached.
	 */
	public static void sortByDate(ArrayList<AlbumImage> images) {
		try {
			Collections.sort(images, new Comparator<AlbumImage>() {
				@Override
				public int compare(AlbumImage o1, AlbumImage o2) {
					File f1 = new File(o1.getFolderPath());
					Long t1 = f1.lastModified();

					File f2 = new File(o2.getFolderPath());
					Long t2 = f2.lastModified();

					return t2.compareTo(t1); //newer
				}
			});
		} catch (Throwable e) {
			//ignore
		}
	}

	/**
	 * Reads the outer selectedPaths field on every call, so it sees a list swapped in by
	 * onActivityResult, but each change to the list still needs a notify call.
	 */
	class SelectedPhotosAdapter extends ContextRecyclerAdapter {

		SelectedPhotosAdapter(Context context) {
			super(context);
		}

		@Override
		public int getCount() {
			return selectedPaths.size();
		}

		@Override
		public ItemClickAdapter.ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
			return new SelectedItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.image_selected_item, parent, false));
		}

		@Override
		public void onBindItemHolder(final RecyclerView.ViewHolder holder, int position) {
			String imagePath = getPath(position);
			if (imagePath != null && holder instanceof SelectedItemViewHolder) {
				SelectedItemViewHolder itemHolder = (SelectedItemViewHolder) holder;

				GlideHelper.with(getContext()).asBitmap().load(imagePath)
						.apply(GlideOptions.centerCropTransform()).apply(GlideOptions.noAnimation())
						.into(itemHolder.thumbImage);

				itemHolder.closeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is read at click time because earlier removals shift items;
						// a NO_POSITION value of -1 fails removeItem's range check and does
						// nothing.
						removeItem(holder.getAdapterPosition());
					}
				});
			}
		}

		@Override
		public Object getItem(int position) {
			return getPath(position);
		}

		public String getPath(int position) {
			if (selectedPaths != null && position > -1 && position < selectedPaths.size()) {
				return selectedPaths.get(position);
			}

			return null;
		}

		/**
		 * Removes a pick, updates the hint and badge, drops one matching entry from filePaths and
		 * refreshes the matching grid cell. Returns the removed path, or null for a bad index or
		 * an exception.
		 */
		public String removeItem(int position) {
			try {
				if (selectedPaths != null && position > -1 && position < selectedPaths.size()) {
					String imagePath = selectedPaths.get(position);
					selectedPaths.remove(position);
					selectedPaths.trimToSize();
					notifyRemoved(position); //notify item removed

					if (hintText != null) hintText.setVisibility(selectedPaths.isEmpty() ? View.VISIBLE : View.GONE);

					if (badgeView != null) {
						badgeView.setText("[" + selectedPaths.size() + "/" + maxImages + "]");
					}

					if (photoAdapter != null) {
						// Only the first match is removed, matching the one append made per pick.
						Iterator<String> iterator = filePaths.iterator();
						while (iterator.hasNext()) {
							String path = iterator.next();
							if (path != null && ObjectUtils.equals(path, imagePath)) {
								iterator.remove();
								break;
							}
						}

						int totalSize = photoAdapter.getCount();
						// Linear scan for the grid cell showing this path; the FAB level changes
						// only when that photo is in the open album.
						for (int i = 0; i < totalSize; i++) {
							AlbumImage albumImage = photoAdapter.getItem(i);
							if (albumImage != null && ObjectUtils.equals(albumImage.getPath(), imagePath)) {
								//notify item changed to show selected icon
								photoAdapter.refreshItem(i);
								fab.setImageLevel(selectedPaths.size() > 1 ? 1 : 0);

								break;
							}
						}
					}

					return imagePath;
				}
			} catch (Throwable th) {
				//ignore error
			}

			return null;
		}
	}

	static class SelectedItemViewHolder extends ItemClickAdapter.ItemViewHolder {

		private ImageView thumbImage;
		private ImageView closeButton;

		SelectedItemViewHolder(View itemView) {
			super(itemView);

			thumbImage = itemView.findViewById(R.id.image_thumb);
			closeButton = itemView.findViewById(R.id.image_close);
		}
	}

	@Override
	protected String[] getPermissions() {
		// The camera permission is asked only in single mode right after a tap on the camera
		// action; otherwise the base-class permissions apply.
		return maxImages == 1 && lastClickedId == R.id.action_camera ? new String[]{Manifest.permission.CAMERA} : super.getPermissions();
	}

	@Override
	protected String getPermissionMessage() {
		return maxImages == 1 && lastClickedId == R.id.action_camera ? getString(R.string.dialog_message_camera_permission) : super.getPermissionMessage();
	}

	@Override
	protected void onStoragePermissionResult(boolean granted) {
		// A denial does nothing; the album list stays empty.
		if (!granted) {
			return;
		}

		// The same grant hook serves both flows, chosen by the last clicked view.
		if (maxImages == 1 && lastClickedId == R.id.action_camera) {
			openCamera();
		} else {
			TaskExecutor.execute(new LoadAlbumsTask(this));
		}
	}

	private void openCamera() {
		try {
			// The capture goes to a fixed file, cameraDir/image.jpg, shared through the
			// FileProvider authority with read and write grants, so each capture overwrites the
			// last one. Request code 2001 is matched in onActivityResult.
			if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
				Uri photoURI = FileProvider.getUriForFile(this, "com.aldaren.photocollagemaker.provider",
						new File(cameraDir, "image.jpg"));

				Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
					takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
							| Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivityForResult(takePictureIntent, 2001);
				} else {
					ToastUtils.showToast(this, "Camera not support this device.");
				}
			} else {
				ToastUtils.showToast(this, "Camera not support this device.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set to the app's internal files directory in onCreate; both openCamera and onActivityResult
	 * build the capture file from it.
	 */
	private File cameraDir;

	/**
	 * Id of the last clicked view; the permission hooks read it to choose between the camera and
	 * album flows.
	 */
	private int lastClickedId;

	@Override
	public void onClick(View v) {
		if (v == null) {
			return;
		}

		// Recorded before the switch so getPermissions and onStoragePermissionResult see it during
		// checkPermissionAndRun.
		lastClickedId = v.getId();
		switch (lastClickedId) {
			case R.id.action_pick:
				// Confirming with nothing picked only shows the hint toast.
				if (selectedPaths.size() == 0) {
					ToastUtils.showToast(this, getString(R.string.toast_min_photo, maxImages));
				} else {
					confirmSelection(false);
				}
				break;
			case R.id.action_camera:
				checkPermissionAndRun();
				break;
		}
	}

}
