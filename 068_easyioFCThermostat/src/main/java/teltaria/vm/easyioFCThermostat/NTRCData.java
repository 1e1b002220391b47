/*
 * Carries one NTRC's values across fcAccess_n. NTRC fills the configuration bytes before setData,
 * and getData supplies onlineSts and the six floats that execute copies back into slots.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.easyioFC.fcData;

public class NTRCData extends fcData
{
  public byte enable;
  public byte onlineSts;
  public byte slaveId;
  public byte baudRate;
  public byte parity;
  public byte stopBit;

  public float status;
  public float overrideSts;
  public float fanSpeed;
  public float humidValue;
  public float tempValue;
  public float setpoint;

  public void _iInit()
  {
  	super._iInit();
  }
}
