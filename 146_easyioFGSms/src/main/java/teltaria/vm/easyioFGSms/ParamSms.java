/*
 * Plain holder of six ints, two floats, a result code, a version string and an IP address, with an
 * empty init.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwIpAddr;

public class ParamSms
{
  public int i0;
  public int i1;
  public int i2;
  public int i3;
  public int i4;
  public int i5;
  public float f0;
  public float f1;
  public int res;
  public StrRef version;
  public FwIpAddr addr;
  
  public ParamSms() {}
  
  public void _iInit() {}
}
