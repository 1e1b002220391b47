/*
 * Reads and writes the float tempIn field of an RWStaging via getFloat and setFloat, casting the
 * untyped object each call.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_tempIn extends SlotAccessor
{
  public Acc_RWStaging_tempIn() {}
  
  public final float getFloat(Object obj) { 
    return ((RWStaging)obj).tempIn;
  }
  public final void setFloat(Object obj, float val) { 
    ((RWStaging)obj).tempIn = val;
  }
}
