/*
 * Float slot for Linearize.y8, where the passed object must be a Linearize or the cast throws.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_y8 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).y8; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).y8 = val; } 
}
