/*
 * Record of the float input and address that Float passes to fcAccess_n.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcData;

public class FloatData extends fcData {
  public float in;
  public short addr;
  
  public void _iInit() {
    super._iInit();
  }
}
