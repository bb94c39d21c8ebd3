/*
 * Downloads an APK from the URL passed as the first execute argument on a background thread,
 * writes it to the root of external storage, then starts the system package installer on that
 * file. attachContext must be called before execute, because onPreExecute shows the ProgressDialog
 * it creates and doInBackground reads the context from its weak reference. The dialog is shown
 * before the download starts and dismissed in onPostExecute whatever the result.
 */
package ir.galretra.driver.view.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ApkDownloader extends AsyncTask<String, Void, Boolean> {

    private ProgressDialog progressDialog;

    /**
     * Held weakly so the running task does not keep the context alive; if the context has been
     * collected, get returns null and the later calls that use it fail into the catch in
     * doInBackground.
     */
    private WeakReference<Context> contextRef;

    /**
     * Builds the dialog from the same context, so this must run before execute or onPreExecute has
     * no dialog to show.
     */
    public void attachContext(Context context){

        this.contextRef = new WeakReference<>(context);
        progressDialog = new ProgressDialog(context);

    }

    @Override
    protected void onPreExecute() {

        this.progressDialog.setMessage("Downloading  , please wait...");
        // Not cancelable, so the user cannot close the dialog while the download is still running.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    protected void onPostExecute(final Boolean success) {

        // Checked first because the dialog may already have been closed.
        if (this.progressDialog.isShowing())
            this.progressDialog.dismiss();

    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        this.progressDialog.setMessage("downloading ...  "+values[0]+"%");

    }

    /**
     * Returns true once the installer activity has been started; any exception is logged and null
     * is returned, which onPostExecute handles like success because it only closes the dialog.
     */
    @Override
    protected Boolean doInBackground(String... params) {

        try {
            Context context =contextRef.get();


            URL url = new URL(params[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("GET");
            connection.setDoOutput(true);
            connection.connect();

            String storagePath = Environment.getExternalStorageDirectory().getPath();
            File file = new File(storagePath);
            // outputFile and installFile both resolve to galretra.apk in the external storage
            // root, so the installer opens exactly the file that was just written.
            File outputFile = new File(file, "galretra.apk");
            File installFile = new File(Environment.getExternalStorageDirectory(), "galretra.apk");
            ApkDownloader.downloadFile(params[0],outputFile);

            // From API 24 a file URI may not be handed to another app, so a FileProvider content
            // URI is used and the installer is granted read permission on it.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context, "taxi.hailo.driver.fileprovider", installFile);
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE, apkUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }else {
                Uri apkUri = Uri.fromFile(installFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            return true;
        }
        catch (Exception e){
            Log.i("ressscr" ,String.valueOf(e));
        }
        return null;
    }

    /**
     * Holds the whole body in memory and writes it to the file in one call, so the file is only
     * created after the full download has been read.
     */
    private static void downloadFile(String fileURL, File outputFile) throws IOException {
        DataInputStream inputStream = null;
        DataOutputStream fos = null;
        try {
            URL url = new URL(fileURL);
            URLConnection urlConnection = url.openConnection();
            int fileLength = urlConnection.getContentLength();

            // download the file
            inputStream = new DataInputStream(url.openStream());

            byte[] buffer;
            // A known length, such as 3,000,000, gives one array of exactly that size, and
            // readFully throws EOFException if the stream ends early; -1 takes the chunk loop.
            if (fileLength >= 0) {
                buffer = new byte[fileLength];
                inputStream.readFully(buffer);
            } else {
                // No length (a chunked response): read to the end of the stream.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = inputStream.read(chunk)) != -1; )
                    bytes.write(chunk, 0, n);
                buffer = bytes.toByteArray();
            }
            inputStream.close();

            // create output stream
            fos = new DataOutputStream(new FileOutputStream(outputFile));
            fos.write(buffer);
            fos.flush();
            fos.close();
        } finally {
            // A failed read or write reaches doInBackground, which then launches no installer.
            if (inputStream != null)
                inputStream.close();
            if (fos != null)
                fos.close();
        }

    }


}
