/*
 * Gets and sets Min.out as a float, and a non-Min argument throws ClassCastException.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Min_out extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Min)obj).out; }  
  final public void  setFloat(Object obj, float val) { ((Min)obj).out = val; } 
}
