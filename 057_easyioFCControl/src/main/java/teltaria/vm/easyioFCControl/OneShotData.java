/*
 * Record exchanged with the native plugin for OneShot.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * OneShotData
 */
public class
OneShotData extends fcData
{ 
  
  public byte out;
  public byte in;
  public byte canRetrig;
  
  /**
   * OneShot never sets these; they are only carried inside the record.
   */
  public byte   m_lastIn;
  public int     m_timer;
  public float pulseWidth;
  
  
  public void
  _iInit()
  {  
      super._iInit();
     
  }
}
