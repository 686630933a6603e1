/*
 * Plain holder for one background image: its texture region, image name, sprite, start and end
 * coordinates, and a state starting at 0.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

//储存背景精灵
class IData{
    public ITextureRegion img;
    // 图片名字
    public String pic;
    public int state; //0:原始坐标，1:终点
    public Sprite imgs;
    //原始坐标
    public float fx;
    public float fy;
    //终点坐标
    public float tx;
    public float ty;

    public IData(){
        state = 0;
    }
}
