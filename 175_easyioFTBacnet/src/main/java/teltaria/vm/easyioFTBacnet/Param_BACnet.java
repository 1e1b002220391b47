/*
 * Same public fields as Param_BACSvc: address, result code, five ints, two floats and one string.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;

public class Param_BACnet
{
  public int addr;
  public int res;
  public int i0;
  public int i1;
  public int i2;
  public int i3;
  public int i4;
  public float f0;
  public float f1;
  public StrRef strValue;

  public void _iInit()
  {
  }
}
