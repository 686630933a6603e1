/*
 * Builds one mole hole as an entity of three layers: a back sprite, a tiled mole button and a
 * front sprite attached last so it overlaps the mole. run() raises the mole and lowers it again,
 * and a tap during that motion moves it to state 2 and passes its y to main.daji. State 3 updates
 * main.xings, calls main.colseChuizi and resets after a delay. Both a finished fall and state 3
 * end in next(), which hides the mole, returns it to state 0 and calls main.next(), counting an
 * error only for a mole that got away.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Shu extends Entity{
	
	/**前面的对象*/
	public  Sprite pg;
	/**后面的对象*/
	public  Sprite bg;
	
	/**父对象*/
	private DadishuActivity main;
	
	/**按钮*/
	public Sbutton shu;
	/**状态*/
	public int state=0;
	
	/*
     * 构造函数
     * @param pX  创建的X坐标
     * @param pY  创建的Y坐标
     */
	public Shu(float pX,float pY,DadishuActivity main)
	{
		super();
		mX=pX;
		mY=pY;
		this.main=main;
		contents();
	}
	
	//创建各部分
	private void contents()
	{
		float shuw,shuh,jingw0,jingh0,jingw1,jingh1;
		// Every size is a texture size scaled by SrceenW/1280.
		shuw=main.shu.getWidth()*main.SrceenW/1280;
		shuh=main.shu.getHeight()*main.SrceenW/1280;
		jingw0=main.jing0.getWidth()*main.SrceenW/1280;
		jingh0=main.jing0.getHeight()*main.SrceenW/1280;
		jingw1=main.jing1.getWidth()*main.SrceenW/1280;
		jingh1=main.jing1.getHeight()*main.SrceenW/1280;
		
		final float jingx0=0;
		// The mole rests at y = shuh, one full height below its raised position at y 0.
		final float jingy0=shuh-jingh0;
		bg=new Sprite(jingx0, jingy0, main.jing0,main.getVertexBufferObjectManager());
		bg.setWidth(jingw0);
		bg.setHeight(jingh0);
		this.attachChild(bg);
		
		final float shux=(jingw1-shuw)/2;
		final float shuy=shuh;
		shu=new Sbutton(shux,shuy,main.shu,main.getVertexBufferObjectManager(),this);
		shu.setCurrentTileIndex(0);
		shu.setWidth(shuw);
		shu.setHeight(shuh);
		this.attachChild(shu);
		main.scene.registerTouchArea(shu);
		
		//前面遮挡的部分
		final float jingx1=0;
		// Starts one pixel above the mole's rest line, so the two overlap.
		final float jingy1=shuh-1;
		pg=new Sprite(jingx1, jingy1, main.jing1,main.getVertexBufferObjectManager());
		pg.setWidth(jingw1);
		pg.setHeight(jingh1);
		this.attachChild(pg);
	}
	
	/**设置状态*/
	public void setState(int s)
	{
		state=s;
		// State 2 stops the rise or fall at once and pins the mole fully up at y 0 before
		// reporting that y.
		if(state==2)
		{
			shu.setCurrentTileIndex(1);
			shu.clearEntityModifiers();
			shu.setY(0);
			main.daji(shu.getY());
		}
		if(state==3)
		{
			shu.setCurrentTileIndex(2);
			main.xings.setState(main.guanka);
			main.colseChuizi();
			// After 300 ms the background thread hands next(1) to the update thread; passing 1
			// skips the error count.
			MyThread myThread = new MyThread();
            new Thread(myThread).start();
		}
	}
	
	/**运动*/
	public   void run()
	{
		// State 1 is the only state in which a tap counts.
		state=1;
		float sx=shu.getX();
		float sy=shu.getY();
		float sh=shu.getHeight();
		shu.setVisible(true);
		
		// Rises by its own height in 1.0 s, then falls back in 0.8 s; with shuh 150 that is y 150
		// to 0 and back. Only the fall has a listener, so an untouched mole ends in next(0).
		shu.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(1.0f, sx, sx, sy, sy+(-sh)),new MoveModifier(0.8f, sx, sx, sy+ -sh, sy, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            	next(0);
            }
		})));
	}
	
	/**检测*/
	private void next(int i)
	{
		// The rest position is recomputed from the texture size, the same value contents() used.
		float sh=main.shu.getHeight()*main.SrceenW/1280;
		shu.setY(sh);
		shu.setVisible(false);
		shu.setCurrentTileIndex(0);
		state=0;
		// 0 comes only from a finished fall, so only an escaped mole calls setError.
		if(i==0)
		{
			main.xings.setError(main.guanka);
		}
		main.next();
	}
	
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// Taps in states 0, 2 and 3 are swallowed without effect.
		if(pSceneTouchEvent.isActionDown()&&state==1)
		{
			setState(2);
		}
		return true;
	}
	
	/**开启线程*/
	 class MyThread extends Thread { 
         @Override 
         public void run() 
         { 
             try 
             {
				 MyThread.sleep(300);
				 main.runOnUpdateThread(new Runnable() {
					 @Override
					 public void run() {
						 next(1);
					 }
				 });
			} 
             catch (InterruptedException e) 
             {
				e.printStackTrace();
			}
         }
 	}
	 
	class Sbutton extends TiledSprite
	{
		public Shu shu;
		
		/*
		 * 构造函数
		 */
		public Sbutton(final float pX,final float pY,final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager,Shu s)
		{
			super(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion, pVertexBufferObjectManager);
			this.shu=s;
		}
		
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		{
			// Shu itself is not a touch area, so this forward is how taps reach its logic.
			return shu.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
	}
}
