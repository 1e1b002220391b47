/*
 * Copies the component's slot properties into one SDPIDData record, at start and whenever a slot
 * changes. On each execute, once at least 1,000,000,000 ticks have passed and scanTime such runs
 * have been counted, it passes processValue to PIDUtil's single-loop routine. It then writes the
 * output and accumulated integral back to slots. start sets Version to 1762, which turns on
 * integral limiting in PIDUtil, and zeroes the loop history that TeltariaPID keeps between scans.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class singleLoop extends Component
{
	public float out;
	public float processValue;
	public float accumulatedIntegral;

	// properties
	public byte  enable;
	public byte  occupied;
	public byte  isHeating;
	public float setPoint;
	public float deadband;
	public float throttlingRange;
	public float integral;
	public float differential;
	public float accumulatedIntegralLimitFactor;

	public float unoccupiedHeatSetPoint;
	public float unoccupiedCoolSetPoint;
	public float unoccupiedHysterisis;
	public short scanTime;
	public short rampTime;

	// Internal
	public SDPIDData loopData = new SDPIDData();
	/**
	 * Tick reading at the last counted run; execute measures the 1,000,000,000-tick gap from it.
	 */
	public long timeTicks;
	/**
	 * Count of counted runs since the last PID scan; it is reset to 0 whenever the PID runs.
	 */
	public short curTime;
	public PIDUtil pidutil = new PIDUtil();

	public void resetIntegral()
	{
		loopData.accumulatedIntegral = 0.0f;
	}

	/**
	 * Invalid inputs return before the tick check, so those calls do not advance curTime.
	 */
	public void execute()
	{
		// Make sure the process value and setpoint are valid
		if ((Sys.isFloatValid(processValue) ^ 1) != 0 || (Sys.isFloatValid(setPoint) ^ 1) != 0)
			return;

		// control runs at most once per second
		if (Sys_n.ticks(Sys.context) - timeTicks < 1000000000L)
			return;

		// reset the time base for ticks
		timeTicks = Sys_n.ticks(Sys.context);

		// increment the current scan count
		curTime = (short)((curTime& 0xFFFF)+1);

		// With scanTime 5, curTime reaches 5 on the fifth counted run, so the PID runs every fifth
		// run; with scanTime 0 or 1 it runs on every counted run.
		if ((curTime& 0xffff) < (scanTime& 0xffff))
			return;

		// reset the current scan count
		curTime = 0;

		loopData.input = processValue;
		// loopData carries the integral, errors and input history from scan to scan, so the same
		// record must be reused.
		pidutil.TeltariaPIDSingleLoop (loopData);

		// transfer the output to single loop class
		setFloat(KitConst.slotsingleLoop_out, loopData.output);
		setFloat(KitConst.slotsingleLoop_accumulatedIntegral, loopData.accumulatedIntegral);
	}

	public void changed(Slot slot)
	{
		super.changed(slot);

		// Slot names are compared with ==, so they match by reference against the KitConst
		// constants.
		if(slot.name == KitConst.str13)
		{
			loopData.enable = enable;
			// Disabling clears the integral at once, without waiting for the next scan.
			if ((enable ^ 1) != 0)
				resetIntegral();
		}
		else if (slot.name == KitConst.str21)
			loopData.occupied = occupied;
		else if (slot.name == KitConst.str52)
			loopData.Action = isHeating;
		else if (slot.name == KitConst.str22)
			loopData.setPoint = setPoint;
		else if (slot.name == KitConst.str23)
			loopData.deadBandLimit = deadband;
		else if (slot.name == KitConst.str24)
			loopData.throttlingRange = throttlingRange;
		else if (slot.name == KitConst.str27)
			loopData.integral = integral;
		else if (slot.name == KitConst.str28)
			loopData.differential = differential;
		else if (slot.name == KitConst.str29)
			loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
		else if (slot.name == KitConst.str30)
			loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
		else if (slot.name == KitConst.str31)
			loopData.unoccupiedHysterisis = unoccupiedHysterisis;
		else if (slot.name == KitConst.str32)
		{
			// A negative limit factor makes the slot be rewritten to 1.0 before the field is
			// copied.
			if (accumulatedIntegralLimitFactor < 0)
			{
				setFloat (KitConst.slotsingleLoop_accumulatedIntegralLimitFactor, 1.0f);
			}
			loopData.AELFactor = accumulatedIntegralLimitFactor;
		}
		else if (slot.name == KitConst.str33)
		{
			// A scan time of 0 is rewritten to 1 through the slot; TeltariaPID divides the
			// differential term by scanTime.
			if ((scanTime& 0xffff) < 1)
				setInt (KitConst.slotsingleLoop_scanTime, 1);
			loopData.scanTime = (short)(scanTime& 0xFFFF);
		}
		else if (slot.name == KitConst.str34)
			loopData.rampTime = (short)(rampTime& 0xFFFF);
	}

	public void start()
	{
		timeTicks = Sys_n.ticks(Sys.context);

		loopData.Version = 1762;
		loopData.prevIn1 = 0.0f;
		loopData.prevIn2 = 0.0f;
		loopData.prevIn3 = 0.0f;
		loopData.error1  = 0.0f;
		loopData.error2  = 0.0f;
		loopData.accumulatedIntegral = 0.0f;
		loopData.prevReverse = 0;
		loopData.prevEnable = 0;
		loopData.output = 0.0f;

		loopData.enable = enable;
		loopData.occupied = occupied;
		loopData.Action = isHeating ;
		loopData.setPoint = setPoint;
		loopData.deadBandLimit = deadband;
		loopData.throttlingRange = throttlingRange;
		loopData.integral = integral;
		loopData.differential = differential;
		// The output is clamped to 0..100, the same range PIDUtil uses.
		loopData.maxOutput = 100;
		loopData.minOutput = 0.0f;
		loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
		loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
		loopData.unoccupiedHysterisis = unoccupiedHysterisis;
		loopData.scanTime = (short)(scanTime& 0xFFFF);
		loopData.rampTime = (short)(rampTime& 0xFFFF);
		loopData.AELFactor = accumulatedIntegralLimitFactor;

		setFloat(KitConst.slotsingleLoop_out, 0.0f);
	}

	public void stop()
	{
	}

	public void _iInit()
	{
		super._iInit();
		super.type = KitConst.typesingleLoop;

		// Defaults are setpoint 25, throttling range 3, limit factor 1, and scan and ramp times of
		// 1.
		setPoint = 25;
		throttlingRange = 3;
		accumulatedIntegralLimitFactor = 1.0f;
		scanTime = 1;
		rampTime = 1;
		loopData._iInit();
		timeTicks = 0;
		curTime = 0;
		pidutil._iInit();
	}
}
