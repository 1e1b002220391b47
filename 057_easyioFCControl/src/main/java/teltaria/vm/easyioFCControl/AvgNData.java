/*
 * Record for AvgN; AvgN writes in and dampingFactor and reads only out.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class AvgNData extends fcData
{

  public void _iInit()
  {
    super._iInit();
  }
  public byte m_first;
  public short dampingFactor;
  public short m_prevDampingFactor;
  public float m_avg;
  public float m_total;
  public float in;
  public float out;
}
