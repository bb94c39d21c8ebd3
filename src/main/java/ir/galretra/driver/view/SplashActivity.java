/*
 * Shows the splash screen, saves the current music volume and decides where the app goes next.
 * Home data loads once location permission is held. Its ResultFlag leads either straight to
 * openNextScreen or to an update dialog first. openNextScreen sends users with no stored "token"
 * to registration and others to the main screen, then finishes the splash. Storage permission
 * gates a separate version-download path through checkVersionOrRequestPermission.
 */
package ir.galretra.driver.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import app.remote.service.status.ResultFlag;
import app.base.core.data.service.util.AppInfo;
import app.viewmodel.HomeDataViewModel;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.view.common.ActivityUtils;
import ir.galretra.driver.view.common.ApkDownloader;
import ir.galretra.driver.view.common.Dialogs;
import ir.galretra.driver.view.common.PermissionUtils;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;

import java.util.Calendar;

import taxi.hailo.driver.R;

public class SplashActivity extends AppCompatActivity {


  CustomProgressBar prSplash;
  TextView tvCopyright;
  private ApkDownloader versionTask;

  private HomeDataViewModel splashViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    ActivityUtils.apply(this);

    setContentView(R.layout.splash_activity);

    ButterKnife.bind(this);
    MyApp.setActive(true);

    AudioManager audioManager = (AudioManager) getSystemService(
            Context.AUDIO_SERVICE);
    int volume = audioManager
            .getStreamVolume(AudioManager.STREAM_MUSIC);
    // Saved under "systemVolume" on each launch.
    MyApp.getPreferences().putInt("systemVolume", volume);

    int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    // Fills the template with the version name and the year from the device clock.
    String copyright = String.format(getString(R.string.copyright),
            AppInfo.getVersionName(this), currentYear + "");
    tvCopyright.setText(copyright);

    splashViewModel = new HomeDataViewModel();
    splashViewModel.hideLoading();
    splashViewModel.getLoadingStatus().observe(this, this::setLoading);
    splashViewModel.getHomeData().observe(this, this::onSettingsLoaded);

    // Without the permission, loading waits for onRequestPermissionsResult with the location
    // request code.
    if (PermissionUtils.checkLocationPermission(this))
      splashViewModel.loadHomeData();


  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the request code is checked, not grantResults, so the load runs whichever way the user
    // answered.
    if (requestCode == PermissionUtils.fineLocationRequestCode)
      splashViewModel.loadHomeData();
    // checkVersionOrRequestPermission checks the permission again, so a denial shows the
    // explanation dialog once more.
    if (requestCode == PermissionUtils.storageRequestCode)
      checkVersionOrRequestPermission();

  }

  /**
   * A flag with an update available means the update dialog is shown. If the flag is enabled,
   * onNegative finishes the splash without moving on. Otherwise it continues. onPositive opens
   * the store.
   */
  private void onSettingsLoaded(ResultFlag versionFlag) {
    if (versionFlag != null && versionFlag.isAvailable())
      Dialogs.showNewVersionDialog(this, new com.afollestad.materialdialogs.MaterialDialog.ButtonCallback() {
        @Override
        public void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
          super.onNegative(dialog);
          if (versionFlag.isEnabled()) SplashActivity.this.finish();
          else openNextScreen();
        }

        @Override
        public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
          super.onPositive(dialog);
          openStore();
        }
      });
    else openNextScreen();
  }

  /**
   * With storage permission, ApkDownloader runs against the version endpoint. Otherwise a dialog
   * asks: onNegative finishes the splash and onPositive requests the permission, which calls back here.
   */
  private void checkVersionOrRequestPermission() {
    if (PermissionUtils.checkStoragePermission(this)) {
      versionTask = new ApkDownloader();
      // The activity is attached before execute, and the task is kept in versionTask.
      versionTask.attachContext(this);
      versionTask.execute("https://ride.example/api/app-version/last?platform=android&package_name=taxi.example.driver");
    }else {
      Dialogs.showPermissionDialog(this,new com.afollestad.materialdialogs.MaterialDialog.ButtonCallback(){
        @Override
        public void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
          super.onNegative(dialog);
          SplashActivity.this.finish();
        }

        @Override
        public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
          super.onPositive(dialog);
          ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionUtils.storageRequestCode);
        }
      });
    }
  }

  private void openStore() {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
            "http://play.google.com/store/apps/details?id=taxi.example.driver")));
  }

  public void openNextScreen() {
    // A null "token" preference leads to RegisterActivity, and any stored value leads to
    // MainActivity.
    if (MyApp.getPreferences().getString("token") == null)
      startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
    else startActivity(new Intent(SplashActivity.this, MainActivity.class));

    // Either way, finish keeps the splash off the back stack.
    finish();
  }


  private void setLoading(Integer visibility) {
    // Observer for the view model's loading state, where visibility is a View constant.
    prSplash.setVisibility(visibility);
  }
}
