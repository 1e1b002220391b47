package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;

/**
 * Same fields and types as Param_BACSvc. _iInit is empty, so every number starts at zero and
 * strValue starts null.
 */
public class Param_BACnet
{

/**
 * Method slot iInit
 */
  public void _iInit() {}

/**
 * Slot int addr
 */
  public int addr;

/**
 * Slot StrRef strValue
 */
  public StrRef strValue;

/**
 * Slot int i0
 */
  public int i0;

/**
 * Slot int i1
 */
  public int i1;

/**
 * Slot int i2
 */
  public int i2;

/**
 * Slot int i3
 */
  public int i3;

/**
 * Slot int i4
 */
  public int i4;

/**
 * Slot float f0
 */
  public float f0;

/**
 * Slot float f1
 */
  public float f1;

/**
 * Slot int res
 */
  public int res;
}
