/*
 * Keeps a file cache in one directory under the app's no-backup files directory. It writes text,
 * bytes, bitmaps and log lines there, lists and filters the files, moves files between stores and
 * deflate-compresses single files. When the total size passes a configured limit, it deletes files
 * grouped by a name key. Instance methods build every path from getCacheDir, which keeps the
 * resolved directory after its first call. Writes call ensureDir first when the directory is
 * missing. The static trimming flag lets only one trim run at a time across all instances.
 */
package com.zennetec.analytics.internal.layers.store;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.zennetec.analytics.JsonSharedPreferences;
import com.zennetec.analytics.LogRecord;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.ConfigKey;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.AnalyticsLogger;
import com.zennetec.analytics.internal.utils.AnalyticsQueue;
import com.zennetec.analytics.internal.utils.AppContextHolder;
import com.zennetec.analytics.internal.utils.ElapsedTimer2;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.MetricRegistry;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.ViewUtils;
import com.zennetec.analytics.valk.AnalyticsSdk;
import com.zennetec.analytics.valk.layers.network.NetworkFlags;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class CacheStore {
   public static final String PNG_EXT = "png";
   public static final String EMPTY_PREFIX = "";
   public static final String LOG_EXT = "log";
   private static final String EMPTY_SUFFIX = "";
   private static final int STREAM_BUFFER_SIZE = 8192;
   private static final int COPY_BUFFER_SIZE = 1024;
   /**
    * 1048576 bytes is 1 MiB; appendLog compares against the same literal rather than this
    * constant.
    */
   public static final int MAX_LOG_SIZE = 1048576;
   public static final String ZIP_EXT = "zip";
   public static final String EMPTY_TAG = "";
   public static final String EMPTY_NAME = "";
   private static final String EMPTY_KEY = "";
   public static final String JNI_DIR = "jni";
   public static final String ICO_EXT = "ico";
   public static final String EMPTY_SEPARATOR = "";
   /**
    * Built once at class load from a format and the log extension; appendLog is the only method
    * shown that writes it.
    */
   private static final String LOG_FILE_NAME = String.format(MetricRegistry.decode(""), "log");
   /**
    * Static, so it is shared by every CacheStore; trimCache claims it with compareAndSet and
    * releases it in its finally block.
    */
   public static final AtomicBoolean trimming = new AtomicBoolean(false);
   /**
    * Null until the first getCacheDir call, then reused for the life of the instance.
    */
   private File cacheDir;
   /**
    * Allocated lazily at 8192 bytes by zipFile and reused by later zipFile calls on this instance.
    */
   private byte[] copyBuffer;
   private String directoryName;
   /**
    * Returned by getBuffer; it is replaced whenever the configured buffer limit changes size.
    */
   private byte[] buffer;
   /**
    * Volatile so a session set on one thread is seen by others; setCurrentSession is its only
    * writer here.
    */
   private volatile com.zennetec.analytics.internal.layers.lifecycle.session.Session currentSession;

   /**
    * Only records the name used as the last path segment in getCacheDir; nothing is created on
    * disk here.
    */
   public CacheStore(String directoryName) {
      this.directoryName = directoryName;
   }

   /** The session whose files this store is writing; null once it is finished (logout). */
   public void setCurrentSession(com.zennetec.analytics.internal.layers.lifecycle.session.Session session) {
      this.currentSession = session;
   }

   private void sortFiles(List<File> files) {
      // Orders the list in place with a comparator that is given this store; listFilesByExtension
      // relies on it.
      Collections.sort(files, new NewestFirstComparator(this));
   }

   /**
    * Returns null for a null bitmap, and saveBitmap checks for that. The stream is closed by
    * try-with-resources. PNG is lossless, so the quality of 100 does not shrink the output.
    */
   private static byte[] toPngBytes(Bitmap bitmap) throws IOException {
      if (bitmap == null) {
         return null;
      } else {
         try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            return output.toByteArray();
         }
      }
   }

   /**
    * Copies in 1024-byte chunks until read returns -1, then flushes and closes both streams, so
    * callers must not reuse them. For example, a 2500-byte input is written as 1024, 1024 and 452
    * bytes.
    */
   private static void copyStream(OutputStream output, InputStream input) throws IOException {
      byte[] buffer = new byte[1024];

      while(true) {
         int numRead = input.read(buffer);
         if (numRead == -1) {
            input.close();
            output.flush();
            output.close();
            return;
         }

         output.write(buffer, 0, numRead);
      }
   }

   /**
    * Works as a move. Each child of a directory is copied and then deleted from the source, while
    * the source directory itself is kept. A single file is appended to the destination, so
    * existing destination content stays. An empty or unlistable directory is only logged, and no
    * destination is made for it.
    */
   public static void copyRecursive(File fromDir, File toDir) throws IOException {
      if (fromDir.isDirectory()) {
         String[] assets = fromDir.list();
         if (assets == null || assets.length <= 0) {
            Logger.log(1, ConfigKey.decodeString(""), fromDir.toString());
            return;
         }

         if (!toDir.exists()) {
            // mkdir makes one level only; during recursion the parent was already made by the
            // previous level.
            toDir.mkdir();
         }

         for(int i = 0; i < assets.length; ++i) {
            String file = assets[i];
            File src = new File(fromDir, file);
            File dst = new File(toDir, file);
            Logger.log(1, MetricRegistry.decode(""), src.toString(), dst.toString());
            copyRecursive(src, dst);
            deleteRecursive(src);
         }
      } else {
         FileInputStream input = new FileInputStream(fromDir);
         FileOutputStream output = new FileOutputStream(toDir, true);
         copyStream(output, input);
      }

   }

   /**
    * Deletes children before the parent because File.delete fails on a non-empty directory. Null
    * or missing files are ignored, and delete results are not checked.
    */
   public static void deleteRecursive(File file) {
      if (file != null && file.exists()) {
         if (file.isDirectory()) {
            String[] names = file.list();

            for(int i = 0; i < names.length; ++i) {
               deleteRecursive(new File(file, names[i]));
            }
         }

         file.delete();
      }

   }

   /**
    * Builds the store's root path from the no-backup directory and the platform separator, then
    * reports whether deleteDirectory removed all of it.
    */
   public static boolean deleteStoreDir() {
      File rootDir = AppContextHolder.getApplication().getNoBackupFilesDir();
      String format = ConfigKey.decodeString("");
      File finalDir = new File(String.format(format, rootDir, File.separator, ""));
      return deleteDirectory(finalDir);
   }

   /**
    * Returns the file size after the write. In append mode the channel position after writing is
    * the end of the file, so 10 bytes appended to a 90-byte file gives 100. With null or empty
    * bytes nothing is written or created, and the current length (0 if missing) is returned.
    */
   private long writeBytes(File file, byte[] bytes, boolean append) throws IOException {
      if (bytes != null && bytes.length != 0) {
         if (!this.getCacheDir().exists()) {
            this.ensureDir();
         }

         try (FileOutputStream oStream = new FileOutputStream(file, append)) {
            oStream.write(bytes);
            return oStream.getChannel().position();
         }
      } else {
         long size;
         if (file.exists()) {
            size = file.length();
         } else {
            size = 0L;
         }

         return size;
      }
   }

   /**
    * Skips to offset and does a single read of up to readData.length bytes. It returns the count
    * read, which may be fewer, or -1 at end of file.
    */
   public static int readBytesAt(File file, long offset, byte[] readData) throws IOException {
      try (FileInputStream inStream = new FileInputStream(file)) {
         inStream.skip(offset);
         return inStream.read(readData);
      }
   }

   /**
    * Sizes the array from available() and decodes with the platform default charset. Any
    * IOException, such as a missing file, yields null.
    */
   public static String readString(File file) {
      try {
         try (FileInputStream iStream = new FileInputStream(file)) {
            byte[] bytes = new byte[iStream.available()];
            iStream.read(bytes);
            return new String(bytes);
         }
      } catch (IOException e) {
         return null;
      }
   }

   /**
    * Unlike deleteRecursive, this reports success. It stops at the first child that fails and
    * returns false, leaving the remaining children in place.
    */
   public static boolean deleteDirectory(File path) {
      if (path.isDirectory()) {
         String[] children = path.list();

         for(int i = 0; i < children.length; ++i) {
            boolean success = deleteDirectory(new File(path, children[i]));
            if(!success) {
               return false;
            }
         }
      }

      return path.delete();
   }

   /**
    * Returns only non-directory leaves. Empty or unlistable directories add nothing.
    */
   private List<File> listFilesRecursive(File root) {
      List<File> fileList = new ArrayList<>();
      if (root.isDirectory()) {
         File[] children = root.listFiles();
         if (children != null) {
            for (File child : children) {
               fileList.addAll(this.listFilesRecursive(child));
            }
         }
      } else {
         fileList.add(root);
      }

      return fileList;
   }

   /**
    * The filter runs at every level, including on directory names, so a subdirectory is searched
    * only if its own name passes. Directories named jni and the shared preferences file are always
    * left out. Paths are stored as absolute.
    */
   private static void collectFiles(File directory, List<File> files, FilenameFilter filter) {
      for (File file : directory.listFiles(filter)) {
         if (file.isDirectory() && !file.getName().equals("jni")) {
            collectFiles(file, files, filter);
         } else if (!file.isDirectory() && !file.getName().equals(JsonSharedPreferences.fileName)) {
            files.add(file.getAbsoluteFile());
         }
      }

   }

   /**
    * Sums file lengths through all subdirectories; a missing or unlistable directory counts as 0.
    */
   private static long directorySize(File directory) {
      if (!directory.exists()) {
         return 0L;
      } else {
         long size = 0L;
         File[] children = directory.listFiles();
         if (children == null) {
            return 0L;
         } else {
            for (File child : children) {
               if (child.isDirectory()) {
                  size += directorySize(child);
               } else {
                  size += child.length();
               }
            }

            return size;
         }
      }
   }

   /**
    * Joins the parts into one name in the cache root and deletes it, whether it is a file or a
    * directory.
    */
   private void deleteNamed(String... names) {
      File file = this.getFile(StringUtils.join(names, MetricRegistry.decode("")));
      deleteRecursive(file);
   }

   /**
    * Gives the part of the name before the marker, or null when the name lacks it; trimCache
    * groups files for deletion by this key.
    */
   private String keyOf(File file) {
      return file.getName() != null && file.getName().contains(MetricRegistry.decode("")) ? file.getName().substring(0, file.getName().indexOf(ConfigKey.decodeString(""))) : null;
   }

   /**
    * Does nothing when the source is missing; the renameTo result is ignored.
    */
   static void renameFile(String existingFileName, String newFileName) {
      File sessionFile = new File(existingFileName);
      if (sessionFile.exists()) {
         File newSessionFile = new File(newFileName);
         sessionFile.renameTo(newSessionFile);
      }

   }

   /**
    * Creates both directories, then moves only top-level files that are non-empty and readable;
    * subdirectories and empty files stay behind. Returns false when the source has no entries,
    * when any move is counted as failed, or when ensureDir throws.
    */
   public static boolean moveFiles(CacheStore fromStore, CacheStore toStore) {
      try {
         fromStore.ensureDir();
         toStore.ensureDir();
         File fromDir = fromStore.getCacheDir();
         File[] files = fromDir.listFiles();
         if (files != null && files.length != 0) {
            File toDir = toStore.getCacheDir();
            boolean result = true;

            for (File from : files) {
               if (from.isFile() && from.length() > 0L && from.canRead()) {
                  File to = new File(toDir, from.getName());
                  Logger.debug(1, new StringBuilder().append(ConfigKey.decodeString("")).append(from.getAbsolutePath()).append(MetricRegistry.decode("")).append(to.getAbsolutePath()).toString());
                  // After a successful rename the source is gone, so delete() is expected to fail.
                  if (from.renameTo(to) && !from.delete()) {
                     Logger.log(1, MetricRegistry.decode(""), new Object[]{from.getAbsolutePath(), to.getAbsolutePath()});
                  } else {
                     Logger.log(1, ConfigKey.decodeString(""), new Object[]{from.getAbsolutePath(), to.getAbsolutePath()});
                     result = false;
                  }
               }
            }

            return result;
         } else {
            Logger.log(1, MetricRegistry.decode(""), new Object[]{fromDir.getAbsolutePath()});
            return false;
         }
      } catch (IOException e) {
         AnalyticsLogger.logError(e, ConfigKey.decodeString(""));
         return false;
      }
   }

   /**
    * Adds up plain file lengths; the lists from listAllFiles hold only leaf files.
    */
   private long totalSize(List<File> fileList) {
      long sum = 0L;

      for (File file : fileList) {
         sum += file.length();
      }

      return sum;
   }

   /**
    * Overwrites the file. Text that gives no bytes leaves any existing file untouched but still
    * returns true.
    */
   public boolean writeText(String text, String filename) {
      try {
         File file = this.getFile(filename);
         byte[] bytes = StringUtils.getBytes(text);
         this.writeBytes(file, bytes, false);
         return true;
      } catch (IOException e) {
         return false;
      }
   }

   /**
    * Searches the cache recursively through listMatching and answers whether anything matched.
    */
   public boolean hasMatchingFiles(String containsPattern, String endsWithPattern) {
      PatternFileFilter filter = new PatternFileFilter(containsPattern, endsWithPattern);
      List<File> logs = this.listMatching(filter);
      return logs.size() > 0;
   }

   /**
    * The size cap is checked before writing, so the log can pass 1 MiB by one entry. At 1048575
    * bytes a 200-byte entry is still added, making 1048775, and later calls skip. Every exception
    * is logged and swallowed.
    */
   public void appendLog(String logText) {
      try {
         File file = this.getFile(LOG_FILE_NAME);
         if (!file.exists() || file.length() < 1048576L) {
            long runtime = SessionDataStore.getInstance().getSessionDuration();
            // Locale.US keeps number formatting of the runtime the same on every device.
            String log = String.format(Locale.US, ConfigKey.decodeString(""), new Object[]{runtime, logText});
            byte[] bytes = StringUtils.getBytes(log);
            this.writeBytes(file, bytes, true);
         }
      } catch (Exception e) {
         Log.e("", MetricRegistry.decode(""), e);
      }

   }

   /**
    * Drains the queue by appending each record to a file named from prefix and timestamp. Returns
    * the size after the last successful write, or the starting length if none worked. A record
    * that fails is already removed by poll, so it is dropped and counted through
    * incrementEventCount.
    */
   public long flushQueue(Queue<LogRecord> queue, String prefix, long timestamp) throws IOException {
      File file = this.getFile(String.format(MetricRegistry.decode(""), new Object[]{prefix, timestamp, ""}));
      // length() is 0 for a file that does not exist yet.
      long size = file.length();

      while(queue.peek() != null) {
         try {
            // The first successful write creates the file, so the first record sees exists() as
            // false and the rest see true.
            size = this.writeBytes(file, StringUtils.getBytes(queue.poll().toLogString(file.exists())), true);
         } catch (Exception e) {
            Logger.log(1, ConfigKey.decodeString(""), new Object[]{e});
            AnalyticsQueue.getInstance().incrementEventCount();
         }
      }

      return size;
   }

   /**
    * Counts every subdirectory and uses >=, so a limit of 1000 with exactly 1000 bytes stored
    * counts as full.
    */
   public boolean isFull(int limit) {
      return directorySize(this.getCacheDir()) >= (long)limit;
   }

   public byte[] readAssetBytes() throws IOException {
      // copyStream closes this stream; available() only sets the starting capacity of the output
      // buffer.
      InputStream openStream = AppContextHolder.getApplication().getAssets().open("", 3);
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream(openStream.available());
      copyStream(outputStream, openStream);
      byte[] bytes = outputStream.toByteArray();
      return bytes;
   }

   /**
    * Converts through ViewUtils, then hands off to saveBitmap, which logs and swallows its own
    * errors.
    */
   public void saveDrawable(String finalFileName, Drawable drawable) throws IOException {
      Bitmap bitmap = ViewUtils.toBitmap(drawable);
      this.saveBitmap(finalFileName, bitmap);
   }

   /**
    * When keepSessions is true, matching files with the prefix are deleted, including the zip
    * variant. When keepArtifacts is true, the named image, icon and archive entries built from the
    * prefix are deleted.
    */
   public void clearEntries(String prefix, boolean keepArtifacts, boolean keepSessions) {
      if (keepSessions) {
         this.deleteFiles(prefix, "");
         String endsWithPattern = String.format(MetricRegistry.decode(""), new Object[]{"", "zip"});
         this.deleteFiles(prefix, endsWithPattern);
      }

      if (keepArtifacts) {
         this.deleteNamed(new String[]{prefix, ""});
         this.deleteNamed(new String[]{prefix, ""});
         this.deleteNamed(new String[]{prefix, "png"});
         this.deleteNamed(new String[]{prefix, "ico"});
         this.deleteNamed(new String[]{prefix, "", "zip"});
         this.deleteNamed(new String[]{prefix, "", "zip"});
      }

   }

   /**
    * Each failed deletion is logged and the loop goes on with the rest.
    */
   public void deleteMatching(FilenameFilter filter) {
      List<File> target = this.listMatching(filter);
      if (target != null) {
         for (File file : target) {
            try {
               deleteRecursive(file);
            } catch (Throwable e) {
               Logger.log(1, MetricRegistry.decode(""), new Object[]{file.getAbsolutePath(), e.getMessage()});
            }
         }
      }

   }

   /**
    * Overwrites the file; null or empty bytes leave an existing file as it is.
    */
   public void writeFile(String filename, byte[] bytes) throws IOException {
      File file = this.getFile(filename);
      this.writeBytes(file, bytes, false);
   }

   /**
    * Android added getNoBackupFilesDir in API 21, hence the annotation. The path is the no-backup
    * directory, a middle segment and then directoryName, joined by the separator. It is built once
    * and not checked for existence.
    */
   @TargetApi(21)
   public File getCacheDir() {
      if (this.cacheDir == null) {
         File rootDir = AppContextHolder.getApplication().getNoBackupFilesDir();
         String format = MetricRegistry.decode("");
         String fileName = String.format(format, rootDir, File.separator, "", File.separator, this.directoryName);
         this.cacheDir = new File(fileName);
         Logger.debug(1, new StringBuilder().append(ConfigKey.decodeString("")).append(this.cacheDir.getAbsolutePath()).toString());
      }

      return this.cacheDir;
   }

   /**
    * Synchronized and reused, so every caller gets the same array. When the configured limit
    * changes size, a new zeroed array replaces it. For example, a limit of 65536 keeps one
    * 65536-byte array until the limit changes.
    */
   public synchronized byte[] getBuffer() {
      int size = (int)NetworkConfig.getInstance().getBufferLimit();
      if (this.buffer == null || this.buffer.length != size) {
         this.buffer = new byte[size];
      }

      return this.buffer;
   }

   /**
    * Only the contains part of the filter applies. Every occurrence of the pattern in the name is
    * replaced, and files in subdirectories are renamed inside their own parent. The renameTo
    * results are ignored.
    */
   public void renameMatching(String containsPattern, String replacement) {
      PatternFileFilter orderFilter = new PatternFileFilter(containsPattern, (String)null);
      List<File> orders = this.listMatching(orderFilter);
      if (orders != null) {
         for (File order : orders) {
            String temp = order.getName().replace(containsPattern, replacement);
            File newFile = new File(order.getParentFile(), temp);
            order.renameTo(newFile);
         }
      }

   }

   public void deleteFiles(String containsPattern, String endsWith) {
      this.deleteMatching(new PatternFileFilter(containsPattern, endsWith));
   }

   /**
    * Returns the same file if its name already ends in zip, or null if it is missing. It also
    * returns the same file if compression fails, after removing the partial archive. Otherwise it
    * returns a new deflated file beside it with a zip suffix, and the original is kept.
    */
   public File zipFile(File file) throws IOException {
      if (file.getName().endsWith("zip")) {
         AnalyticsLogger.logInfo(ConfigKey.decodeString(""));
         return file;
      } else if (!file.exists()) {
         AnalyticsLogger.logInfo(MetricRegistry.decode(""));
         return null;
      } else {
         boolean fileCorrupted = false;
         ElapsedTimer2 timer = MetricRegistry.getInstance().getOrCreate(ConfigKey.decodeString(""));
         timer.start();
         String zipPath = String.format(MetricRegistry.decode(""), new Object[]{file.getAbsolutePath(), "zip"});
         Logger.log(1, ConfigKey.decodeString(""), new Object[]{zipPath});
         File zipFile = new File(zipPath);
         FileInputStream inputStream = null;
         Deflater compressor = null;
         DeflaterOutputStream outStream = null;

         try {
            // Opened in append mode, so output is added after any file already at zipPath.
            FileOutputStream fileStream = new FileOutputStream(zipFile, true);
            inputStream = new FileInputStream(file);
            compressor = new Deflater();
            outStream = new DeflaterOutputStream(fileStream, compressor);
            if (this.copyBuffer == null) {
               this.copyBuffer = new byte[8192];
            }

            int numRead;
            // Stops when read returns -1 at end of input.
            while((numRead = inputStream.read(this.copyBuffer)) > 0) {
               outStream.write(this.copyBuffer, 0, numRead);
            }

            // Writes the remaining compressed data and the stream trailer before the streams are
            // closed.
            outStream.finish();
         } catch (Exception e) {
            fileCorrupted = true;
            AnalyticsLogger.logFormatted(e, MetricRegistry.decode(""), new Object[]{file.getName()});
            // The finally block still runs after this return, so streams are closed and the
            // partial archive removed before the caller gets the original.
            return file;
         } finally {
            if(outStream != null) {
               outStream.close();
            }

            if(inputStream != null) {
               inputStream.close();
            }

            if(compressor != null) {
               // DeflaterOutputStream does not end a Deflater it was handed, so the native memory
               // must be freed here.
               compressor.end();
            }

            // Remove the partial archive when compression failed.
            if(fileCorrupted) {
               try {
                  deleteRecursive(zipFile);
               } catch (Exception ignored) {
               }
            }
         }

         Logger.log(1, ConfigKey.decodeString(""), new Object[]{zipPath});
         timer.stop();
         timer.log();
         return zipFile;
      }
   }

   /**
    * mkdirs also returns false when the directory already exists. The second check tells that case
    * apart from a real failure and throws when the path is missing or is not a directory.
    */
   void ensureDir() throws IOException {
      File dir = this.getCacheDir();
      boolean created = dir.mkdirs();
      if (created) {
         Logger.log(1, MetricRegistry.decode(""), "");
      }

      if (!created && (!dir.exists() || !dir.isDirectory())) {
            throw new IOException(ConfigKey.decodeString(""));
      }
   }

   /**
    * Collects leaf files under the cache root and sorts them with FileAgeComparator. An unlistable
    * root gives an empty list.
    */
   public List<File> listAllFiles() {
      File[] rootFiles = this.getCacheDir().listFiles();
      List<File> files = new ArrayList<>();
      if (rootFiles != null) {
         for (File rootFile : rootFiles) {
            files.addAll(this.listFilesRecursive(rootFile));
         }

         Collections.sort(files, new FileAgeComparator(this));
      }

      return files;
   }

   /**
    * Builds the path only; no file or directory is created.
    */
   public File getFile(String fileName) {
      File file = new File(this.getCacheDir(), fileName);
      return file;
   }

   /**
    * Writes to a temporary name, then renames, so the final name never holds a partly written
    * file. A non-archived call whose target exists returns null without writing. If the rename
    * fails, the temporary file is returned.
    */
   File saveAndRename(String unencoded, String fileName, boolean archived) throws IOException {
      String finalFileName = String.format(MetricRegistry.decode(""), new Object[]{fileName, archived?"":""});
      File file = this.getFile(finalFileName);
      File temp = this.getFile(String.format(ConfigKey.decodeString(""), new Object[]{finalFileName}));
      if (!archived && file.exists()) {
         AnalyticsLogger.logInfo(MetricRegistry.decode(""));
         return null;
      } else {
         Logger.log(!archived ? 1 : 0, ConfigKey.decodeString(""), new Object[]{temp.getAbsolutePath()});
         byte[] bytes = StringUtils.getBytes(unencoded);
         this.writeBytes(temp, bytes, false);
         return temp.renameTo(file)?file:temp;
      }
   }

   /**
    * Never returns null: a missing cache directory yields an empty list.
    */
   public List<File> listMatching(FilenameFilter filter) {
      ArrayList<File> matching = new ArrayList<>();
      File dir = this.getCacheDir();
      if (dir.exists()) {
         collectFiles(dir, matching, filter);
      }

      return matching;
   }

   /**
    * Only top-level regular files whose names end with the configured suffix are kept, then sorted
    * by sortFiles.
    */
   public List<File> listFilesByExtension() {
      List<File> fileList = new ArrayList<>();
      File[] paths = this.getCacheDir().listFiles();
      if (paths != null) {
         for (File path : paths) {
            if (path.isFile() && path.getName().endsWith(ConfigKey.decodeString(""))) {
               fileList.add(path);
            }
         }
      }

      this.sortFiles(fileList);
      return fileList;
   }

   /**
    * Returns early when networking is disabled or another trim holds the static flag; the flag
    * covers all instances, unlike synchronized. The early returns inside try still reach finally,
    * so the flag is always released. A limit that is missing or not numeric throws and is logged
    * by the outer catch.
    */
   public synchronized void trimCache(String lruKey) {
      if (NetworkFlags.disabledFlag.get()) {
         Logger.warn("", ConfigKey.decodeString(""));
      } else {
         if (!trimming.compareAndSet(false, true)) {
            Logger.warn("", MetricRegistry.decode(""));
            return;
         }

         try {
            List<File> files = this.listAllFiles();
            if (files == null || files.size() == 0) {
               return;
            }

            long maximum = Long.parseLong((String) AnalyticsSdk.getNetworkConfigs().get(""));
            long total = this.totalSize(files);
            if (total <= maximum) {
               Logger.warn("", ConfigKey.decodeString(""));
               return;
            }

            // Evict every file of the first key other than the current one until the cache fits.
            while(total > maximum) {
               // Lists the files again each round because the previous round deleted some.
               List<File> allFiles = this.listAllFiles();
               if (allFiles == null || allFiles.size() == 0) {
                  break;
               }

               String lruKeyToDelete = null;
               Iterator<File> iterator = allFiles.iterator();

               while(iterator.hasNext()) {
                  File file = iterator.next();
                  String keyOfFile = this.keyOf(file);
                  // Files without a key or with the current key are passed over; the first other
                  // key in comparator order is the one deleted.
                  if (keyOfFile != null && !keyOfFile.equals(lruKey)) {
                     lruKeyToDelete = keyOfFile;
                     break;
                  }
               }

               // Stops when only the current key or keyless files remain, even if the cache is
               // still over the limit.
               if (lruKeyToDelete == null) {
                  Logger.warn("", ConfigKey.decodeString(""));
                  break;
               }

               iterator = allFiles.iterator();

               while(iterator.hasNext()) {
                  File file = iterator.next();
                  // Matches the key anywhere in the name. For example, with total 1500, a maximum
                  // of 1000 and key files of 300 and 400 bytes, total drops to 800 and the loop
                  // ends.
                  if (file.getName().contains(lruKeyToDelete)) {
                     total -= file.length();
                     file.delete();
                  }
               }

               Logger.warn("", MetricRegistry.decode("") + lruKeyToDelete);
            }
         } catch (Exception e) {
            AnalyticsLogger.logError(e, MetricRegistry.decode(""));
         } finally {
            trimming.set(false);
         }
      }

   }

   /**
    * A null bitmap does nothing. Any Throwable from encoding or writing is caught and logged, so
    * failures never reach the caller despite the throws clause.
    */
   public void saveBitmap(String fileName, Bitmap bitmap) throws IOException {
      if (bitmap != null) {
         try {
            byte[] bytes = toPngBytes(bitmap);
            if (bytes == null) {
               Logger.log(2, ConfigKey.decodeString(""), new Object[]{fileName});
               return;
            }

            Logger.log(1, MetricRegistry.decode(""), fileName);
            this.writeFile(fileName, bytes);
         } catch (Throwable e) {
            AnalyticsLogger.logFormatted(e, ConfigKey.decodeString(""), fileName);
         }

      }
   }
}
