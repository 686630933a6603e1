/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.opengl.texture.atlas.buildable.builder;

/** Takes the regions as they are given: nothing is packed. */
public class BlackPawnTextureAtlasBuilder<T, S> implements ITextureAtlasBuilder<T, S> {
    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
    }
}
