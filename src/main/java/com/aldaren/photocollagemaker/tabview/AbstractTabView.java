/*
 * Base view for a tab page that loads a list off the main thread and swaps its own content between
 * a spinner, a retry button and the subclass's results. A subclass calls getData, which shows the
 * spinner and starts a LoadTask. The task calls loadItems in the background and then, back on the
 * main thread, shows the results when the list is non-empty or the retry button otherwise.
 * Detaching the view cancels the running task.
 */
package com.aldaren.photocollagemaker.tabview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.model.GlobalSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.StringUtils;
import unnamed.TaskExecutor;

public abstract class AbstractTabView<T> extends LinearLayout {
	protected Activity activity;

	/**
	 * Most recently started load; it is cancelled when the view leaves the window.
	 */
	private LoadTask<T> loadTask;

	/**
	 * Runs on the background thread. Returning null or an empty list, or throwing, leads to the
	 * retry button.
	 */
	protected abstract ArrayList<T> loadItems();

	/**
	 * Static, so it holds only a weak reference to the view and does not keep the view alive while
	 * loading.
	 */
	static class LoadTask<T> extends AsyncTask<Void, Void, ArrayList<T>> {
		private WeakReference<AbstractTabView<T>> viewRef;

		LoadTask(AbstractTabView<T> view) {
			this.viewRef = new WeakReference<AbstractTabView<T>>(view);
		}

		@SuppressLint("WrongThread")
		@Override
		protected ArrayList<T> doInBackground(Void... params) {
			return loadData(params);
		}

		@SuppressLint("WrongThread")
		protected ArrayList<T> loadData(Void... params) {
			try {
				AbstractTabView<T> view = viewRef.get();
				// A null result here ends the load quietly, because deliverResult also skips a
				// missing view or activity.
				if (view == null || view.activity == null) {
					return null;
				}
				return view.loadItems();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<T> result) {
			deliverResult(result);
		}

		protected void deliverResult(ArrayList<T> data) {
			AbstractTabView<T> view = viewRef.get();
			if (view != null && view.activity != null) {
				// A finishing activity gets the retry button instead of new results.
				if (data == null || data.isEmpty()
						|| ActivityUtils.isFinishing(view.activity)) {
					view.showRetry();
				} else {
					view.showResults(data);
				}
			}
		}
	}

	public AbstractTabView(Activity activity) {
		super(activity);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		this.setOrientation(LinearLayout.VERTICAL);
		this.activity = activity;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cancelLoadTask();
	}

	protected void getData() {
		// When the view is not yet attached, loading is posted to run later on the main thread
		// instead of starting now.
		if (ViewCompat.isAttachedToWindow(this)) {
			showLoading();
		} else {
			post(new Runnable() {
				@Override
				public void run() {
					// just post to main thread
					showLoading();
				}
			});
		}
	}

	private void showLoading() {
		removeAllViews();
		ProgressBar pgb = new ProgressBar(activity);
		this.setGravity(Gravity.CENTER);
		this.addView(pgb, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		loadTask = new LoadTask<T>(this);
		TaskExecutor.execute(loadTask, new Void[0]);
	}

	protected void showResults(ArrayList<T> data) {
		// Only clears the spinner; subclasses call super and then add their own views.
		removeAllViews();
	}

	protected void showRetry() {
		removeAllViews();
		Button btn = new Button(activity);
		btn.setGravity(Gravity.CENTER);
		btn.setText(R.string.label_touch_retry);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getData();
			}
		});
		this.setGravity(Gravity.CENTER);
		this.addView(btn, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void cancelTask(AsyncTask task) {
		try {
			if (task != null) {
				task.cancel(true);
			}
		} catch (Exception e) {
		}
	}

	private void cancelLoadTask() {
		try {
			if (loadTask != null) {
				loadTask.cancel(true);
				loadTask = null;
			}
		} catch (Exception e) {
		}
	}

	// 判断是否已经被台取消了锁定
	protected boolean isItemLoaded(String url) {
		// An item counts as loaded when the digest of its url is in GlobalSettings.recentItems; a
		// null url or a null set gives false.
		return url != null
				&& GlobalSettings.recentItems != null
				&& GlobalSettings.recentItems.contains(StringUtils.digest(url));
	}

	protected void markLoaded(String url) {
		if (url != null) {
			// Stores the digest rather than the url, to match isItemLoaded. Unlike that check,
			// this one expects recentItems to be non-null.
			GlobalSettings.recentItems.add(StringUtils.digest(url));
		}
	}

	//默认是第一页
	protected int getCurrentTabIndex() {
		return 0;
	}
}
