/*
 * Reads and writes the float eff field of a FlexStage, casting the untyped object argument before
 * each field access.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_FlexStage_eff extends SlotAccessor
{
  public Acc_FlexStage_eff() {}
  
  public final float getFloat(Object obj) { 
    return ((FlexStage)obj).eff;
  }
  public final void setFloat(Object obj, float val) { 
    ((FlexStage)obj).eff = val;
  }
}
