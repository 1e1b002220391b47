/*
 * Native timer record: run and time go in, out and left come back, plus m_lastRun and m_timer,
 * which Timer never writes.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class TimerData extends fcData
{
  public byte out;
  public byte run;
  public byte m_lastRun;
  public int time;
  public int left;
  public int m_timer;
  
  public void _iInit()
  {
    super._iInit();
  }
}
