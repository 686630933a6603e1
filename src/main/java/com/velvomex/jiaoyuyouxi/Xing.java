/*
 * Draws a row of ten tiled sprites as one entity, each showing tile 0 until setState switches a
 * slot to tile 1 or setError switches it to tile 2 and replays the activity's error sound. again
 * resets all ten slots to tile 0.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;

public class Xing extends Entity {
	private DadishuActivity main;
	private TiledSprite xings[] = new TiledSprite[10];
	public int state = 0;
	public Xing(float pX, float pY, DadishuActivity main) {
		this.mX = pX;
		this.mY = pY;
		this.main = main;
		contents();
	}
	private void contents(){
		// sizes are designed for a 1280-wide screen and scaled to the actual width
		final float jj = 13.0F * main.SrceenW / 1280.0F;
		final float width = 70.0F * main.SrceenW / 1280.0F;
		final float height = 68.0F * main.SrceenW / 1280.0F;
		float x = 0;
		for (int i = 0; i < 10; i++) {
			x = i * width + i * jj;
			xings[i] = new TiledSprite(x, 0, main.xing, main.getVertexBufferObjectManager());
			xings[i].setCurrentTileIndex(0);
			xings[i].setWidth(width);
			xings[i].setHeight(height);
			attachChild(xings[i]);
		}
	}
	public void setError(int guanka){
		if(main.error.isPlaying()){
			main.error.pause();
			main.error.seekTo(1);
		}
		main.error.play();
		// guanka must be between 0 and 9. Any other value throws on xings, but only after the
		// sound has already started.
		xings[guanka].setCurrentTileIndex(2);
	}
	public void setState(int guanka){
		xings[guanka].setCurrentTileIndex(1);
	}
	public void again() {
		for (int i = 0; i < 10; i++) {
			xings[i].setCurrentTileIndex(0);
		}
		
	}
}
