/*
 * Groups four two-frame tiled sprites into one column and tracks which of them have been switched
 * to their second frame. Each Sprites holder pairs a sprite with a type flag: baoZha sets the
 * first unflagged sprite to frame 1 and type 1, getNum and gNum find the first unflagged and last
 * flagged index, and setType returns all four to frame 0 and type 0.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class FeiJi extends Entity {
	public int state = 0;
	public float width, height, ju;
	private TiledTextureRegion img;
	private FeijiActivity main;
	private Sprites[] feijis = new Sprites[4];

	public FeiJi(final float pX, final float pY, TiledTextureRegion img,
			FeijiActivity main) {
		this.mX = pX;
		this.mY = pY;
		this.main = main;
		this.img = img;
		contents();
	}

	/**
	 * Sizes scale with main.SrceenW / 1280; sprite i sits at y = i * (ju + height), so at width
	 * 1280 with a 100-pixel-high image the rows are at 0, 138, 276 and 414.
	 */
	private void contents() {
		width = img.getWidth() * main.SrceenW / 1280;
		height = img.getHeight() * main.SrceenW / 1280;
		ju = 38 * main.SrceenW / 1280;
		for (int i = 0; i < 4; i++) {
			feijis[i] = new Sprites();
			feijis[i].feiji = new TiledSprite(0, ju * i + height * i,
					img, main.getVertexBufferObjectManager());
			feijis[i].feiji.setCurrentTileIndex(0);
			feijis[i].feiji.setWidth(width);
			feijis[i].feiji.setHeight(height);
			this.attachChild(feijis[i].feiji);
		}
	}

	/**
	 * Returns 0 both when sprite 0 is unflagged and when all four are flagged, so a fifth baoZha
	 * call reapplies to sprite 0.
	 */
	public int getNum() {
		int num = 0;
		for (int i = 0; i < 4; i++) {
			if (feijis[i].type == 0) {
				num = i;
				break;
			}
		}
		return num;
	}

	/**
	 * Scans all four and keeps the last flagged index, or 0 if none is flagged.
	 */
	public int gNum() {
		int num = 0;
		for (int i = 0; i < 4; i++) {
			if (feijis[i].type == 1) {
				num = i;
			}
		}
		return num;
	}

	public void baoZha() {
		feijis[getNum()].feiji.setCurrentTileIndex(1);
		feijis[getNum()].type = 1;
	}

	public void setType() {
		for (int i = 0; i < 4; i++) {
			feijis[i].type = 0;
			feijis[i].feiji.setCurrentTileIndex(0);
		}
	}

	class Sprites {
		public int type = 0;
		public TiledSprite feiji;
	}

}
