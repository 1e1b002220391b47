/*
 * Exposes a set of float routines as static methods that forward to native code through one shared
 * Param_Floats_Float buffer. Each method writes its arguments into f1, f2 or I1, calls
 * Lib_n.CallFunc with its own fixed id and Sys.context, then reads the result from f3. frexp and
 * modf also copy a second output from the buffer into the caller's holder object. _sInit
 * initialises the shared buffer.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class Math
{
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

    // Shared buffer for the native calls; the result is returned in f3.
    public static Param_Floats_Float params = new Param_Floats_Float();

    /**
     * Single-argument pattern used by most methods below: only f1 is set, so f2 and I1 keep
     * whatever an earlier call left in them.
     */
    public static float acos(float x)
    {
        params.f1 = x;
        // The id picks the native routine. f3 is read straight after the call because the next
        // call to any method here overwrites the same static buffer.
        Lib_n.CallFunc(23, params, Sys.context);
        return params.f3;
    }

    public static float asin(float x)
    {
        params.f1 =  x;
        Lib_n.CallFunc(24, params, Sys.context);
        return params.f3;
    }

    public static float atan(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(25, params, Sys.context);
        return params.f3;
    }

    /**
     * x goes into f1 and y into f2, in that order, before the call with id 26.
     */
    public static float atan2(float x, float y)
    {
        params.f1 = x;
        params.f2 = y;
        Lib_n.CallFunc(26, params, Sys.context);
        return params.f3;
    }

    public static float ceil(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(27, params, Sys.context);
        return params.f3;
    }

    public static float exp(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(28, params, Sys.context);
        return params.f3;
    }

    public static float fabs(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(29, params, Sys.context);
        return params.f3;
    }

    public static float floor(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(30, params, Sys.context);
        return params.f3;
    }

    public static float fmod(float x, float y)
    {
        params.f1 = x;
        params.f2 = y;
        Lib_n.CallFunc(31, params, Sys.context);
        return params.f3;
    }

    /**
     * Input comes from xy.x. The integer output arrives in I1 and is stored in xy.y, and the float
     * output is returned, so the caller reads both from this call.
     */
    public static float frexp(MathFloatInt xy)
    {
        params.f1 = xy.x;
        Lib_n.CallFunc(32, params, Sys.context);
        xy.y = params.I1;
        return params.f3;
    }

    /**
     * The int argument travels in I1 rather than in a float field.
     */
    public static float ldexp(float x, int exp)
    {
        params.f1 = x;
        params.I1 = exp;
        Lib_n.CallFunc(33, params, Sys.context);
        return params.f3;
    }

    /**
     * Same as frexp, except the second output is a float that comes back in f2 and is written to
     * xy.y.
     */
    public static float modf(MathFloatFloat xy)
    {
        params.f1 = xy.x;
        Lib_n.CallFunc(34, params, Sys.context);
        xy.y = params.f2;
        return params.f3;
    }

    public static float pow(float x, float y)
    {
        params.f1 = x;
        params.f2 = y;
        Lib_n.CallFunc(35, params, Sys.context);
        return params.f3;
    }

    public static float sqrt(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(36, params, Sys.context);
        return params.f3;
    }

    public static float tan(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(37, params, Sys.context);
        return params.f3;
    }

    public static float tanh(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(38, params, Sys.context);
        return params.f3;
    }

    public static float cos(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(39, params, Sys.context);
        return params.f3;
    }

    public static float cosh(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(40, params, Sys.context);
        return params.f3;
    }

    public static float sin(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(41, params, Sys.context);
        return params.f3;
    }

    public static float sinh(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(42, params, Sys.context);
        return params.f3;
    }

    public static float log(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(43, params, Sys.context);
        return params.f3;
    }

    public static float log10(float x)
    {
        params.f1 = x;
        Lib_n.CallFunc(44, params, Sys.context);
        return params.f3;
    }

    /**
     * Empty because all of this class's state is static.
     */
    public void _iInit()
    {
    }

    /**
     * Initialises the shared buffer, the only state here that has an init method.
     */
    public static void _sInit()
    {
        params._iInit();
    }
}
