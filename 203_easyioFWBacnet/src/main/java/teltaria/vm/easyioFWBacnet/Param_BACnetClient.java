/*
 * Parameter block with eight int fields, two floats, four StrRefs, an int result and a
 * BACnetIpAddress from the easyioFGBacnet package; _iInit has an empty body.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGBacnet.BACnetIpAddress;

public class Param_BACnetClient
{
  public int i0;
  public int i1;
  public int i2;
  public int i3;
  public int i4;
  public int i5;
  public int i6;
  public int i7;
  
  public float f0;
  public float f1;
  
  public StrRef s0;
  public StrRef s1;
  public StrRef s2;
  public StrRef s3;
  
  public int res;
  public BACnetIpAddress ipAddr;
  
  
  public void _iInit()
  {
    
  }
}
