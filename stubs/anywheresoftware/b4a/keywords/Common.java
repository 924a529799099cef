// This project's stand-in for the B4A runtime class Common: the keywords that the project's code calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Sin(double radians) { return Math.sin(radians); }
    public static double Cos(double radians) { return Math.cos(radians); }
    public static double Tan(double radians) { return Math.tan(radians); }
    public static double ASin(double value) { return Math.asin(value); }
    public static double ACos(double value) { return Math.acos(value); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double ATan(double value) { return Math.atan(value); }
    public static double ATan2(double y, double x) { return Math.atan2(y, x); }
    public static double SinD(double degrees) { return Math.sin(Math.toRadians(degrees)); }
    public static double CosD(double degrees) { return Math.cos(Math.toRadians(degrees)); }
    public static double ATan2D(double y, double x) { return Math.toDegrees(Math.atan2(y, x)); }
    public static double Sqrt(double value) { return Math.sqrt(value); }
    public static double Floor(double value) { return Math.floor(value); }

    /** A decimal number, with an optional sign and exponent. */
    public static boolean IsNumber(String text) {
        return text.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        NumberFormat nf = NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(number);
    }

    /** A Class starts that activity; an Intent is started as it is. */
    public static void StartActivity(BA ba, Object activity) {
        // Only a Class or an Intent passes this cast, so an activity name given as a string fails
        // here, while B4A's StartActivity also accepts such a name.
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
        if (ba.activity == null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(intent);
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Files in the app's assets, or in a folder of the file system. */
    public static class File {
        private static final String assetsDir = "AssetsDir";

        public static String getDirAssets() {
            return assetsDir;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static boolean Exists(String dir, String fileName) {
            return new java.io.File(dir, fileName).exists();
        }

        public static InputStream OpenInput(String dir, String fileName) throws IOException {
            if (dir.equals(assetsDir))
                return BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
            return new FileInputStream(new java.io.File(dir, fileName));
        }

        public static String ReadString(String dir, String fileName) throws IOException {
            try (InputStream in = OpenInput(dir, fileName)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public static void WriteString(String dir, String fileName, String text) throws IOException {
            try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    public static class Colors {
        public static final int Black = 0xFF000000;

        public static int ARGB(int alpha, int red, int green, int blue) {
            return (alpha << 24) | (red << 16) | (green << 8) | blue;
        }
    }
}
