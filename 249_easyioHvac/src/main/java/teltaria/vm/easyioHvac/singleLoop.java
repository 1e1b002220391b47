/*
 * Runs a single-output PID control block. Slot values are mirrored into an SDPIDData record, and
 * PIDUtil.TeltariaPIDSingleLoop turns processValue into out and accumulatedIntegral. start() seeds
 * loopData and clears its history, and changed() copies individual settings as they change.
 * execute() limits PID runs to one per scanTime counted tick intervals. isHeating is passed to the
 * calculation as loopData.Action.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class singleLoop extends Component {
	public float out;
	public float processValue;
	public float accumulatedIntegral;
	public byte enable;
	public byte occupied;
	public byte isHeating;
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
	/**
	 * Record shared between this component and PIDUtil; the history in it carries over between
	 * execute calls until start() clears it.
	 */
	public SDPIDData loopData;
	public long timeTicks;
	public short curTime;
	public PIDUtil pidutil;

	public singleLoop() {
		loopData = new SDPIDData();
		pidutil = new PIDUtil();
	}

	public void resetIntegral() {
		loopData.accumulatedIntegral = 0;
	}

	public void execute() {
		// When processValue compares equal to NaN, out is set to 0 and the tick and scan counters
		// are left alone.
		if (VmUtil.floatEQ(processValue, Float.NaN)) {
			setFloat(KitConst.slotsingleLoop_out, 0);
			return;
		} else if (Sys_n.ticks(Sys.context) - timeTicks < 1000000000) {
			return;
		}
		timeTicks = Sys_n.ticks(Sys.context);
		curTime++;
		// curTime and scanTime are unsigned
		if ((curTime & 0xffff) < (scanTime & 0xffff)) {
			return;
		}
		// This point is reached once curTime counts up to scanTime; with scanTime 2, the PID runs
		// on every second counted pass.
		curTime = 0;
		loopData.input = processValue;
		// Only out and accumulatedIntegral are published, since this block has no reverse output.
		pidutil.TeltariaPIDSingleLoop(loopData);
		setFloat(KitConst.slotsingleLoop_out, loopData.output);
		setFloat(KitConst.slotsingleLoop_accumulatedIntegral, loopData.accumulatedIntegral);
	}

	public void changed(Slot slot) {
		super.changed(slot);

		// Each branch compares the slot name by reference against a KitConst string and copies
		// just the changed value into loopData.
		if (slot.name == KitConst.str7) {
			loopData.enable = enable;
		} 
		else if(slot.name == KitConst.str8) {
			loopData.occupied = occupied;
		}
		else if(slot.name == KitConst.str36) {
			// isHeating feeds loopData.Action, which start() also sets.
			loopData.Action = isHeating;
		}
		else if (slot.name == KitConst.str9) {
			loopData.setPoint = setPoint;
		} else if (slot.name == KitConst.str10) {
			loopData.deadBandLimit = deadband;
		} else if (slot.name == KitConst.str11) {
			loopData.throttlingRange = throttlingRange;
		} else if (slot.name == KitConst.str14) {
			loopData.integral = integral;
		} else if (slot.name == KitConst.str15) {
			loopData.differential = differential;
		} else if (slot.name == KitConst.str16) {
			loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
		} else if (slot.name == KitConst.str17) {
			loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
		} else if (slot.name == KitConst.str18) {
			loopData.unoccupiedHysterisis = unoccupiedHysterisis;
		} else if (slot.name == KitConst.str19) {
			// A negative factor is reset to 1 before it is copied.
			if (accumulatedIntegralLimitFactor < 0) {
				setFloat(KitConst.slotsingleLoop_accumulatedIntegralLimitFactor, 1);
			}
			loopData.AELFactor = accumulatedIntegralLimitFactor;
		} else if (slot.name == KitConst.str20) {
			// Only zero fails this unsigned check, and it is raised to 1.
			if ((scanTime & 0xffff) < 1) {
				setInt(KitConst.slotsingleLoop_scanTime, 1);
			}
			loopData.scanTime = scanTime;
		} else if (slot.name == KitConst.str21) {
			loopData.rampTime = rampTime;
		}
	}

	public void start() {
		timeTicks = Sys_n.ticks(Sys.context);
		// 0x06e2 is the same Version value that SequenceLoop writes as 1762.
		loopData.Version = 0x06e2;
		loopData.prevIn1 = 0;
		loopData.prevIn2 = 0;
		loopData.prevIn3 = 0;
		loopData.error1 = 0;
		loopData.error2 = 0;
		loopData.accumulatedIntegral = 0;
		loopData.prevReverse = 0x00;
		loopData.prevEnable = 0x00;
		loopData.output = 0;
		loopData.enable = enable;
		loopData.occupied = occupied;
		loopData.Action = isHeating;
		loopData.setPoint = setPoint;
		loopData.deadBandLimit = deadband;
		loopData.throttlingRange = throttlingRange;
		loopData.integral = integral;
		loopData.differential = differential;
		// Output limits are fixed at 0 and 100 rather than read from slots.
		loopData.maxOutput = 100;
		loopData.minOutput = 0;
		loopData.unoccupiedHeatSetPoint = unoccupiedHeatSetPoint;
		loopData.unoccupiedCoolSetPoint = unoccupiedCoolSetPoint;
		loopData.unoccupiedHysterisis = unoccupiedHysterisis;
		loopData.scanTime = scanTime;
		loopData.rampTime = rampTime;
		loopData.AELFactor = accumulatedIntegralLimitFactor;
		setFloat(KitConst.slotsingleLoop_out, 0);
	}

	public void stop() {
	}

	public void _iInit() {
		super._iInit();
		super.type = KitConst.typesingleLoop;

		// These defaults set only the slot fields; loopData gets them in start().
		setPoint = 25;
		throttlingRange = 3;
		accumulatedIntegralLimitFactor = 1;
		scanTime = 1;
		rampTime = 1;
		loopData._iInit();
		timeTicks = 0;
		curTime = 0;
		pidutil._iInit();
	}
}
