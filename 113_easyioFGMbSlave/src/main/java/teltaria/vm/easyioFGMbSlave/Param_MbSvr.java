/*
 * Plain parameter holder with an address, five int slots, two floats, a version string reference
 * and a result int; its initializer does nothing.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;

public class Param_MbSvr
{
  public int addr;
  public int i0;
  public int i1;
  public int i2;
  public int i3;
  public int i4;
  public float f0;
  public float f1;
  public StrRef version;
  public int res;
  
  public void _iInit()
  {
  }
}
