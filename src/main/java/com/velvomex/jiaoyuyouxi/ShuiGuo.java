/*
 * Draws a framed 3-by-3 grid holding as many copies of main.shuis[0].name as main.shus[0].daan
 * says, with every size scaled by SrceenW/1280.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**草莓和橘子*/
public class ShuiGuo extends Entity{
	
	/**数字*/
	public int number=0;
	/**父对象*/
	private FeijiActivity main;
	/**水果对象*/
	public  Sprite SG[]=new Sprite[9];
	/**草莓和橘子图片*/
	public ITextureRegion img;
	
	/**每个位置的坐标*/
	public float[] xs=new float[10];
	public float[] ys=new float[10];
	
	/*
     * 构造函数
     * @param pX  创建的X坐标
     * @param pY  创建的Y坐标
     */
	public ShuiGuo(float pX,float pY,FeijiActivity main)
	{
		super();
		mX=pX;
		mY=pY;
		this.main=main;
		contents();
	}
	
	//得到橘子
	private void contents()
	{
		float kuangw,kuangh,sgw,sgh;
		// The frame is 566x425 design units.
		kuangw=566*main.SrceenW/1280;
		kuangh=425*main.SrceenW/1280;
		
		//背景
		Sprite bg=new Sprite(0,0, main.kuang,main.getVertexBufferObjectManager());
		bg.setWidth(kuangw);
		bg.setHeight(kuangh);
		this.attachChild(bg);
		
		//数量
		int daan=main.shus[0].daan;
		//图片
		img=main.shuis[0].name;
		sgw=img.getWidth()*main.SrceenW/1280;
		sgh=img.getHeight()*main.SrceenW/1280;
		
		// Four equal gaps surround three cells on each axis. Example: SrceenW 1280 and a fruit 150
		// wide give juw (566-450)/4 = 29, with columns at 29, 208 and 387.
		float juw=(kuangw-3*sgw)/4;
		float juh=(kuangh-3*sgh)/4;
		
		xs[0]=juw;
		ys[0]=juh;
		
		xs[1]=2*juw+sgw;
		ys[1]=juh;
		
		xs[2]=3*juw+2*sgw;
		ys[2]=juh;
		
		xs[3]=juw;
		ys[3]=2*juh+sgh;
		
		xs[4]=2*juw+sgw;
		ys[4]=2*juh+sgh;
		
		xs[5]=3*juw+2*sgw;
		ys[5]=2*juh+sgh;
		
		xs[6]=juw;
		ys[6]=3*juh+2*sgh;
		
		xs[7]=2*juw+sgw;
		ys[7]=3*juh+2*sgh;
		
		xs[8]=3*juw+2*sgw;
		ys[8]=3*juh+2*sgh;
		
		//创建草莓和橘子对象
		for(int i=0;i<daan;i++)
		{
			SG[i]=new Sprite(xs[i],ys[i],img,main.getVertexBufferObjectManager());
			SG[i].setWidth(sgw);
			SG[i].setHeight(sgh);
			this.attachChild(SG[i]);
		}
	}
}
