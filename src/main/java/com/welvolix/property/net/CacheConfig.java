package com.welvolix.property.net;

/**
 * Caching of one request's answer (RequestEntity.setCache): BaseActivity keeps the body in ACache
 * under the request url for mCacheTime seconds.
 */
public class CacheConfig {

    /**
     * Seconds, per the class comment. The no-argument constructor leaves it at 0.
     */
    private int mCacheTime;

    public CacheConfig() {
    }

    public CacheConfig(int cacheTime) {
        this.mCacheTime = cacheTime;
    }

    public int getmCacheTime() {
        return mCacheTime;
    }

    public void setmCacheTime(int mCacheTime) {
        this.mCacheTime = mCacheTime;
    }
}
