/*
 * A game screen sized to the device's pixel width and height, holding nine Shu sprites at shuffled
 * hole positions, decorations, a back button and a Xing row. Only the Shu at index number is
 * active. Each next() increments guanka and starts the next Shu cyclically, and the tenth call
 * stops the music, opens Tishi and sets type to 1. On the following onResume the round is reset,
 * the music restarts and an ad is shown on every third reset. daji() drops a hammer animation over
 * the active Shu, and the end of that animation sets the Shu's state to 3.
 */
package com.velvomex.jiaoyuyouxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class DadishuActivity extends SimpleBaseGameActivity {

	class WeiZhi {
		public float x;
		public float y;

		public WeiZhi(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}

	private ButtonSprite fanhui;
	private Sprite bgs;
	private IQhInterstitialAd qhAdView;

	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	private ITextureRegion bg;
	private ITextureRegion fanhui0;
	private ITextureRegion fanhui1;
	private ITextureRegion qiqiu0;
	private ITextureRegion cao;
	public TiledTextureRegion shu;
	public ITextureRegion jing0, jing1;
	public TiledTextureRegion chuizi;
	private AnimatedSprite chuizis;
	private ITextureRegion shumu;
	public TiledTextureRegion xing;
	public Xing xings;
	public Scene scene;

	public Music dishu;
	public Music yinyue;
	public Music error;

	private long exitTime = 0;

	/**
	 * The 1280×720 defaults are overwritten by set_screen() before the camera is built.
	 */
	public float SrceenW = 1280;
	public float SrceenH = 720;
	/**
	 * Filled by setData() and shuffled in onCreateScene(), so each launch places the Shus
	 * differently.
	 */
	private WeiZhi[] weizhi = new WeiZhi[9];

	public Shu[] shus = new Shu[9];
	/**
	 * Index of the active Shu, always 0 to 8.
	 */
	public int number = 0;
	/**
	 * Counts next() calls since the last reset; reaching 10 ends the round.
	 */
	public int guanka = 0;

	/**
	 * Set to 1 only when next() launches Tishi; onResume() checks it to reset the round.
	 */
	private int type = 0;
	/**
	 * Counts resets; an ad is shown when it is 0, 3, 6 and so on.
	 */
	private int ifad = 0;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// This must run first, because the camera and RatioResolutionPolicy both take SrceenW and
		// SrceenH.
		set_screen();
		final Camera camera = new Camera(0, 0, SrceenW, SrceenH);
		// 横屏
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						SrceenW, SrceenH), camera);
		// 开启声音
		engineOptions.getAudioOptions().setNeedsMusic(true);
		// Paired with unregisterReceiver in onDestroy().
		registerReceiver(mHomeKeyEventReceiver, new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("dadishu/");
		// All regions share one 1024×2048 atlas, packed by the BlackPawn builder with one pixel of
		// padding around each image.
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 1024, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "bg1.png");
		fanhui0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "fanhui0.png");
		fanhui1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "fanhui1.png");
		qiqiu0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "qiqiu0.png");
		// shu and xing are three frames in one row; chuizi is two frames.
		shu = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas, this, "shu.png", 3, 1);
		jing0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "jing0.png");
		jing1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "jing1.png");
		chuizi = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas, this, "cuizi.png", 2, 1);
		shumu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "shumu.png");
		cao = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, this, "cao.png");
		xing = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas, this, "xing.png", 3, 1);

		try {
			mBitmapTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			mBitmapTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			// A build failure is only logged, and the activity carries on.
			Debug.e(e);
		}

		MusicFactory.setAssetBasePath("dadishump3/");
		// If a file fails to load, its field and every later field stay null, and the later
		// isPlaying() calls on them would throw.
		try {
			dishu = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
					this, "dishu.mp3");
			yinyue = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "yinyue1.mp3");
			error = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
					this, "error.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	/**
	 * Every offset is a design value for a 1280-wide screen scaled by SrceenW/1280, vertical ones
	 * included, so the layout keeps the width's proportions.
	 */
	private void setData() {
		// The bottom band is 40.6% of the width tall, and yy is its top edge. On a 1920×1080
		// screen the scale is 1.5 and y is 779.52, so yy is 300.48; slot 0 is then at (903,
		// 312.48).
		float y = SrceenW * 406 / 1000;
		float yy = SrceenH - y;
		float x[] = new float[9];
		float y1[] = new float[9];
		x[0] = SrceenW / 1280 * 602;
		y1[0] = yy + SrceenW / 1280 * 8;
		x[1] = SrceenW / 1280 * 230;
		y1[1] = yy + SrceenW / 1280 * 51;
		x[2] = SrceenW / 1280 * 428;
		y1[2] = yy + SrceenW / 1280 * 116;
		x[3] = SrceenW / 1280 * 1119;
		y1[3] = yy + SrceenW / 1280 * 117;
		x[4] = SrceenW / 1280 * 771;
		y1[4] = yy + SrceenW / 1280 * 180;
		x[5] = SrceenW / 1280 * 59;
		y1[5] = yy + SrceenW / 1280 * 227;
		x[6] = SrceenW / 1280 * 247;
		y1[6] = yy + SrceenW / 1280 * 287;
		x[7] = SrceenW / 1280 * 991;
		y1[7] = yy + SrceenW / 1280 * 288;
		x[8] = SrceenW / 1280 * 602;
		y1[8] = yy + SrceenW / 1280 * 353;
		for (int i = 0; i < 9; i++) {
			weizhi[i] = new WeiZhi(x[i], y1[i]);
		}

	}

	private void xing() {
		// Spans ten 70-unit items with nine 13-unit gaps and is centred. At width 1280 that is 817
		// wide, starting at x 231.5, y 16.
		float width = SrceenW / 1280 * 70 * 10 + SrceenW / 1280 * 13 * 9;
		float x = (SrceenW - width) / 2;
		float y = SrceenW / 1280 * 16;
		xings = new Xing(x, y, this);
		scene.attachChild(xings);
	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		Background bg = new Background(0.349019608f, 0.839215686f, 1);
		scene.setBackground(bg);

		// AndEngine draws children in attach order. The button, balloon and ground go in first,
		// the Shus above them, then the plants and the Xing row on top.
		back();
		setData();
		// Arrays.asList is backed by weizhi, so the shuffle reorders the array itself before the
		// Shus read their positions.
		Collections.shuffle(Arrays.asList(weizhi));
		shus[0] = new Shu(weizhi[0].x, weizhi[0].y, this);
		scene.attachChild(shus[0]);
		// Only the first Shu is started; the others are started one at a time by next().
		shus[0].run();
		shus[1] = new Shu(weizhi[1].x, weizhi[1].y, this);
		scene.attachChild(shus[1]);
		shus[2] = new Shu(weizhi[2].x, weizhi[2].y, this);
		scene.attachChild(shus[2]);
		shus[3] = new Shu(weizhi[3].x, weizhi[3].y, this);
		scene.attachChild(shus[3]);
		shus[4] = new Shu(weizhi[4].x, weizhi[4].y, this);
		scene.attachChild(shus[4]);
		shus[5] = new Shu(weizhi[5].x, weizhi[5].y, this);
		scene.attachChild(shus[5]);
		shus[6] = new Shu(weizhi[6].x, weizhi[6].y, this);
		scene.attachChild(shus[6]);
		shus[7] = new Shu(weizhi[7].x, weizhi[7].y, this);
		scene.attachChild(shus[7]);
		shus[8] = new Shu(weizhi[8].x, weizhi[8].y, this);
		scene.attachChild(shus[8]);

		caomu();
		xing();
		Music(1);

		return scene;
	}

	/**
	 * Places six shumu sprites and six cao sprites at fixed design offsets below yy, each scaled
	 * to the same width ratio.
	 */
	private void caomu() {
		float y = SrceenW * 406 / 1000;
		float yy = SrceenH - y;
		float SW = SrceenW / 1280 * 65;
		float SH = SrceenW / 1280 * 79;
		float CW = SrceenW / 1280 * 84;
		float CH = SrceenW / 1280 * 51;
		float sx[] = new float[6];
		float sy[] = new float[6];
		float cx[] = new float[6];
		float cy[] = new float[6];
		sx[0] = SrceenW / 1280 * 96;
		sy[0] = yy + SrceenW / 1280 * 88;
		sx[1] = SrceenW / 1280 * 440;
		sy[1] = yy + SrceenW / 1280 * 11;
		sx[2] = SrceenW / 1280 * 922;
		sy[2] = yy + SrceenW / 1280 * 51;
		sx[3] = SrceenW / 1280 * 92;
		sy[3] = yy + SrceenW / 1280 * 391;
		sx[4] = SrceenW / 1280 * 805;
		sy[4] = yy + SrceenW / 1280 * 337;
		sx[5] = SrceenW / 1280 * 1171;
		sy[5] = yy + SrceenW / 1280 * 355;
		for (int i = 0; i < 6; i++) {
			Sprite shumu1 = new Sprite(sx[i], sy[i], shumu,
					this.getVertexBufferObjectManager());
			shumu1.setWidth(SW);
			shumu1.setHeight(SH);
			scene.attachChild(shumu1);
		}
		cx[0] = SrceenW / 1280 * 1022;
		cy[0] = yy + SrceenW / 1280 * 449;
		cx[1] = SrceenW / 1280 * 256;
		cy[1] = yy + SrceenW / 1280 * 183;
		cx[2] = SrceenW / 1280 * 627;
		cy[2] = yy + SrceenW / 1280 * 134;
		cx[3] = SrceenW / 1280 * 964;
		cy[3] = yy + SrceenW / 1280 * 171;
		cx[4] = SrceenW / 1280 * 471;
		cy[4] = yy + SrceenW / 1280 * 297;
		cx[5] = SrceenW / 1280 * 394;
		cy[5] = yy + SrceenW / 1280 * 432;
		for (int i = 0; i < 6; i++) {
			Sprite cao1 = new Sprite(cx[i], cy[i], cao,
					this.getVertexBufferObjectManager());
			cao1.setWidth(CW);
			cao1.setHeight(CH);
			scene.attachChild(cao1);
		}

	}

	/**
	 * Builds the top-left back button, which closes the activity, the balloon and the bottom
	 * ground band.
	 */
	private void back() {
		// 返回
		float width = SrceenW / 1280 * 110;
		float height = SrceenW / 1280 * 109;
		float x = SrceenW / 1280 * 8;
		float y = SrceenW / 1280 * 8;
		fanhui = new ButtonSprite(x, y, fanhui0, fanhui1,
				this.getVertexBufferObjectManager());
		fanhui.setWidth(width);
		fanhui.setHeight(height);
		scene.attachChild(fanhui);
		fanhui.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				finish();
			}
		});
		// Without this, the ButtonSprite would never receive touches or fire its click listener.
		scene.registerTouchArea(fanhui);

		// 底部
		float width0 = SrceenW;
		float height0 = SrceenW * 406 / 1000;
		x = 0;
		float y0 = SrceenH - height0;
		float x1 = SrceenW / 1280 * 1114;
		// The balloon starts 124 units above the band and is 203 tall. The bgs sprite attached
		// after it is drawn over its lower 79 units.
		float y1 = y0 - SrceenW / 1280 * 124;
		float width1 = SrceenW / 1280 * 149;
		float height1 = SrceenW / 1280 * 203;
		Sprite qiqius = new Sprite(x1, y1, qiqiu0,
				this.getVertexBufferObjectManager());
		qiqius.setWidth(width1);
		qiqius.setHeight(height1);
		scene.attachChild(qiqius);

		Sprite bgs = new Sprite(x, y0, bg, this.getVertexBufferObjectManager());
		bgs.setWidth(width0);
		bgs.setHeight(height0);
		scene.attachChild(bgs);

	}

	/**
	 * j is passed through, but chuizi() does not read it.
	 */
	public void daji(float j) {
		chuizi(j);
	}

	private void chuizi(float j) {
		// The hammer is placed over whichever Shu is active, at 3 units right and 65 units above
		// it.
		float x = shus[number].getX() + SrceenW / 1280 * 3;
		float y = shus[number].getY() - SrceenW / 1280 * 65;
		float width = SrceenW / 1280 * 141;
		float height = SrceenW / 1280 * 120;
		// A new sprite is created and attached on every hit.
		chuizis = new AnimatedSprite(x, y, chuizi,
				this.getVertexBufferObjectManager());
		chuizis.setWidth(width);
		chuizis.setHeight(height);
		scene.attachChild(chuizis);

		// Two frames at 400 ms each, played once.
		chuizis.animate(400, false, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(
					AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				shengyin();
			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {

			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFinished(
					AnimatedSprite pAnimatedSprite) {
				// number is read when the animation ends, so if next() runs during the 800 ms, the
				// new Shu gets state 3.
				shus[number].setState(3);
			}
		});

	}

	/**
	 * Rewinds and replays the hit sound if it is still playing, so quick hits each restart it.
	 */
	private void shengyin() {
		if (dishu.isPlaying()) {
			dishu.pause();
			dishu.seekTo(1);
		}
		dishu.play();
	}

	/**
	 * The sprite is hidden but stays attached to the scene. Calling this twice without a hit in
	 * between throws, because chuizis is already null.
	 */
	public void colseChuizi() {
		chuizis.setVisible(false);
		chuizis = null;
	}

	public void next() {
		guanka++;
		if (guanka < 10) {

			// Wraps from 8 back to 0, so the Shus take turns in slot order.
			if (number < 8) {
				number++;
				shus[number].run();
			} else {
				number = 0;
				shus[number].run();
			}
		} else {
			// On the tenth call, guanka is 10 here.
			Music(0);
			Intent intent = new Intent();
			intent.setClass(DadishuActivity.this, Tishi.class);
			startActivity(intent);
			type = 1;
		}

	}

	/**
	 * Stops the looping music by pausing and rewinding to 1 ms. With i == 1 it then plays again
	 * from that point in a loop; any other value leaves it stopped.
	 */
	private void Music(int i) {
		if (yinyue.isPlaying()) {
			yinyue.pause();
			yinyue.seekTo(1);
		}
		if (i == 1) {
			yinyue.play();
			yinyue.setLooping(true);
		}

	}

	private void set_screen() {
		// 获取到屏幕对象
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// 关联屏幕属性对象
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Both sizes are raw pixel counts, and every layout offset scales from the width.
		SrceenW = displaymetrics.widthPixels;
		SrceenH = displaymetrics.heightPixels;
	}

	/**
	 * Stops the music and closes the activity when the system reports the reason "homekey"; other
	 * reasons are ignored.
	 */
	private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
		String SYSTEM_REASON = "reason";
		String SYSTEM_HOME_KEY = "homekey";// home key
		String SYSTEM_HOME_KEY_LONG = "recentapps";// long home key

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					Music(0);
					finish();
				}
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// type is 1 only after Tishi was started, so ordinary resumes do nothing here.
		if (type == 1) {
			type = 0;
			// The reset changes the scene on the UI thread, so it holds the engine lock.
			mEngine.getEngineLock().lock();
			chongxin();
			mEngine.getEngineLock().unlock();
			Music(1);
			ad();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mHomeKeyEventReceiver);
	}

	/**
	 * Starts the round again with the same shuffled positions, since weizhi is not reshuffled.
	 */
	private void chongxin() {
		guanka = 0;
		number = 0;
		xings.again();
		shus[number].run();
	}

	/**
	 * For example, ifad 0 shows an ad, 1 and 2 skip, and 3 shows again.
	 */
	private void ad() {
		if (ifad % 3 == 0) {
			showAd();
		}
		ifad++;

	}

	private void showAd() {
		// The first call only creates the interstitial, attaches a listener whose callbacks are
		// all empty and calls closeAds(). Only later calls reach showAds().
		if (null == qhAdView) {
			qhAdView = Qhad.showInterstitial(DadishuActivity.this,
					"YOUR_QHAD_AD_SPACE_ID", false);
			// 设置ad监听
			qhAdView.setAdEventListener(new IQhAdEventListener() {

				@Override
				public void onAdviewRendered() {

				}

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
				public void onAdviewDestroyed() {

				}

				@Override
				public void onAdviewClosed() {

				}

				@Override
				public void onAdviewClicked() {

				}
			});
			qhAdView.closeAds();

		} else {
			qhAdView.showAds(DadishuActivity.this); // 手动展示广告
		}
	}
}
