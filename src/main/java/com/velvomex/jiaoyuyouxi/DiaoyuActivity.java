/*
 * Runs an AndEngine game screen sized to the device display, with one texture atlas and three
 * music tracks loaded up front. The scene holds a sprite that crosses the top of the screen, a
 * background strip, animated fish, a header fish built from the shuffled first entries of fishdata
 * and fishnum, and a home button. The setup methods share the scene, the scaled screen size and
 * the heights set by backgd, so they must run in the order onCreateScene calls them. addall pauses
 * the music and opens Tishi. When this activity resumes with type 1, chongfu rebuilds the fish for
 * a new round and ad may show an interstitial.
 */
package com.velvomex.jiaoyuyouxi;

import android.content.Intent;
import android.util.DisplayMetrics;

import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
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
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;

public class DiaoyuActivity extends SimpleLayoutGameActivity {

	public Scene scene;
	/**
	 * Defaults to 1280x720, but set_screen overwrites both with the display's pixel size before
	 * the camera is built; layout multiplies design-pixel values by SrceenW / 1280, so on a
	 * 1920-wide display 98 becomes 147.
	 */
	public float SrceenW = 1280, SrceenH = 720;
	public Music beijing;
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas1;
	private ITextureRegion qiqiu;
	private TiledTextureRegion fish, fish1, fish2, fish3, fish4, fish5, fish6, fish7,
			fish8, fish9, fish10, fish11;

	AnimatedSprite fishsprite, fishs1;
	private ITextureRegion bg, chuan, shu, bleft, bright;
	private Sprite bgs, chuans, shus, blefts, brights;
	public ITextureRegion home0, home1;
	private ButtonSprite home, zanting;

