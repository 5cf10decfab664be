// Stand-in for Cube's obfuscated disk LRU cache class (in.srain.cube.diskcache.lru.SimpleDiskLruCache
// in the plain build); a is its DEBUG flag, handed on by in.srain.cube.request.b_2.a.
package in.srain.cube.b.a;

public class b_2 {
    public static boolean a;
}
