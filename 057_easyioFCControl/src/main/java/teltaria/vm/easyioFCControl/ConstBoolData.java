/*
 * Carries only ConstBool's out byte, set to 1 by setTrue and 0 by setFalse.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class ConstBoolData extends fcData
{

  public void _iInit()
  {
    super._iInit();
  }
  public byte out;
}
