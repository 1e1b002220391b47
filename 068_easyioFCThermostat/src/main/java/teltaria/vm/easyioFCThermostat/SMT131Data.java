/*
 * A flat record exchanged with the native layer through fcAccess_n. It mirrors the component's
 * thermostat fields but stores baud rate, parity and stop bit as single bytes.
 */
package teltaria.vm.easyioFCThermostat;

import teltaria.vm.easyioFC.fcData;

public class SMT131Data
	extends fcData
{
	public byte enable;
	public byte onlineSts;
	public byte slaveId;
	public byte baudRate;
	public byte parity;
	public byte stopBit;
	public byte unoccupiedFanMode;
	public byte unoccupiedHeatSetpoint;
	public byte unoccupiedColdSetpoint;
	public float occupancySts;
	public float hvacSts;
	public float fanSts;
	public float diSts;
	public float setpoint;
	public float tempValue;
	public float remoteSensorValue;

	public void _iInit()
	{
		super._iInit();
	}
}
