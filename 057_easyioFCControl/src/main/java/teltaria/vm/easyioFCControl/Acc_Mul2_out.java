/*
 * Float slot for Mul2.out that reads and writes the field through a cast to Mul2.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Mul2_out extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Mul2)obj).out; }  
  final public void  setFloat(Object obj, float val) { ((Mul2)obj).out = val; } 
}
