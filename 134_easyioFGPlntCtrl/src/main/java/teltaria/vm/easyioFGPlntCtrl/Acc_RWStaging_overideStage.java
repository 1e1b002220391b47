/*
 * Forwards an int argument to overideStage on an RWStaging through invokeInt, casting the untyped
 * target object first.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_RWStaging_overideStage extends SlotAccessor
{
  public Acc_RWStaging_overideStage() {}
  
   public final void invokeInt(Object obj, int val) {
     ((RWStaging)obj).overideStage(val);
   }

}
