/*
 * Runs DiscTotalizer.resetAll as a slot action on the given object.
 */
package teltaria.vm.easyioControl;

public final class Acc_DiscTotalizer_resetAll extends teltaria.vm.SlotAccessor
{


  public final void invokeVoid(Object o)
  {  
    ((teltaria.vm.easyioControl.DiscTotalizer)o).resetAll();
  }  
  


}
