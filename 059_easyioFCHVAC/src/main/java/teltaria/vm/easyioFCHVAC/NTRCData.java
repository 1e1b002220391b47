/*
 * Holds the values exchanged with the native process for NTRC: configuration bytes sent by
 * setData, plus status and readings returned by getData.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcData;

public class NTRCData extends fcData
{
	 public byte enable;
	 public byte onlineSts;
	 public byte slaveId;
	 public byte baudRate;
	 public byte parity;
	 public byte stopBit;
	 public byte status;
	 public byte overrideSts;
	 public byte fanSpeed;
	 public byte humidValue;
	 public float tempValue;
	 public float setpoint;
	 
	  public void _iInit()
	  {
	    super._iInit();
	  }
}
