/*
 * Float slot for Mul2.in2 that reads and writes the field through a cast to Mul2.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Mul2_in2 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Mul2)obj).in2; }  
  final public void  setFloat(Object obj, float val) { ((Mul2)obj).in2 = val; } 
}
