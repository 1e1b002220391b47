package teltaria.vm.easyioFWMath;

import teltaria.vm.easyioFGMathConversion.MathFloatFloat;
import teltaria.vm.easyioFGMathConversion.MathFloatInt;
import teltaria.vm.easyioFGMathConversion.Param_Floats_Float;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Sys;

/**
 * The Math class contains methods for performing basic numeric operations such as the
 * elementary exponential, logarithm, square root, and trigonometric functions.
 */
public class Math {


  public static int MATH_ACOS;
  public static int MATH_ASIN;
  public static int MATH_ATAN;
  public static int MATH_ATAN2;
  public static int MATH_CEIL;
  public static int MATH_EXP;
  public static int MATH_FABS;
  public static int MATH_FLOOR;
  public static int MATH_FMOD;
  public static int MATH_FREXP;
  public static int MATH_LDEXP;
  public static int MATH_MODF;
  public static int MATH_POW;
  public static int MATH_SQRT;
  public static int MATH_TAN;
  public static int MATH_TANH;
  public static int MATH_COS;
  public static int MATH_COSH;
  public static int MATH_SIN;
  public static int MATH_SINH;
  public static int MATH_LOG;
  public static int MATH_LOG10;

  /**
   * Every wrapper shares this one buffer. Each call overwrites the inputs and results of the
   * previous call, so read f3 before the next Math call, including calls round makes through
   * floor.
   */
  public static Param_Floats_Float params = new Param_Floats_Float();

  /**
   * Prepares the shared buffer; call before any wrapper.
   */
  public static void _sInit() {
    params._iInit();
  }


