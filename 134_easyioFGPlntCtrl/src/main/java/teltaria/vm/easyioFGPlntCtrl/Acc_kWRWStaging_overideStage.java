/*
 * Forwards an int argument from invokeInt to kWRWStaging.overideStage on the cast object.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_kWRWStaging_overideStage extends SlotAccessor
{ 
  public final void invokeInt(Object obj, int arg) { ((kWRWStaging)obj).overideStage(arg); }
}
