/*
 * Splash screen: reads the display size, loads two images into one texture atlas and draws one
 * across the bottom and one across the top over a pale yellow background. A worker thread then
 * waits 2.5 seconds and opens HomeActivity. The engine calls onCreateEngineOptions,
 * onCreateResources and onCreateScene in that order, and the scene is shown while the timer runs.
 * jump finishes this activity, so it is removed from the back stack once the home menu opens.
 */
package com.velvomex.jiaoyuyouxi;

import android.content.Intent;
import android.util.DisplayMetrics;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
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

public class MainActivity extends SimpleBaseGameActivity {

    // 屏幕的宽和高
    public float SrceenW = 1280f,SrceenH = 720f;

    //背景图
    private ITextureRegion bg0,bg1;

    private Scene scene;
    private BuildableBitmapTextureAtlas mBitmapTextureAtlas; // 把所有的图片整合到一起


    @Override
    public EngineOptions onCreateEngineOptions() {
        // 全屏设置
        set_screen();
        // set_screen has already replaced the 1280×720 defaults with the display's pixel size,
        // which both the camera and the ratio policy use.
        Camera camera = new Camera(0, 0, SrceenW,
                SrceenH);// 摄像机
        EngineOptions engineOptions = new EngineOptions(true,ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(SrceenW,SrceenH), camera);
        engineOptions.getAudioOptions().setNeedsMusic(true);// 允许使用音乐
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
        bg0 = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(this.mBitmapTextureAtlas, this, "bg0.png");
        bg1 = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(this.mBitmapTextureAtlas, this, "bg1.png");


        // If packing fails, the error is only logged and load is skipped, so both regions are left
        // without an uploaded texture.
        try {
            // 这是用来添加一些图片资源的最好IBitmapTextureAtlasSource类
            this.mBitmapTextureAtlas
                    .build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                            0, 0, 1));
            // 在加载过程中把构建好的图集加载到资源管理器上，这样BitmapTextureAtlas才会上载到纹理上
            this.mBitmapTextureAtlas.load();
        } catch (TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    @Override
    // 在这里添加游戏资源
    protected Scene onCreateScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        // 在这里载入游戏
        this.scene = new Scene();// 时间这个场景完成标准的背景
        final Background bg = new Background(1.0f, 1.0f, 0.8f);
        scene.setBackground(bg);

        //背景上的精灵
        back();

        // MyThread is itself a Thread but runs here as the Runnable of a new Thread; its run
        // executes on that separate thread, so onCreateScene returns at once and the splash is
        // drawn while it waits.
        MyThread mt = new MyThread();
        new Thread(mt).start();
        return this.scene;
    }

    //背景上的精灵
    private void back() {

        float bg0_w = 1 * SrceenW;
        // Bottom image spans the full width at 0.398×width tall and is pinned to the bottom edge:
        // at 1280×720 it is 509.44 high, starting at y = 210.56.
        float bg0_h = 398 * SrceenW /1000;
        float bg0_x = 0;
        float bg0_y = SrceenH - bg0_h;
        Sprite bg0s = new Sprite(bg0_x, bg0_y, bg0,
                this.getVertexBufferObjectManager());
        bg0s.setWidth(bg0_w);
        bg0s.setHeight(bg0_h);
        this.scene.attachChild(bg0s);

        float bg1_w = 1 * SrceenW;
        // Top image spans the full width at 0.245×width tall from y = 0, which is 313.6 high at
        // 1280 wide.
        float bg1_h = 245 * SrceenW /1000;
        float bg1_x = 0;
        float bg1_y = 0;
        Sprite bg1s = new Sprite(bg1_x, bg1_y, bg1,
                this.getVertexBufferObjectManager());
        bg1s.setWidth(bg1_w);
        bg1s.setHeight(bg1_h);
        this.scene.attachChild(bg1s);

    }

    class MyThread extends Thread
    {
        @Override
        public void run()
        {
            try {
                // 2.5-second splash delay; if the sleep is interrupted, the stack trace is printed
                // and jump is never called, so the splash stays on screen.
                Thread.sleep(2500);
                jump();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    //跳转到答题界面
    private void jump(){
        // Called from the MyThread worker; the finish() after startActivity removes the splash so
        // it is not returned to.
        Intent it = new Intent();
        it.setClass(this, HomeActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        this.startActivity(it);
        finish();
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
}
