/*
 * Three resource id constants; one of them is assigned in a static initializer.
 */
package android.support.v7.c;

public final class d
{
    public static final int CardView = 2131296437;
    public static final int CardView_Dark = 2131296438;
    public static final int CardView_Light;

    static
    {
        CardView_Light = 2131296439;
    }
}
