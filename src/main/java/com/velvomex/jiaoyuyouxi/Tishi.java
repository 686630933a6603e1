/*
 * Shows the full-screen tishi layout that QiqiaobanActivity opens after a set is finished. It
 * closes either when zan is released, after img is swapped to the good drawable, or 3 s after
 * display() through a background thread, whichever comes first.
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

public class Tishi extends Activity {
	
	/**img*/
	private ImageView img;
	/**点赞*/
	private RelativeLayout zan;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*去掉Activity上面的状态栏*/
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		/* 设置无标题 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to be called before setContentView.
		setContentView(R.layout.tishi);
		display();
	}
	
	/**介绍页*/
	private void display()
	{
		img=findViewById(R.id.img);
		zan=findViewById(R.id.zan);
		zan.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the release acts; down and move are consumed with no change.
				if(MotionEvent.ACTION_UP==event.getAction())
				{
					img.setImageResource(R.drawable.good);
					colse();
				}
				return true;
			}
		});
		MyThread myThread = new MyThread();
        new Thread(myThread).start();
	}
	
	private void colse()
	{
		finish();
	}
	
	/**开启线程*/
	 class MyThread extends Thread { 
        @Override 
        public void run() 
        { 
            try 
            {
				 // Runs independently of the tap path; both paths end in colse().
				 MyThread.sleep(3000);
				 colse();
			} 
            catch (InterruptedException e) 
            {
				e.printStackTrace();
			}
        }
	}
}
