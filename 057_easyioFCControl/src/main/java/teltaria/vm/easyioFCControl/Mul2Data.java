/*
 * Record passed to and from the native plugin: in1 and in2 go in, out comes back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * Mul2Data
 */
public class
Mul2Data extends fcData
{ 
  
  public float out;
  public float in1;
  public float in2;
  
  
  public void
  _iInit()
  {  
      super._iInit();
     
  }
}
