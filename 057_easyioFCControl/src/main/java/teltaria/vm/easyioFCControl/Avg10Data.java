/*
 * Record exchanged through fcAccess_n for Avg10: Avg10 fills in and maxTime and reads only out.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class Avg10Data extends fcData
{

  public void _iInit()
  {
    super._iInit();
  }
  public float[] samples  =  new float[10];
  public byte m_index;
  public byte m_firstTen;
  public float m_lastValue;
  public float in;
  public float out;
  public int m_timer;
  public short maxTime;
}
