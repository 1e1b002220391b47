/*
 * Native rounding record holding the input, decimalPlaces and the computed out.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class RoundData extends fcData
{
  public int decimalPlaces;
  public float out;
  public float in;
  
  public void _iInit()
  {
    super._iInit();
  }
}
