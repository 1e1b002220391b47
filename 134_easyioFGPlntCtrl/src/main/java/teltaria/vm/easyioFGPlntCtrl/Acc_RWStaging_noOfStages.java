/*
 * Exposes the int noOfStages field of an RWStaging via getInt and setInt; setInt writes the field
 * directly without checks.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_noOfStages extends SlotAccessor
{
  public Acc_RWStaging_noOfStages() {}
  
  public final int getInt(Object obj) { 
    return ((RWStaging)obj).noOfStages;
  }
  public final void setInt(Object obj, int val) { 
    ((RWStaging)obj).noOfStages = val;
  }
}
