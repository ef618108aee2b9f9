/*
 * Builds a list of fonts that each preview the sample text, merging bundled asset fonts, fonts
 * unpacked under the app's "fonts" folder, and a footer row that fetches another font pack.
 * loadItems assembles the list and reads a config through ConfigLoader, whose header item supplies
 * a URL pattern and the number of packs expected. showResults shows the list in a RecyclerView. A
 * font click reports its typeface to OnFontSelectedListener. A footer click starts
 * DownloadFontTask, which swaps the footer for a loading row, downloads and unzips the next pack,
 * appends its fonts, and re-adds the footer while packs remain; namePattern, expectedCount and
 * downloadedCount tie these steps together.
 */
package com.aldaren.photocollagemaker.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.model.FontHolder;
import com.aldaren.photocollagemaker.model.ItemGroup;
import com.aldaren.photocollagemaker.model.ItemInfo;
import com.aldaren.photocollagemaker.tabview.AbstractTabView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import unnamed.ApiUrlBuilder;
import unnamed.ConfigLoader;
import unnamed.ContextRecyclerAdapter;
import unnamed.DensityUtils;
import unnamed.LoadingItem;
import unnamed.ItemClickAdapter;
import unnamed.TaskExecutor;
import unnamed.IoUtils;
import unnamed.StorageDirs;
import unnamed.StringUtils;
import unnamed.ZipUtils;

