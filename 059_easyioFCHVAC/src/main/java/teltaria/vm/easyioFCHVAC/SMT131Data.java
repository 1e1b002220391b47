/*
 * Holds every value SMT131 exchanges with the native process: configuration, status and setpoint
 * fields sent by setData, plus onlineSts, diSts, tempValue and remoteSensorValue returned by
 * getData.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcData;

public class SMT131Data extends fcData
{
	public byte enable;
	 public byte onlineSts;
	 public byte slaveId;
	 public byte baudRate;
	 public byte parity;
	 public byte stopBit;
	 public byte occupancySts;
	 public byte hvacSts;
	 public byte fanSts;
	 public byte unoccupiedFanMode;
	 public byte unoccupiedHeatSetpoint;
	 public byte unoccupiedColdSetpoint;
	 public byte diSts;
	 public float setpoint;
	 public float tempValue;
	 public float remoteSensorValue;
	 
	  public void _iInit()
	  {
	    super._iInit();
	  }
}
