/*
 * Exposes the byte plantStarted field of a PlSeq through getBool and setBool, with boolean slots
 * carried as raw bytes.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_PlSeq_plantStarted extends SlotAccessor
{
  public Acc_PlSeq_plantStarted() {}
  
  public final byte getBool(Object obj) { 
    return ((PlSeq)obj).plantStarted;
  }
  public final void setBool(Object obj, byte val) { 
    ((PlSeq)obj).plantStarted = val;
  }
}
