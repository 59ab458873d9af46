/*
 * Shows a borderless information screen on a transparent window, with version notes, license
 * texts, a homepage row and a support-mail row. onCreate binds the layout's views and loads a
 * locale-specific version page and two license text files from assets into WebViews. It then hides
 * those views and the license section and gives each tappable row a listener built around this
 * activity. The views and expanded flags are package-visible fields, reachable from those listener
 * classes.
 */
package com.maven.InfoClass;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maven.audioplayer.R;

public class CompanyInfoActivity extends Activity {
	TextView versionInfoText;
	LinearLayout versionInfoLayout, licenseInfoLayout, homepageLayout, supportMailLayout;
	ImageView versionInfoButton, licenseInfoButton;
	WebView versionWebView;
	/**
	 * All four flags start false, matching the views hidden in onCreate.
	 */
	boolean versionExpanded = false, licenseExpanded = false, apache2Expanded = false, lgplExpanded = false;
	LinearLayout licenseDetailsLayout, apache2LicenseLayout, lgplLicenseLayout;
	ImageView apache2LicenseButton, lgplLicenseButton;
	WebView apache2WebView, lgplWebView;

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, hence this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background leaves the drawing to the layout itself.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.company_information);

		//버전 표시와 이를 클릭했을 때 변화가 보이는 부분
		versionInfoText = (TextView) findViewById(R.id.tvVersionInfo);//버전표시
		versionInfoLayout = (LinearLayout) findViewById(R.id.llVersionInfo);//버전 눌렀을 때의 설명 차림표
		//라이쎈스 표시와 이를 클릭햇을 때 변화가 보이는 부분
		licenseInfoLayout = (LinearLayout) findViewById(R.id.llLicenseInfo);
		//홈페지주소
		homepageLayout = (LinearLayout) findViewById(R.id.llHomepage);
		//문의 주소
		supportMailLayout = (LinearLayout) findViewById(R.id.llSupportMail);
		versionInfoButton = (ImageView) findViewById(R.id.btnVersionInfo);
		licenseInfoButton = (ImageView) findViewById(R.id.btnLicenseInfo);

		// This container holds both license sub-rows and is collapsed below.
		licenseDetailsLayout = (LinearLayout) findViewById(R.id.llLicenseDetails);
		apache2LicenseLayout = (LinearLayout) findViewById(R.id.llLicenseDetailApache2);
		lgplLicenseLayout = (LinearLayout) findViewById(R.id.llLicenseDetailLGPL);

		apache2LicenseButton = (ImageView) findViewById(R.id.btnLicenseInfoApache2);
		lgplLicenseButton = (ImageView) findViewById(R.id.btnLicenseInfoLGPL);

		// License details start collapsed.
		licenseDetailsLayout.setVisibility(LinearLayout.GONE);

		//화면보기를 위한 WEBVIEW
		versionWebView = (WebView) findViewById(R.id.wvVersion);
		//현재 언어 얻기
		String currentLanguage = getResources().getConfiguration().locale.getLanguage();
		String currentCountry = getResources().getConfiguration().locale.getCountry();
		//언어에 따라 대응되는 설명문 보여주기
		if (currentLanguage.equals("ko"))
			versionWebView.loadUrl("file:///android_asset/version_information_kr.html");
		else if (currentLanguage.equals("ja"))
			versionWebView.loadUrl("file:///android_asset/version_information_ja.html");
		else if (currentLanguage.equals("zh")) {
			if (currentCountry.equals("CN"))
				versionWebView.loadUrl("file:///android_asset/version_information_cn.html");
			else if (currentCountry.equals("TW"))
				versionWebView.loadUrl("file:///android_asset/version_information_tw.html");
		} else//그 밖의 언어는 영어
			versionWebView.loadUrl("file:///android_asset/version_information_en.html");


		versionWebView.setWebViewClient(new InfoWebViewClient(this));
		// Hidden at start, like the license views below, to match versionExpanded being false.
		versionWebView.setVisibility(LinearLayout.GONE);

		apache2WebView = (WebView) findViewById(R.id.wvLicenseApache2);
		// The plain-text license files are shown with JavaScript and geolocation turned off.
		apache2WebView.loadUrl("file:///android_asset/MODULE_LICENSE_APACHE2.txt");
		apache2WebView.getSettings().setJavaScriptEnabled(false);
		apache2WebView.getSettings().setGeolocationEnabled(false);
		apache2WebView.setWebViewClient(new InfoWebViewClient(this));
		apache2WebView.setVisibility(LinearLayout.GONE);

		lgplWebView = (WebView) findViewById(R.id.wvLicenseLGPL);
		lgplWebView.loadUrl("file:///android_asset/LGPL_V2_LICENSE.txt");
		lgplWebView.getSettings().setJavaScriptEnabled(false);
		lgplWebView.getSettings().setGeolocationEnabled(false);
		lgplWebView.setWebViewClient(new InfoWebViewClient(this));
		lgplWebView.setVisibility(LinearLayout.GONE);

		// Each clickable row gets its own listener, each built around this activity.
		versionInfoLayout.setOnClickListener(new VersionInfoClickListener(this));//그림을 극하였을때의 대응동작
		licenseInfoLayout.setOnClickListener(new LicenseInfoClickListener(this));
		apache2LicenseLayout.setOnClickListener(new Apache2LicenseClickListener(this));
		lgplLicenseLayout.setOnClickListener(new LgplLicenseClickListener(this));
		homepageLayout.setOnClickListener(new HomepageClickListener(this));
		supportMailLayout.setOnClickListener(new SupportMailClickListener(this));
	}
}
