/*
 * Runs a one-shot timer component. While run is nonzero, the first execute call sets a deadline of
 * the current ticks plus timems, turns out on and sets left to time. Later calls count left down
 * in whole seconds and turn out off once ticks pass the deadline. While run is zero, out, left and
 * the latch are cleared. timems is recomputed on start and whenever the time slot changes.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class Timer
	extends Component
{
public byte out;
public byte run;
public int time;
public int left;
public byte lastRun;
public long deadline;
public long timems;

	public void resetTimer() {

	setBool(KitConst.slotTimer_out, (byte) 0);
	this.lastRun = (byte) 0;
	this.setBool(KitConst.slotTimer_run, (byte) 0);
	this.setInt(KitConst.slotTimer_left, 0);

	}

    public void startTimer() {

	this.setBool(KitConst.slotTimer_run, (byte) 1);
	this.lastRun = (byte) 0;

	}

	public void start()

	{

	// time is in seconds, ticks are in nanoseconds
	timems = (long) time * 1000000000;
	return;
	}

	public void changed(Slot slot)
	{

	super.changed(slot);

	boolean isTime = slot == KitConst.slotTimer_time;

	if (isTime)	timems = (long) time * 1000000000;

	return;
	}

	public void execute()
	{

	if (run != 0) {

	long ticks = Sys_n.ticks(Sys.context);

		// lastRun latches the first pass, so the deadline is set only once per run; clearing it
		// restarts the timing.
		if (lastRun != 1) {

		deadline = ticks + timems;
		 setBool(KitConst.slotTimer_out, (byte) 1);
		 lastRun = run;
		 setInt(KitConst.slotTimer_left, time);

		}
		else {

		// Division truncates, so 2.7 s remaining shows as 2.
		setInt(KitConst.slotTimer_left, deadline - ticks > 0 ? (int) ((deadline - ticks) / 1000000000) : 0);

			if (ticks > deadline) this.setBool(KitConst.slotTimer_out, (byte) 0);

		}
	}
	else {

	setBool(KitConst.slotTimer_out, (byte) 0);
	lastRun = (byte) 0;
	setInt(KitConst.slotTimer_left, 0);

	}

	return;
	}

    public void _iInit() {

	super._iInit();

	super.type = KitConst.typeTimer;
	this.lastRun = 0;
	this.deadline = 0;

    }

}
