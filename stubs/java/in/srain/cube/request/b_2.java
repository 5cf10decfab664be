// Stand-in for Cube's obfuscated request cache setup (in.srain.cube.request.RequestCacheManager in
// the plain build): a(...) hands on to RequestCacheManager.init, after handing the obfuscated debug
// flags on to the real CubeDebug and SimpleDiskLruCache.
package in.srain.cube.request;

import android.content.Context;

import in.srain.cube.diskcache.lru.SimpleDiskLruCache;
import in.srain.cube.util.CubeDebug;

public class b_2 {

    public static void a(Context context, String cacheDir, int memoryCacheSizeInKB, int fileCacheSizeInKB) {
        CubeDebug.DEBUG_CACHE = in.srain.cube.util.b_2.a;
        CubeDebug.DEBUG_IMAGE = in.srain.cube.util.b_2.b;
        CubeDebug.DEBUG_REQUEST = in.srain.cube.util.b_2.c;
        CubeDebug.DEBUG_LIFE_CYCLE = in.srain.cube.util.b_2.k;
        SimpleDiskLruCache.DEBUG = in.srain.cube.b.a.b_2.a;
        RequestCacheManager.init(context, cacheDir, memoryCacheSizeInKB, fileCacheSizeInKB);
    }
}
