/*
 * An animated sprite scaled to the screen width. add() attaches it to main's scene and animates it
 * at 500 ms per frame. It then gets a Mypath from PathModifierFish.get and loops along it, flipped
 * horizontally whenever that path's ifback is set.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class PathFish extends AnimatedSprite {
    public boolean ifback;
    public DiaoyuActivity main;

    public PathFish(DiaoyuActivity main,
                       TiledTextureRegion t) {
        super(0, 0, t, main.getVertexBufferObjectManager());
        this.main = main;
        // Scales both sides by SrceenW/1280, which keeps the aspect ratio; e.g. a 100×60 frame
        // becomes 150×90 on a 1920-wide screen.
        float widths = getWidth() * main.SrceenW / 1280;
        float heights = getHeight() * main.SrceenW / 1280;
        setWidth(widths);
        setHeight(heights);
    }

    public void add() {
        main.scene.attachChild(this);
        this.animate(500);
        run();
    }

    public void run() {
        Mypath p = PathModifierFish.get(main);
        this.ifback = p.ifback;
        if (p.ifback) {
            this.setFlippedHorizontal(true);
        } else {
            this.setFlippedHorizontal(false);
        }

        this.setAlpha(1);
        // 调用LoopEntityModifier循环修改器使精灵移动的轨迹进行循环.
        this.registerEntityModifier(new LoopEntityModifier(p));
    }


}
