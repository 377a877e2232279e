// Stand-in for the ad network's ad size: only the 320x50 banner.
package f.b.b.b.a;

public class f_2 {
    public static final f_2 a_4 = new f_2(320, 50);
    public final int width, height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
