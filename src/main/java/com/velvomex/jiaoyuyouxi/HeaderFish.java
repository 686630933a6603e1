/*
 * Draws one header row for DiaoyuActivity: a fish icon, the number image for n, and n faded copies
 * of the fish in up to two rows of four. addFish() lights the copies in order and calls
 * main.addall() when the last one is lit.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class HeaderFish extends Entity {
public int number;
	public DiaoyuActivity main;
	public ITextureRegion fish, numberit;
	public Sprite fishsp, numbersp;
	public Sprite[] fishes;
	public int num=0;
	public HeaderFish(DiaoyuActivity main, ITextureRegion fish,int n) {
		this.main = main;
		number=n;
		this.fish = fish;
		// Only 3 through 8 have a number image, and add() reads numberit right after, so n must
		// stay in that range.
		switch (n) {
		case 3:
			numberit = main.num3;
			break;
		case 4:
			numberit = main.num4;
			break;
		case 5:
			numberit = main.num5;
			break;
		case 6:
			numberit = main.num6;
			break;
		case 7:
			numberit = main.num7;
			break;
		case 8:
			numberit = main.num8;
			break;
		}

		add();

	}

	public void add() {
		final float fishWidth = 90 * main.SrceenW / 1280;
		// Keeps the texture's aspect ratio at a width of 90 design pixels.
		final float fishHeight = fishWidth / fish.getWidth()
				* fish.getHeight();
		final float fishy = (main.headheight - fishHeight) / 2;
		fishsp = new Sprite(0, fishy, fish, main.getVertexBufferObjectManager());
		fishsp.setWidth(fishWidth);
		fishsp.setHeight(fishHeight);
		attachChild(fishsp);

		final float numberWidth = 101 * main.SrceenW / 1280;
		final float numberHeight = numberWidth / numberit.getWidth()
				* numberit.getHeight();
		final float numberY = (main.headheight - numberHeight) / 2;
		numbersp = new Sprite(fishWidth + 16, numberY, numberit,
				main.getVertexBufferObjectManager());
		numbersp.setWidth(numberWidth);
		numbersp.setHeight(numberHeight);
		attachChild(numbersp);

		fishes = new Sprite[number];
		for (int i = 0; i < fishes.length; i++) {
			float skx = 0;
			final float sky;
			if (i < 4) {
				// Copy i goes to column i % 4, with columns fishWidth + 12 apart after the icon,
				// the number and a 36-pixel gap. At 1280 wide, column 0 sits at 90 + 101 + 36 =
				// 227 and column 1 at 329. Indexes below 4 sit just above the middle line, the
				// rest just below it.
				skx = fishWidth + numberWidth + 36 + (i % 4) * fishWidth + (i%4)*12;
				sky = main.headheight / 2 - 5 - fishHeight;
			} else {
				skx = fishWidth + numberWidth + 36 + (i % 4) * fishWidth + (i%4)*12;
				sky = main.headheight / 2 + 5;
			}
			fishes[i] = new Sprite(skx, sky, fish,
					main.getVertexBufferObjectManager());
			fishes[i].setWidth(fishWidth);
			fishes[i].setHeight(fishHeight);
			// Stays faded until addFish() reaches it.
			fishes[i].setAlpha(0.3f);
			attachChild(fishes[i]);
		}
	}

	public void addFish() {
		// num counts lit copies and advances in index order.
		fishes[num].setAlpha(1f);
		num++;
		if(num== number){
			main.addall();
		}
	}
}
