/*
 * Reads and writes Max.in1 as a float through a cast of the untyped object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Max_in1 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Max)obj).in1; }  
  final public void  setFloat(Object obj, float val) { ((Max)obj).in1 = val; } 
}
