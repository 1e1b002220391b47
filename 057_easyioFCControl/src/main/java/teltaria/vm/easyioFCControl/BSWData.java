/*
 * Record for BSW: in1, in2 and s1 go to fcAccess_n, and out comes back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class BSWData extends fcData
{

  public void _iInit()
  {
    super._iInit();
  }
  public byte s1;
  public byte out;
  public byte in1;
  public byte in2;
}
