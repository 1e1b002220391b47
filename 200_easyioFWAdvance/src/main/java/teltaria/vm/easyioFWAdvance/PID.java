/*
 * Runs a PID calculation as a Component block, at most once per Interval seconds while Enable is
 * nonzero. changed() keeps input_status up to date whenever one of sixteen listed input slots
 * changes. execute() reads the tick counter and resets pid_execute on the first enabled cycle. If
 * any input is invalid, it reports status 2 and stops there. Once the tick reaches delay, it calls
 * pid_calc, which fills the shared pid_parameters and pidDiag objects, copies their results to
 * output slots and schedules the next run. _iInit sets the defaults and initialises the helper
 * objects.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/*
 * Main object that will use the PID algorithm.
 */
public class PID extends Component
{
  ////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////

  public int PidStatus;

  /**
   * Output fields; execute writes them through setFloat/setInt with slot constants after each
   * pid_calc run.
   */
  public float PresentValue;
  public float Error;
  public int SatStatus;
  public float Effort_ABS_EWMA;
  public float Error_ABS_EWMA;
  public float ErrorEWMA;
  public float PresentValueEWMA;


  public int ExecutionCount;
  public int PracStatus;
  public float EffPropBand;
  public float EffIntegralTime;

  /**
   * Every float input from here to Interval is checked in changed(); the byte inputs are not.
   */
  public float ProcessVariable;
  public float Setpoint;
  public float MinTuneBand;
  public float StartupValue;
  public float LowLimit;
  public float HighLimit;
  public float Offset;
  public byte DirectActing;
  public byte     AdaptiveTuning;
  public float ProcessRange;
  public float TimeConstant;
  public float DeadTime;
  public float PropBand;
  public float IntegralTime;
  public float DerivativeTime;
  public float Deadband;
  public float SatTime;

  /**
   * Seconds between calculations; a value of zero or less stops calculations but leaves PidStatus
   * unchanged.
   */
  public float Interval;
  public byte Enable;
  public byte ResetTuning;
  public byte ManualTuning;

  /**
   * Filled from pidDiag.actualPeriod, not from pid_parameters.
   */
  public float ActualPeriod;

  //instances of the three main helper classes
  public pid_output_parameters pid_parameters = new pid_output_parameters();
  public pid_diagnostic pidDiag = new pid_diagnostic();
  /**
   * Reset on every cycle where Enable is set and Enable_old is still 0.
   */
  public pid_exe pid_execute = new pid_exe();

  //booleans for select internal pid function
  public byte Enable_old;
  /**
   * Set to 1 if any checked input is invalid, otherwise 0; only changed() recomputes it.
   */
  public byte input_status;

  public void start()
  {
    // The first calculation waits until 1,000,000,000 ticks after start.
    Time=Sys_n.ticks(Sys.context); //should update the global
    delay=Time+1000000000L;   //1 s

  }
  //Checks input values, returns 1 if value is "invalid"
  public byte check_null(float val)
  {
    // XOR with 1 flips the 0/1 validity result, so an invalid value gives 1.
    return (byte)(Sys.isFloatValid(val)^1);
  }

  /**
   * Slot names are compared by reference against the constants. A match re-checks all sixteen
   * inputs, so fixing one bad input clears the flag only if the rest are valid.
   */
  public void changed(final Slot slot) {
    super.changed(slot);

    //update the flag that is set when any input value is invalid
    if ((((slot.name==KitConst.str7)?1:0)|((slot.name==KitConst.str8)?1:0)|((slot.name==KitConst.str9)?1:0)|((slot.name==KitConst.str10)?1:0)|((slot.name==KitConst.str11)?1:0)|((slot.name==KitConst.str12)?1:0)|((slot.name==KitConst.str13)?1:0)|((slot.name==KitConst.str14)?1:0)|((slot.name==KitConst.str15)?1:0)|((slot.name==KitConst.str16)?1:0)|((slot.name==KitConst.str17)?1:0)|((slot.name==KitConst.str18)?1:0)|((slot.name==KitConst.str19)?1:0)|((slot.name==KitConst.str20)?1:0)|((slot.name==KitConst.str21)?1:0)|((slot.name==KitConst.str22)?1:0))!=0)

      input_status=(byte)(
        (Sys.isFloatValid(ProcessVariable)^1)|
        (Sys.isFloatValid(Setpoint)^1)|
        (Sys.isFloatValid(MinTuneBand)^1)|
        (Sys.isFloatValid(StartupValue)^1)|
        (Sys.isFloatValid(LowLimit)^1)|
        (Sys.isFloatValid(HighLimit)^1)|
        (Sys.isFloatValid(Offset)^1)|
        (Sys.isFloatValid(ProcessRange)^1)|
        (Sys.isFloatValid(TimeConstant)^1)|
        (Sys.isFloatValid(DeadTime)^1)|
        (Sys.isFloatValid(PropBand)^1)|
        (Sys.isFloatValid(IntegralTime)^1)|
        (Sys.isFloatValid(DerivativeTime)^1)|
        (Sys.isFloatValid(Deadband)^1)|
        (Sys.isFloatValid(SatTime)^1)|
        (Sys.isFloatValid(Interval)^1)
      );



  }

