/*
 * Runs a landscape quiz between two planes. Each round shuffles the fixed question table and shows
 * an image with two number buttons built from shus[0]. A tap on the button whose number equals
 * shus[0].daan fires a bullet from the left plane at the right one; any other tap fires from right
 * to left. When the bullet's one-second move ends, the target FeiJi's baoZha() runs, the round's
 * sprites are removed and center() builds the next round. center() opens Tishi or Tishis when a
 * plane's gNum() returns 3, and coming back to the activity rebuilds the round and may show an
 * interstitial ad.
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
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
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
import org.andengine.util.modifier.IModifier;

public class FeijiActivity extends SimpleBaseGameActivity{

	private long exitTime = 0;
	/**
	 * Design size is 1280x720. set_screen() replaces both values with the real display pixels
	 * before the camera is built, and every layout value below is a 1280-wide measure scaled by
	 * SrceenW / 1280, heights included.
	 */
	public float SrceenW = 1280, SrceenH = 720;

	/**
	 * Outcome of the last tap: 0 before any tap, 1 when the answer matched (left fires at right),
	 * 2 when it did not (right fires at left). zidan's end callback reads it to pick which plane
	 * takes the hit.
	 */
	private int type = 0;

	public ShuiGuo shuiguo;
	class Shui {
		public ITextureRegion name;

		public Shui(ITextureRegion name) {
			this.name = name;
		}
	}

	/**
	 * Five image wrappers filled by setData(); center() shuffles this array in place every round.
	 */
	public Shui[] shuis = new Shui[5];

	/**
	 * One question: daan is the correct answer, and num1/num2 are the digits on the left and right
	 * buttons. They are used as indexes into Nums, so they must stay in 0..9.
	 */
	class Shu {
		public int daan, num1, num2;

		public Shu(int daan, int num1, int num2) {
			this.daan = daan;
			this.num1 = num1;
			this.num2 = num2;
		}
	}

	/**
	 * Seven fixed questions. After each shuffle only shus[0] is used, so questions come up in
	 * random order with repeats. In every entry daan equals num1 or num2, so exactly one button is
	 * right.
	 */
	public Shu[] shus = new Shu[7];

	public ButtonSprite bleft, bright;

	/**
	 * Nums[d] is loaded from b<d>.png, so a question digit maps straight to its button image.
	 */
	public ITextureRegion[] Nums = new ITextureRegion[10];

	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	private ITextureRegion home0, home1;
	public TiledTextureRegion feiji0, feiji1;
	private ITextureRegion zidan;
	public ITextureRegion kuang;
	public ITextureRegion boluo, caomei, pingguo, putao, xigua;
	public ITextureRegion b0, b1, b2, b3, b4, b5,
			b6, b7, b8, b9;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Must run first: the camera and resolution policy read SrceenW/SrceenH, which hold the
		// 1280x720 defaults until this call.
		set_screen();
		final Camera camera = new Camera(0, 0, SrceenW, SrceenH);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						SrceenW, SrceenH), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		// Registered here and unregistered in onDestroy().
		this.registerReceiver(this.mHomeKeyEventReceiver, new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		return engineOptions;

	}

	/**
	 * Finishes the activity when a close-dialogs broadcast carries a "reason" extra of "homekey".
	 * TextUtils.equals tolerates a missing extra, and other reasons such as "recentapps" are
	 * ignored.
	 */
	private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
		String SYSTEM_REASON = "reason";
		String SYSTEM_HOME_KEY = "homekey";
		String SYSTEM_HOME_KEY_LONG = "recentapps";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					finish();
				}
			}
		}
	};

	/**
	 * Relies on onCreateResources() having loaded boluo..xigua, which holds because
	 * onCreateScene() calls this later. Refilling the arrays also undoes any earlier shuffle.
	 */
	private void setData() {
		shuis[0] = new Shui(boluo);
		shuis[1] = new Shui(caomei);
		shuis[2] = new Shui(pingguo);
		shuis[3] = new Shui(putao);
		shuis[4] = new Shui(xigua);

		shus[0] = new Shu(9, 9, 7);
		shus[1] = new Shu(7, 8, 7);
		shus[2] = new Shu(8, 7, 8);
		shus[3] = new Shu(6, 6, 5);
		shus[4] = new Shu(4, 6, 4);
		shus[5] = new Shu(5, 5, 6);
		shus[6] = new Shu(3, 5, 3);
	}

	@Override
	protected void onCreateResources() {
		// Must be set before the createFromAsset calls, which resolve file names under feiji/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("feiji/");
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR);

		home0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "home0.png");
		home1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "home1.png");

		// Each plane image is split into 2 columns by 1 row, giving two tiles.
		feiji0 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas, this, "feiji0.png", 2, 1);
		feiji1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas, this, "feiji1.png", 2, 1);
		zidan = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "zidan.png");
		kuang = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "kuang.png");

		boluo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "boluo.png");
		pingguo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "pingguo.png");
		caomei = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "caomei.png");
		putao = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "putao.png");
		xigua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "xigua.png");

		Nums[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b0.png");
		Nums[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b1.png");
		Nums[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b2.png");
		Nums[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b3.png");
		Nums[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b4.png");
		Nums[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b5.png");
		Nums[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b6.png");
		Nums[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b7.png");
		Nums[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b8.png");
		Nums[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "b9.png");

		try {
			// Packs every region added above into the 1024x2048 atlas with 1 pixel of padding
			// around each; a packing failure is only logged.
			this.mBitmapTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.mBitmapTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		MusicFactory.setAssetBasePath("feijimp3/");
		try {
			// All five clips come from feijimp3/ through the engine's music manager, which needs
			// music enabled in the audio options set in onCreateEngineOptions().
			wenti = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "wenti.mp3");
			baozha = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "baozha.mp3");
			kaipao = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "kaipao.mp3");
			zhenbang = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "zhenbang.mp3");
			shibai = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "shibai.mp3");

		} catch (IOException e) {
			Debug.e(e);
		}
	}

	@Override
	protected Scene onCreateScene() {
		// The arrays must be filled before content() reaches center(), which shuffles them and
		// reads shus[0].
		setData();
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		Background bg = new Background(0, 0.8f, 0.8f);
		scene.setBackground(bg);
		back();
		content();
		return scene;
	}

	private void content() {
		lefts = new FeiJi(0, 0, feiji0, this);
		final float thisx = SrceenW * 17 / 1280;
		// Centres a column of four rows with three gaps of ju vertically. For example, with height
		// 100 and ju 20 on a 720-pixel screen: (720 - 460) / 2 = 130.
		final float thisy = (SrceenH - (lefts.height * 4 + lefts.ju * 3))
				/ 2;
		lefts.setX(thisx);
		lefts.setY(thisy);
		scene.attachChild(lefts);

		rights = new FeiJi(0, 0, feiji1, this);
		// Mirrors the left margin: 17 design pixels in from the right edge.
		final float thisx2 = SrceenW - rights.width - SrceenW * 17f / 1280;
		final float thisy2 = (SrceenH - (rights.height * 4 + rights.ju * 3))
				/ 2;
		rights.setX(thisx2);
		rights.setY(thisy2);
		scene.attachChild(rights);

	
		// Both planes must exist first, because center() reads them for its win check.
		center();

	}

	private Sprite zidans;
	private Music wenti, baozha, kaipao, zhenbang, shibai;
	public Scene scene;
	private FeiJi lefts, rights;
	private IQhInterstitialAd qhAdView;

	/**
	 * Builds one round and decides whether the match is over. Shuffling the Arrays.asList views
	 * reorders the backing arrays, so shus[0] becomes this round's question. The win check runs
	 * after the new buttons are drawn: rights at 3 opens Tishi with zhenbang, lefts at 3 opens
	 * Tishis with shibai, and otherwise wenti plays again.
	 */
	public void center() {
		Collections.shuffle(Arrays.asList(shuis));
		Collections.shuffle(Arrays.asList(shus));

		shuiguo = new ShuiGuo(0, 0, this);
		// Both sizes scale by width. On a 1920-wide screen the image box is 849 by 637.5, centred
		// horizontally and 105 pixels down.
		final float width = 566 * SrceenW / 1280;
		final float height = 425 * SrceenW / 1280;
		final float x = (SrceenW - width) / 2;
		final float y = 70 * SrceenW / 1280;
		shuiguo.setX(x);
		shuiguo.setY(y);
		scene.attachChild(shuiguo);


		final float width1 = 141 * SrceenW / 1280;
		final float height1 = 136 * SrceenW / 1280;
		// Centres two 141-wide buttons with a 40 gap. At 1280 wide, x1 = (1280 - 282 - 40) / 2 =
		// 479 and x2 = 479 + 141 + 40 = 660.
		final float x1 = (SrceenW - 2 * width1 - 40 * SrceenW / 1280) / 2;
		final float y1 = y + height + 30 * SrceenW / 1280;
		bleft = new ButtonSprite(x1, y1, Nums[shus[0].num1], Nums[shus[0].num1],
				this.getVertexBufferObjectManager());
		bleft.setWidth(width1);
		bleft.setHeight(height1);
		scene.attachChild(bleft);
		bleft.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(final ButtonSprite pButtonSprite,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// suo blocks further taps while a bullet is in flight; again() clears it once the
				// next round's buttons exist.
				if (suo == 0) {
					suo = 1;
					duicuo(shus[0].num1);
				}
			}
		});
		scene.registerTouchArea(bleft);

		final float x2 = x1 + width1 + 40 * SrceenW / 1280;
		final float y2 = y1;
		bright = new ButtonSprite(x2, y2, Nums[shus[0].num2],
				Nums[shus[0].num2], this.getVertexBufferObjectManager());
		bright.setWidth(width1);
		bright.setHeight(height1);
		scene.attachChild(bright);
		bright.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(final ButtonSprite pButtonSprite,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (suo == 0) {
					suo = 1;
					duicuo(shus[0].num2);
				}
			}
		});
		scene.registerTouchArea(bright);
		// If a clip is still playing, pause and seekTo(1) rewind it so the next play() starts from
		// the beginning. The same pattern guards every clip below.
		if(wenti.isPlaying()){
			wenti.pause();
			wenti.seekTo(1);
		}
		
		if (rights.gNum() == 3) {
			jump(0);
			if(zhenbang.isPlaying()){
				zhenbang.pause();
				zhenbang.seekTo(1);
			}
			zhenbang.play();
		}else if(lefts.gNum() == 3){
			jump(1);
			if(shibai.isPlaying()){
				shibai.pause();
				shibai.seekTo(1);
			}
			shibai.play();
		}else{
			wenti.play();
		}
	}

	/**
	 * Example: with shus[0] = (9, 9, 7), tapping the left button passes 9, matches daan and sets
	 * type 1; tapping the right button passes 7 and sets type 2.
	 */
	private void duicuo(int num) {
		if (num == shus[0].daan) {
			type = 1;
			kaipao();
		} else {
			type = 2;
			kaipao();
		}
	}

	/**
	 * The shot leaves the shooter's inner edge (right edge of lefts, left edge of rights) and aims
	 * at the target's inner edge. Each y is the middle of row getNum(); for example, num 2 with
	 * height 100 and ju 20 gives getY() + 200 + 40 + 50.
	 */
	private void kaipao() {
		if (type == 1) {
			int num = lefts.getNum();
			float x1 = lefts.getX() + lefts.width;
			float y1 = lefts.getY() + lefts.height * num + lefts.ju * num
					+ lefts.height / 2;

			num = rights.getNum();
			float x2 = rights.getX();
			float y2 = rights.getY() + rights.height * num + rights.ju
					* num + rights.height / 2;

			zidan(x1, x2, y1, y2);
		} else if (type == 2) {
			int num = rights.getNum();
			float x1 = rights.getX();
			float y1 = rights.getY() + rights.height * num + rights.ju
					* num + rights.height / 2;
			num = lefts.getNum();
			float x2 = lefts.getX() + lefts.width;
			float y2 = lefts.getY() + lefts.height * num + lefts.ju * num
					+ lefts.height / 2;
			zidan(x1, x2, y1, y2);

		}
	}


	/**
	 * state is set before the result screen starts, so onResume() rebuilds the round when the user
	 * comes back. Index 0 picks Tishi; anything else picks Tishis.
	 */
	private void jump(int index) {
		state = 1;
		Intent i = new Intent();
		if (index == 0) {
			i.setClass(FeijiActivity.this, Tishi.class);
		} else {
			i.setClass(FeijiActivity.this, Tishis.class);
		}
		i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		startActivity(i);
	}
	/**
	 * Takes the two x values first, then the two y values, and passes them to MoveModifier in that
	 * order. Each shot creates a new sprite stored in zidans, which shanchu() removes when the
	 * move ends.
	 */
	private void zidan(float x1, float x2, float y1, float y2) {
		final float width1 = 24 * SrceenW / 1280;
		final float height1 = 23 * SrceenW / 1280;
		zidans = new Sprite(0, 0, zidan, this.getVertexBufferObjectManager());
		zidans.setWidth(width1);
		zidans.setHeight(height1);
		scene.attachChild(zidans);
		// Starting the 1-second move plays kaipao. Finishing it hits the plane chosen by type,
		// clears the bullet, starts the next round and plays baozha.
		zidans.registerEntityModifier(new MoveModifier(1.0f, x1, x2, y1, y2,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						if (type == 1) {
							rights.baoZha();
							shanchu();
							again();
						} else if (type == 2) {
							lefts.baoZha();
							shanchu();
							again();
						}
						if(baozha.isPlaying()){
							baozha.pause();
							baozha.seekTo(1);
						}
						baozha.play();
					}

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						if(kaipao.isPlaying()){
							kaipao.pause();
							kaipao.seekTo(1);
						}
						kaipao.play();
					}
				}));
	}

	/**
	 * Touch areas are unregistered before the buttons are disposed, so a late tap cannot reach
	 * them. suo is cleared last, after center() has built the new buttons.
	 */
	private void again() {
		scene.unregisterTouchArea(bleft);
		scene.unregisterTouchArea(bright);
		removeSprite(bleft);
		removeSprite(bright);
		removeSprite(shuiguo);
		center();
		suo = 0;
	}

	private void shanchu() {
		removeSprite(zidans);
	}

	/**
	 * Detach and dispose run under the engine lock so the update thread cannot touch the entity
	 * mid-removal. A null argument does nothing and returns false.
	 */
	boolean removeSprite(final ShuiGuo s) {
		if (s == null) {
			return false;
		}
		Engine.EngineLock engineLock = this.mEngine.getEngineLock();
		engineLock.lock();
		scene.detachChild(s);
		s.dispose();
		engineLock.unlock();
		return true;
	}
	/**
	 * Same steps as the ShuiGuo overload, used for the buttons and the bullet.
	 */
	boolean removeSprite(final Sprite s) {
		if (s == null) {
			return false;
		}
		Engine.EngineLock engineLock = this.mEngine.getEngineLock();
		engineLock.lock();
		scene.detachChild(s);
		s.dispose();
		engineLock.unlock();
		return true;
	}

	/**
	 * Home button at the top-left, 8 design pixels in from each edge; tapping it finishes the
	 * activity.
	 */
	private void back() {
		final float width = 110 * SrceenW / 1280;
		final float height = 109 * SrceenW / 1280;
		final float x = SrceenW * 8 / 1280;
		final float y = SrceenW * 8 / 1280;
		fanhui = new ButtonSprite(x, y, home0, home1,
				this.getVertexBufferObjectManager());
		fanhui.setWidth(width);
		fanhui.setHeight(height);
		scene.attachChild(fanhui);
		fanhui.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(final ButtonSprite pButtonSprite,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				finish();
			}
		});
		scene.registerTouchArea(fanhui);
	}

	private ButtonSprite fanhui;

	private void set_screen() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Pixel size of the default display as reported at this moment.
		SrceenW = dm.widthPixels;
		SrceenH = dm.heightPixels;
	}

	/**
	 * Tap lock: 0 accepts a button tap; 1 ignores taps until again() finishes.
	 */
	private int suo = 0;

 

	

	/**
	 * Set to 1 by jump() and cleared once onResume() has rebuilt the round.
	 */
	private int state = 0;


	@Override
	protected void onResume() {
		super.onResume();
		if (state == 1) {
			// The rebuild changes the scene on the UI thread, so it holds the engine lock.
			mEngine.getEngineLock().lock();
			// setType() runs on both planes before again(), so center()'s gNum() check comes after
			// it.
			lefts.setType();
			rights.setType();
			again();
			state = 0;
			mEngine.getEngineLock().unlock();
			// Runs outside the lock, after the round is rebuilt.
			ad();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mHomeKeyEventReceiver);
	}

	/**
	 * Counts returns from a result screen. ad() shows on counts 0, 3, 6 and so on, which is the
	 * first, fourth, seventh return.
	 */
	private int ifad = 0;
	private void ad() {
		if (ifad % 3 == 0) {
			showAd();
		}
		ifad++;
	}

	private void showAd() {
		// The first call creates the interstitial with Qhad.showInterstitial, attaches a listener
		// whose callbacks do nothing, and calls closeAds(). Later calls reuse the stored object
		// and call showAds().
		if (qhAdView == null) {
			qhAdView = Qhad.showInterstitial(this, "YOUR_AD_SPACE_ID", false);
			qhAdView.setAdEventListener(new IQhAdEventListener() {

				@Override
				public void onAdviewRendered() {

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

				@Override
				public void onAdviewIntoLandpage() {

				}
			});
			qhAdView.closeAds();
		} else {
			qhAdView.showAds(this);
		}
	}
}
