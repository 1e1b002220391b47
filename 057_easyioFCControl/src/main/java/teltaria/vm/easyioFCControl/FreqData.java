/*
 * Native record for Freq: Java sets only in and reads back only pps and ppm.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class FreqData
  extends fcData
{
  public byte in;
  public byte m_completeCycle;
  public byte m_lastIn;
  public int m_lastEdge;
  public float pps;
  public float ppm;
  
  public void _iInit()
  {
    super._iInit();
  }
}
