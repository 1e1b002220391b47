/*
 * Record of out, in, m_prevIn and address passed to fcAccess_n for FloatWr.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcData;

public class FloatWrData extends fcData {
  public float out;
  public float in;
  public float m_prevIn;
  public short addr;
  
  public void _iInit() {
    super._iInit();
  }
}
