package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;

/**
 * Same field names, types and order as Param_BACnet in this package.
 */
public class Param_BACSvc
{
  // Generic parameter block; the meaning of each field depends on the call

  public int i0;
  public int i1;
  public int i2;
  public int i3;
  public int i4;
  public float f0;
  public float f1;
  public StrRef strValue; 
  public int res;
  public int addr;
  
  public void _iInit()
  {
    
  }
}
