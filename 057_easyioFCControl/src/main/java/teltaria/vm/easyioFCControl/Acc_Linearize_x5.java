/*
 * Gets and sets Linearize.x5 as a float, casting the untyped object on each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_x5 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).x5; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).x5 = val; } 
}
