/*
 * A plain parameter block of integer, float, string and address fields; the network reads
 * getparams.i4 from one of these as a client fault code.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;

public class Param_BACnetClient {
  public int i0;
  public int i1;
  public int i2;
  public int i3;
  public int i4;
  public int i5;
  public int i6;
  public BACnetIpAddress ipAddr;
  public StrRef s0;
  public StrRef s1;
  public StrRef s2;
  public StrRef s3;
  public int res;
  public float f0;
  public float f1;
  public int i7;
  public int i8;

  public void _iInit() {
  }
}
