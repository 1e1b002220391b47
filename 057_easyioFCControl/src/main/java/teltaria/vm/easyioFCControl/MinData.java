/*
 * Record exchanged with the native plugin: in1 and in2 are sent and out is returned.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * MinData
 */
public class
MinData extends fcData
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
