/*
 * Float slot for Mul2.in1 that reads and writes the field through a cast to Mul2.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Mul2_in1 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Mul2)obj).in1; }  
  final public void  setFloat(Object obj, float val) { ((Mul2)obj).in1 = val; } 
}
