/*
 * Computes a periodic delta of the `in` reading on an hourly, daily, weekly or monthly schedule
 * chosen by `captureType`. `execute` asks `isCaptureNow` whether the current wall-clock time is a
 * capture point. If so, `updateOut` writes `in - lastIn`, stores `in` as the new baseline, stamps
 * `lastCaptured` and starts a one-shot pulse on `finishedCapture`. `initCaptureType` then records
 * the capture time in `timer`, so the same minute never fires twice. Wall-clock values come from
 * the standard date-time service; when it is absent, no capture is scheduled.
 */
package teltaria.vm.easyioControl;

import teltaria.vm.StrRef;
import teltaria.vm.datetime.DateTimeService;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 *	执行逻辑就是，检查是否需要更新，如需更新，则计算out，然后初始化capture.
 */
public
class calcDelta extends Component
{

//////////////////////////////////////////////////////////////////////////
// Slots
//////////////////////////////////////////////////////////////////////////	

  public byte enable;

  /**
   * Text buffer of the last capture time, sized to 48 in `_iInit` and rewritten by
   * `updateLastCaptured`.
   */
  public Buf lastCaptured = new Buf();

  public byte finishedCapture;

  public float out;

  public float in;

  public float lastIn;

  public static StrRef captureTypeRange;

  public int captureType;

  public int updateInterval;

  public static StrRef weekStartStr;

  public int weekStartDay;

  /**
   *	这个用于trigger，当开始计算时，取消trigger时间Timer，
   *	开始等待finishedCapture触发时间，然后才把finishedCapture
   *	置为false.
   */
  public byte isTriggerOneShot;

  /**
   * Tick value at the last capture; `execute` measures the pulse length on `finishedCapture` from
   * it.
   */
  public long oneShotTimer;

  /**
   *	 触发 FinishedCapture时，需要延时多久再把它复位.
   */
  public long oneShotTimeout;

