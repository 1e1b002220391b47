/*
 * Gets and sets Min.in2 as a float, and a non-Min argument throws ClassCastException.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Min_in2 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Min)obj).in2; }  
  final public void  setFloat(Object obj, float val) { ((Min)obj).in2 = val; } 
}
