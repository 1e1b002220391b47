/*
 * Record for the native plugin: in is sent and out is returned.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * NegData
 */
public class
NegData extends fcData
{ 
  
  public float out;
  public float in;
  
  
  public void
  _iInit()
  {  
      super._iInit();
     
  }
}
