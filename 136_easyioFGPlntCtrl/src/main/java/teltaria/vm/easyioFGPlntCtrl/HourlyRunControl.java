/*
 * Switches out on for the first runTime minutes of each one-hour window and off for the rest,
 * counting ticks at 60 000 000 000 per minute. initTimer opens a window and starts the run.
 * execute runs at most once per 30 seconds; it ends the run at runEndTime, opens a new window
 * after hourEndTime and publishes minutes run and off. changed pauses a pending run when enable
 * drops, and resumes or restarts it when enable returns.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class HourlyRunControl
  extends Component
{
  public byte enable;
  public int runTime;
  public int offTime;
  public byte out;
  public int minsRunLstHr;
  public int minsOffLstHr;
  /**
   * Holds 0 while this window's run is pending or active and 1 once it has ended; initTimer resets
   * it to 0.
   */
  public byte runTicket;
  public static long executeTime;
  public static long long1minute;
  public long lastExecTime;
  public long deltaTime;
  public long startTime;
  /**
   * Ticks left in a paused run, stored by changed and added back to the current tick when enable
   * returns; set to 0 when a run ends.
   */
  public long runTimeRemain;
  public long hourTime;
  public long hourEndTime;
  public long runEndTime;
  
  public void start()
  {
    setInt(KitConst.slotHourlyRunControl_offTime, 60 - runTime);
    initTimer();
  }
  
  public void execute()
  {
    super.execute();
    long ticks = Sys_n.ticks(Sys.context);
    deltaTime = (ticks - lastExecTime);
    // run at most once every 30 seconds
    if ((deltaTime >= 30000000000L ? 0 : 1) != 0) {
      return;
    }
    lastExecTime = ticks;
    if ((enable ^ 0x1) != 0)
    {
      ((OutStream)Sys.out).print(KitConst.str0).nl();
      setBool(KitConst.slotHourlyRunControl_out, (byte)0);
      return;
    }
    ((OutStream)Sys.out).print(KitConst.str1).nl();
    if (checkHourEndTime() != 0) {
      initTimer();
    }
    // While the run is pending it ends only once ticks pass runEndTime; after it has finished, out
    // is held false on every pass.
    if ((runTicket ^ 0x1) != 0) {
      if ((ticks <= runEndTime ? 0 : 1) != 0)
      {
        setBool(KitConst.slotHourlyRunControl_out, (byte)0);
        runTicket = 1;
        runTimeRemain = 0L;
      }
    } else {
      setBool(KitConst.slotHourlyRunControl_out, (byte)0);
    }
    if (out != 0) {
      // Minutes already run: with runTime 15 and 10 minutes left before runEndTime, this gives 15
      // - 10 = 5.
      setInt(KitConst.slotHourlyRunControl_minsRunLstHr, (int)(runTime - (runEndTime - Sys_n.ticks(Sys.context)) / 60000000000L));
    }
    // Minutes off so far: 20 minutes since startTime minus 15 minutes run gives 5.
    setInt(KitConst.slotHourlyRunControl_minsOffLstHr, (int)((ticks - startTime) / 60000000000L - minsRunLstHr));
    ((OutStream)Sys.out).print(KitConst.str2).printLong((runEndTime - ticks) / 60000000000L).print(KitConst.str3).printLong((hourEndTime - ticks) / 60000000000L).nl();
  }
  
  public void changed(Slot slot)
  {
    if ((slot != KitConst.slotHourlyRunControl_enable ? 0 : 1) != 0) {
      // Re-enabling after the hour has expired starts a fresh window instead of resuming the old
      // run.
      if (enable != 0 && checkHourEndTime() != 0)
      {
        ((OutStream)Sys.out).print(KitConst.str4).nl();
        initTimer();
      }
      else if ((enable != 0 && (runTicket ^ 0x1) != 0))
      {
        // resume the remaining run time stored when disabled
        runEndTime = Sys_n.ticks(Sys.context) + runTimeRemain;
        setBool(KitConst.slotHourlyRunControl_out, (byte)1);
        ((OutStream)Sys.out).print(KitConst.str5).printLong((runEndTime - Sys_n.ticks(Sys.context)) / 60000000000L).nl();
      }
      else
      {
        // Only a run still pending stores its remaining ticks, so that re-enabling can resume it.
        if ((runTicket ^ 0x1) != 0) {
          runTimeRemain = (runEndTime - Sys_n.ticks(Sys.context));
        }
        setBool(KitConst.slotHourlyRunControl_out, (byte)0);
        ((OutStream)Sys.out).print(KitConst.str6).nl();
      }
    }
    if ((slot != KitConst.slotHourlyRunControl_runTime ? 0 : 1) != 0) {
      setInt(KitConst.slotHourlyRunControl_offTime, 60 - runTime);
    }
    super.changed(slot);
  }
  
  public byte checkHourEndTime()
  {
    return Sys_n.ticks(Sys.context) <= hourEndTime ? (byte)0 : (byte)1;
  }
  
  public void initTimer()
  {
    runTicket = 0;
    startTime = Sys_n.ticks(Sys.context);
    hourTime = Sys_n.ticks(Sys.context);
    // The window lasts 3 600 000 000 000 ticks, sixty minutes at 60 000 000 000 per minute; with
    // runTime 15 the run ends 15 minutes after startTime.
    hourEndTime = (hourTime + 3600000000000L);
    runEndTime = (startTime + runTime * 60000000000L);
    setInt(KitConst.slotHourlyRunControl_offTime, 60 - runTime);
    setInt(KitConst.slotHourlyRunControl_minsRunLstHr, 0);
    setInt(KitConst.slotHourlyRunControl_minsOffLstHr, 0);
    setBool(KitConst.slotHourlyRunControl_out, (byte)1);
    ((OutStream)Sys.out).print(KitConst.str7).printLong((runEndTime - Sys_n.ticks(Sys.context)) / 60000000000L).print(KitConst.str3).printLong((hourEndTime - Sys_n.ticks(Sys.context)) / 60000000000L).nl();
  }
  
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeHourlyRunControl;
    runTime = 15;
    offTime = 45;
    lastExecTime = 0L;
    deltaTime = 0L;
    startTime = 0L;
    // Matches the default runTime: 15 × 60 000 000 000 ticks.
    runTimeRemain = 900000000000L;
    hourTime = 0L;
    hourEndTime = 0L;
    runEndTime = 0L;
  }
}
