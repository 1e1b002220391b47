/*
 * Reads and writes Neg.out as a float, casting the passed object to Neg each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Neg_out extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Neg)obj).out; }  
  final public void  setFloat(Object obj, float val) { ((Neg)obj).out = val; } 
}
