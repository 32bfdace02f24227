/*
 * Configures Glide for the app: applyOptions gives it a 10 MiB LRU memory cache, and turning off
 * manifest parsing makes Glide skip modules declared in the manifest.
 */
package com.velvovio.yj.utils.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public final class CustomAppGlideModule extends AppGlideModule {
    //图片缓存大小
    private static final int SIZE = 1024 * 1024 * 10;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // LruResourceCache measures its size in bytes, so SIZE is 1024 * 1024 * 10 = 10,485,760
        // bytes.
        builder.setMemoryCache(new LruResourceCache(SIZE));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
