/*
 * Gets and sets IRamp.min as an int slot, and a non-IRamp argument throws ClassCastException.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_IRamp_min extends SlotAccessor
{   
  final public int getInt(Object obj) { return ((IRamp)obj).min; }  
  final public void  setInt(Object obj, int val) { ((IRamp)obj).min = val; } 
}
