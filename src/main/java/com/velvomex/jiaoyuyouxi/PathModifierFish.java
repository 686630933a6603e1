/*
 * Hands out fish swimming routes from a static table of 20 preset paths, built once on the first
 * get call from the activity's screen width, screen height, header height and bottom height. Each
 * get advances a shared static cursor and wraps a new Mypath around the chosen entry's speed, its
 * x/y points as an AndEngine PathModifier.Path, and its ifback flag. Every path starts off-screen
 * on one side and ends off-screen on the other, and ifback is true exactly for the ones running
 * from right to left.
 */
package com.velvomex.jiaoyuyouxi;

import org.andengine.entity.modifier.PathModifier;

public class PathModifierFish {
    /**
     * Starts at -1 so the first get returns entry 0; shared by all callers.
     */
    public static int number = -1;
    public static P[] ps;
    public DiaoyuActivity main;

    public static Mypath get(DiaoyuActivity main) {
        // The table is built lazily, so the activity's size fields must already be set up on the
        // first call.
        if (ps == null) {
            init(main);
        }

        number++;
        // After entry 19 the cursor goes back to 2, not 0, so entries 0 and 1 are handed out only
        // on the first pass through the table.
        if (number > ps.length - 1) {
            number = 2;
        }
        P p = ps[number];
        return new Mypath(p.speed, new PathModifier.Path(p.xs, p.ys), p.ifback);
    }

    public static void init(DiaoyuActivity main) {
        float Sw = main.SrceenW, Sh = main.SrceenH;
        float Hd = main.headheight, Bd = main.bottomheight;
        // jl is the spacing between 20 horizontal lanes. Example: Sh 720, header 100 and bottom
        // 100 give (720-50-100-50)/20 = 26; with the 50 added to Hd below, lane 20 lands at
        // 100+50+520 = 670, which is Sh minus half the bottom height.
        float jl = (Sh - 50 - Hd - Bd / 2) / 20;
        ps = new P[20];
        // Added after jl is computed, so the 50 reserved in the spacing becomes a top margin below
        // the header.
        Hd += 50;

        //1
        float[] xs1 = {-200, Sw * 0.35f, Sw + 200};
        // Three-point paths bend through a middle x at a fraction of the width and a different
        // lane, then return to the lane they started on.
        float[] ys1 = {Hd + jl, Hd + 10 * jl, Hd + jl};
        ps[0] = new P(xs1, ys1, false, 9);

        //2
        float[] xs2 = {Sw + 500, Sw * 0.6f, -500};
        float[] ys2 = {Hd + 5 * jl, Hd + jl, Hd + 5 * jl};
        ps[1] = new P(xs2, ys2, true, 13);

        //3
        float[] xs3 = {-600, Sw * 0.40f, Sw + 600};
        float[] ys3 = {Hd + 3 * jl, Hd + 12 * jl, Hd + 3 * jl};
        ps[2] = new P(xs3, ys3, false, 14);

        //4
        float[] xs4 = {Sw + 150, Sw * 0.8f, -200};
        float[] ys4 = {Hd + 4 * jl, Hd + 16 * jl, Hd + 4 * jl};
        ps[3] = new P(xs4, ys4, true, 14);

        //5
        float[] xs5 = {-280, Sw * 0.45f, Sw + 280};
        float[] ys5 = {Hd + 2 * jl, Hd + 11 * jl, Hd + 2 * jl};
        ps[4] = new P(xs5, ys5, false, 10);


        //6
        float[] xs6 = {Sw + 300, Sw * 0.55f, -200};
        float[] ys6 = {Hd + 10 * jl, Hd + 2 * jl, Hd + 10 * jl};
        ps[5] = new P(xs6, ys6, true, 9);

        //7
        float[] xs7 = {-210, Sw * .42f, Sw + 230};
        float[] ys7 = {Hd + 7 * jl, Hd + 14 * jl, Hd + 7 * jl};
        ps[6] = new P(xs7, ys7, false, 9);

        //8
        float[] xs8 = {Sw + 600, Sw * .5f, -200};
        float[] ys8 = {Hd + 14 * jl, Hd + 3 * jl, Hd + 14 * jl};
        ps[7] = new P(xs8, ys8, true, 14);

        //9
        float[] xs9 = {-200, Sw * 0.2f, Sw + 200};
        float[] ys9 = {Hd + 9 * jl, Hd + 19 * jl, Hd + 9 * jl};
        ps[8] = new P(xs9, ys9, false, 11);

        //10
        float[] xs10 = {Sw + 200, Sw * .76f, -700};
        float[] ys10 = {Hd + 6 * jl, Hd + 15 * jl, Hd + 6 * jl};
        ps[9] = new P(xs10, ys10, true, 11);

        //11
        float[] xs11 = {-600, Sw * .28f, Sw + 200};
        float[] ys11 = {Hd + 11 * jl, Hd + 13 * jl, Hd + 11 * jl};
        ps[10] = new P(xs11, ys11, false, 13);


        //12
        float[] xs12 = {Sw + 330, Sw * 0.7f, -330};
        float[] ys12 = {Hd + 16 * jl, Hd + 4 * jl, Hd + 16 * jl};
        ps[11] = new P(xs12, ys12, true, 12);

        //13
        float[] xs13 = {Sw + 220, Sw * 0.6f, -200};
        float[] ys13 = {Hd + 13 * jl, Hd + 6 * jl, Hd + 13 * jl};
        ps[12] = new P(xs13, ys13, true, 10);

        //14
        float[] xs14 = {-360, Sw + 200};
        // Two-point paths like this one run straight along a single lane.
        float[] ys14 = {Hd + 8 * jl, Hd + 8 * jl};
        ps[13] = new P(xs14, ys14, false, 11);

        //15
        float[] xs15 = {-200, Sw * 0.44f, Sw + 200};
        float[] ys15 = {Hd + 15 * jl, Hd + 7 * jl, Hd + 15 * jl};
        ps[14] = new P(xs15, ys15, false, 11);

        //16
        float[] xs16 = {Sw + 400, -300};
        float[] ys16 = {Hd + 12 * jl, Hd + 12 * jl};
        ps[15] = new P(xs16, ys16, true, 13);

        //17
        float[] xs17 = {Sw + 300, Sw * 0.8f, -250};
        float[] ys17 = {Hd + 17 * jl, Hd + 5 * jl, Hd + 17 * jl};
        ps[16] = new P(xs17, ys17, true, 10);

        //18
        float[] xs18 = {Sw + 390, Sw * 0.66f, -400};
        float[] ys18 = {Hd + 18 * jl, Hd + 8 * jl, Hd + 18 * jl};
        ps[17] = new P(xs18, ys18, true, 12);

        //19
        float[] xs19 = {Sw + 400, -270};
        float[] ys19 = {Hd + 19 * jl, Hd + 19 * jl};
        ps[18] = new P(xs19, ys19, true, 11);

        //20
        float[] xs20 = {Sw + 360, -210};
        float[] ys20 = {Hd + 20 * jl, Hd + 20 * jl};
        ps[19] = new P(xs20, ys20, true, 12);

    }


    /**
     * Holds one route: its points, its direction flag and its speed, all passed on to Mypath by
     * get.
     */
    public static class P {
        public boolean ifback;
        public float[] xs;
        public float[] ys;
        public float speed;

        public P(float[] xs, float[] ys, boolean ifback, float speed) {
            this.xs = xs;
            this.ys = ys;
            this.ifback = ifback;
            this.speed = speed;
        }
    }
}
