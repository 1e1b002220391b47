package teltaria.vm.easyioFG;

import teltaria.vm.easyioFGMathConversion.Param_Floats_Float;

/**
 * Stands in for the controller's firmware: the maths functions of Lib_n.CallFunc (FG ids 23 to 44),
 * computed with java.lang.Math. Inputs are f1 (and f2 or I1), the result is f3; frexp gives its
 * exponent in I1, modf its integer part in f2. The FW and FT stand-ins use the same functions.
 */
public class FgMathFirmware
{
  public static final int FIRST = 23, LAST = 44;

  static int call(int id, Object param)
  {
    return compute(id - FIRST, (Param_Floats_Float)param);
  }

  /** fn 0..21: acos, asin, atan, atan2, ceil, exp, fabs, floor, fmod, frexp, ldexp, modf, pow,
   *  sqrt, tan, tanh, cos, cosh, sin, sinh, log, log10. */
  public static int compute(int fn, Param_Floats_Float p)
  {
    double x = p.f1, y = p.f2;
    switch (fn)
    {
      case 0: p.f3 = (float)Math.acos(x); break;
      case 1: p.f3 = (float)Math.asin(x); break;
      case 2: p.f3 = (float)Math.atan(x); break;
      case 3: p.f3 = (float)Math.atan2(x, y); break;
      case 4: p.f3 = (float)Math.ceil(x); break;
      case 5: p.f3 = (float)Math.exp(x); break;
      case 6: p.f3 = Math.abs(p.f1); break;
      case 7: p.f3 = (float)Math.floor(x); break;
      case 8: p.f3 = (float)(x % y); break;
      case 9:
        if (x == 0 || Double.isNaN(x) || Double.isInfinite(x)) { p.f3 = p.f1; p.I1 = 0; }
        else { int e = Math.getExponent(x) + 1; p.f3 = (float)(x / Math.scalb(1.0, e)); p.I1 = e; }
        break;
      case 10: p.f3 = (float)(x * Math.scalb(1.0, p.I1)); break;
      case 11:
        double ip = x < 0 ? Math.ceil(x) : Math.floor(x);
        p.f2 = (float)ip;
        p.f3 = Double.isInfinite(x) ? (float)Math.copySign(0.0, x) : (float)(x - ip);
        break;
      case 12: p.f3 = (float)Math.pow(x, y); break;
      case 13: p.f3 = (float)Math.sqrt(x); break;
      case 14: p.f3 = (float)Math.tan(x); break;
      case 15: p.f3 = (float)Math.tanh(x); break;
      case 16: p.f3 = (float)Math.cos(x); break;
      case 17: p.f3 = (float)Math.cosh(x); break;
      case 18: p.f3 = (float)Math.sin(x); break;
      case 19: p.f3 = (float)Math.sinh(x); break;
      case 20: p.f3 = (float)Math.log(x); break;
      case 21: p.f3 = (float)Math.log10(x); break;
      default: return -1;
    }
    return 0;
  }
}
