/*
 * Runs a drag-and-drop picture puzzle. An intent extra picks one of twelve piece sets from Tools,
 * and their images and board background are packed into a texture atlas and laid out by info(),
 * with every design coordinate scaled by SrceenW/1280. Each piece sprite handles its own touches:
 * while held, it narrows the scene's touch areas to itself and the home button, and on release it
 * snaps to its target if dropped close enough. add_touch() re-registers unplaced pieces and, once
 * none remain, advances id and opens Tishi. onResume() then tears down the finished set under the
 * engine lock, loads the next one and may show an interstitial ad.
 */
package com.velvomex.jiaoyuyouxi;

import android.content.Intent;
import android.util.DisplayMetrics;

import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

/**拼图游戏*/
public class QiqiaobanActivity extends SimpleBaseGameActivity {
	
	/**屏幕宽*/
	public float SrceenW=1280;
	/**屏幕高*/
	public float SrceenH=720;
	/**资源*/
	private IData Data[];
	/**表示第几张图片*/
	private int id=0;
	/**工具*/
	private Tools tools;
	/**返回按钮*/
	private ButtonSprite home;
	/**全部背景*/
	private ITextureRegion bgs;
	/**背景*/
	private Sprite bgg;
	/**背景地址*/
	private String bg;
	/**全部资源*/
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	/**全部资源*/
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas1;
	/**场景*/
	private Scene scene;
	/**返回按钮图片*/
	private ITextureRegion home0,home1;
	/**音乐*/
	private Music ok;
	
	//等于1表示已跳到提示界面，返回后需要更换图片，为0表示正常
	private int state=0;
	//360广告
	private IQhInterstitialAd qhAdView;
	//广告计数
	private int ifad=0;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Must run before the camera is built: it replaces the 1280x720 defaults with the
		// display's pixel size, which both the camera and the ratio policy take.
		set_screen();
		final Camera camera = new Camera(0, 0, SrceenW, SrceenH);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(SrceenW, SrceenH), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		//得到传过来的值
		Intent intent=getIntent();
		// A missing extra falls back to set 0.
		id=intent.getIntExtra("id", 0);
		
		tools=new Tools(QiqiaobanActivity.this);
		tools.setData();
		// Data and bg must be chosen here, because the engine calls onCreateEngineOptions before
		// onCreateScene, where load() reads them.
		IData(id);
		
