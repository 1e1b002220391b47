/*
 * Answers ids 79 and 88 in place; any other id returns -1, leaving param untouched.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.easyioFG.FgMathFirmware;
import teltaria.vm.easyioFGMathConversion.Param_Floats_Float;
import teltaria.vm.easyioFTSensor.param_float4_float;

/**
 * Stands in for the controller's firmware: the maths of Lib_n.CallFunc for FT boards. Id 79 is the
 * thermistor's beta equation (in1 nominal temperature in degrees C, in2 nominal resistance, in3 B
 * value, in4 measured resistance; out the temperature in degrees C); id 88 is exp (f1 to f3).
 */
public class FtMathFirmware
{
  static int call(int id, Object param)
  {
    switch (id)
    {
      case 79:
        param_float4_float p = (param_float4_float)param;
        double t0 = p.in1 + 273.15;
        double inv = 1.0 / t0 + Math.log((double)p.in4 / p.in2) / p.in3;
        p.out = (float)(1.0 / inv - 273.15);
        return 0;
      case 88:
        return FgMathFirmware.compute(5, (Param_Floats_Float)param);
      default:
        return -1;
    }
  }
}
