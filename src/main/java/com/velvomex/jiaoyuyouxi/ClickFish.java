/*
 * A fish sprite that, once added, registers itself as a touch area on the activity's scene. On a
 * touch-down it drops its running modifiers and starts a 0.3-second move from its current position
 * to (640, -100). When that move starts, the shared main.fyin sound slot is stopped and replaced
 * by main.ok, which then plays. When it finishes, main.headerfish.addFish() and run() are called.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class ClickFish extends PathFish {


	
	public ClickFish(DiaoyuActivity main, TiledTextureRegion t){
		super(main, t);
	}
	
	public ClickFish(DiaoyuActivity main,TiledTextureRegion t,Music ok) {
		super(main, t);
	}

	@Override
	public void add() {
		super.add();
		// Registration happens here rather than in a constructor, so touches reach onAreaTouched
		// only after add() has run.
		main.scene.registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// Without this, modifiers already running would keep driving the position alongside
			// the move below.
			this.clearEntityModifiers();
			tobox();
		}
		// Every touch event on the fish is reported as handled, including moves and releases.
		return true;
	}

	// 鱼从缸内窜到缸外
	public void tobox() {
		registerEntityModifier(loop(0.3f, this.getX(), 640, this.getY(), -100,
				0.3f));
	}

	public ParallelEntityModifier loop(float time, float x1, float x2,
			float y1, float y2, float time2) {
		ParallelEntityModifier parallel = new ParallelEntityModifier(
				new MoveModifier(time, x1, x2, y1, y2,
						new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								ok();
							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								main.headerfish.addFish();
								run();
							}
						}));
		return parallel;
	}

	private void ok() {
		if (main.fyin != null && main.fyin.isPlaying()) {
			main.fyin.pause();
			main.fyin.seekTo(1);
		}
		// fyin holds whichever effect is currently playing, so the next effect can stop it first.
		main.fyin = main.ok;
		main.fyin.play();
	}

}
