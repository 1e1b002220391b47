/*
 * Native averaging record: in, time and scanPeriod come from TimeAvg and out goes back to it, plus
 * m_ fields that TimeAvg never writes.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class TimeAvgData extends fcData
{
  public byte m_first;
  public short time;
  public short scanPeriod;
  public short m_execCount;
  public int m_timer;
  public float m_sum;
  public float out;
  public float in;
  
  public void _iInit()
  {
    super._iInit();
  }
}
