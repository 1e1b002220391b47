/*
 * Carries fourteen int slots, one float and one StrRef between caller and callee, and its _iInit
 * is empty, so each field keeps whatever was last written into it.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;

/**
 * The parameter block of the firmware's schedule and calendar calls (CallFunc 268-281):
 * BACSvrScheduleClass fills the inputs, the firmware leaves its answer in the same fields.
 */
public class Param_SCH
{
  public int instanceNumber;
  public int index;
  public int entry;
  public int i0;
  public int i1;
  public int i2;
  public int i3;
  public int i4;
  public int i5;
  public int i6;
  public int i7;
  public int i8;
  public int i9;
  public int i10;
  public float f0;
  public StrRef s0;

  public void _iInit() {}
}
