/*
 * Home menu of the game: an AndEngine activity that reads the real screen size, packs ten images
 * into one texture atlas, starts background music and lays out a scrolling logo, a bottom
 * background strip and four picture buttons. Each button calls jump with its index 0 to 3, which
 * pauses and rewinds the music and starts one of four game activities. The music is state shared
 * by several callers: it is played when the scene is created and on resume, and paused and rewound
 * on jump and when the system reports the home key. A second back press within two seconds ends
 * the process.
 */
package com.velvomex.jiaoyuyouxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class HomeActivity extends SimpleBaseGameActivity {

    private Scene scene;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;// 退出检测
    // 屏幕的宽和高
    public float SrceenW = 1280f, SrceenH = 720f;

    // 背景图及按钮精灵
    private ITextureRegion bg,one0,one1,two0,two1,three0,three1,four0,four1,logo;

    /**
     * The four menu buttons; each uses its *0 region for the normal state and its *1 region for
     * the pressed state.
     */
    private ButtonSprite ones,twos,threes,fours;
    private Sprite logos;
    /**
     * Built and loaded once in onCreateResources; every texture region in this class points into
     * it.
     */
    private BuildableBitmapTextureAtlas mBitmapTextureAtlas;// 把所有的图片整合到一起
    // 背景音乐
    private Music beijing;

    @Override
    public EngineOptions onCreateEngineOptions() {
        // 全屏设置
        set_screen();
        // set_screen must run first, because the camera, the resolution policy and all later
        // layout use SrceenW and SrceenH.
        Camera camera = new Camera(0, 0, SrceenW, SrceenH);// 摄像机
        EngineOptions engineOptions = new EngineOptions(true,
                ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
                SrceenW, SrceenH), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true);// 允许使用音乐
        // 注册广播
        IntentFilter mHomeKeyFilter = new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Listens for system-dialog-close broadcasts so the music can be paused on the home key;
        // the matching unregister is in onDestroy.
        registerReceiver(mHomeKeyEventReceiver, mHomeKeyFilter);
        return engineOptions;
    }



    @Override
    // 加载图片资源
    protected void onCreateResources() {
        // 设置游戏资源存储的根路径
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // 初始化一个BuildableBitmapTextureAtlas实例 参数：宽度，高度
        this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
                this.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR);
        // 把图片资源装载到图集中
        bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "bg2.png");// 背景
        // 图片资源装载
        one0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "one0.png");
        one1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "one1.png");
        two0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "two0.png");
        two1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "two1.png");
        three0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "three0.png");
        three1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "three1.png");
        four0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "four0.png");
        four1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "four1.png");
        logo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                this.mBitmapTextureAtlas, this, "logo0.png");

        // Packs the regions created above into the 1024×2048 atlas; build must come before load,
        // and if packing fails the error is only logged and load is skipped, so the regions have
        // no uploaded texture.
        try {
            // 这是用来添加一些图片资源的最好IBitmapTextureAtlasSource类
            this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            // 在加载过程中把构建好的图集加载到资源管理器上，这样BitmapTextureAtlas才会上载到纹理上
            this.mBitmapTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // 背景音乐 存储在assets/mfx
        MusicFactory.setAssetBasePath("mfx/");
        // If the track fails to load, beijing stays null; every use checks for that first.
        try {
            this.beijing = MusicFactory.createMusicFromAsset(
                    this.mEngine.getMusicManager(), this, "gequ.mp3");
        } catch (final IOException e) {
            Debug.e(e);
        }

    }

    @Override
    // 在这里添加游戏资源
    protected Scene onCreateScene() {
        // Logs the frame rate through the engine's update loop.
        this.mEngine.registerUpdateHandler(new FPSLogger());
        // 在这里载入游戏
        this.scene = new Scene();// 时间这个场景完成标准的背景
        // Pale yellow clear colour (RGB 1, 1, 0.8) behind all sprites.
        final Background bg = new Background(1.0f, 1.0f, 0.8f);
        this.scene.setBackground(bg);

        // 背景上面的精灵
        back();
        // 按钮
        button();

        // 背景音乐
        if (beijing != null) {
            // First start of the track once the scene and its sprites exist.
            beijing.play();
        }

        return this.scene;
    }

    //按钮
    private void button() {
        // 按钮的宽高
        float button_w = 220 * SrceenW / 1280;
        // Height is also computed from SrceenW, so the buttons stay square; all sizes scale from a
        // 1280-wide design, e.g. 220 at 1280 becomes 330 at 1920.
        float button_h = 220 * SrceenW / 1280;
        // Five equal gaps around four buttons: at 1280 wide, (1280 - 4×220)/5 = 80, so the buttons
        // start at x = 80, 380, 680 and 980 and the last ends at 1200, leaving 80 on the right.
        float gap = (SrceenW - button_w*4)/5;// 按钮间隔
        // 158 at 1280 wide; the logo in back() is centred vertically in this same top band.
        float button_y = 158 * SrceenW / 1280;// 按钮离终点的间隔

        // Each button takes the same steps: create at its slot, resize, attach, set its listener
        // and register it as a touch area; without registerTouchArea the scene never delivers
        // touches to it and onClick never fires.
        ones = new ButtonSprite(gap, button_y, this.one0,
                this.one1, this.getVertexBufferObjectManager());
        ones.setWidth(button_w);
        ones.setHeight(button_h);
        this.scene.attachChild(ones);
        ones.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite,
                                float pTouchAreaLocalX, float pTouchAreaLocalY) {

                jump(0);
            }
        });

        scene.registerTouchArea(ones);

        // Slot n, counting from 0, sits at x = gap×(n+1) + button_w×n.
        twos = new ButtonSprite(gap*2+button_w, button_y, this.two0,
                this.two1, this.getVertexBufferObjectManager());
        twos.setWidth(button_w);
        twos.setHeight(button_h);
        this.scene.attachChild(twos);
        twos.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite,
                                float pTouchAreaLocalX, float pTouchAreaLocalY) {

                jump(1);
            }
        });

        scene.registerTouchArea(twos);

        threes = new ButtonSprite(gap*3+button_w*2, button_y, this.three0,
                this.three1, this.getVertexBufferObjectManager());
        threes.setWidth(button_w);
        threes.setHeight(button_h);
        this.scene.attachChild(threes);
        threes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite,
                                float pTouchAreaLocalX, float pTouchAreaLocalY) {

                jump(2);
            }
        });

        scene.registerTouchArea(threes);

        fours = new ButtonSprite(gap*4+button_w*3, button_y, this.four0,
                this.four1, this.getVertexBufferObjectManager());
        fours.setWidth(button_w);
        fours.setHeight(button_h);
        this.scene.attachChild(fours);
        fours.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite,
                                float pTouchAreaLocalX, float pTouchAreaLocalY) {

                jump(3);
            }
        });

        scene.registerTouchArea(fours);

    }

    // 跳转到答题界面
    private void jump(int index) {
        //暂停音乐
        if (beijing != null) {
            // Pausing and rewinding to 1 ms means that when onResume plays the track again it
            // starts over instead of continuing where it stopped.
            beijing.pause();
            beijing.seekTo(1);
        }

        Intent it = new Intent();
        // Indices 0 to 3 follow the left-to-right button order set in button().
        if(index == 0){
            it.setClass(this, DiaoyuActivity.class);
        }else if(index == 1){
            it.setClass(this, DadishuActivity.class);
        }else if(index == 2){
            it.setClass(this, FeijiActivity.class);
        }else if(index == 3){
            it.setClass(this, QibanActivity.class);
        }

        // This activity is not finished here, so it stays on the back stack; coming back to it
        // runs onResume, which restarts the music.
        it.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        this.startActivity(it);
    }

    // 背景上的精灵
    private void back() {

        float bg_w = 1 * SrceenW;
        // Strip across the full width, 0.205×width tall, pinned to the bottom edge: at 1280×720 it
        // is 262.4 high and starts at y = 457.6.
        float bg_h = 205 * SrceenW / 1000;
        float bg_x = 0;
        float bg_y = SrceenH - bg_h;
        final Sprite bgs = new Sprite(bg_x, bg_y, bg, this
                .getVertexBufferObjectManager());
        bgs.setWidth(bg_w);
        bgs.setHeight(bg_h);
        this.scene.attachChild(bgs);

        float logo_w = 398 * SrceenW / 1280;
        float logo_h = 70 * SrceenW / 1280;
        float by = 158 * SrceenW / 1280;
        float logo_x = 0;
        // Centres the logo in the 158-unit top band above the buttons: at 1280 wide, (158 - 70)/2
        // = 44.
        float logo_y = (by - logo_h)/2;
        // The starting x and y of 0 do not last, since the MoveModifier below sets the position
        // from its first frame.
        logos = new Sprite(logo_x, 0, logo, this
                .getVertexBufferObjectManager());
        logos.setWidth(logo_w);
        logos.setHeight(logo_h);
        this.scene.attachChild(logos);

        float x1 = SrceenW;
        float x2 = 0 - logo_w;
        // Each 10-second pass moves the logo from just off the right edge (x = SrceenW) until it
        // has fully left on the left (x = -logo_w), and the loop modifier then starts it again
        // from the right.
        float duration = 10;// 移动所用时间
        logos.registerEntityModifier(new LoopEntityModifier(new MoveModifier(
                duration, x1, x2, logo_y, logo_y)));

    }

    // 全屏设置
    private void set_screen() {
        /** 获取屏幕分辩率 */
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Replaces the 1280×720 field defaults with the display's pixel size; every size in this
        // class derives from these two fields.
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        SrceenW = displaymetrics.widthPixels;
        SrceenH = displaymetrics.heightPixels;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // First press, or any press more than 2000 ms after the last hint, shows the hint and
            // restarts the window; a second press within it finishes the activity and ends the
            // whole process with System.exit(0).
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consumes the back key, so the default handling never closes the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the music after returning from a game or the home screen, and skips the call if
        // it is already playing.
        if(beijing != null){
            if(!beijing.isPlaying()){
                beijing.play();
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreateEngineOptions.
        unregisterReceiver(mHomeKeyEventReceiver);
    }
    /**
     * Anonymous receiver holding the extra key and the reason strings it compares against.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//home key
        String SYSTEM_HOME_KEY_LONG = "recentapps";//long home key

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                // Only the reason "homekey" pauses and rewinds the music; TextUtils.equals also
                // copes with a missing reason extra (null) without throwing.
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    if(beijing != null && beijing.isPlaying()){
                        beijing.pause();
                        beijing.seekTo(1);
                    }

                }
            }
        }
    };
}
