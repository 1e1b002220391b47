/*
 * Record shared with the native block: float in, int out.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class F2IData
  extends fcData
{
  public int out;
  public float in;
  
  public void _iInit()
  {
    super._iInit();
  }
}
