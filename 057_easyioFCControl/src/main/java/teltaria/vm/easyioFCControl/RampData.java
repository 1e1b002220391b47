/*
 * Native ramp record: the configuration fields, plus m_ fields that Ramp never writes, carried
 * through getData and setData.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class RampData extends fcData
{
  public byte rampType;
  public byte m_firstHalf;
  public short period;
  public short scanPeriod;
  public int m_timer;
  public float out;
  public float min;
  public float max;
  public float m_delta;
  
  public void _iInit()
  {
    super._iInit();
  }
}
