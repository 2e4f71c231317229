/*
 * Loads named data blobs from bundled assets, an HTTP download or a cache file, and hands each one
 * to the subclass through onDataLoaded. A name is a file name with getSuffix() stripped.
 * loadFromAssets scans the asset directory and loads each name it has not seen. downloadToCache
 * fetches a blob, delivers it, and then stores it in the cache directory, where loadFromCacheFile
 * reads it later.
 */
package app.codec;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ResourceLoader implements ResourceProvider {
    /**
     * Subclass hook that receives the raw bytes; loadAsset and loadFromCacheFile treat a return of
     * 0 as success.
     */
    public abstract int onDataLoaded(String name, byte[] data, int index);

    public String getSuffix() {
        return ".data";
    }

    @Override
    public void loadFromAssets(Application context, CopyOnWriteArrayList nameList) {
        try {
            AssetManager assets = context.getAssets();
            String assetDirectory = getAssetDirectory();
            String[] dataFiles = assets.list(assetDirectory);
            if (dataFiles != null) {
                for (String fileName : dataFiles) {
                    if (fileName.endsWith(getSuffix())) {
                        String name = fileName.substring(0, fileName.length() - getSuffix().length());
                        // The shared list removes duplicates, so a name already recorded is
                        // neither added nor loaded again; with the default suffix, a file
                        // model.data yields the name model.
                        if (!nameList.contains(name)) {
                            nameList.add(name);
                            loadAsset(context, name, 0);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean downloadToCache(Context context, String name, int index) {
        byte[] data;
        // For the name model and the default suffix, this requests getDownloadBaseUrl() followed
        // by model.data.
        String url = getDownloadBaseUrl() + name + getSuffix();
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestMethod("GET");
            // Setting up the connection may wait 5 seconds and each read 30 seconds before an
            // IOException ends the attempt.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            data = null;
            // Only status 200 yields data; any other status reads the error body into the log and
            // leaves data null.
            if (responseCode == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                if (inputStream != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    data = byteArrayOutputStream.toByteArray();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } else {
                InputStream errorStream = httpURLConnection.getErrorStream();
                StringBuilder sb = new StringBuilder();
                if (errorStream != null) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                    }
                }
                Log.e("IOUtil", "Connect error. responseCode = " + responseCode + ". Error: " + sb);
            }
        } catch (IOException e) {
            Log.e("IOUtil", "getByteBufferFromURL: error. " + e.getMessage());
            e.printStackTrace();
            data = null;
        }
        // Null data means the download failed or returned no stream, so nothing is delivered or
        // cached and false is returned.
        if (data == null) {
            return false;
        }
        // The bytes are delivered before they are written to the cache, and the result of
        // onDataLoaded is ignored here, so true only means the download succeeded.
        onDataLoaded(name, data, index);
        FileUtil.writeBytes(data, new File(getCacheDirectory(context), name + getSuffix()));
        return true;
    }

    @Override
    public final boolean loadAsset(Application context, String name, int index) {
        return onDataLoaded(name, AssetTemplateReader.readAsset(context, getAssetDirectory() + "/" + name + getSuffix()), index) == 0;
    }

    @Override
    public final boolean loadFromCacheFile(Application context, String modelPath, String name, int index) {
        return onDataLoaded(name, FileUtil.readBytes(new File(getCacheDirectory(context), name + getSuffix())), index) == 0;
    }
}
