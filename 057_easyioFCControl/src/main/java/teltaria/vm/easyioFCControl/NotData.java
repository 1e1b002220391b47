/*
 * Record for the native plugin holding the byte in sent and the byte out returned.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * NotData
 */
public class
NotData extends fcData
{ 
  
  public byte out;
  public byte in;
  
  
  public void
  _iInit()
  {  
      super._iInit();
     
  }
}
