package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;

public class Param_BACnet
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
  
  /**
   * Empty body: the ints and floats start at zero, strValue at null.
   */
  public void _iInit()
  {
    
  }
}
