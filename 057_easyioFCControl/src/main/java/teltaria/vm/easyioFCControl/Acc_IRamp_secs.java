/*
 * Reads and writes IRamp.secs as an int, storing whatever value the caller supplies without
 * checks.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_IRamp_secs extends SlotAccessor
{   
  final public int getInt(Object obj) { return ((IRamp)obj).secs; }  
  final public void  setInt(Object obj, int val) { ((IRamp)obj).secs = val; } 
}
