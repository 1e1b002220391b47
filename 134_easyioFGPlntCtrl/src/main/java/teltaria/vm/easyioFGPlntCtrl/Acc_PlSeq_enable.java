/*
 * Reads and writes the byte enable field of a PlSeq, casting the untyped object argument before
 * touching the field.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_enable extends SlotAccessor
{
  public Acc_PlSeq_enable() {}
  
  public final byte getBool(Object obj) { 
    return ((PlSeq)obj).enable;
  }
  public final void setBool(Object obj, byte val) { 
    ((PlSeq)obj).enable = val;
  }
}
