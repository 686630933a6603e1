/*
 * Shows a full-screen, title-less hint screen from layout tishi0 and closes it either when a
 * finger lifts from the zan view, after img switches to the good drawable, or when the background
 * timer started in display() runs out.
 */
package com.velvomex.jiaoyuyouxi;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Tishis extends Activity{

	private ImageView img;
	private RelativeLayout zan;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to run before setContentView below, or the platform throws
		// instead of removing the title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tishi0);
		display();
	}
	private void display (){
		img = findViewById(R.id.img);
		zan = findViewById(R.id.zan);
		zan.setOnTouchListener(new  View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true below lets the up event reach this listener.
				if (MotionEvent.ACTION_UP == event.getAction()) {
					img.setImageResource(R.drawable.good);
					colse();
				}
				return true;
			}
		});
		
		// closes the screen automatically after three seconds
		MyThread myThread = new MyThread();
		// MyThread serves only as a Runnable here, so its sleep runs on the wrapping thread and
		// never blocks touch handling.
		new Thread(myThread).start();
	}
	private void colse(){
		finish();
	}
	class MyThread extends Thread {
		public void run() {
			try {
				Thread.sleep(3000);
				colse();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
