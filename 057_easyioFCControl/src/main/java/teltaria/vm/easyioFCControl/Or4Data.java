/*
 * Native OR record: four input bytes go in and the out byte comes back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class Or4Data extends fcData
{
  public byte out;
  public byte in1;
  public byte in2;
  public byte in3;
  public byte in4;
  
  public void _iInit()
  {
    super._iInit();
  }
}
