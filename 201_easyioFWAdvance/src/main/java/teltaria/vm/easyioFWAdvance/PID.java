/*
 * Runs a PID loop as a component. Slots supply the process variable, setpoint, limits and tuning,
 * and pid_exe.pid_calc() does the calculation. pPid_Saved carries the controller state between
 * runs, while pid_parameters and pidDiag receive the results. changed() recomputes input_status
 * from the validity of sixteen float inputs. execute() resets the saved state when Enable rises,
 * reports status 2 and stops while any input is invalid, and otherwise runs pid_calc() once per
 * Interval and copies its results to output slots.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PID extends Component {
  /**
   * Filled by pid_calc() and copied field by field into the output slots after each run.
   */
  public pid_output_parameters pid_parameters = new pid_output_parameters();
  public float PresentValue;
  public float Error;
  public int PidStatus;
  public int SatStatus;
  public int PracStatus;
  public float EffPropBand;
  public float EffIntegralTime;
  public float Effort_ABS_EWMA;
  public float Error_ABS_EWMA;
  public float ErrorEWMA;
  public float PresentValueEWMA;
  public int ExecutionCount;
  
  public float ProcessVariable;
  
  public float Setpoint;
  
  public float MinTuneBand;
  
  public float StartupValue;
  
  public float LowLimit;
  
  public float HighLimit;
  
  public float Offset;
  
  public byte DirectActing;
  
  public byte AdaptiveTuning;
  
  public float ProcessRange;
  
  public float TimeConstant;
  
  public float DeadTime;
  
  public float PropBand;
  
  public float IntegralTime;
  
  public float DerivativeTime;
  
  public float Deadband;
  
  public float SatTime;
  
  public float Interval;
  
  public byte Enable;
  
  public byte ResetTuning;
  
  public byte ManualTuning;
  
  public float ActualPeriod;
  
  public long Time;
  
  public long delay;
  
  public float pidSmoothingConstant;
  
  public float pidSetpointDiff;
  
  public pid_diagnostic pidDiag = new pid_diagnostic();
  
  public pid_exe pid_execute = new pid_exe();
  
  /**
   * Saved controller state passed to both pid_reset() and pid_calc(). It persists across runs and
   * is reset by _iInit, and on an Enable rising edge unless ManualTuning is 1.
   */
  public pid_saved pPid_Saved = new pid_saved();
  
  /**
   * Holds the previous Enable value for rising-edge detection; cleared whenever Enable is 0.
   */
  public byte Enable_old;
  
  /**
   * Nonzero when any of the sixteen float inputs is invalid; recomputed only in changed().
   */
  public byte input_status;
  
  public void start() {
    this.Time = Sys_n.ticks(Sys.context);
    this.delay = this.Time + 1000000000L;
  }
  
  /**
   * Inverts Sys.isFloatValid, returning 1 for an invalid value and 0 for a valid one.
   */
  public byte check_null(float value) {
    if (Sys.isFloatValid(value) != 0)
      return 0; 
    return 1;
  }
  
  public void changed(Slot slot) {
    super.changed(slot);
    // Any listed slot change rechecks all sixteen values, not just the changed one, so correcting
    // the last bad input clears the status. Each validity result is XORed with 1 before the ORs,
    // because ^ binds tighter than |.
    if (slot.name == KitConst.str140 || slot.name == KitConst.str141 || slot.name == KitConst.str134 || slot.name == KitConst.str142 || slot.name == KitConst.str143 || slot.name == KitConst.str144 || slot.name == KitConst.str145 || slot.name == KitConst.str133 || slot.name == KitConst.str146 || slot.name == KitConst.str147 || slot.name == KitConst.str148 || slot.name == KitConst.str149 || slot.name == KitConst.str150 || slot.name == KitConst.str151 || slot.name == KitConst.str152 || slot.name == KitConst.str153)
      this.input_status = (byte)(Sys.isFloatValid(this.ProcessVariable) ^ 0x1 | Sys.isFloatValid(this.Setpoint) ^ 0x1 | Sys.isFloatValid(this.MinTuneBand) ^ 0x1 | Sys.isFloatValid(this.StartupValue) ^ 0x1 | Sys.isFloatValid(this.LowLimit) ^ 0x1 | Sys.isFloatValid(this.HighLimit) ^ 0x1 | Sys.isFloatValid(this.Offset) ^ 0x1 | Sys.isFloatValid(this.ProcessRange) ^ 0x1 | Sys.isFloatValid(this.TimeConstant) ^ 0x1 | Sys.isFloatValid(this.DeadTime) ^ 0x1 | Sys.isFloatValid(this.PropBand) ^ 0x1 | Sys.isFloatValid(this.IntegralTime) ^ 0x1 | Sys.isFloatValid(this.DerivativeTime) ^ 0x1 | Sys.isFloatValid(this.Deadband) ^ 0x1 | Sys.isFloatValid(this.SatTime) ^ 0x1 | Sys.isFloatValid(this.Interval) ^ 0x1);  
  }
  
  public void execute() {
    if (this.Enable != 0) {
      this.Time = Sys_n.ticks(Sys.context);
      // On the first run after Enable becomes nonzero, this prints a notice and marks the first
      // execution. Unless tuning is manual, it also clears the saved state and seeds the old band
      // and integral time from the current effective outputs.
      if (this.Enable_old != 1) {
        this.Enable_old = 1;
        Sys.out.print(KitConst.str154).nl();
        this.pPid_Saved.ifFirstExecAfterEnable = 1;
        if (this.ManualTuning != 1) {
          this.pid_execute.pid_reset(this.pPid_Saved);
          this.pPid_Saved.pidPropBandOld = this.EffPropBand;
          this.pPid_Saved.pidIntegralTimeOld = this.EffIntegralTime;
        } 
      } 
      // This check comes before the deadline test, so while inputs are invalid no calculation runs
      // and delay is not advanced.
      if (this.input_status != 0) {
        setInt(KitConst.slotPID_PidStatus, 2);
        return;
      } 
      if (this.delay <= this.Time && !(this.Interval <= 0.0F)) {
        this.pPid_Saved.pidExeCountOutputOld = this.ExecutionCount;
        // Once ExecutionCount exceeds 1, the adapted band and integral time are written back into
        // the PropBand and IntegralTime inputs, so the next pid_calc() starts from them. Reset or
        // manual tuning leaves the inputs as they were set.
        if (this.ResetTuning != 1 && this.ManualTuning != 1 && this.ExecutionCount > 1) {
          setFloat(KitConst.slotPID_PropBand, this.EffPropBand);
          setFloat(KitConst.slotPID_IntegralTime, this.EffIntegralTime);
        } 
        // ResetTuning zeroes the saved execution count that pid_calc() receives.
        if (this.ResetTuning != 0)
          this.pPid_Saved.pidExeCountOutputOld = 0; 
        this.pid_execute.pid_calc(this.Interval, this.IntegralTime, this.SatTime, this.DerivativeTime, this.ProcessVariable, this.Setpoint, this.LowLimit, this.HighLimit, this.DirectActing, this.AdaptiveTuning, this.ProcessRange, this.MinTuneBand, this.PropBand, this.DeadTime, this.TimeConstant, this.Deadband, this.StartupValue, this.Offset, this.ResetTuning, this.pidSetpointDiff, this.ManualTuning, this.pid_parameters, this.pidDiag, this.pidSmoothingConstant, this.pPid_Saved);
        setFloat(KitConst.slotPID_PresentValue, this.pid_parameters.pidPresentValueOutput);
        setFloat(KitConst.slotPID_Error, this.pid_parameters.pidErrorOutput);
        setInt(KitConst.slotPID_SatStatus, this.pid_parameters.pidSatStatusOutput);
        setInt(KitConst.slotPID_PracStatus, this.pid_parameters.pidPracStatusOutput);
        setFloat(KitConst.slotPID_EffPropBand, this.pid_parameters.pidEffPropBandOutput);
        setFloat(KitConst.slotPID_EffIntegralTime, this.pid_parameters.pidEffIntegralTimeOutput);
        setFloat(KitConst.slotPID_Effort_ABS_EWMA, this.pid_parameters.pidEffort_ABS_EWMA_Output);
        setFloat(KitConst.slotPID_Error_ABS_EWMA, this.pid_parameters.pidError_ABS_EWMA_Output);
        setFloat(KitConst.slotPID_ErrorEWMA, this.pid_parameters.pidErrorEWMA_Output);
        setFloat(KitConst.slotPID_PresentValueEWMA, this.pid_parameters.pidPresentValueEWMA_Output);
        setInt(KitConst.slotPID_ExecutionCount, this.pid_parameters.pidExeCountOutput);
        setFloat(KitConst.slotPID_ActualPeriod, this.pidDiag.actualPeriod);
        // Status is 0 when disabled, 2 on invalid input, and otherwise the pidReliable value from
        // pid_calc.
        setInt(KitConst.slotPID_PidStatus, this.pid_parameters.pidReliable);
        // The cast applies to Interval before the multiply, so an Interval of 2.7 schedules
        // 2000000000 ticks and any Interval below 1 schedules 0. The deadline counts from the Time
        // read at the top of execute().
        this.delay = this.Time + (long)this.Interval * 1000000000L;
      } 
    } else {
      // Clearing Enable_old lets the next enable repeat the reset sequence.
      this.Enable_old = 0;
      setInt(KitConst.slotPID_PidStatus, 0);
    } 
  }
  
  /**
   * These defaults leave the loop disabled, with Interval 1, an output range of 0 to 100 and
   * adaptive tuning on. The nested structs are reset and input_status starts at 0.
   */
  public void _iInit() {
    super._iInit();
    this.type = KitConst.typePID;
    this.SatStatus = 0;
    this.PracStatus = 1;
    this.LowLimit = 0.0F;
    this.HighLimit = 100;
    this.DirectActing = 0;
    this.AdaptiveTuning = 1;
    this.Interval = 1.0F;
    this.Enable = 0;
    this.ResetTuning = 0;
    this.ManualTuning = 0;
    this.Time = 0L;
    this.delay = 0L;
    this.pidSmoothingConstant = 0.0037037036F;
    this.pidSetpointDiff = 0.0F;
    this.pid_parameters._iInit();
    this.pidDiag._iInit();
    this.pid_execute._iInit();
    this.pPid_Saved._iInit();
    this.Enable_old = 0;
    this.input_status = 0;
  }
}
