/*
 * Makes a path-following fish that becomes a scene touch area once added. A tap cancels its
 * current movement and sends it off-screen horizontally at 800 pixels per second. It plays main's
 * error sound as the move starts and calls run() when the move ends.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

/**被点击后逃跑的鱼*/
public class RunFish extends PathFish{

	/**鱼的种类*/
	private int ftype=0;
	/**音乐*/
	private Music music=null;
	
	public RunFish(DiaoyuActivity main, TiledTextureRegion t) {
		super(main, t);
	}
	
	public RunFish(DiaoyuActivity main, TiledTextureRegion t, int ftype) {
		super(main, t);
		this.ftype=ftype;
	}
	
	public RunFish(DiaoyuActivity main, TiledTextureRegion t, Music music) {
		super(main, t);
		this.music=music;
	}
	
	/**将自己添加到界面*/
	@Override
	public void add()
	{
		super.add();
		// Registering here means the fish answers touches only after add().
		main.scene.registerTouchArea(this);
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		//判断触屏类型
		if(pSceneTouchEvent.isActionDown())
		{
			clearEntityModifiers();
			//跑开不掉落
			torun();
		}
		return true;
	}
	
	/**鱼逃跑*/
	public void torun()
	{
		float xend,endx;
		float ny=this.getY();
		// ifback picks x -200 as the end, otherwise 200 past the right edge; xend is the distance
		// travelled. Example: SrceenW 1280, x 480, not ifback gives end 1480, distance 1000 and
		// 1.25 s.
		if(ifback)
		{
			endx=-200;
			xend=getX()+200;
		}
		else
		{
			endx=main.SrceenW+200;
			xend=main.SrceenW+200-this.getX();
		}
		this.registerEntityModifier(new MoveModifier(xend/800, this.getX(), endx,ny, ny,new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            	shengyin();
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            	run();
            }
		}));
	}
	
	private void shengyin()
	{
		// main.fyin is one sound slot shared by all callers. A playing sound is paused and rewound
		// before error takes the slot.
		if (main.fyin != null && main.fyin.isPlaying()) 
		{
			main.fyin.pause();
			main.fyin.seekTo(1);
		}
		main.fyin=main.error;
		main.fyin.play();
	}

}
