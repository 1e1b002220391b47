/*
 * Holds the thermostat values passed through fcAccess_n on top of fcData's identity fields: three
 * bytes that Thermostat treats as booleans and four floats.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcData;

public class ThermostatData 
  extends fcData
{

  public byte   out;
  public byte   enable;
  /**
   * Carries the component's mode slot.
   */
  public byte   bAction;
  public float  cv;
  public float  sp;
  public float  cutIn;
  public float  cutOut;
  
  public ThermostatData() 
  {
  }

//////////////////////////////////////////////////////////////////////////
// _iInit
//////////////////////////////////////////////////////////////////////////

  public  void  _iInit()
  {
    super._iInit();
  } 
}
