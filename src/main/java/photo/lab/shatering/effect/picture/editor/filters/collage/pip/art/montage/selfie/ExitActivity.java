/*
 * Shows a full-screen exit page. When the device is online, it loads an HTML page named after the
 * app's package into a WebView; otherwise it hides the WebView. The Exit button finishes the
 * screen through FinishClickListener. The return button opens ImageSelectActivity and finishes
 * this screen through ImageSelectClickListener.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.telvivo.startscreen.AppUtils;

public class ExitActivity extends Activity
{
	@SuppressLint("SetJavaScriptEnabled") 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		// Window features must be requested before setContentView, so both window calls come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c959);
		
		WebView webView;
		// Any failure while setting up the WebView is swallowed, so the buttons below are still
		// wired.
		try 
		{

			webView = (WebView) findViewById(R.id.webView);
			if (AppUtils.isOnline(getApplicationContext())) 
			{
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.loadUrl(AppUtils.htmlBaseUrl+getPackageName()+".html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
				
			} else 
			{
				webView.setVisibility(View.GONE);
			}
		} catch (Exception e) 
		{
		}
		
		Button exitButton=(Button) findViewById(R.id.Exitapps);
			Button returnButton=(Button) findViewById(R.id.Reteunsapps);
			exitButton.setOnClickListener(new FinishClickListener(this));
			
			
			returnButton.setOnClickListener(new ImageSelectClickListener(this));
		
	}

	
}
