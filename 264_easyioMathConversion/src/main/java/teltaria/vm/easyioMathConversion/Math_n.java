/*
 * Static float maths for the blocks: each function widens its argument to double, calls
 * java.lang.Math and narrows the result back to float. Every method accepts ctx and none reads it.
 * frexp and modf return one part and write the other into the holder's y field.
 */
package teltaria.vm.easyioMathConversion;

/**
 * Natives of the maths blocks: the C library's float functions, computed with java.lang.Math.
 */
public class Math_n
{
  public static float atan(float x, Object ctx) { return (float)java.lang.Math.atan(x); }
  public static float atan2(float y, float x, Object ctx) { return (float)java.lang.Math.atan2(y, x); }
  public static float ceil(float x, Object ctx) { return (float)java.lang.Math.ceil(x); }
  public static float cos(float x, Object ctx) { return (float)java.lang.Math.cos(x); }
  public static float cosh(float x, Object ctx) { return (float)java.lang.Math.cosh(x); }
  public static float exp(float x, Object ctx) { return (float)java.lang.Math.exp(x); }
  public static float fabs(float x, Object ctx) { return java.lang.Math.abs(x); }
  public static float floor(float x, Object ctx) { return (float)java.lang.Math.floor(x); }
  /**
   * Java's float remainder keeps the dividend's sign, as C's fmod does: fmod(-7, 3) gives -1.
   */
  public static float fmod(float x, float y, Object ctx) { return x % y; }
  public static float log(float x, Object ctx) { return (float)java.lang.Math.log(x); }
  public static float log10(float x, Object ctx) { return (float)java.lang.Math.log10(x); }
  public static float pow(float x, float y, Object ctx) { return (float)java.lang.Math.pow(x, y); }
  public static float sin(float x, Object ctx) { return (float)java.lang.Math.sin(x); }
  public static float sinh(float x, Object ctx) { return (float)java.lang.Math.sinh(x); }
  public static float sqrt(float x, Object ctx) { return (float)java.lang.Math.sqrt(x); }
  public static float tan(float x, Object ctx) { return (float)java.lang.Math.tan(x); }
  public static float tanh(float x, Object ctx) { return (float)java.lang.Math.tanh(x); }

  /** x times 2 to the power exp. */
  public static float ldexp(float x, int exp, Object ctx) { return (float)(x * java.lang.Math.scalb(1.0, exp)); }

  /** Splits xy.x into a mantissa in [0.5, 1) (returned) and a power of two (left in xy.y). */
  public static float frexp(MathFloatInt xy, Object ctx)
  {
    double x = xy.x;
    // Zero, NaN and infinity are returned unchanged, with an exponent of 0.
    if (x == 0 || Double.isNaN(x) || Double.isInfinite(x)) { xy.y = 0; return xy.x; }
    // getExponent gives floor(log2 |x|), and adding 1 brings the quotient into [0.5, 1): for 8,
    // getExponent is 3, e is 4 and the result is 8/16 = 0.5.
    int e = java.lang.Math.getExponent(x) + 1;
    xy.y = e;
    return (float)(x / java.lang.Math.scalb(1.0, e));
  }

  /** Splits xy.x into its fractional part (returned) and integral part (left in xy.y), both with its sign. */
  public static float modf(MathFloatFloat xy, Object ctx)
  {
    double x = xy.x;
    // Rounding toward zero keeps both parts' signs the same as x: for -2.5, ip is -2 and the
    // fraction is -0.5.
    double ip = x < 0 ? java.lang.Math.ceil(x) : java.lang.Math.floor(x);
    xy.y = (float)ip;
    // For an infinity, x - ip would be NaN, so a zero with x's sign is returned instead.
    return Double.isInfinite(x) ? (float)java.lang.Math.copySign(0.0, x) : (float)(x - ip);
  }
}
