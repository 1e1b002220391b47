/*
 * Mutable record of an address, a result code, five int and two float arguments and one string,
 * all public.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;

public class Param_BACSvc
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
