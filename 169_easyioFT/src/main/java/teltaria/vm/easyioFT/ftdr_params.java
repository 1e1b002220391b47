/*
 * Holds the inputs and outputs for native call 109. Lib.ftdr_get puts the record index in i0, and
 * the model name comes back in s0.
 */
package teltaria.vm.easyioFT;

public class ftdr_params
{
  public int i0;
  public int i1;
  public int i2;
  public int i3; 
  public teltaria.vm.StrRef s0;
  public teltaria.vm.StrRef s1;
  public teltaria.vm.StrRef s2;
  public teltaria.vm.StrRef s3; 
  public void _iInit()
  {
  }
}
