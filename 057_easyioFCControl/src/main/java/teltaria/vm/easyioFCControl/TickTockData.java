/*
 * Native tick record: a byte ticksPerSec, out, and an m_timer that TickTock never writes.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class TickTockData extends fcData
{
  public byte out;
  public byte ticksPerSec;
  public int m_timer;
  
  public void _iInit()
  {
    super._iInit();
  }
}
