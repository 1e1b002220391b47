/*
 * Int slot accessor for IRamp.out, where the cast to IRamp happens on every read and write.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_IRamp_out extends SlotAccessor
{   
  final public int getInt(Object obj) { return ((IRamp)obj).out; }  
  final public void  setInt(Object obj, int val) { ((IRamp)obj).out = val; } 
}
