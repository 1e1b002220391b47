/*
 * Native record: in1, in2 and s1 sent; int out read back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class ISWData
  extends fcData
{
  public byte s1;
  public int out;
  public int in1;
  public int in2;
  
  public void _iInit()
  {
    super._iInit();
  }
}
