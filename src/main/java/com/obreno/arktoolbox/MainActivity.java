/*
 * Main screen that applies the saved skin, reads the auto-update switch, wires bottom navigation
 * and, when updates are on, checks the server for another release. theme.sel holds a skin number
 * from 1 to 7, and Update.sel holds 1 to enable updates. Both files are created with 1 on first
 * run. The changelog request fills Changelog, which the release listener shows in its dialog.
 */
package com.obreno.arktoolbox;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {
	
	public static String WEBisLoaded = "0";
	public static String Version = "4.3_20230121"; //格式:{主版本号}_{年月日}
	public static String Changelog = "";
	
	/**
	 * onCreate sets this from Update.sel before initializeLogic reads it.
	 */
	public String AutoUpdate = "1";
	public static RequestNetwork Update_Network;
	public static RequestNetwork Update_Changelog_Network;
	public static RequestNetwork.RequestListener _Update_Changelog_Network_request_listener;
	public static RequestNetwork.RequestListener _Update_Network_request_listener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置皮肤
		super.onCreate(savedInstanceState);
		// The theme must be set before setContentView inflates the layout. The file text is parsed
		// as a number, so "1" and "1.0" both pick skin 1. A number outside 1 to 7 matches no
		// branch and leaves the default theme.
		if (FileUtil.isExistFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel"))
		{
			// 1.凯尔希主题
			if (Double.parseDouble(FileUtil.readFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel")) == 1) {
				// The light style is chosen only when uiMode is exactly the normal type with night
				// off. Any other combination, such as an undefined night flag, picks night.
				if (getApplicationContext().getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO)) {
					setTheme(R.style.kaltsit_light);
				} else {
					setTheme(R.style.kaltsit_night);
				}
			}
			// 2.阿米娅主题
			if (Double.parseDouble(FileUtil.readFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel")) == 2) {
				if (getApplicationContext().getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO)) {
					setTheme(R.style.amiya_light);
				} else {
					setTheme(R.style.amiya_night);
				}
			}
			// 3.霜星主题
			if (Double.parseDouble(FileUtil.readFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel")) == 3) {
				if (getApplicationContext().getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO)) {
					setTheme(R.style.frostnova_light);
				} else {
					setTheme(R.style.frostnova_night);
				}
			}
			// 4.W主题
			if (Double.parseDouble(FileUtil.readFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel")) == 4) {
				if (getApplicationContext().getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO)) {
					setTheme(R.style.w_light);
				} else {
					setTheme(R.style.w_night);
				}
			}
			// 5.铃兰主题
			if (Double.parseDouble(FileUtil.readFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel")) == 5) {
				if (getApplicationContext().getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO)) {
					setTheme(R.style.suzuran_light);
				} else {
					setTheme(R.style.suzuran_night);
				}
			}
			// 6.斯卡蒂主题
			if (Double.parseDouble(FileUtil.readFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel")) == 6) {
				if (getApplicationContext().getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO)) {
					setTheme(R.style.skadi_light);
				} else {
					setTheme(R.style.skadi_night);
				}
			}
			// 7.林主题
			if (Double.parseDouble(FileUtil.readFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel")) == 7) {
				if (getApplicationContext().getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO)) {
					setTheme(R.style.lin_light);
				} else {
					setTheme(R.style.lin_night);
				}
			}
		}
		else
		{
			// On first run, skin 1 is stored for the next launch and also applied now.
			FileUtil.writeFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/theme.sel", "1");
			JSGWareUtil.showMessage(getApplicationContext(),"检测到第一次运行终端,已为您设置默认主题");
			if (getApplicationContext().getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO)) {
				setTheme(R.style.kaltsit_light);
			} else {
				setTheme(R.style.kaltsit_night);
			}
		}

		if (FileUtil.isExistFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/Update.sel")) {
			// Only the value 1 enables updates, so "0" or "2" gives "0". When the file is missing,
			// it is created with 1 and the field keeps its default.
			if (Double.parseDouble(FileUtil.readFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/Update.sel"))==1) {
				AutoUpdate = "1";
			} else {
				AutoUpdate = "0";
			}
		}
		else
		{
			FileUtil.writeFile("/storage/emulated/0/Android/data/com.obreno.arktoolbox/files/Update.sel", "1");
		}	
		
		// 设置布局
		setContentView(R.layout.activity_main);

		// check permission
		if ((ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED)){
			// The request is made when either storage permission is missing.
			ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
		}

		BottomNavigationView navView = findViewById(R.id.nav_view);
		
		// 图标彩色
		navView.setItemIconTintList(null);
		
		// setupWithNavController switches destinations on a tap and keeps the selected bottom item
		// in sync.
		NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
		NavigationUI.setupWithNavController(navView, navController);
		
		// Order matters: initialize builds the clients and listeners that initializeLogic passes
		// to its requests.
		initialize(savedInstanceState);
		initializeLogic();
	}

	private void initialize(Bundle savedInstanceState) {
		// These fields are static, so each new activity replaces the clients of an earlier one.
		Update_Network = new RequestNetwork(this);
		Update_Changelog_Network = new RequestNetwork(this);
		
		_Update_Changelog_Network_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response) {
				Changelog = _response;
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				JSGWareUtil.showMessage(getApplicationContext(),"连接到Acme服务器时出现问题");
			}
		};
		_Update_Network_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _tag, String _response) {
				// Any exact-string difference from Version opens the dialog, whether the reported
				// build is newer or older.
				if (!_response.equals(Version)){
					if(AutoUpdate.equals("1")){
						AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
						dialog.setTitle("有可用更新");
						// Changelog is read now, so it shows only if the changelog request has
						// already answered.
						dialog.setMessage("最新版本为:" + _response + "\n当前版本为:" + Version + "\n更新日志:\n" + Changelog);
						dialog.setPositiveButton("更新", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									Intent intent = new Intent();
									intent.setAction(Intent.ACTION_VIEW);
									// The download link puts the reported version into a fixed
									// file-name pattern, and ACTION_VIEW hands it to a browser.
									intent.setData(Uri.parse("https://app-host.example/Release/ArkToolBoxPro_" + _response + ".apk"));
									startActivity(intent);
								}
							});
						dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface _dialog, int _which) {
									JSGWareUtil.showMessage(getApplicationContext(),"未更新,某些联网功能可能无法使用");
								}
							});
						// Back and outside taps do nothing, so the user must press one of the two
						// buttons.
						dialog.setCancelable(false);
						// This avoids showing a dialog whose activity window is already going
						// away.
						if (!MainActivity.this.isFinishing()){
							dialog.show();
						}
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _tag, String _message) {
				JSGWareUtil.showMessage(getApplicationContext(),_message);
			}
		};
	}
	
	private void initializeLogic() {
		if(AutoUpdate.equals("1")){
			Update_Changelog_Network.startRequestNetwork("GET", "https://app-host.example/api/changelog", "", _Update_Changelog_Network_request_listener);
			// 延迟一秒再检查版本
			new Thread() {
				@Override
				public void run() {
					// Sleeping here delays only the release request, not the UI. An interrupt ends
					// the wait early, and the request is still sent.
					super.run();
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Update_Network.startRequestNetwork("GET", "https://app-host.example/api/release", "", _Update_Network_request_listener);
				}}.start();
		}
	}
}
