package teltaria.vm.easyioFW;

import teltaria.vm.easyioFG.FgMathFirmware;
import teltaria.vm.easyioFGMathConversion.Param_Floats_Float;

/**
 * Stands in for the controller's firmware: the maths functions of Lib_n.CallFunc (FW ids 108 to
 * 129, in the order of FG's 23 to 44), computed as the FG stand-in does.
 */
public class FwMathFirmware
{
  static int call(int id, Object param)
  {
    return FgMathFirmware.compute(id - 108, (Param_Floats_Float)param);
  }
}
