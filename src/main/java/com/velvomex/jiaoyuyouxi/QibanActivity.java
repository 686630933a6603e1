/*
 * Shows a menu screen of 12 picture buttons in a centred grid of two rows of six, with decoration
 * sprites and a home button, and opens QiqiaobanActivity with the tapped button's index. AndEngine
 * drives the order: onCreateEngineOptions reads the real display size, fills the asset names and
 * registers a home-key receiver; onCreateResources loads the decoration textures; onCreateScene
 * then places decorations, computes grid positions, loads the button textures and creates the
 * buttons. Sizes are written for a 1280-wide layout and scaled by SrceenW/1280, heights included,
 * so images keep their proportions on any screen.
 */
package com.velvomex.jiaoyuyouxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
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
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class QibanActivity extends SimpleBaseGameActivity {
    /**
     * Overwritten by set_screen before the camera and resolution policy read them, so every layout
     * size follows the real display.
     */
    public float SrceenW = 1280f;//屏幕宽度
    public float SrceenH = 720f;//屏幕高度

    private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
    private BuildableBitmapTextureAtlas mBitmapTextureAtlas1;
    private Scene scene;

    private ITextureRegion qiqiu;
    private ITextureRegion caihong;
    private ITextureRegion shu;
    private ITextureRegion xin;
    private ITextureRegion home0, home1;

    private Sprite bgs;
    private ButtonSprite home;


    /**
     * bdata, button, Anniu and ZuoBiao are parallel by index: entry i holds the asset name,
     * texture region, sprite and top-left position of the same grid cell.
     */
    private BData[] bdata = new BData[12];

    //图片Region
    private ITextureRegion[] button = new ITextureRegion[12];
    //创建按钮
    private ButtonSprite[] Anniu = new ButtonSprite[12];
    private NData[] ZuoBiao = new NData[12];

    //初始化屏幕
    public EngineOptions onCreateEngineOptions() {
        set_screen();
        // The camera covers the whole display in pixels, so sprite coordinates are screen pixels.
        final Camera camera = new Camera(0, 0, SrceenW, SrceenH);
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(SrceenW, SrceenH), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        // bdata has to be filled before onCreateScene, because button() reads bdata[i].one.
        setData();
        //监听home键
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        return engineOptions;
    }


    private void setData() {
        bdata[0] = new BData("ba0.png");
        bdata[1] = new BData("bb0.png");
        bdata[2] = new BData("bc0.png");
        bdata[3] = new BData("bd0.png");
        bdata[4] = new BData("be0.png");
        bdata[5] = new BData("bf0.png");
        bdata[6] = new BData("bg0.png");
        bdata[7] = new BData("bh0.png");
        bdata[8] = new BData("bi0.png");
        bdata[9] = new BData("bj0.png");
        bdata[10] = new BData("bk0.png");
        bdata[11] = new BData("bl0.png");
    }

    //加载图片到内存
    protected void onCreateResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("qiqiaoban/");
        // Atlas for the six decoration and home images; build packs them and load uploads them. If
        // packing fails, the error is only logged and the scene is still built.
        mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR);

        qiqiu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "qiqiu.png");
        caihong = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "caihong.png");
        shu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "shu.png");
        xin = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "xin.png");
        home0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "home0.png");
        home1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "home1.png");
        try {
            this.mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.mBitmapTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void button() {
        // Same base path as in onCreateResources; the factory keeps it statically, so setting it
        // again here does not depend on what ran before.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("qiqiaoban/");
        // A separate atlas for the 12 button images, built and loaded the same way.
        mBitmapTextureAtlas1 = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR);

        for (int i = 0; i < 12; i++)
            button[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, bdata[i].one);
        try {
            this.mBitmapTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.mBitmapTextureAtlas1.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // Buttons are created only after their textures are packed, and they rely on ZuoBiao
        // having been filled beforehand.
        annius();
    }


    private void ZuoBiao() {
        // w is the cell size and wju the gap. At 1280x720: w 170, wju 20, x = (1280-1020-100)/2 =
        // 80, y = (720-340-40)/2 = 170 and y0 = 170+170+40 = 380, so the grid spans x 80 to 1200
        // and y 170 to 550, centred both ways with a 40-pixel gap between rows.
        float w = 170 * SrceenW / 1280;
        float wju = 20 * SrceenW / 1280;
        float x = (SrceenW - w * 6 - wju * 5) / 2;
        float y = (SrceenH - w * 2 - wju * 2) / 2;
        float y0 = y + w + wju * 2;

        // Cells 0 to 5 form the top row from left to right, cells 6 to 11 the bottom row.
        ZuoBiao[0] = new NData();
        ZuoBiao[0].x = x;
        ZuoBiao[0].y = y;
        ZuoBiao[1] = new NData();
        ZuoBiao[1].x = x + w + wju;
        ZuoBiao[1].y = y;
        ZuoBiao[2] = new NData();
        ZuoBiao[2].x = x + w * 2 + wju * 2;
        ZuoBiao[2].y = y;
        ZuoBiao[3] = new NData();
        ZuoBiao[3].x = x + w * 3 + wju * 3;
        ZuoBiao[3].y = y;
        ZuoBiao[4] = new NData();
        ZuoBiao[4].x = x + w * 4 + wju * 4;
        ZuoBiao[4].y = y;
        ZuoBiao[5] = new NData();
        ZuoBiao[5].x = x + w * 5 + wju * 5;
        ZuoBiao[5].y = y;
        ZuoBiao[6] = new NData();
        ZuoBiao[6].x = x;
        ZuoBiao[6].y = y0;
        ZuoBiao[7] = new NData();
        ZuoBiao[7].x = x + w + wju;
        ZuoBiao[7].y = y0;
        ZuoBiao[8] = new NData();
        ZuoBiao[8].x = x + w * 2 + wju * 2;
        ZuoBiao[8].y = y0;
        ZuoBiao[9] = new NData();
        ZuoBiao[9].x = x + w * 3 + wju * 3;
        ZuoBiao[9].y = y0;
        ZuoBiao[10] = new NData();
        ZuoBiao[10].x = x + w * 4 + wju * 4;
        ZuoBiao[10].y = y0;
        ZuoBiao[11] = new NData();
        ZuoBiao[11].x = x + w * 5 + wju * 5;
        ZuoBiao[11].y = y0;
    }

    //按钮
    private void annius() {
        float width = 170 * SrceenW / 1280;
        // Square, and equal to w in ZuoBiao, so the buttons fill the grid cells exactly.
        float height = width;

        for (int i = 0; i < 12; i++) {
            // The same region is used as the normal and the pressed image, so a tap shows no
            // pressed look.
            Anniu[i] = new ButtonSprite(ZuoBiao[i].x, ZuoBiao[i].y,
                    button[i], button[i],
                    this.getVertexBufferObjectManager());
            Anniu[i].setWidth(width);
            Anniu[i].setHeight(height);
            scene.attachChild(Anniu[i]);
            // A final copy of i for the listener, since it cannot capture the changing loop
            // variable.
            final int o = i;
            Anniu[i].setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(ButtonSprite pButtonSprite,
                                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    jump(o);
                }
            });
            // Attaching only draws the sprite; registering the touch area is what lets onClick
            // fire.
            scene.registerTouchArea(Anniu[i]);
        }
    }

    private int tishi = 0;
    /**
     * Starts the puzzle screen with the grid index 0 to 11 under "id"; this activity is not
     * finished and stays underneath.
     */
    private void jump(int i) {
        tishi = 1;
        Intent intent = new Intent();
        intent.setClass(this, QiqiaobanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putInt("id", i);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //游戏的主执行序列
    protected Scene onCreateScene() {
        // Logs the frame rate through the engine's update loop.
        mEngine.registerUpdateHandler(new FPSLogger());
        scene = new Scene();
        final Background bg = new Background(0.99607843f, 0.89411765f, 0.41960785f);
        scene.setBackground(bg);
        // This order sets the draw order: decorations first, then the grid, then the home button
        // on top. ZuoBiao must run before button(), which reads its positions.
        back();
        ZuoBiao();
        button();
        home();
        return scene;
    }

    private void home() {
        final float width = 110 * SrceenW / 1280;
        final float height = 109 * SrceenW / 1280;
        final float x = 8 * SrceenW / 1280;
        // y scales with the width, like every size in this class.
        final float y = 8 * SrceenW / 1280;

        //按钮事件
        home = new ButtonSprite(x, y,
                home0, home1,
                this.getVertexBufferObjectManager());
        home.setWidth(width);
        home.setHeight(height);
        scene.attachChild(home);
        home.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(ButtonSprite pButtonSprite,
                                float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Closes this screen and returns to whatever started it.
                finish();
            }
        });
        scene.registerTouchArea(home);
    }


    //背景
    private void back() {
        final float width1 = 203 * SrceenW / 1280;
        final float height1 = 126 * SrceenW / 1280;
        final float x1 = 0;
        // Anchored to the bottom-left corner.
        final float y1 = SrceenH - height1;
        final Sprite shus = new Sprite(x1, y1, shu, this.getVertexBufferObjectManager());
        shus.setWidth(width1);
        shus.setHeight(height1);
        scene.attachChild(shus);


        final float width2 = 235 * SrceenW / 1280;
        final float height2 = 119 * SrceenW / 1280;
        // Anchored to the bottom-right corner.
        final float x2 = SrceenW - width2;
        final float y2 = SrceenH - height2;
        final Sprite caihongs = new Sprite(x2, y2, caihong, this.getVertexBufferObjectManager());
        caihongs.setWidth(width2);
        caihongs.setHeight(height2);
        scene.attachChild(caihongs);

        final float width3 = 79 * SrceenW / 1280;
        final float height3 = 87 * SrceenW / 1280;
        // Top-right corner, with a fixed 20-pixel right margin that is not scaled.
        final float x3 = SrceenW - width3 - 20;
        final float y3 = 10 * SrceenW / 1280;
        final Sprite xins = new Sprite(x3, y3, xin, this.getVertexBufferObjectManager());
        xins.setWidth(width3);
        xins.setHeight(height3);
        scene.attachChild(xins);
    }

    //设置屏幕大小
    private void set_screen() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the default display's pixel size, which then replaces the 1280x720 defaults.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        SrceenW = displaymetrics.widthPixels;
        SrceenH = displaymetrics.heightPixels;

    }


    /**
     * Holds the asset file name of one grid button.
     */
    class BData {
        public String one;

        public BData(String one) {
            this.one = one;
        }
    }

    /**
     * Top-left position of one grid cell, filled by ZuoBiao().
     */
    class NData {
        public float x = 0, y = 0;

        public NData() {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreateEngineOptions.
        unregisterReceiver(mHomeKeyEventReceiver);
    }

    //监听Home键被按下
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//home key
        String SYSTEM_HOME_KEY_LONG = "recentapps";//long home key

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // This broadcast carries a "reason" extra; only the reason "homekey" finishes this
            // activity, and every other reason is ignored.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                // TextUtils.equals gives false for a missing reason instead of throwing.
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    finish();
                }
            }
        }
    };

}
