/*
 * Record exchanged with the native plugin for MinMax.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * MinMaxData
 */
public class
MinMaxData extends fcData
{ 
    
  public float minOut;
  public float maxOut;
  public float in;
  public byte reset;
 
  /**
   * MinMax never sets this; it is only carried inside the record.
   */
  public byte     m_first;     

  
  
  public void
  _iInit()
  {  
      super._iInit();
     
  }
}
