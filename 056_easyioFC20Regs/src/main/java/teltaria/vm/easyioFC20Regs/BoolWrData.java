/*
 * Record of out, in, m_prevIn and address passed to fcAccess_n for BoolWr.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcData;

public class BoolWrData extends fcData {
  public byte out;
  public byte in;
  public byte m_prevIn;
  public short addr;
  
  public void _iInit() {
    super._iInit();
  }
}
