package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;

/**
 * _iInit is empty, so s0 to s3 and ipAddr start null, and the seven ints, both floats and res
 * start at zero.
 */
public class Param_BACnetClient
{

/**
 * Method slot iInit
 */
  public void _iInit() {}

/**
 * Slot s0
 */
  public StrRef s0;

/**
 * Slot s1
 */
  public StrRef s1;

/**
 * Slot s2
 */
  public StrRef s2;

/**
 * Slot s3
 */
  public StrRef s3;

/**
 * Slot ipAddr
 */
  public BACnetIpAddress ipAddr;

/**
 * Slot i0
 */
  public int i0;

/**
 * Slot i1
 */
  public int i1;

/**
 * Slot i2
 */
  public int i2;

/**
 * Slot i3
 */
  public int i3;

/**
 * Slot i4
 */
  public int i4;

/**
 * Slot i5
 */
  public int i5;

/**
 * Slot i6
 */
  public int i6;

/**
 * Slot f0
 */
  public float f0;

/**
 * Slot f1
 */
  public float f1;

/**
 * Slot res
 */
  public int res;
}