  /**
     * Computes the inverse cosine (arc-cosine) of a float. The returned value is given
     * in radians, within the range [0 - Pi]. If the float is outside the range [-1 - 1],
     * the function returns NaN. The arc-cosine is the angle whose cosine is x.
     *
     * @param x the float for which to return it's arc-cosine
     *
     * @return The arc-cosine of x
     */
  public static float acos(float x) {
    // One-argument functions put their input in f1, pass their own fixed function number to
    // CallFunc, and read the result from f3.
    params.f1 =x;
    Lib_n.CallFunc(108, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the inverse sine (arc-sine) of a float. The returned value is given in
     * radians, within the range [-Pi/2 - Pi/2]. If the float is outside the range [-1 -
     * 1], the function returns NaN. The arc-sine is the angle whose sine is x.
     *
     * @param x the float for which to return it's arc-sine
     *
     * @return The arc-sine of x
     */
  public static float asin(float x) {
    params.f1 =x;
    Lib_n.CallFunc(109, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the arc-tangent of a float.
     *
     * The returned angle is given in radians and in the range [-Pi/2 - Pi/2]. Examples:
     * Math.atan(0.0) == 0.0 Math.atan(-0.0) == -0.0
     * Math.atan(-1.0F) == -pi/4 Math.atan(1.0F) == pi/4
     *
     * @param x the float of which to return the arc-tangent
     *
     * @return The arc-tangent of x
     */
  public static float atan(float x) {
    params.f1 =x;
    Lib_n.CallFunc(110, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the arc tangent of y/x, using the signs of both arguments to determine
     * the quadrant of the result.
     *
     * @param y the y value of the coordinate x,y
     * @param x the x value of the coordinate x,y
     *
     * @return the float indicating the angle of the coordinate pair x,y represented in
     * radians.
     */
  public static float atan2(float y, float x) {
    // Two-argument functions put the first argument in f1 and the second in f2.
    params.f1 =y;
    params.f2 =x;
    Lib_n.CallFunc(111, params, Sys.context);
    return params.f3;
  }

  /**
     * The ceil function returns the smallest integer as a float, that is not smaller
     * than \a x. Examples Math.ceil(0.2) == 1.0 Math.ceil(-1.1) == -1.0
     *
     * @param x is the float you want the smallest integer it can be for.
     *
     * @return small integer as a float not smaller than x
     */
  public static float ceil(float x) {
    params.f1 =x;
    Lib_n.CallFunc(112, params, Sys.context);
    return params.f3;
  }

  /**
     * Exponential function (e^x).
     *
     * @param x the exponent
     *
     * @return e raised to the power x
     */
  public static float exp(float x) {
    params.f1 =x;
    Lib_n.CallFunc(113, params, Sys.context);
    return params.f3;
  }

  /**
     * The fabs function returns the absolute value of a float.
     *
     * Math.fabs(4.3) == 4.3 Math.fabs(-9.2) == 9.2 Math.fabs(0.0) == 0.0
     *
     * @param x the float to calculate the absolute value for
     *
     * @return the absolute value of x
     */
  public static float fabs(float x) {
    params.f1 =x;
    Lib_n.CallFunc(114, params, Sys.context);
    return params.f3;
  }

  /**
     * The floor function returns the largest integer value, not greater than \a x.
     * Examples Math.floor(0.2) == 0.0 Math.floor(-1.1) == -2.0
     *
     * @param x is the float you want the largest integer not greater than.
     *
     * @return largest integer value as a float, not greater than x.
     */
  public static float floor(float x) {
    params.f1 =x;
    Lib_n.CallFunc(115, params, Sys.context);
    return params.f3;
  }

  /**
     * The fmod function returns the remainder of x/y. For example
     * 34.5/3.0 = 11.0 * 3 + 1.5 Math.fmod(34.5, 3.0) == 1.5
     *
     * @param x the dividend
     * @param y the divisor
     *
     * @return the remainder of x/y
     */
  public static float fmod(float x, float y) {
    params.f1 =x;
    params.f2 =y;
    Lib_n.CallFunc(116, params, Sys.context);
    return params.f3;
  }

  /**
     * The frexp function normalizes x to binary exponent form, where the exponent must
     * be an integer, such that: x = mantissa * 2^exponent.
     *
     * This function returns the mantissa and provides the exponent indirectly in the
     * passed structure. For example: mfi.x = 33.713575; out = Math.frexp(mfi); out
     * contains 0.526775.
     *
     * mfi.y contains the exponent 6. 33.713575 = 0.526775 * 64 = 0.526775 * 2^(6)
     *
     * @param mfi holds the float to split in x and receives the exponent in y
     *
     * @return the mantissa of mfi.x.
     */
  public static float frexp(MathFloatInt mfi) {
    // The exponent comes back in I1 and the mantissa in f3; both are read before returning.
    params.f1 =mfi.x;
    Lib_n.CallFunc(117, params, Sys.context);
    mfi.y = params.I1;
    return params.f3;
  }

  /**
     * Multiplies a float x by 2 raised to the y power ( x * 2^y )
     *
     * For example:
     *
     * Math.ldexp(0.526775, 6); // ((0.526775)*(2^6)) which is 0.526775 * 64 Math.ldexp(33.0f,
     * 4); // ((33.0f)*(2^4)) =  ((33.0f)*(16))
     *
     * @param x the float that will be multiplied by 2^y
     * @param y the integer exponent.
     *
     * @return the float x multiplied by 2^y.
     */
  public static float ldexp(float x, int y) {
    params.f1 =x;
    // The int exponent goes in I1, not f2.
    params.I1 =y;
    Lib_n.CallFunc(118, params, Sys.context);
    return params.f3;
  }

  /**
     * Splits the float in mff.x into its fractional and integer parts. The integer part
     * is stored in mff.y and the fractional part is returned.
     *
     * For example:
     *
     * mff.x = 100.8976F; Math.modf(mff); // the fractional part
     * 0.8976000 is returned and mff.y holds 100.000000
     *
     * @param mff holds the float to decompose in x and receives the integer part in y
     *
     * @return The fractional part of the passed float
     */
  public static float modf(MathFloatFloat mff) {
    params.f1 =mff.x;
    Lib_n.CallFunc(119, params, Sys.context);
    // The integer part comes back in f2 and the fractional part in f3.
    mff.y = params.f2;
    return params.f3;
  }

  /**
     * Raises x to the y power ( x^y )
     *
     *
     * Example: Math.pow(2, 6);  // (2^6) float sixty_four = Math.pow(2, 6);
     *
     * @param x the float base that will be multiplied in itself by the power of y.
     * @param y the exponent.
     *
     * @return float value of x raised to the power of y (x^y)
     */
  public static float pow(float x, float y) {
    params.f1 =x;
    params.f2 =y;
    Lib_n.CallFunc(120, params, Sys.context);
    return params.f3;
  }

  /**
     * This function returns the non-negative square root of x.
     *
     * @param x the float of which to return the square root
     *
     * @return The square root of x
     */
  public static float sqrt(float x) {
    params.f1 =x;
    Lib_n.CallFunc(121, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the tangent of a float.
     *
     * The passed in float must be given in radians. Sample values: pi(float) = 3.1415927
     * pi/4 (float) = 0.7853982 Math.tan(pi/4) == 1.0
     *
     * @param x the float of which to return the tangent
     *
     * @return The tangent of x
     */
  public static float tan(float x) {
    params.f1 =x;
    Lib_n.CallFunc(122, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the hyperbolic tangent of a float. The tanh function computes the single-
     * precision hyperbolic tangent of the float x. The hyperbolic tangent is equivalent
     * to: tanh(x) = sinh(x)/cosh(x) Examples: Math.tanh(0.0) == 0.0 Math.tanh(-0.0) ==
     * -0.0 Math.tanh(Float.POSITIVE_INFINITY) == 1.0 Math.tanh(Float.NEGATIVE_INFINITY)
     * == -1.0
     *
     * @param x the float of which to return the hyperbolic tangent
     *
     * @return The hyperbolic tangent of x
     */
  public static float tanh(float x) {
    params.f1 =x;
    Lib_n.CallFunc(123, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the cosine of a float.
     *
     * The passed in float must be given in radians. Sample values: Math.cos(pi) == -1.0
     * Math.cos(pi/2) == 0.0 Math.cos(pi/4) == 0.707107 Math.cos(pi/3) == 0.5
     *
     * @param x the float of which to return the cosine
     *
     * @return The cosine of x
     */
  public static float cos(float x) {
    params.f1 =x;
    Lib_n.CallFunc(124, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the hyperbolic cosine of a float. The cosh function computes the hyperbolic
     * cosine of float x. The hyperbolic cosine is equivalent to: cosh(x) = (e^x + e^(-x))
     * /2 Examples: Math.cosh(0.0) == 1.0 Math.cosh(-0.0) == 1.0 Math.cosh(nan) == nan
     *
     * @param x the float of which to return the hyperbolic cosine
     *
     * @return The hyperbolic cosine of x
     */
  public static float cosh(float x) {
    params.f1 =x;
    Lib_n.CallFunc(125, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the sine of a float.
     *
     * The passed in float must be given in radians. Sample values: Math.sin(0.0) == 0.0
     * Math.sin(pi/6) == 0.5
     *
     * @param x the float of which to return the sine
     *
     * @return the sine of x
     */
  public static float sin(float x) {
    params.f1 =x;
    Lib_n.CallFunc(126, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the hyperbolic sine of a float value. The sinh function computes the
     * hyperbolic sine of float x. The hyperbolic sine is equivalent to: sinh(x) = (e^x -
     * e^(-x)) /2 Examples: Math.sinh(0.0) == 0.0 Math.sinh(-0.0) == -0.0 Math.sinh(nan)
     * == nan
     *
     * @param x the float of which to return the hyperbolic sine
     *
     * @return The hyperbolic sine of x
     */
  public static float sinh(float x) {
    params.f1 =x;
    Lib_n.CallFunc(127, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the natural (base e) logarithm of a float.
     *
     * Sample Values: Math.log( e ) == 1.0 Math.log( e*e ) == 2.0
     *
     * @param x the base-e logarithm will be computed on this float
     *
     * @return the base-e logarithm of x
     */
  public static float log(float x) {
    params.f1 =x;
    Lib_n.CallFunc(128, params, Sys.context);
    return params.f3;
  }

  /**
     * Computes the base 10 logarithm of a float.
     *
     * Sample Values: Math.log10( 100 ) == 2.0 Math.log10( 10000 ) == 4.0
     *
     * @param x the base-10 logarithm will be computed on this float
     *
     * @return the base-10 logarithm of x
     */
  public static float log10(float x) {
    params.f1 =x;
    Lib_n.CallFunc(129, params, Sys.context);
    return params.f3;
  }
  /**
	     * The round function returns the nearest multiple of precision, or the nearest
	     * integer if precision is not positive.
	     *
	     * @param value value to be rounded
	     * @param precision multiples to round to.
	     *
	     * @return the rounded value
	     */
  public static float round(float value, float precision) {
		// Adding 0.5 before floor rounds halves toward positive infinity: 2.5 gives 3.0 and -2.5
		// gives -2.0.
		float val;
	    val = 0;
		// A zero or negative precision rounds to a whole number.
		if ( (precision <= 0))
			val = floor(value + .5f);
		else
			val = floor((value/precision) + .5f) * precision;
		return val;
	}
  public void _iInit() { }
}
