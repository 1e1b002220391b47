/*
 * Byte-valued data block that DailyScheduleBool fills from its slots and passes to fcAccess_n,
 * holding both time windows plus out, val1, val2 and def.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.easyioFC.fcData;

public class DailySchBoolData extends fcData
{
	public byte	startHour1;
	public byte	startMinute1;
	public byte	stopHour1;
	public byte	stopMinute1;
	public byte	startHour2;
	public byte	startMinute2;
	public byte	stopHour2;
	public byte	stopMinute2;
	public byte out;
	public byte	val1;
	public byte	val2;
	public byte	def;

	public int	m_timer;

	public void _iInit()
	{
		super._iInit();	
	}

}
