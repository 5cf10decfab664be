// Stand-in for Cube's obfuscated cache factory (in.srain.cube.cache.CacheManagerFactory in the plain
// build): a(...) hands on to CacheManagerFactory.initDefaultCache (a null dir takes Cube's default).
package in.srain.cube.cache;

import android.content.Context;

public class c {

    public static void a(Context context, String cacheDir, int memoryCacheSizeInKB, int fileCacheSizeInKB) {
        CacheManagerFactory.initDefaultCache(context, cacheDir, memoryCacheSizeInKB, fileCacheSizeInKB);
    }
}