public class TypefaceTabView extends AbstractTabView<FontHolder> implements
        ItemClickAdapter.OnItemClickListener {
    /**
     * This listener may be null, in which case font clicks are ignored.
     */
    private OnFontSelectedListener itemClickListener;
    /**
     * Sample text shown in every font row; setText never leaves it blank.
     */
    private String text;
    private FontAdapter adapter;
    /**
     * String.format pattern from the config header's tag, which receives the next pack number as a
     * string argument to form the download URL.
     */
    private String namePattern;
    /**
     * Pack count from the config header's position; the footer stays while downloadedCount is
     * below it.
     */
    private int expectedCount;
    /**
     * Counts pack folders that already hold font files, and deliverFonts adds one for each pack
     * that loads.
     */
    private int downloadedCount;

    public TypefaceTabView(Activity context) {
        this(context, null);
    }

    public TypefaceTabView(Activity context, String text) {
        super(context);
        // The tab is full width with a fixed height of 250dp.
        int height = DensityUtils.dpToPx(context, 250.0f);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        this.setText(text);
    }

    public void showLoading() {
        this.getData();
    }

    public void setText(String text) {
        // Null or blank text falls back to "Sample text". The adapter is null until showResults,
        // so the refresh runs only once the list exists.
        this.text = StringUtils.isBlank(text) ? "Sample text" : text;
        if (this.adapter != null) {
            this.adapter.refresh();
        }
    }

    public void setOnItemClick(OnFontSelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected ArrayList<FontHolder> loadItems() {
        ArrayList<FontHolder> fonts = new ArrayList<>();
        ArrayList<String> assetFonts = this.listAssetFonts();
        // Fonts that fail to load are skipped silently.
        for (int i = 0; i < assetFonts.size(); i++) {
            try {
                fonts.add(new FontHolder(Typeface.createFromAsset(activity.getAssets(), assetFonts.get(i))));
            } catch (Throwable ignored) {
            }
        }
        ArrayList<String> fileFonts = collectFontPaths(StorageDirs.getSubDirectory(activity, "fonts"));
        for (int i = 0; i < fileFonts.size(); i++) {
            try {
                // Each file font is inserted at index i, so file fonts come before asset fonts in
                // listing order: assets [A,B] and files [X,Y] give [X,Y,A,B].
                fonts.add(i, new FontHolder(Typeface.createFromFile(fileFonts.get(i))));
            } catch (Exception ignored) {
            }
        }
        // The rest runs only if at least one font loaded. The first row then has a null typeface,
        // which onItemClick reports as null.
        if (fonts.size() > 0) {
            fonts.add(0, new FontHolder(null));
            String url = ApiUrlBuilder.buildUrl(activity, 1001);
            ConfigLoader itemsLoader = new ConfigLoader(activity, ApiUrlBuilder.buildHashedUrl(1001));
            ItemGroup itemHolder = itemsLoader.load(url);
            if (itemHolder != null && itemHolder.getHeaderItem() != null) {
                ItemInfo headerItem = itemHolder.getHeaderItem();
                // Downloads are offered only when the header gives a positive pack count and a
                // non-blank URL pattern.
                if (headerItem.getPosition() > 0 && !StringUtils.isBlank(headerItem.getTag())) {
                    File[] folders = listSubdirectories(StorageDirs.getSubDirectory(activity, "fonts"));
                    if (folders != null) {
                        // A subfolder counts as a downloaded pack only if it holds at least one
                        // .ttf or .otf file.
                        for (File dir : folders) {
                            File[] fontFiles = listFontFiles(dir);
                            if (fontFiles != null && fontFiles.length > 0) {
                                downloadedCount++;
                            }
                        }
                    }
                    namePattern = headerItem.getTag();
                    expectedCount = headerItem.getPosition();
                    // Example: 5 packs expected and 2 folders present, so the footer is appended
                    // and its click fetches pack 3.
                    if (downloadedCount < expectedCount) {
                        fonts.add(new DownloadItem());
                    }
                }
            }
        }
        return fonts;
    }

    @Override
    protected void showResults(ArrayList<FontHolder> items) {
        super.showResults(items);
        // The RecyclerView is created here and added below the base view's existing children, with
        // a vertical LinearLayoutManager.
        RecyclerView recyclerView = new RecyclerView(this.activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.adapter = new FontAdapter(this.activity, items);
        this.adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(this.adapter);
        this.setGravity(Gravity.TOP);
        this.addView(recyclerView);
    }

    @Override
    public void onItemClick(View view, int position) {
        FontHolder font = this.adapter.getItem(position);
        if (font instanceof DownloadItem) {
            try {
                // The next pack number is downloadedCount + 1: with 2 packs present the pattern is
                // filled with "3", and the URL's last path segment becomes the zip's name in the
                // cache folder.
                String url = String.format(this.namePattern, String.valueOf(downloadedCount + 1));
                String name = new File(url).getName();
                File file = new File(StorageDirs.getAppCacheDir(activity), name);
                // The task gets the URL, the cache zip path and the fonts folder, in the order
                // downloadFonts reads them.
                TaskExecutor.execute(new DownloadFontTask(this), new String[]{url, file.getPath(), StorageDirs.getSubDirectory(this.activity, "fonts").getPath()});
            } catch (Throwable e) {
            }
        } else if (this.itemClickListener != null) {
            // The leading null-typeface row passes null to the listener.
            this.itemClickListener.onFontSelected(font != null ? font.getTypeface() : null);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * Returns asset paths such as "fonts/x.ttf" relative to the assets root, and any failure
     * yields an empty list.
     */
    private ArrayList<String> listAssetFonts() {
        ArrayList<String> fontPaths = new ArrayList<>();
        try {
            String[] files = this.activity.getAssets().list("fonts");
            if (files != null && files.length > 0) {
                for (String file : files) {
                    if (isFontFile(file)) {
                        fontPaths.add("fonts/" + file);
                    }
                }
            }
        } catch (Exception e) {
        }
        return fontPaths;
    }

    /**
     * Returns null when parent is not a directory or cannot be read, per File.listFiles.
     */
    private static File[] listSubdirectories(File parent) {
        return parent.listFiles(new FileFilter() {

            @Override
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
    }

    /**
     * Uses the same .ttf/.otf filter as the asset scan, and may return null for the same reasons.
     */
    private static File[] listFontFiles(File parent) {
        return parent.listFiles(new FilenameFilter() {

            @Override
            public boolean accept(File file, String name) {
                return isFontFile(name);
            }
        });
    }

    /**
     * Looks one level deep: only font files directly inside immediate subfolders of parent are
     * collected, not files in parent itself. Any failure yields what was gathered so far.
     */
    private static ArrayList<String> collectFontPaths(File parent) {
        ArrayList<String> fontPaths = new ArrayList<>();
        try {
            File[] folders = listSubdirectories(parent);
            if (folders != null) {
                for (File dir : folders) {
                    File[] fontFiles = listFontFiles(dir);
                    if (fontFiles != null) {
                        for (File file : fontFiles) {
                            fontPaths.add(file.getPath());
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return fontPaths;
    }

    /**
     * The check ignores case, so "A.TTF" passes, and null or empty names return false.
     */
    private static boolean isFontFile(String name) {
        if (!TextUtils.isEmpty(name)) {
            name = name.toLowerCase();
            return name.endsWith(".ttf") || name.endsWith(".otf");
        }
        return false;
    }

    private class FontAdapter extends ContextRecyclerAdapter<FontHolder> {
        private Context context;

        FontAdapter(Context context, ArrayList<FontHolder> items) {
            super(context, items);
            this.context = context;
        }

        @Override
        public int resolveViewType(int position) {
            FontHolder item = this.getItem(position);
            if (item instanceof DownloadItem) {
                return 1003;
            }
            return 1001;
        }

        @Override
        public ItemClickAdapter.ItemViewHolder onCreateLoadingViewHolder(ViewGroup parent, int viewType) {
            return new LoadingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.simple_loading_view, parent, false));
        }

        @Override
        public ItemClickAdapter.ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            // Type 1003 uses the downloading layout; anything else gets the two-text font row.
            if (viewType == 1003) {
                return new DownloadingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.simple_list_item_downloading, parent, false));
            } else {
                return new FontViewHolder(LayoutInflater.from(this.context).inflate(R.layout.simple_list_item_1, parent, false));
            }
        }

        @Override
        public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = this.resolveViewType(position);
            FontHolder item = this.getItem(position);
            // Only font rows are bound, and footer and placeholder rows keep their inflated
            // layouts.
            if (item != null && viewType == 1001) {
                if (!TextUtils.isEmpty(TypefaceTabView.this.text) && holder instanceof FontViewHolder) {
                    FontViewHolder viewHolder = (FontViewHolder) holder;
                    // The row number is 1-based, so the leading null-typeface row shows "1".
                    viewHolder.numberView.setText(String.valueOf(position + 1));
                    viewHolder.sampleView.setText(TypefaceTabView.this.text);
                    viewHolder.sampleView.setTypeface(item.getTypeface());
                }
            }
        }

        private class LoadingViewHolder extends ItemClickAdapter.ItemViewHolder {
            LoadingViewHolder(View itemView) {
                super(itemView);
            }
        }

        private class FontViewHolder extends ItemClickAdapter.ItemViewHolder {
            TextView numberView;
            TextView sampleView;

            FontViewHolder(View itemView) {
                super(itemView);
                this.numberView = (TextView) itemView.findViewById(R.id.text1);
                this.sampleView = (TextView) itemView.findViewById(R.id.text2);
            }
        }

        private class DownloadingViewHolder extends ItemClickAdapter.ItemViewHolder {
            DownloadingViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Receives the typeface picked from the list.
     */
    public interface OnFontSelectedListener {
        void onFontSelected(Typeface font);
    }

    /**
     * Placeholder row with a null typeface, shown at the list's end while a download runs. It
     * implements LoadingItem with an empty onBind.
     */
    private static class DefaultItem extends FontHolder implements LoadingItem {
        DefaultItem() {
            super(null);
        }

        @Override
        public void onBind(View view, int position) {
        }
    }

    /**
     * Footer marker, recognised by instanceof in onItemClick and resolveViewType.
     */
    private static class DownloadItem extends FontHolder {
        DownloadItem() {
            super(null);
        }
    }

    private static class DownloadFontTask extends AsyncTask<Object, Object, Object> {
        /**
         * A weak reference, so a pending download does not keep the tab alive; both callbacks stop
         * if the view is gone.
         */
        private WeakReference<TypefaceTabView> viewRef;

        /**
         * This runs on the caller's thread before the task starts. It assumes the footer is the
         * last row, removes it, and appends a loading placeholder in its place.
         */
        DownloadFontTask(TypefaceTabView view) {
            this.viewRef = new WeakReference<TypefaceTabView>(view);
            int footerPosition = view.adapter.getItemCount() - 1;
            view.adapter.removeItem(footerPosition, true);
            view.adapter.addItem(new DefaultItem(), true);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return downloadFonts((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            deliverFonts((ArrayList<FontHolder>) result);
        }

        /**
         * Expects info as [URL, zip path, destination folder]. Returns null on failure or when the
         * view is gone, an empty list when the server does not answer 200, and otherwise the fonts
         * loaded from the unpacked pack.
         */
        protected ArrayList<FontHolder> downloadFonts(String... info) {
            TypefaceTabView view = this.viewRef.get();
            if (view == null) {
                return null;
            }
            ArrayList<FontHolder> fonts = new ArrayList<>();
            BufferedInputStream bis = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(info[0]).openConnection();
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(10000);
                conn.setDoInput(true);
                conn.connect();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    File targetFile = new File(info[1]);
                    // Any stale zip from an earlier attempt is removed before writing.
                    targetFile.delete();
                    bis = new BufferedInputStream(conn.getInputStream());
                    fos = new FileOutputStream(targetFile);
                    // getContentLength returns -1 when the size is unknown, which is why the
                    // percentage step below checks total > 0.
                    float total = conn.getContentLength();
                    float downloadedSize = 0;
                    int percent = 0;
                    int percentTmp;
                    byte data[] = new byte[16 * 1024];
                    int byteReaded;
                    // The response is copied in 16 KiB chunks until read returns -1 at end of
                    // stream.
                    while ((byteReaded = bis.read(data)) != -1) {
                        fos.write(data, 0, byteReaded);
                        downloadedSize += byteReaded;
                        if (total > 0) {
                            percentTmp = (int) (downloadedSize / total * 100);
                            if (percent != percentTmp) {
                                percent = percentTmp;
                            }
                        }
                    }
                    fos.flush();
                    if (targetFile.exists()) {
                        File folder = new File(info[2]);
                        ZipUtils.unzip(targetFile, folder);
                        // The archive is expected to unpack into a folder named after the zip
                        // minus ".zip", so "pack3.zip" gives fonts/pack3.
                        File destFolder = new File(folder, targetFile.getName().replace(".zip", ""));
                        File[] fontFiles = listFontFiles(destFolder);
                        if (fontFiles != null) {
                            for (File file : fontFiles) {
                                fonts.add(new FontHolder(Typeface.createFromFile(file)));
                            }
                        }
                        // The zip is deleted only when at least one font loaded from it; otherwise
                        // it stays in the cache.
                        if (!fonts.isEmpty()) {
                            targetFile.delete();
                        }
                    }
                }
            } catch (Exception ignored) {
                // Any failure in connecting, copying, unzipping or loading fonts makes the result
                // null, which deliverFonts treats as nothing downloaded.
                return null;
            } finally {
                // Streams and the connection are released on every path, including the early
                // return.
                IoUtils.closeQuietly(bis);
                IoUtils.closeQuietly(fos);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return fonts;
        }

        /**
         * Runs on the main thread via onPostExecute. It removes the last row, which is the loading
         * placeholder, and on success counts the pack and appends its fonts. It re-adds the footer
         * while packs remain, so after a failure the footer returns for a retry.
         */
        protected void deliverFonts(ArrayList<FontHolder> fonts) {
            TypefaceTabView view = this.viewRef.get();
            if (view == null) {
                return;
            }
            int downloadingPosition = view.adapter.getItemCount() - 1;
            view.adapter.removeItem(downloadingPosition, true);
            if (fonts != null && !fonts.isEmpty()) {
                view.downloadedCount++;
                view.adapter.addItems(fonts, true);
            }
            if (view.downloadedCount < view.expectedCount) {
                view.adapter.addItem(new DownloadItem(), true);
            }
        }
    }
}
