/*
 * Data block that DailyScheduleFloat fills from its slots and passes to fcAccess_n, holding both
 * time windows as bytes and out, val1, val2 and def as floats.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.easyioFC.fcData;

public class DailySchFloatData extends fcData
{
	public byte	startHour1;
	public byte	startMinute1;
	public byte	stopHour1;
	public byte	stopMinute1;
	public byte	startHour2;
	public byte	startMinute2;
	public byte	stopHour2;
	public byte	stopMinute2;
	
	public int	m_timer;
	public float out;
	public float val1;
	public float val2;
	public float def;

	public void _iInit()
	{
		super._iInit();	
	}
	
}
