/*
 * Record for the native block: int in sent, float out read.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class I2FData
  extends fcData
{
  public int in;
  public float out;
  
  public void _iInit()
  {
    super._iInit();
  }
}
