/*
 * Copies the controller's real-time clock into slots and sets the clock from decimal-packed
 * integers. Each execute call fills the static dateTime through Lib_n and writes every field to
 * its slot. setDate and setTime split their argument into the static sDate or sTime and hand it to
 * Lib_n. These three scratch objects are static, so every RTC instance shares them, and _sInit
 * must run before they are used.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.easyio.Lib_n;
import teltaria.vm.easyio.SDDate;
import teltaria.vm.easyio.SDDateTime;
import teltaria.vm.easyio.SDTime;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class RTC extends Component {
	public short year;
	public byte month;
	public byte day;
	public byte weekday;
	public byte hour;
	public byte minute;
	public byte second;
	
	public static SDDateTime dateTime = new SDDateTime();
	
	public static SDDate sDate = new SDDate();
	public static SDTime sTime = new SDTime();
	
	/**
	 * Splits a yyyymmddw value by repeated division and subtraction, for example 202403155 gives
	 * year 2024, remainder 3155, month 3, remainder 155, day 15, weekday 5.
	 */
	public void setDate(int date)	//yyyymmddw
	{
		sDate.year =  (short)(date / 100000);
		date = date - (sDate.year&0xFFFF) * 100000;
		sDate.month =  (byte)(date / 1000);
		date = date - (sDate.month&0xFF) * 1000;
		sDate.day =  (byte)(date / 10);
		date = date - (sDate.day&0xFF) * 10;
		sDate.weekday =  (byte)(date);
		Lib_n.setCurDate(sDate,Sys.context);
	}
	
	/**
	 * Splits an hhmmss value the same way, for example 134502 gives hour 13, remainder 4502,
	 * minute 45, second 2.
	 */
	public void setTime(int time)	//hhmmss
	{
		sTime.hour =  (byte)(time / 10000);
		time = time -(sTime.hour&0xFF) * 10000;
		sTime.minute =  (byte)(time / 100);
		time = time -(sTime.minute&0xFF) * 100;
		sTime.second =  (byte)(time);
		
		Lib_n.setCurTime(sTime,Sys.context);
	}
	
	 @Override
	 public void execute()
	 {
		Lib_n.getCurDateTime(dateTime, Sys.context);
		// The masks turn the signed short and byte fields into unsigned ints before storing, so a
		// byte holding 200 is written as 200 rather than -56.
		setInt(KitConst.slotRTC_year,dateTime.year&0xFFFF);
		setInt(KitConst.slotRTC_month,dateTime.month&0xFF);
		setInt(KitConst.slotRTC_day,dateTime.day&0xFF);
		setInt(KitConst.slotRTC_weekday,dateTime.weekday&0xFF);
		setInt(KitConst.slotRTC_hour,dateTime.hour&0xFF);
		setInt(KitConst.slotRTC_minute,dateTime.minute&0xFF);
		setInt(KitConst.slotRTC_second,dateTime.second&0xFF);
	 }

	 @Override
	 public void _iInit() {
		 super._iInit();
		 super.type = KitConst.typeRTC;
	 }
	 
	 public static void _sInit()
		{
			dateTime._iInit();
			sDate._iInit();
			sTime._iInit();
		}
}
