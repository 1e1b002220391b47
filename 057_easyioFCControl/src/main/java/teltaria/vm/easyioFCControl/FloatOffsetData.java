/*
 * Record passed to the native block: in and offset sent, out read back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class FloatOffsetData
  extends fcData
{
  public float out;
  public float in;
  public float offset;
  
  public void _iInit()
  {
    super._iInit();
  }
}
