/*
 * A path modifier that also carries an ifback flag, which PathFish reads to decide whether to
 * mirror its sprite.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.entity.modifier.PathModifier;

class Mypath extends PathModifier{
    public boolean ifback = false;
    public Mypath(float pDuration, Path pPath) {
        super(pDuration, pPath);
    }
    public Mypath(float pDuration, Path pPath,boolean ifback) {
        super(pDuration, pPath);
        this.ifback = ifback;
    }
}
