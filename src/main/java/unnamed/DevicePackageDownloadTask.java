/*
 * Downloads one file by HTTP GET on its own thread into saveDir. It writes to a .temp file and
 * renames it to the URL's last path segment once complete. Progress, success, failure and
 * cancellation go to the DownloadListener. cancel() from another thread sets the volatile mode and
 * disconnects. download() checks mode before sending the request and after every read. The
 * streams, the connection and the listener are cleared in finally, so a second run on the same
 * instance reports to no listener.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DevicePackageDownloadTask {
    public DownloadListener listener;
    public String url;
    public String saveDir;
    public volatile HttpURLConnection connection;
    public InputStream inputStream;
    public FileOutputStream outputStream;

    // 1 = running, 2 = canceled
    public volatile int mode = 1;

    public DevicePackageDownloadTask(String url, String saveDir, DownloadListener listener) {
        this.url = url;
        this.saveDir = saveDir;
        this.listener = listener;
    }


    /**
     * download() runs on a new plain thread, so the listener callbacks arrive on that thread.
     */
    public void start8(){
        new Thread(()->{
            download();
        }).start();
    }

    public final void download() {
        // The final name is the text after the URL's last '/', including any query string.
        String fileName = saveDir+File.separator+getFileName(url);

        byte[] buf = new byte[1024*100];
        try {
            URL url1 = new URL(url);
            connection = (HttpURLConnection) url1.openConnection();
            // A cancel that comes after openConnection but before the request aborts here through
            // the catch, which reports it as canceled.
            if (mode == 2) {
                throw new IOException("canceled");
            }

            connection.setRequestMethod("GET");
            connection.setDefaultUseCaches(false);
            connection.setDoInput(true);
            connection.connect();
            int code = connection.getResponseCode();
            LogWrapper.e("下载文件,code："+code);
            if (code == 200) {
                inputStream = connection.getInputStream();
                // getContentLength is -1 when the server gives no length. Progress is then not
                // reported and the loop runs to end of stream.
                long fileLength = connection.getContentLength();
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File target = new File(saveDir + File.separator + getFileName(url) + ".temp");
                // If a temp file with the plain name exists, the name gets the prefix file_1_. If
                // that file exists too, createNewFile leaves it and FileOutputStream truncates it.
                if (target.exists()) {
                    target = new File(saveDir + File.separator +"file_1_"+ getFileName(url) + ".temp");
                }
                target.createNewFile();
                outputStream = new FileOutputStream(target);
                int readLen = -1;
                long total = 0;
                while ((readLen = inputStream.read(buf)) != -1) {
                    if (mode == 2) {
                        throw new IOException("canceled");
                    }
                    LogWrapper.e("接收数据："+readLen);
                    outputStream.write(buf, 0, readLen);
                    outputStream.flush();
                    total += readLen;
                    LogWrapper.e("文件总大小："+fileLength+",当前已接收："+total);
                    // For example, 51200 of 204800 bytes gives a progress of 25.
                    int progress = (int)((total*1.0f/fileLength)*100);
                    if (listener != null && fileLength > 0) {
                        listener.onDownloading(progress);
                    }
                    // Stops once the declared length is reached, without waiting for end of
                    // stream.
                    if(total==fileLength){
                        break;
                    }else {
                        LogWrapper.e("未完成，继续下载");
                    }
                }
                outputStream.close();
                outputStream = null;

                // With a known length, a stream that ends early is reported as a failure and the
                // .temp file stays on disk.
                if (fileLength > 0 && total < fileLength) {
                    throw new IOException("incomplete download");
                }
                if (!target.renameTo(new File(fileName))) {
                    throw new IOException("rename failed");
                }
                if (listener != null) {
                    listener.onDownloadSuccess(fileName); // 回调
                }
            }else {
                if (listener != null) {
                    listener.onDownloadFailed();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // mode picks the callback: 1 reports failure and 2 reports cancellation, so errors
            // caused by cancel() reach the listener as onDownloadCanceled.
            if (mode == 1 && listener != null) {
                listener.onDownloadFailed();
            } else if (mode == 2 && listener != null) {
                listener.onDownloadCanceled();
            }
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {}
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {}
            try {
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {}
            inputStream = null;
            outputStream = null;
            connection = null;
            // Clearing the listener means the task reports to no one after its first run.
            listener = null;
        }
    }

    /**
     * Setting mode before disconnecting lets the worker treat the resulting I/O error as a
     * cancellation rather than a failure.
     */
    public void cancel() {
        mode = 2;
        try {
            if (connection != null) {
                connection.disconnect();
            }
        } catch (Exception e) {}
    }

    /**
     * With no '/' in url, lastIndexOf gives -1 and the whole string is returned.
     */
    public static String getFileName(String url) {
        int start = url.lastIndexOf("/");
        return url.substring(start + 1);
    }

}
