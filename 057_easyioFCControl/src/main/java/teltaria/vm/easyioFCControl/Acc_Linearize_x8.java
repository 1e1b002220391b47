/*
 * Gets and sets Linearize.x8 as a float, casting the untyped object on each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_x8 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).x8; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).x8 = val; } 
}
