/*
 * Simulates a floating open/close actuator that has no position feedback. execute times how long
 * the virtual open and close drives run, turns the net open time into a 0–100 position, and
 * switches the drives so that position follows Input. A sync phase first runs the actuator to one
 * end for DriveTime plus 25 s, then sets the totals to known end values. start, ManualSync and a
 * FloatSync change during a sync begin this phase. Output reports the drive state as a level: 3.0
 * for open, 8.0 for close, 0.0 for off.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FR02_Float extends Component  {

  public byte status;
  public float Input;
  public float Output;
  public float DriveTime;
  public float DriveTimeOffset;
  public float DrivePositionDiff;
  public float CalculatedPosition;
  public int ActuatorPosition;
  public long CalcNs;
  public float CalculatedRuntime;
  public byte FloatSync;
  public byte ManualSync;
  public byte FloatSyncStatus;
  public byte VirtualOpenStatus;
  public byte VirtualCloseStatus;
  /**
   * Open-drive timing in ticks: OnT is the tick when the current run began (0 means not running),
   * Acc is the length of that run, SnpS is the part of Acc already added, and Totl is the summed
   * open time; the virtCls fields do the same for closing.
   */
  public long virtOpnAcc;
  public long virtOpnTotl;
  public long virtOpnSnpS;
  public long virtOpnOnT;
  public long virtClsAcc;
  public long virtClsTotl;
  public long virtClsSnpS;
  public long virtClsOnT;
  public static float stage1Out;
  public static float stage2Out;
  public static float stage3Out;
  public static float stage4Out;

  public  void start()
  {
    // A sync starts at once, so the position is tied to an end before any tracking.
    setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)(1));
  }

  public  void changed(Slot slot)
  {
    super.changed(slot);
    // A FloatSync change during a sync clears all timing and both drives, so the sync starts again
    // toward the newly chosen end.
    if (slot.name == KitConst.floatSyncName && FloatSyncStatus != 0) {
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);

      //Reset Small Snapshots
      setLong(KitConst.slotFR02_Float_virtClsTotl, 0L);
      setLong(KitConst.slotFR02_Float_virtClsSnpS, 0L);
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnTotl, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnSnpS, 0L);

      setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)(1));
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)(0));
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)(0));
    }
  }

  public  void execute()
  {
    long ticks = Sys_n.ticks(Sys.context);
    long offsetNs = (long)(DriveTimeOffset * 1E09F);

    //Open drive run time (nanoseconds)
    if (virtOpnOnT == 0L && VirtualOpenStatus != 0) {
      setLong(KitConst.slotFR02_Float_virtOpnOnT, ticks);
    }
    if (virtOpnOnT != 0L && VirtualOpenStatus != 0) {
      // Each cycle adds only the growth since the last cycle. Example in seconds: with OnT 1,
      // ticks 2 gives Acc 1 and Totl +1. Then ticks 3 gives Acc 2 and Totl +(2-1), for Totl 2.
      setLong(KitConst.slotFR02_Float_virtOpnAcc, ticks - virtOpnOnT);
      setLong(KitConst.slotFR02_Float_virtOpnTotl, virtOpnTotl + (virtOpnAcc - virtOpnSnpS));
      setLong(KitConst.slotFR02_Float_virtOpnSnpS, virtOpnAcc);
    }
    if (virtOpnOnT != 0L && (VirtualOpenStatus ^ 1) != 0) {
      // When the drive stops, DriveTimeOffset is added once (default 0.75 s, so 750000000 ns). The
      // run state is cleared so the next start records a new OnT.
      setLong(KitConst.slotFR02_Float_virtOpnTotl, virtOpnTotl + offsetNs);
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnOnT, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnSnpS, 0L);
    }

    //Close drive run time (nanoseconds)
    if (virtClsOnT == 0L && VirtualCloseStatus != 0) {
      setLong(KitConst.slotFR02_Float_virtClsOnT, ticks);
    }
    if (virtClsOnT != 0L && VirtualCloseStatus != 0) {
      setLong(KitConst.slotFR02_Float_virtClsAcc, ticks - virtClsOnT);
      setLong(KitConst.slotFR02_Float_virtClsTotl, virtClsTotl + (virtClsAcc - virtClsSnpS));
      setLong(KitConst.slotFR02_Float_virtClsSnpS, virtClsAcc);
    }
    if (virtClsOnT != 0L && (VirtualCloseStatus ^ 1) != 0) {
      setLong(KitConst.slotFR02_Float_virtClsTotl, virtClsTotl + offsetNs);
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtClsOnT, 0L);
      setLong(KitConst.slotFR02_Float_virtClsSnpS, 0L);
    }

    //While syncing, drive to the end selected by FloatSync
    if (FloatSyncStatus != 0 && FloatSync != 0) {
      // FloatSync set drives toward close; any value other than 1 drives toward open.
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)(1));
    }
    if (FloatSyncStatus != 0 && (FloatSync ^ 1) != 0) {
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)(1));
    }

    //Determine which motor is on, if any
    if (VirtualCloseStatus != 0) {
      setFloat(KitConst.slotFR02_Float_Output, 8.0f);
    }
    if (VirtualOpenStatus != 0) {
      // This is checked after close, so if both drives are on, open's 3.0 wins.
      setFloat(KitConst.slotFR02_Float_Output, 3.0f);
    }
    if ((VirtualOpenStatus ^ 1) != 0 && (VirtualCloseStatus ^ 1) != 0) {
      setFloat(KitConst.slotFR02_Float_Output, 0.0f);
    }

    //Runtime Timeout Checks
    long syncTimeoutNs = (long)(DriveTime * 1E09F) + 25000000000L;
    long driveTimeNs = (long)(DriveTime * 1E09F);
    // Ending a close sync sets both totals to driveTimeNs, so CalcNs becomes 0 and the position
    // reads 0%.
    if (FloatSyncStatus != 0 && FloatSync != 0 && virtClsAcc > syncTimeoutNs) {
      //Sync drive has run long enough: the actuator is fully closed.
      setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)(0));

      //Close Snapshots
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtClsAcc, driveTimeNs);
      setLong(KitConst.slotFR02_Float_virtClsTotl, driveTimeNs);
      setLong(KitConst.slotFR02_Float_virtClsSnpS, driveTimeNs);

      //Command off.
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)(0));
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)(0));

      //Open Snapshots
      setLong(KitConst.slotFR02_Float_virtOpnTotl, driveTimeNs);
    }
    // Ending an open sync leaves virtOpnTotl at driveTimeNs and virtClsTotl at 0. CalcNs then
    // equals a full stroke, and the position reads 100%.
    if (FloatSyncStatus != 0 && (FloatSync ^ 1) != 0 && virtOpnAcc > syncTimeoutNs) {
      //Sync drive has run long enough: the actuator is fully open.
      setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)(0));

      //Open Snapshots
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnAcc, driveTimeNs);
      setLong(KitConst.slotFR02_Float_virtOpnTotl, driveTimeNs);
      setLong(KitConst.slotFR02_Float_virtOpnSnpS, driveTimeNs);

      //Command off.
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)(0));
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)(0));

      //Close Snapshots
      setLong(KitConst.slotFR02_Float_virtClsTotl, 0L);
    }

    //Calculate the position and status of the actuator
    setLong(KitConst.slotFR02_Float_CalcNs, virtOpnTotl - virtClsTotl);
    setFloat(KitConst.slotFR02_Float_CalculatedRuntime, CalcNs / 1E09F);

    // ManualSync acts only when no sync is running. It clears the totals and starts a new sync.
    if ((FloatSyncStatus ^ 1) != 0 && ManualSync != 0) {
      //Close Snapshots
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);
      //Small Snapshots
      setLong(KitConst.slotFR02_Float_virtClsTotl, 0L);
      setLong(KitConst.slotFR02_Float_virtClsSnpS, 0L);
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnTotl, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnSnpS, 0L);
      //Finished
      setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)(1));
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)(0));
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)(0));
    }

    if (FloatSyncStatus != 0) {
      setBool(KitConst.slotFR02_Float_status, (byte)(1));
    } else {
      setBool(KitConst.slotFR02_Float_status, (byte)(0));
    }

    //Position in percent, limited to 0..100
    if (CalculatedRuntime * (100 / DriveTime) <= 0.0f) {
      setFloat(KitConst.slotFR02_Float_CalculatedPosition, 0.0f);
    } else if (CalculatedRuntime * (100 / DriveTime) < 100) {
      setFloat(KitConst.slotFR02_Float_CalculatedPosition, CalculatedRuntime * (100 / DriveTime));
    } else {
      setFloat(KitConst.slotFR02_Float_CalculatedPosition, 100f);
    }
    setInt(KitConst.slotFR02_Float_ActuatorPosition, (int) CalculatedPosition);

    // During a sync the position is not compared with Input, so tracking cannot stop the sync
    // drive early.
    if (FloatSyncStatus != 0) {
      return;
    }

    //CHECK IF ACTUAL POSITION = CALCULATED POSITION
    if (!(Input - DrivePositionDiff <= CalculatedPosition)) {
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)(1));
    }
    // An Input of exactly 100 skips the deadband, so the drive goes on to full open; the close
    // side does the same at 0.
    if (VmUtil.floatEQ(Input, 100) && VmUtil.floatNE(CalculatedPosition, 100)) {
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)(1));
    }
    if (VirtualOpenStatus != 0 && !(CalculatedPosition < Input)) {
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)(0));
    }
    if (Input + DrivePositionDiff < CalculatedPosition) {
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)(1));
    }
    if (VmUtil.floatEQ(Input, 0.0f) && VmUtil.floatNE(CalculatedPosition, 0.0f)) {
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)(1));
    }
    if (VirtualCloseStatus != 0 && CalculatedPosition <= Input) {
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)(0));
    }
  }

  public  void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeFR02_Float;
    // Defaults are a 90 s stroke, a 0.75 s stop offset and a 5% deadband.
    DriveTime = 90;
    DriveTimeOffset = 0.75f;
    DrivePositionDiff = 5;
    CalculatedPosition = 0.0f;
    ActuatorPosition = 0;
    CalcNs = 0L;
    CalculatedRuntime = 0.0f;

    //Snapshots
    virtOpnAcc = 0L;
    virtOpnTotl = 0L;
    virtOpnSnpS = 0L;
    virtOpnOnT = 0L;
    virtClsAcc = 0L;
    virtClsTotl = 0L;
    virtClsSnpS = 0L;
    virtClsOnT = 0L;
  }

}