  public void execute() {
    if(Enable != 0){

      Time=Sys_n.ticks(Sys.context); //acquire the current Time;

      // True when Enable_old is 0. The reset runs before the input check, so it happens even while
      // inputs are invalid.
      if((Enable_old^1)!=0 )
      {
      // if this is the first cycle after the enable, then reset pid_execute
        Enable_old=1;
        pid_execute.pid_reset();
      }




      // Returns before the timing test, so delay is not advanced; once inputs are valid again, a
      // calculation runs at once if delay has already passed.
      if(input_status!=0)                 //an input value is invalid
      {
        setInt(KitConst.slotPID_PidStatus,2);                  //update the output, don't update the rest
        return;
      }




      // Runs when delay <= Time and Interval > 0; for example, Time = delay = 5,000,000,000
      // qualifies.
      if(((delay > Time )?0:1)!=0 && ((Interval <= 0.0)?0:1)!=0)
      {
      //only execute if: time has expired,  have valid inputs, and if Exe time is bigger than 0
        pid_execute.pid_calc(
                                    Interval,
                                    IntegralTime,
                                    SatTime,
                                    DerivativeTime,
                                    ProcessVariable,
                                    Setpoint,
                                    LowLimit,
                                    HighLimit,
                                    DirectActing,
                                    AdaptiveTuning,
                                    ProcessRange,
                                    MinTuneBand,
                                    PropBand,
                                    DeadTime,
                                    TimeConstant,
                                    Deadband,
                                    StartupValue,
                                    Offset,
                                    ResetTuning,
                                    pidSetpointDiff,
                                    ManualTuning,
                                    pid_parameters,
                                    pidDiag,
                                    pidSmoothingConstant
                                      );

        setFloat(KitConst.slotPID_PresentValue,pid_parameters.pidPresentValueOutput);
        setFloat(KitConst.slotPID_Error,pid_parameters.pidErrorOutput);
        setInt(KitConst.slotPID_SatStatus,pid_parameters.pidSatStatusOutput);
        setInt(KitConst.slotPID_PracStatus,pid_parameters.pidPracStatusOutput);
        setFloat(KitConst.slotPID_EffPropBand,pid_parameters.pidEffPropBandOutput);
        setFloat(KitConst.slotPID_EffIntegralTime,pid_parameters.pidEffIntegralTimeOutput);
        setFloat(KitConst.slotPID_Effort_ABS_EWMA,pid_parameters.pidEffort_ABS_EWMA_Output);
        setFloat(KitConst.slotPID_Error_ABS_EWMA,pid_parameters.pidError_ABS_EWMA_Output);
        setFloat(KitConst.slotPID_ErrorEWMA,pid_parameters.pidErrorEWMA_Output);
        setFloat(KitConst.slotPID_PresentValueEWMA,pid_parameters.pidPresentValueEWMA_Output);
        setInt(KitConst.slotPID_ExecutionCount,pid_parameters.pidExeCountOutput);
        setFloat(KitConst.slotPID_ActualPeriod,pidDiag.actualPeriod);
        // The status slot takes pidReliable from the calculation.
        setInt(KitConst.slotPID_PidStatus,pid_parameters.pidReliable);
        // Interval 2.5 gives delay = Time + 2,500,000,000, counted from the tick read at the start
        // of this cycle.
        delay=Time+(long)(Interval*1000000000.0);  //sets the next update to be 1 interval from now. (1s times specified interval in sec)

      }

    }
    else
    {
      // Clearing Enable_old makes the next enabled cycle reset pid_execute.
      Enable_old=0;           //if not enabled, report the status as off
      setInt(KitConst.slotPID_PidStatus,0);
    }
  }

  ////////////////////////////////////////////////////////////////
  // Block Methods
  ////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit (); //need this!
    super.type=KitConst.typePID;
    SatStatus=0;
    PracStatus=1;
    LowLimit=0.0F;
    HighLimit=100;
    DirectActing=0;
    AdaptiveTuning=1;
    Interval=1.0F;
    Enable=0;
    ResetTuning=0;
    ManualTuning=0;
    Time=0;
    delay=0;
    // Passed into every pid_calc call; it is set only here.
    pidSmoothingConstant=0.0037037036F;
    pidSetpointDiff=0.0F;
    // Nested objects must be initialised after the block's own fields.
    pid_parameters._iInit();
    pidDiag._iInit();
    pid_execute._iInit();
    Enable_old=0;
    input_status=0;
  }

  /**
   * Tick values: Time is the latest reading and delay is the tick at or after which the next
   * calculation may run.
   */
  public long Time;
  public long delay;
  public float pidSetpointDiff;
  public float pidSmoothingConstant;
}
