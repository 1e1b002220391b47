/*
 * Native record: IRamp sends min, max, delta and secs, reads out, and never touches m_ fields.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class IRampData
  extends fcData
{
  public byte m_firstHalf;
  public int out;
  public int min;
  public int max;
  public int delta;
  public int secs;
  public int m_lastUpdate;
  
  public void _iInit()
  {
    super._iInit();
  }
}
