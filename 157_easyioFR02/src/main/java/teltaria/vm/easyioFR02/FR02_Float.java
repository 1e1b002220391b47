/*
 * Estimates the position of an actuator that has no position feedback by timing, in nanoseconds
 * from Sys_n.ticks, how long its virtual open and close drives stay on. Each execute call does
 * four things in order. It advances the open and close timers. It runs or ends a sync run, which
 * drives fully one way for DriveTime plus a margin. It turns net open time into a 0 to 100
 * position. Only when no sync is running does it start or stop a drive to bring that position
 * within DrivePositionDiff of Input.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FR02_Float
  extends Component
{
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
   * Open timer: OnT is the tick the open drive turned on (0 while off), Acc the time since then,
   * SnpS the part of Acc already added to Totl, and Totl the running open total.
   */
  public long virtOpnAcc;
  public long virtOpnTotl;
  public long virtOpnSnpS;
  public long virtOpnOnT;
  /**
   * Close timer, kept the same way as the open timer.
   */
  public long virtClsAcc;
  public long virtClsTotl;
  public long virtClsSnpS;
  public long virtClsOnT;
  
  /**
   * A sync run begins as soon as the component starts, so the position starts from a known end.
   */
  public void start()
  {
    setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)1);
  }
  
  public void execute()
  {
    long now = Sys_n.ticks(Sys.context);
    // DriveTimeOffset in nanoseconds, e.g. the default 0.75 gives 750000000; it is added to a
    // total each time that drive turns off.
    long driveCloseSecondsOffset = (long)(DriveTimeOffset * (float)1000000000L);
    if ((virtOpnOnT == 0L) && (VirtualOpenStatus != 0)) {
      setLong(KitConst.slotFR02_Float_virtOpnOnT, now);
    }
    if ((virtOpnOnT != 0L) && (VirtualOpenStatus != 0))
    {
      setLong(KitConst.slotFR02_Float_virtOpnAcc, now - virtOpnOnT);
      // Totl grows by Acc minus the last snapshot, so each cycle adds only the time since the
      // previous one.
      setLong(KitConst.slotFR02_Float_virtOpnTotl, virtOpnTotl + (virtOpnAcc - virtOpnSnpS));
      setLong(KitConst.slotFR02_Float_virtOpnSnpS, virtOpnAcc);
    }
    if ((virtOpnOnT != 0L) && (VirtualOpenStatus == 0))
    {
      setLong(KitConst.slotFR02_Float_virtOpnTotl, virtOpnTotl + driveCloseSecondsOffset);
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnOnT, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnSnpS, 0L);
    }
    if ((virtClsOnT == 0L) && (VirtualCloseStatus != 0)) {
      setLong(KitConst.slotFR02_Float_virtClsOnT, now);
    }
    if ((virtClsOnT != 0L) && (VirtualCloseStatus != 0))
    {
      setLong(KitConst.slotFR02_Float_virtClsAcc, now - virtClsOnT);
      setLong(KitConst.slotFR02_Float_virtClsTotl, virtClsTotl + (virtClsAcc - virtClsSnpS));
      setLong(KitConst.slotFR02_Float_virtClsSnpS, virtClsAcc);
    }
    if ((virtClsOnT != 0L) && (VirtualCloseStatus == 0))
    {
      setLong(KitConst.slotFR02_Float_virtClsTotl, virtClsTotl + driveCloseSecondsOffset);
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtClsOnT, 0L);
      setLong(KitConst.slotFR02_Float_virtClsSnpS, 0L);
    }
    // During sync, FloatSync set drives closed and clear drives open.
    if ((FloatSyncStatus != 0) && (FloatSync != 0)) {
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)1);
    }
    if ((FloatSyncStatus != 0) && (FloatSync == 0)) {
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)1);
    }
    // Close writes 10 and open writes 5; if both are set, open is written last and wins.
    if (VirtualCloseStatus != 0) {
      setFloat(KitConst.slotFR02_Float_Output, 10);
    }
    if (VirtualOpenStatus != 0) {
      setFloat(KitConst.slotFR02_Float_Output, 5);
    }
    if ((VirtualOpenStatus == 0) && (VirtualCloseStatus == 0)) {
      setFloat(KitConst.slotFR02_Float_Output, 0.0F);
    }
    // sync ends once the drive has run its full drive time plus a 25 s margin
    long drivetimeSecondsLong = (long)(DriveTime * (float)1000000000L) + 25000000000L;
    // With the default DriveTime of 90, the sync limit is 115000000000 ns and this value is
    // 90000000000 ns.
    long modeOnTimeoutLong = (long)(DriveTime * (float)1000000000L);
    // Sync closing is done: open and close totals set to the same value make CalcNs zero, so the
    // position reads 0.
    if ((FloatSyncStatus != 0) && (FloatSync != 0) && (virtClsAcc > drivetimeSecondsLong))
    {
      setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)0);
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnTotl, modeOnTimeoutLong);
      setLong(KitConst.slotFR02_Float_virtClsAcc, modeOnTimeoutLong);
      setLong(KitConst.slotFR02_Float_virtClsTotl, modeOnTimeoutLong);
      setLong(KitConst.slotFR02_Float_virtClsSnpS, modeOnTimeoutLong);
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)0);
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)0);
    }
    // Sync opening is done: the open total becomes one full drive time, which reads as 100 when
    // the close total is zero.
    if ((FloatSyncStatus != 0) && (FloatSync == 0) && (virtOpnAcc > drivetimeSecondsLong))
    {
      setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)0);
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnAcc, modeOnTimeoutLong);
      setLong(KitConst.slotFR02_Float_virtOpnTotl, modeOnTimeoutLong);
      setLong(KitConst.slotFR02_Float_virtOpnSnpS, modeOnTimeoutLong);
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)0);
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)0);
    }
    setLong(KitConst.slotFR02_Float_CalcNs, virtOpnTotl - virtClsTotl);
    setFloat(KitConst.slotFR02_Float_CalculatedRuntime, (float)CalcNs / 1.0E9F);
    // ManualSync acts only between sync runs; it clears the accumulators and starts a new run.
    if ((FloatSyncStatus == 0) && (ManualSync != 0))
    {
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtClsTotl, 0L);
      setLong(KitConst.slotFR02_Float_virtClsSnpS, 0L);
      setLong(KitConst.slotFR02_Float_virtClsAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnAcc, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnTotl, 0L);
      setLong(KitConst.slotFR02_Float_virtOpnSnpS, 0L);
      setBool(KitConst.slotFR02_Float_FloatSyncStatus, (byte)1);
    }
    if (FloatSyncStatus != 0) {
      setBool(KitConst.slotFR02_Float_status, (byte)1);
    } else {
      setBool(KitConst.slotFR02_Float_status, (byte)0);
    }
    // Runtime is scaled to percent of DriveTime, e.g. 45 s of 90 s gives 50; only the upper end is
    // capped.
    if (CalculatedRuntime * (100 / DriveTime) < 100) {
      setFloat(KitConst.slotFR02_Float_CalculatedPosition, CalculatedRuntime * (100 / DriveTime));
    } else {
      setFloat(KitConst.slotFR02_Float_CalculatedPosition, 100);
    }
    setInt(KitConst.slotFR02_Float_ActuatorPosition, (int)CalculatedPosition);
    // While syncing, Input is ignored.
    if (FloatSyncStatus != 0) {
      return;
    }
    // Open starts once Input is more than DrivePositionDiff above the position (Input 50, position
    // 44), or Input is 100 short of 100; it stops when the position reaches Input.
    if (!(Input - DrivePositionDiff <= CalculatedPosition)) {
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)1);
    }
    if ((VmUtil.floatEQ(Input, 100)) && (VmUtil.floatNE(CalculatedPosition, 100))) {
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)1);
    }
    if ((VirtualOpenStatus != 0) && !(CalculatedPosition < Input)) {
      setBool(KitConst.slotFR02_Float_VirtualOpenStatus, (byte)0);
    }
    // Close mirrors open: it starts once the position exceeds Input by more than
    // DrivePositionDiff, or Input is 0 above 0, and stops when the position falls to Input.
    if (Input + DrivePositionDiff < CalculatedPosition) {
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)1);
    }
    if ((VmUtil.floatEQ(Input, 0.0F)) && (VmUtil.floatNE(CalculatedPosition, 0.0F))) {
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)1);
    }
    if ((VirtualCloseStatus != 0) && (CalculatedPosition <= Input)) {
      setBool(KitConst.slotFR02_Float_VirtualCloseStatus, (byte)0);
    }
  }
  
  /**
   * Defaults: 90 s drive time, 0.75 s added on each stop, 5 percent deadband.
   */
  public void _iInit()
  {
    super._iInit();
    
    super.type = KitConst.typeFR02_Float;
    
    DriveTime = 90.0F;
    DriveTimeOffset = 0.75F;
    DrivePositionDiff = 5.0F;
    CalculatedPosition = 0.0F;
    ActuatorPosition = 0;
    CalcNs = 0L;
    CalculatedRuntime = 0.0F;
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
