/*
 * Reads and writes IRamp.delta as an int, casting the passed object to IRamp on each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_IRamp_delta extends SlotAccessor
{   
  final public int getInt(Object obj) { return ((IRamp)obj).delta; }  
  final public void  setInt(Object obj, int val) { ((IRamp)obj).delta = val; } 
}
