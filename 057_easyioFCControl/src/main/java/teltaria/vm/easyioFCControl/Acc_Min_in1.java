/*
 * Gets and sets Min.in1 as a float, and a non-Min argument throws ClassCastException.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Min_in1 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Min)obj).in1; }  
  final public void  setFloat(Object obj, float val) { ((Min)obj).in1 = val; } 
}
