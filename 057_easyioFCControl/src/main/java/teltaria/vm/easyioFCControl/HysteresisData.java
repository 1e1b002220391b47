/*
 * Native record: in and both edge values sent, byte out read back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class HysteresisData
  extends fcData
{
  public byte out;
  public float in;
  public float risingEdge;
  public float fallingEdge;
  
  public void _iInit()
  {
    super._iInit();
  }
}