	/**
	 * Set by backgd: bottomheight is the background strip's height and headheight the space above
	 * it; haiyang reads bottomheight, so backgd must run first.
	 */
	public float headheight, bottomheight;
	public FishNum[] fishnum;
	public FishData[] fishdata;
	/**
	 * Nine slots: 0, 1 and 8 hold fixed fish and 2 to 6 the shuffled fishdata entries 1 to 5;
	 * fish() never fills slot 7, so it stays null and removeSprite skips it.
	 */
	public RunFish[] runfish = new RunFish[9];
	public ClickFish clickfish1, clickfish2;
	public HeaderFish headerfish;
	private ITextureRegion yun1, yun2;
	private Sprite yuns1, yuns2;
	public ITextureRegion num3, num4, num5, num6, num7, num8;
	public Music ok, error, yu, fyin;
	/**
	 * 1 after addall opened Tishi, so onResume starts a new round; 2 makes onResume only restart
	 * the music; 0 means nothing pending.
	 */
	public int type = 0;
	/**
	 * Counts calls to ad() so that only every third one shows an ad.
	 */
	private int ifad = 0;
	private IQhInterstitialAd qhAdView;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Must run first: the camera and ratio policy below take the display size it stores.
		set_screen();
		Camera camera = new Camera(0, 0, SrceenW, SrceenH);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						SrceenW, SrceenH), camera);
		// Needed so MusicFactory can create the Music objects in onCreateResources.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// Each region below is only reserved in the buildable atlas; build() packs the images, so
		// every region must be created before that call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("diaoyu/");
		mBitmapTextureAtlas1 = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 1024, 2048,
				TextureOptions.BILINEAR);
		qiqiu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "qiqiu.png");
		bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "bg1.png");
		bleft = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "bleft.png");
		bright = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "bright.png");
		shu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "shu.png");

		chuan = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "chuan.png");

		// Each fish image is split into two columns by one row, giving two animation frames.
		fish1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas1, this, "fish1.png", 2, 1);
		fish2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas1, this, "fish2.png", 2, 1);
		fish3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas1, this, "fish3.png", 2, 1);
		fish4 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas1, this, "fish4.png", 2, 1);
		fish5 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas1, this, "fish5.png", 2, 1);
		fish6 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas1, this, "fish6.png", 2, 1);
		fish7 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas1, this, "fish7.png", 2, 1);
		fish8 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas1, this, "fish8.png", 2, 1);
		fish9 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapTextureAtlas1, this, "fish9.png", 2, 1);

		num3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "x3.png");
		num4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "x4.png");
		num5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "x5.png");
		num6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "x6.png");
		num7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "x7.png");
		num8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "x8.png");
		home0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "gb0.png");
		home1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, this, "gb1.png");
		try {

			// If the images do not fit in 1024x2048 the builder throws, the error is only logged,
			// and load() is skipped.
			this.mBitmapTextureAtlas1
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.mBitmapTextureAtlas1.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		MusicFactory.setAssetBasePath("diaoyump3/");
		// A failed asset load is only logged and the fields after it stay null, which is why
		// beijing is null-checked wherever it is used.
		try {
			beijing = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "beijing.mp3");
			ok = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "ok.mp3");
			error = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "error.mp3");
		} catch (IOException e) {
			Debug.e(e);
		}

	}

	@Override
	protected Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		Background bg = new Background(214f / 255f, 240f / 255f, 248f / 255f);
		scene.setBackground(bg);
		// Both sides scale with screen width only, keeping the aspect ratio; at width 1280 the
		// sprite is 98x131.
		float widths = 98 * SrceenW / 1280;
		float heights = 131 * SrceenW / 1280;
		Sprite qiqius = new Sprite(0, 0, qiqiu, this.getVertexBufferObjectManager());
		qiqius.setWidth(widths);
		qiqius.setHeight(heights);
		scene.attachChild(qiqius);
		// Moves from just off the left edge to the right edge at y 20 over 9 seconds, then
		// restarts from the left.
		qiqius.registerEntityModifier(new LoopEntityModifier(// 循环播放
				new SequenceEntityModifier(
						new MoveModifier(9, -widths, SrceenW, 20,
								20))));

		// Order matters: fishnum and fishdata shuffle the arrays whose index 0 headerfish and fish
		// read, backgd sets bottomheight for haiyang, and haiyang's sprites are attached after the
		// fish so they draw over them.
		fishnum();
		fishdata();
		backgd();
		headerfish();
		fish();
		haiyang();
		home();

		if (beijing != null) {
			beijing.play();
			beijing.setLooping(true);
		}
		return scene;
	}

	private void haiyang() {

		// The left and right pieces are anchored to the bottom corners, sized from width ratios.
		float width = 441 * SrceenW / 1280;
		float height = 288 * SrceenW / 1280;
		float x = 0;
		float y = SrceenH - height;
		blefts = new Sprite(x, y, bleft, this.getVertexBufferObjectManager());
		blefts.setWidth(width);
		blefts.setHeight(height);
		scene.attachChild(blefts);

		width = 616 * SrceenW / 1280;
		height = 237 * SrceenW / 1280;
		x = SrceenW - width;
		y = SrceenH - height;

		brights = new Sprite(x, y, bright, this.getVertexBufferObjectManager());
		brights.setWidth(width);
		brights.setHeight(height);
		scene.attachChild(brights);

		width = 260 * SrceenW / 1280;
		height = 228 * SrceenW / 1280;
		x = 5;
		// Placed relative to the top of the background strip; on 1280x720 with bottomheight
		// 463.36, y = 720 - 463.36 + 57 - 228 = 85.64.
		y = SrceenH - bottomheight + 57 * SrceenW / 1280 - height;
		shus = new Sprite(x, y, shu, this.getVertexBufferObjectManager());
		shus.setWidth(width);
		shus.setHeight(height);
		scene.attachChild(shus);

		width = 187 * SrceenW / 1280;
		height = 225 * SrceenW / 1280;
		x = SrceenW - width - 88 * SrceenW / 1280;
		y = SrceenH - bottomheight + 142 * SrceenW / 1280 - height;
		chuans = new Sprite(x, y, chuan, this.getVertexBufferObjectManager());
		chuans.setWidth(width);
		chuans.setHeight(height);
		scene.attachChild(chuans);
		// The first step jumps 30 pixels right of x, then the sprite swings 90 pixels left and
		// back, 2 seconds each way, forever.
		chuans.registerEntityModifier(new LoopEntityModifier(// 循环播放
				new SequenceEntityModifier(new MoveModifier(2, x + 30.0f, x - 60.0f, y,
						y), new MoveModifier(2, x - 60.0f, x + 30.0f, y, y))));

	}

	private void home() {
		float width = 110 * SrceenW / 1280;
		float height = 109 * SrceenW / 1280;
		float x = 8 * SrceenW / 1280;
		float y = 8 * SrceenW / 1280;
		home = new ButtonSprite(x, y, home0, home1,
				this.getVertexBufferObjectManager());
		home.setWidth(width);
		home.setHeight(height);
		scene.attachChild(home);
		// Closing the activity is the button's only action; registerTouchArea is needed for it to
		// receive touches.
		home.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				DiaoyuActivity.this.finish();
			}
		});
		scene.registerTouchArea(home);
	}

	/**
	 * Setting type to 1 tells onResume to start a new round when this activity comes back from
	 * Tishi.
	 */
	public void addall() {
		if (beijing != null) {
			beijing.pause();
		}
		Intent intent = new Intent();
		intent.setClass(this, Tishi.class);
		startActivity(intent);
		type = 1;
	}

	/**
	 * clearTouchAreas drops every area, including the home button's, so home is registered again
	 * at the end; backgd and haiyang are not rerun because their sprites stay attached.
	 */
	public void chongfu() {
		if (beijing != null) {
			beijing.play();
			beijing.setLooping(true);
		}

		removefish();
		removeHeader();
		scene.clearTouchAreas();
		fishnum();
		fishdata();
		headerfish();
		fish();
		scene.registerTouchArea(home);

	}

	/**
	 * The six counts are created once and reshuffled on each call; Arrays.asList is backed by the
	 * array, so shuffling the list reorders fishnum itself and changes which count sits at index
	 * 0.
	 */
	private void fishnum() {
		if (fishnum == null) {
			fishnum = new FishNum[6];
			fishnum[0] = new FishNum(3);
			fishnum[1] = new FishNum(4);
			fishnum[2] = new FishNum(5);
			fishnum[3] = new FishNum(6);
			fishnum[4] = new FishNum(7);
			fishnum[5] = new FishNum(8);
		}
		List<FishNum> list = Arrays.asList(fishnum);
		Collections.shuffle(list);
	}

	/**
	 * Same pattern as fishnum: the fish1, 2, 4, 5, 6 and 8 textures are wrapped once, then
	 * shuffled in place, so fishdata[0] picks this round's header and click fish.
	 */
	private void fishdata() {
		if (fishdata == null) {
			fishdata = new FishData[6];
			fishdata[0] = new FishData(fish1);
			fishdata[1] = new FishData(fish2);
			fishdata[2] = new FishData(fish4);
			fishdata[3] = new FishData(fish5);
			fishdata[4] = new FishData(fish6);
			fishdata[5] = new FishData(fish8);
		}
		List<FishData> list = Arrays.asList(fishdata);
		Collections.shuffle(list);
	}

	private void fish() {
		runfish[0] = new RunFish(this, fish3, 4);
		runfish[0].add();

		runfish[1] = new RunFish(this, fish7, 5);
		runfish[1].add();

		// Index 0 becomes two ClickFish with the header fish's texture; indexes 1 to 5 fill
		// runfish[2] to runfish[6].
		for (int i = 0; i < fishdata.length; i++) {
			if (i == 0) {
				clickfish1 = new ClickFish(this, fishdata[i].fishti);
				clickfish1.add();
				clickfish2 = new ClickFish(this, fishdata[i].fishti);
				clickfish2.add();
			} else {
				runfish[i + 1] = new RunFish(this, fishdata[i].fishti);
				runfish[i + 1].add();
			}

		}

		runfish[8] = new RunFish(this, fish9, 1);
		runfish[8].add();

	}

	/**
	 * Null entries are passed on as they are, because removeSprite returns false for them.
	 */
	private void removefish() {
		for (int i = 0; i < runfish.length; i++) {
			removeSprite(runfish[i]);
		}
		removeSprite(clickfish1);
		removeSprite(clickfish2);

	}

	private void backgd() {
		float width = SrceenW;
		// Full width and 36.2% of the width tall, aligned to the bottom; on 1280x720 it is 463.36
		// high, starting at y 256.64.
		float height = 362 * SrceenW / 1000;
		float x = 0;
		float y = SrceenH - height;
		bgs = new Sprite(x, y, bg, this.getVertexBufferObjectManager());
		bgs.setWidth(width);
		bgs.setHeight(height);
		scene.attachChild(bgs);

		headheight = SrceenH - height;
		bottomheight = height;

	}

	// 第一个
	private void headerfish() {
		float X = 362 * SrceenW / 1280;
		// Pairs the shuffled first texture with the shuffled first count.
		headerfish = new HeaderFish(this, fishdata[0].fishti,
				fishnum[0].number);
		headerfish.setX(X);
		scene.attachChild(headerfish);
	}

	// 第一个出去
	private void removeHeader() {
		removeSprite(headerfish);
	}

	class FishData {
		public TiledTextureRegion fishti;
		public Music music;

		public FishData(TiledTextureRegion s) {
			this.fishti = s;
		}
	}

	class FishNum {
		public int number;

		public FishNum(int number) {
			this.number = number;
		}
	}

	/**
	 * Moves from (XS, YS) to (XE, YE) over M seconds while alpha fades from 1 to 0.3 over AE
	 * seconds; the two run in parallel, so each loop lasts the longer of M and AE.
	 */
	public LoopEntityModifier loop(float M, float XS, float XE, float YS,
			float YE, float AE) {
		return new LoopEntityModifier(// 循环播放
				new ParallelEntityModifier(new MoveModifier(M, XS, XE, YS, YE),
						new AlphaModifier(AE, 1.0f, 0.3f)));
	}

	private void set_screen() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		SrceenW = displaymetrics.widthPixels;
		SrceenH = displaymetrics.heightPixels;
	}

	/**
	 * Detaches and disposes under the engine lock so the update thread does not touch the entity
	 * midway; does nothing and returns false for null.
	 */
	boolean removeSprite(Entity s) {
		if (s == null) {
			return false;
		}
		final Engine.EngineLock engineLock = mEngine.getEngineLock();
		engineLock.lock();
		scene.detachChild(s);
		s.dispose();
		engineLock.unlock();
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (type == 1) {
			type = 0;
			// The new round changes the scene on the UI thread, so it holds the engine lock.
			mEngine.getEngineLock().lock();
			chongfu();
			mEngine.getEngineLock().unlock();
			ad();

			if (beijing != null) {
				beijing.play();
				beijing.setLooping(true);
			}
		} else if (type == 2) {
			type = 0;
			if (beijing != null) {
				beijing.play();
				beijing.setLooping(true);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (beijing != null) {
			beijing.pause();
		}
	}

	@Override
	protected int getLayoutID() {
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game;
	}

	private void ad() {
		// ifad starts at 0, so showAd runs on calls 1, 4, 7 and so on.
		if (ifad % 3 == 0) {
			showAd();
		}
		ifad++;
	}

	private void showAd() {
		// The first call creates the interstitial, attaches a listener whose callbacks do nothing
		// and calls closeAds; later calls reuse the same object through showAds.
		if (qhAdView == null) {
			qhAdView = Qhad.showInterstitial(this, "YOUR_AD_SPACE_ID", false);
			// 设置广告状态监听
			qhAdView.setAdEventListener(new IQhAdEventListener() {
				@Override
				public void onAdviewIntoLandpage() {
					// 广告打开（显示广告详情页）事件通知
				}

				@Override
				public void onAdviewDismissedLandpage() {
					// 广告关闭事件通知
				}

				@Override
				public void onAdviewClosed() {
					// 广告位关闭事件通知
				}

				@Override
				public void onAdviewGotAdSucceed() {
					// 广告获取成功
				}

				@Override
				public void onAdviewGotAdFail() {
					// 广告内容获取失败
				}

				@Override
				public void onAdviewDestroyed() {
					// 广告位资源释放事件通知
				}

				@Override
				public void onAdviewClicked() {
					// 广告点击事件通知
				}

				@Override
				public void onAdviewRendered() {
					// 广告展现时通知
				}
			});
			qhAdView.closeAds();
		} else {
			qhAdView.showAds(this);
		}

	}
}
