// Stand-in for Cube's obfuscated debug flags (in.srain.cube.util.CubeDebug in the plain build):
// a = DEBUG_CACHE, b = DEBUG_IMAGE, c = DEBUG_REQUEST, k = DEBUG_LIFE_CYCLE. The request cache setup
// (in.srain.cube.request.b_2.a) hands them on to CubeDebug.
package in.srain.cube.util;

public class b_2 {
    public static boolean a;
    public static boolean b;
    public static boolean c;
    public static boolean k;
}