  /**
   * Holds a tick count after `start`, then a minute-of-day (hourly) or a packed date-time number
   * (other types) after `initCaptureType`.
   */
  public long timer;

//////////////////////////////////////////////////////////////////////////
// Slot Accessors
//////////////////////////////////////////////////////////////////////////

/**
 *	作为扩充in输入，使用的.
 */
public void setLastIn(float f_)
{
	// Going through the slot setter lets the new baseline propagate; the next delta is measured
	// from it.
	setFloat(KitConst.slotcalcDelta_lastIn, f_);
}

/**
  *	立即计算一次out，并重新初始化capture.
  */
public void capture()
{
	// Captures at once, whatever `enable` or the schedule say.
	updateOut();
	
	initCaptureType();
}

//////////////////////////////////////////////////////////////////////////
// Overrides
//////////////////////////////////////////////////////////////////////////

public void start()
{
	timer = Sys_n.ticks(Sys.context);
}

public void changed(Slot p_)
{
	super.changed(p_);

	// The two names are compared by reference; a change to either slot re-bases the capture time.
	boolean isFlagTrue_0_ = p_.name == KitConst.str12;
	boolean isFlagTrue_1_ = p_.name == KitConst.str15;

	if (isFlagTrue_0_ || isFlagTrue_1_)
	{
		initCaptureType();
	}
}

/**
 *	检查是否需要更新，更新的话，就执行一次calculate.
 */
public void execute()
{
	//0. check on for calculate
	if (enable != 0 && isCaptureNow() != 0)
	{
		//0.2 calculate every channel out
		updateOut();

		initCaptureType();
	}

	//1. 检查是否做了一次one shot 触发
	if (this.isTriggerOneShot != 0)
	{
		//当结束后，需要延迟一段事件，来解开. 
		long t0 = Sys_n.ticks(Sys.context);

		if(t0 - oneShotTimer >= oneShotTimeout)
		{
			// The default timeout of 5,000,000,000 ticks has elapsed, so the pulse ends and the
			// flag clears.
			setBool(KitConst.slotcalcDelta_finishedCapture, (byte) 0);

			this.isTriggerOneShot = 0;
		}
		else
		{
			//需要另时间记录.
			setBool(KitConst.slotcalcDelta_finishedCapture, (byte) 1);
		}
		
	}
}

/**
 *	一些时间需要初始化.
 */
public void initCaptureType()
{
	switch(this.captureType)
	{
		//0. hourly
		case 0:
		{
			// Hourly mode only needs minute-of-day, e.g. 14:05 gives 845; when the service is
			// missing, `timer` keeps its old value.
			DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

			if(dts != null)
			{
				//记录当天的分钟数.
				this.timer = (dts.hour & 0xFF)*60 + (dts.minute & 0xFF);
			}
		}
		break;

		//1. daily
		//2. weekly
		//3. monthly
		case 1:
		case 2:
		case 3:
		{
			DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

			if(dts != null)
			{
				// Packed as year*10^8 + month*10^6 + day*10^4 + hour*100 + minute, so each minute
				// has its own value; month 3, day 7, 14:05 adds 3,000,000 + 70,000 + 1,400 + 5.
				this.timer =
				dts.year*100000000L +
				(long)(dts.month & 0xFF)*1000000 +
				(long)(dts.day & 0xFF)*10000 + 
				(long)(dts.hour & 0xFF)*100  + 
				(dts.minute & 0xFF);
			}
			else
			{
				this.timer = 0;
			}
		}
		break;

	}
}

/**
 *	检查一次是否需要计算.
 */
public
byte isCaptureNow()
{
	// An interval of zero disables every capture type, not only hourly.
	if (updateInterval == 0)
	{
		return 0;
	}


	switch(this.captureType)
	{
		//0. hourly
		case 0:
		{
			DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

			if(dts != null)
			{
				//记录当天的分钟数.
				long minute = (dts.hour & 0xFF)*60 + (dts.minute & 0xFF);

				//如果大于1小时，小于1天的统计，就是1..24小时
				if(updateInterval < 60)
				{
					//只有每个小时打小时的时间，把0，补充了. 
					if(minute != timer)
					{
						//只有设定的时间，才能创触发, or 0, 0 也是触发条件. 
						int m = (dts.minute & 0xFF);

						// Under 60, the interval applies to minute-of-hour: with interval 15,
						// minute 30 fires because 30 % 15 == 0.
						if(m % updateInterval == 0 || m == 0)
						{
							return 1;
						}
					}
				}
				else
				{
					if(minute != this.timer)
					{
						// At 60 or more, the interval applies to minute-of-day: with interval 120,
						// 02:00 gives 120 and fires.
						if(minute % updateInterval == 0 || minute == 0)
						{
							return 1;
						}
					}
				}

			}
		}
		break;

		//1. daily
		case 1:
		{
			DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

			if(dts != null)
			{
				long dateNow =

				dts.year*100000000L +
				(long)(dts.month & 0xFF)*1000000 +
				(long)(dts.day & 0xFF)*10000 + 
				(long)(dts.hour & 0xFF)*100  + 
				(dts.minute & 0xFF);
				
				// Fires only at 00:00; comparing with `timer` keeps a minute that was already
				// captured from firing again.
				if(this.timer != dateNow)
				{
					if( (dts.hour & 0xFF) == 0 && (dts.minute & 0xFF) == 0)
					{
						return 1;
					}
				}
			}
		}
		break;

		//2. weekly
		case 2:
		{
			//如果是星期1，就每1C统计，不是就等到星期1.
			DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

			if(dts != null)
			{
				long day_16__ =

				dts.year*100000000L +
				(long)(dts.month & 0xFF)*1000000 +
				(long)(dts.day & 0xFF)*10000 + 
				(long)(dts.hour & 0xFF)*100  + 
				(dts.minute & 0xFF);

				// `weekStartDay` must use the same numbering as the service's `dayOfWeek`.
				boolean weekdayTrue_int = (dts.dayOfWeek & 0xFF) == this.weekStartDay;

				if(this.timer != day_16__)
				{
					if( (dts.hour & 0xFF) == 0 && (dts.minute & 0xFF) == 0 && weekdayTrue_int)
					{
						return 1;
					}
				}

			}
		}
		break;

		//3. monthly
		case 3:
		{
			//如果是每月的1日，就每1C统计，不是就等到每月的1日.
			DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

			if(dts != null)
			{
				long day_16__ =

				dts.year*100000000L +
				(long)(dts.month & 0xFF)*1000000 +
				(long)(dts.day & 0xFF)*10000 + 
				(long)(dts.hour & 0xFF)*100  + 
				(dts.minute & 0xFF);

				if(this.timer != day_16__)
				{
					// Fires at 00:00 on day 1 of each month.
					if( (dts.day & 0xFF) == 1 && (dts.hour & 0xFF) == 0 && (dts.minute & 0xFF) == 0)
					{
						return 1;
					}
				}
			}
		}
		break;
	}

	// Also the result for a `captureType` outside 0..3.
	return 0;
}

/**
  *	计算out，并记录lastIn.
  */
public void updateOut()
{
	// Out must be computed before `lastIn` is overwritten: with in 150.5 and lastIn 120, out is
	// 30.5 and lastIn becomes 150.5.
	setFloat(KitConst.slotcalcDelta_out, this.in - this.lastIn);
	setFloat(KitConst.slotcalcDelta_lastIn, this.in);
	
	//把状态进行复位.
	this.isTriggerOneShot = 1;
	this.oneShotTimer = Sys_n.ticks(Sys.context);

	//记录每次结束后，捕捉的时间点.
	updateLastCaptured();
}

/**
 *	把当前时间写入lastCaptured.
 */
public void updateLastCaptured()
{
	DateTimeServiceStd dts = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

	if(dts != null)
	{
		// Builds year, then month, day, hour, minute and second, each padded to two digits and
		// joined by constant strings.
		this.lastCaptured.clear();
		this.lastCaptured.concat(Sys_n.intStr(dts.year, Sys.context));
		this.lastCaptured.concat(KitConst.str16);

		if( (dts.month & 0xFF) < 10)
		{
			this.lastCaptured.concat(KitConst.str17);
		}
		this.lastCaptured.concat(Sys_n.intStr(dts.month & 0xFF, Sys.context));
		this.lastCaptured.concat(KitConst.str16);

		if( (dts.day & 0xFF) < 10)
		{
			this.lastCaptured.concat(KitConst.str17);
		}
		this.lastCaptured.concat(Sys_n.intStr(dts.day & 0xFF, Sys.context));
		this.lastCaptured.concat(KitConst.str18);

		if( (dts.hour & 0xFF) < 10)
		{
			this.lastCaptured.concat(KitConst.str17);
		}
		this.lastCaptured.concat(Sys_n.intStr(dts.hour & 0xFF, Sys.context));
		this.lastCaptured.concat(KitConst.str19);


		if( (dts.minute & 0xFF) < 10)
		{
			this.lastCaptured.concat(KitConst.str17);
		}
		this.lastCaptured.concat(Sys_n.intStr(dts.minute & 0xFF, Sys.context));
		this.lastCaptured.concat(KitConst.str19);

		if( (dts.second & 0xFF) < 10)
		{
			this.lastCaptured.concat(KitConst.str17);
		}
		this.lastCaptured.concat(Sys_n.intStr(dts.second & 0xFF, Sys.context));


		int tzValue = dts.utcOffset;

		//需要斤去dts的UTCOFFset变量.
		boolean tzValue_int = tzValue % 3600 == 0;

		if(tzValue_int)
		{
			this.lastCaptured.concat(KitConst.str20)
			.concat(Sys_n.intStr(tzValue/3600, Sys.context))
			.concat(KitConst.str21);
		}
		else
		{
			this.lastCaptured.concat(KitConst.str20)
			.concat(Sys_n.intStr(tzValue, Sys.context))
			.concat(KitConst.str22);
		}

		// The buffer was edited in place rather than through a setter, so the change is announced
		// explicitly.
		changed(KitConst.slotcalcDelta_lastCaptured);

	}
}
public void _iInit()
{
  super._iInit();
  this.type = KitConst.typecalcDelta;
  this.enable = 0;
  this.lastCaptured._iInit(48);
  this.finishedCapture = 0;
  this.captureType = 0;
  this.updateInterval = 1;
  this.weekStartDay = 1;
  this.isTriggerOneShot = 0;
  this.oneShotTimer = 0L;
  this.oneShotTimeout = 5000000000L;
  this.timer = 0L;
}
}
