/*
 * Native latch record: set, reset and out, plus m_lastSet and m_lastReset, which SRLatch never
 * writes.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class SRLatchData extends fcData
{
  public byte out;
  public byte set;
  public byte reset;
  public byte m_lastSet;
  public byte m_lastReset;
  
  public void _iInit()
  {
    super._iInit();
  }
}