		return engineOptions;
	}
	
	private void IData(int id)
	{
		// Precondition: id from 0 to 11. Any other value leaves Data and bg as they were, which on
		// the first call means null.
		switch (id) {
		case 0:
			Data=tools.Aarr;
			bg="abg.png";
			break;
		case 1:
			Data=tools.Barr;
			bg="bbg.png";
			break;
		case 2:
			Data=tools.Carr;
			bg="cbg.png";
			break;
		case 3:
			Data=tools.Darr;
			bg="dbg.png";
			break;
		case 4:
			Data=tools.Earr;
			bg="ebg.png";
			break;
		case 5:
			Data=tools.Farr;
			bg="fbg.png";
			break;
		case 6:
			Data=tools.Garr;
			bg="gbg.png";
			break;
		case 7:
			Data=tools.Harr;
			bg="hbg.png";
			break;
		case 8:
			Data=tools.Iarr;
			bg="ibg.png";
			break;
		case 9:
			Data=tools.Jarr;
			bg="jbg.png";
			break;
		case 10:
			Data=tools.Karr;
			bg="kbg.png";
			break;
		case 11:
			Data=tools.Larr;
			bg="lbg.png";
			break;
		}
	}
	
	/**
	 * Packs every piece of the current set and its board background into an atlas kept apart from
	 * the home button's, so shanchu() can unload a whole set while the button keeps its texture.
	 */
	private void load()
	{
		//加载图片
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("qiqiaoban/");
		//加载所有资源
		this.mBitmapTextureAtlas1 = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR);
		for(int i=0;i<Data.length;i++)
		{
			Data[i].img=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, Data[i].pic);
		}
		//背景
		bgs=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, bg);
		//加载
		try 
		{
			// Builds with a padding of 1 around each region; a build error is only logged, and
			// info() still runs afterwards.
			this.mBitmapTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			this.mBitmapTextureAtlas1.load();
		}
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		// info() attaches sprites to scene, so load() may only run once scene exists, as in
		// onCreateScene and onResume.
		info();
	}

	@Override
	protected void onCreateResources() {
		//加载图片
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("qiqiaoban/");
		//加载所有资源
		this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR);
		//返回按钮
		home0=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "home0.png");
		home1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "home1.png");
		//加载
		try 
		{
			this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			this.mBitmapTextureAtlas.load();
		}
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		//音乐
		MusicFactory.setAssetBasePath("qiqiaobanmp3/");
		try {
			// If the sound cannot be opened, ok stays null.
			ok=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "ok.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		scene=new Scene();
		//背景
		Background bg=new Background(0.99607843F, 0.89411765F, 0.41960785F);
		scene.setBackground(bg);
		//返回按钮
		back();
		//加载资源，图片
		load();
		return scene;
	}
	
	/**计算图片在手机上面的位置*/
	private void info()
	{
		// The board is scaled by the width ratio on both axes, so it keeps its aspect, and is
		// centred. Example: SrceenW 1920, SrceenH 1080 and a 1000x600 board give 1500x900 at (210,
		// 90).
		float tatol_width=bgs.getWidth()*SrceenW/1280;
		float tatol_height=bgs.getHeight()*SrceenW/1280;
		float tatol_x=(SrceenW-tatol_width)/2;
		float tatol_y=(SrceenH-tatol_height)/2;
		//修正图片位置
		for(int i=0;i<Data.length;i++)
		{
			// Targets go from board space to screen space in place, so each Data table may pass
			// through info() only once. A design target of (100, 40) in the example above becomes
			// (360, 150).
			Data[i].tx=Data[i].tx*SrceenW/1280+tatol_x;
			Data[i].ty=Data[i].ty*SrceenW/1280+tatol_y;
		}
		//创建背景
		bgg=new Sprite(tatol_x, tatol_y, bgs, getVertexBufferObjectManager());
		bgg.setWidth(tatol_width);
		bgg.setHeight(tatol_height);
		scene.attachChild(bgg);
		//创建图片
		for(int i=0;i<Data.length;i++)
		{
			final float linew=Data[i].img.getWidth()*SrceenW/1280;
			final float lineh=Data[i].img.getHeight()*SrceenW/1280;
			// Start positions are scaled but not offset by the board origin; x and y are also
			// where a missed drop returns.
			final float x=Data[i].fx*SrceenW/1280;
			final float y=Data[i].fy*SrceenW/1280;
			final int o=i;
			Data[i].imgs=new Sprite(x,y, Data[i].img,getVertexBufferObjectManager())
			{
				// mGrabbed lets ACTION_MOVE drag only after an ACTION_DOWN on this piece; suo
				// marks a drop that lands on the target.
				boolean mGrabbed = false;
				boolean suo = false;

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					switch(pSceneTouchEvent.getAction()) {
						//按下
						case TouchEvent.ACTION_DOWN:
							if(!suo)
							{
								mGrabbed = true;
								//只保留当前图片和返回按钮的触摸
								clear_touch(o);
							}
							break;
							//图片抬起
						case TouchEvent.ACTION_UP:
							if(!suo)
							{
								//需要的位置
					    		float nx=Data[o].tx;
					    		float ny=Data[o].ty;
					    		// The tolerance is 110 screen pixels and is not scaled. With nx
					    		// 360, a drop at x 440 counts (250 < 440 < 470) but one at 480
					    		// does not; both axes must count.
					    		int weizhi=0;
					    		//x在范围内
					    		if(getX()>(nx-110)&&getX()<(nx+110))
					    		{
					    			weizhi++;
					    		}
					    		//y在范围内
					    		if(getY()>(ny-110)&&getY()<(ny+110))
					    		{
						    		weizhi++;
					    		}
					    		//在正确的位置上
					    		if(weizhi==2)
					    		{	
					    			suo=true;
					    		}
					    		//放对了位置
					    		if(suo)
					    		{
					    			mGrabbed=false;
					    			Data[o].state=1;
									// Snapping replaces the drop point with the exact target;
									// state 1 keeps this piece out of add_touch() and counts it as
									// placed.
									setPosition(nx,ny);
									//播放成功音乐
					    			oksy();
					    		}
					    		else
					    		{
					    			//回到原来的位置
					    			setPosition(x, y);
					    		}
					    		// suo is reset on every release; a placed piece stays put because
					    		// it is no longer a touch area.
					    		suo=false;
					    		//检测
					    		add_touch();
							}
							break;
							//拖动
						case TouchEvent.ACTION_MOVE:
							if(mGrabbed) 
							{
								// Centres the piece under the finger, using its scaled size.
								setPosition(pSceneTouchEvent.getX() - linew / 2, pSceneTouchEvent.getY() - lineh / 2);
							}
							break;
					}
					// Every action is reported as handled, including moves while not grabbed.
					return true;
				}
			};
			Data[i].imgs.setWidth(linew);
			Data[i].imgs.setHeight(lineh);
			scene.attachChild(Data[i].imgs);
			scene.registerTouchArea(Data[i].imgs);
		}
	}
	
	/**播放成功音乐*/
	private void oksy()
	{
		// A cue that is still playing is rewound to 1 ms, so a quick second placement restarts it
		// instead of being lost.
		if (ok.isPlaying()) 
		{
			ok.pause();
			ok.seekTo(1);
		}
		ok.play();
	}
	
	/**检测能否增加可触碰的图片*/
	private void add_touch()
	{
		int sum=0;
		// Drops the held piece's area too, so only unplaced pieces are registered again.
		scene.clearTouchAreas();
		//检查当前要监听的图对象
		for(int i=0;i<Data.length;i++)
		{
			// Only pieces with state 0 get their touch areas back.
			if(Data[i].state==0)
			{
				sum++;
				scene.registerTouchArea(Data[i].imgs);
			}
		}
		//一张图完成了，需要加新的背景
		if(sum==0)
		{
			//换图
			if(id<11)
			{
				// Cycles through the twelve sets: 11 wraps to 0.
				id++;
			}
			else
			{
				id=0;
			}
			//跳到提示界面
			tishi();
		}
		// home is registered last in every case, including after tishi().
		scene.registerTouchArea(home);
	}
	
	//跳到提示界面
	public void tishi()
	{
		// onResume reads this flag to rebuild the scene when the player comes back.
		state=1;
		Intent intent=new Intent();
		intent.setClass(QiqiaobanActivity.this, Tishi.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		startActivity(intent);
	}
	
	/**将没用的图片取消观察*/
	private void clear_touch(int o)
	{
		// Until add_touch() runs on release, only home and the held piece receive touches.
		scene.clearTouchAreas();
		scene.registerTouchArea(home);
		scene.registerTouchArea(Data[o].imgs);
	}
	
	/**点击返回按钮*/
	private void back()
	{
		// The button is 110x109 design units at (8, 8), all scaled by the width ratio; at SrceenW
		// 1920 that is 165x163.5 at (12, 12).
		float linew=110*SrceenW/1280;
		float lineh=109*SrceenW/1280;
		float x=8*SrceenW/1280;
		float y=8*SrceenW/1280;
		home=new ButtonSprite(x, y, home0, home1,getVertexBufferObjectManager());
		home.setWidth(linew);
		home.setHeight(lineh);
		scene.attachChild(home);
		home.setOnClickListener(new ButtonSprite.OnClickListener() {
            
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            	finish();
            }
        });
		scene.registerTouchArea(home);
	}
	
	/**判断手机尺寸*/
	private void set_screen()
	{
		DisplayMetrics dm = new DisplayMetrics();
		// Reads the pixel size of the default display before the fixed-landscape engine exists.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		SrceenW=dm.widthPixels;
        SrceenH=dm.heightPixels;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs on first start and on every return; only a return from tishi() has state
		// 1.
		if(state==1)
		{
			// The rebuild changes the scene on the UI thread, so it holds the engine lock.
			mEngine.getEngineLock().lock();
			//清除
			shanchu();
			//载入新的数据
			// Fresh tables: info() moved the targets of the set played, and its pieces are placed.
			tools.setData();
			// shanchu() must run before IData replaces Data, because it walks the old set's
			// sprites.
			IData(id);
			//加载
			load();
			//恢复0状态
			state=0;
			mEngine.getEngineLock().unlock();
			//广告
			ad();
		}
	}
	
	/**360广告*/
	private void ad()
	{
		// ifad counts finished sets, so an ad is attempted on the 1st, 4th, 7th return and so on
		// (ifad 0, 3, 6).
		if(ifad%3==0)
		{
			showAd();
		}
		ifad++;
	}
	
	/**360广告*/
	private void showAd()
	{
		// The first call only creates the interstitial and closes it at once; later calls show the
		// kept instance.
		if (qhAdView == null) 
        {
            qhAdView = Qhad.showInterstitial(QiqiaobanActivity.this, "akPG59HEbG", false);
            qhAdView.setAdEventListener(new IQhAdEventListener() {

                @Override
                public void onAdviewIntoLandpage() {

                }

                @Override
                public void onAdviewGotAdSucceed() {

                }

                @Override
                public void onAdviewGotAdFail() {

                }

                @Override
                public void onAdviewDismissedLandpage() {

                }

                @Override
                public void onAdviewClosed() {

                }

                @Override
                public void onAdviewClicked() {

                }

                @Override
                public void onAdviewDestroyed() {

                }

                @Override
                public void onAdviewRendered() {

                }

            });
            qhAdView.closeAds();
        } 
        else
        {
        	qhAdView.showAds(QiqiaobanActivity.this);
        }
	}
	
	/**清除所有图片*/
	private void shanchu()
	{
		for(int i=0;i<Data.length;i++)
		{
			removeSprite(Data[i].imgs);
		}
		removeSprite(bgg);
		// load() makes a new atlas for the next set; this one is no longer drawn.
		mBitmapTextureAtlas1.unload();
	}
	
	/**
	 * Returns false for null. Otherwise it detaches and disposes the sprite under the engine lock;
	 * when called from onResume that lock is already held, so the same thread takes it a second
	 * time.
	 */
	boolean removeSprite(final Sprite s)
	{
		if(s == null) {
			return false;
		}else {
			final Engine.EngineLock engineLock = this.mEngine.getEngineLock();
			engineLock.lock();
			scene.detachChild(s);
			s.dispose();
			engineLock.unlock();
			return true;
		}
	}
}
