// Stand-in for the runtime class of this name: the keywords that the game calls, all static.
package anywheresoftware.b4a.keywords;

import java.util.concurrent.ThreadLocalRandom;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Files File = new Files();

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double SinD(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double CosD(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    /** A random whole number from min up to, not including, max. */
    public static int Rnd(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max);
    }

    /** The assets folder is Files/ on the class path. */
    public static class Files {
        public String getDirAssets() {
            return "Files";
        }

        public String GetUri(String dir, String fileName) {
            return Common.class.getResource("/" + dir + "/" + fileName).toExternalForm();
        }
    }
}
