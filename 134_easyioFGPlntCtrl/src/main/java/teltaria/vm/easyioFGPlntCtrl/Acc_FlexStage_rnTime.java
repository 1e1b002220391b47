/*
 * Gets and sets the int rnTime field of a FlexStage; passing any other object type throws
 * ClassCastException on cast.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_FlexStage_rnTime extends SlotAccessor
{
  public Acc_FlexStage_rnTime() {}
  
  public final int getInt(Object obj) { 
    return ((FlexStage)obj).rnTime;
  }
  public final void setInt(Object obj, int val) { 
    ((FlexStage)obj).rnTime = val;
  }
}
