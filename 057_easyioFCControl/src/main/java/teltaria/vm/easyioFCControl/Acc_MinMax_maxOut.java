/*
 * Float slot accessor for MinMax.maxOut that stores the given value directly, replacing whatever
 * the field held.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_MinMax_maxOut extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((MinMax)obj).maxOut; }  
  final public void  setFloat(Object obj, float val) { ((MinMax)obj).maxOut = val; } 
}
