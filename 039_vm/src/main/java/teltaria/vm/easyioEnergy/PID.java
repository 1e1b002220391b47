/*
 * Runs a PID controller whose out slot tracks setPoint from the measured in, clamped to
 * minOut..maxOut. execute calls executeLoop only after more than executeFrequency milliseconds
 * have passed since lastExecute. executeLoop uses the elapsed time for the integral sum errSum and
 * the derivative, and limits how fast out moves inside the ramp window that start and enabling set
 * up. The integral contribution is kp*ki*errSum/60, so changed, resetIntegral and doOnDisabled
 * rescale or seed errSum through that factor, kpkiConst. With directLoop set, the computed output
 * and the errSum limits are negated.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PID extends Component 
{
  /**
   * Caches the gains that errSum is currently scaled for and opens a ramp window of rampTime
   * seconds. For rampTime 10, rampEnd is rampStart + 10000; rampTime 0 makes rampEnd equal
   * rampStart, so no ramp limiting happens.
   */
  public void start()
  {
    lastExecute = getMillis();
    kpCur = proportionalGain;
    kiCur = integralGain;
    kpkiConst = ((kpCur * kiCur) / 60);

    rampConst = maxOut - minOut;
    if (rampConst < 0f) {
      rampConst = -rampConst;
    }

    rampStart = getMillis();
    rampEnd = (rampStart + ((long)rampTime * 1000));
  }

  public void stop()
  {
    //nothing to do
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // Rescales errSum by old/new gain so that kp*ki*errSum/60 stays unchanged when
    // proportionalGain is edited: kpCur 2, new gain 4 and errSum 10 give 5. A new gain of zero
    // skips the rescale to avoid dividing by zero.
    if (slot.name == KitConst.str118) {
        if (VmUtil.floatNE(proportionalGain, 0f)) {
            this.setFloat(KitConst.slotPID_errSum, errSum * kpCur / proportionalGain);
        }
        kpCur = proportionalGain;
    }
    else if (slot.name == KitConst.str119) {
        // Applies the same rescaling for integralGain, so the integral term does not jump when ki
        // is edited.
        if (VmUtil.floatNE(integralGain, 0f)) {
            this.setFloat(KitConst.slotPID_errSum, errSum * kiCur / integralGain);
        }
        kiCur = integralGain;
    }
    else if (slot.name == KitConst.str120) {
        // Enabling restarts the ramp window and runs one loop at once; disabling applies the
        // onDisable output.
        if (enable != 0) {
            rampConst = maxOut - minOut;
            if (rampConst < 0.0f) rampConst = -rampConst;
            rampStart = getMillis();
            rampEnd = rampStart + (long)rampTime * 1000;
            executeLoop();
        }
        else {
            doOnDisabled();
        }
    }
  }


  public void execute()
  {

    // if disabled
    if (enable == 0) {
      // A disabled controller computes nothing, so out keeps whatever doOnDisabled set.
      return;
    }

    // check execute frequency
    if (getMillis()-lastExecute>executeFrequency) {
      // The elapsed time must strictly exceed executeFrequency (500 by default), and lastExecute
      // is taken again after the loop.
      executeLoop();
      lastExecute = getMillis();
    }
  }

  public void resetIntegral()
  {
    // Zeroing lastExecute makes the next executeLoop take the current time as its start and return
    // with zero runtime, so no step spans the reset.
    lastExecute=0;
    if (directLoop != 0) {
      // Seeds errSum so the integral term alone gives maxOut (negated for direct loops) or minOut.
      // A zero kpkiConst can make this value invalid, in which case the check below sets errSum to
      // 0.
      this.setFloat(KitConst.slotPID_errSum, -(maxOut/kpkiConst));
    }
    else {
      this.setFloat(KitConst.slotPID_errSum, minOut/kpkiConst);
    }

    if (isNanF(errSum) != 0) {
      this.setFloat(KitConst.slotPID_errSum, 0f);
    }
  }


  public void executeLoop()
  {

    float tempG = 0;

    currentTime = getMillis();

    // lastExecute 0 marks that there was no previous run. Starting from the current time makes
    // currentRuntime 0, and the return below then skips this call.
    if (lastExecute==0) {
      lastExecute = currentTime;
    }
    currentRuntime = currentTime-lastExecute;

    rampConst = maxOut - minOut;
    if (rampConst < 0f){
        rampConst = -rampConst;
    }

    // check enable, if not enabled - apply the disabled output and return
    if (enable == 0) 
    {
      doOnDisabled();
      return;
    }


    if (currentRuntime==0) 
    {
      // A zero interval would divide by zero in the derivative and ramp step, so nothing is
      // computed.
      return;
    }

    // check valid setPoint and input, if invalid - do nothing and return
    if (isNanF(setPoint) != 0 || isNanF(in) != 0) {
      return;
    }

    // calculate the error
    err = setPoint-in;

    // First pass: tempG is a trial copy of errSum with this step's error added and then clamped.
    // It only predicts the output for the anti-windup test below, and errSum itself is not changed
    // yet.
    tempG=errSum;


    if (VmUtil.floatNE(integralGain, 0f)) {

          // Rectangular integral approximation
          tempG += ((float)currentRuntime/1000)*err;

          // Clamps the integral so that kp*ki*tempG/60 stays within minOut..maxOut; for example,
          // kp 2 and ki 3 give a factor of 0.1, and maxOut 100 then gives a limit of 1000.
          float kpkiLimit = ((proportionalGain*integralGain)/60);
          if (directLoop != 0) {
            if (-tempG>(maxOut/kpkiLimit)) {
              tempG=-(maxOut/kpkiLimit);
            }
            else if (-tempG<(minOut/kpkiLimit)) {
              tempG=-(minOut/kpkiLimit);
            }
          }
          else {
            if (tempG>(maxOut/kpkiLimit)) {
              tempG=(maxOut/kpkiLimit);
            }
            else if (tempG<(minOut/kpkiLimit)) {
              tempG=(minOut/kpkiLimit);
            }
          }

      } 

    // An invalid trial value, such as a limit divided by a zero factor, is replaced by the same
    // seed that resetIntegral uses.
    if (isNanF(tempG) != 0) {
      if (directLoop != 0) {
        tempG=-(maxOut/kpkiConst);
      }
      else {
        tempG=(minOut/kpkiConst);
      }
    }

    // Run PID + BIAS
    tempG = ((err*proportionalGain) +

          // Integral term
          (proportionalGain*integralGain*tempG/60) +
 
          // Derivative term

          (proportionalGain*derivativeGain*(err-lastErr)/((float)currentRuntime/1000)));

    // For positive gains, negating makes the output rise as the input rises above setPoint.
    if (directLoop != 0) {
      tempG=-tempG;
    }

    // offset_bias is added only when integralGain is zero or invalid.
    if (isNanF(integralGain) != 0||VmUtil.floatEQ(integralGain, 0f)) {
      tempG += offset_bias;
    }

    if (tempG>maxOut) {tempG=maxOut;}
    else if (tempG<minOut) {tempG=minOut;}


    // Predicts the ramp-limited output: with rampConst 100, rampTime 10 and 500 elapsed, rampStep
    // is 100*500/10000 = 5, so out may move by at most 5 per loop.
    if (currentTime<rampEnd) {

        // limit the change of output while ramping
        float rampStep = rampConst * currentRuntime / ((float)rampTime * 1000);
        if (out>tempG) {
          float rampLimit = out - rampStep;
          if (tempG<rampLimit) {
            tempG = rampLimit;
          }
        }
        else {
          float rampLimit = out + rampStep;
          if (tempG>rampLimit) {
            tempG = rampLimit;
          }
        }

    }

    if (VmUtil.floatNE(integralGain, 0f)){
      // Conditional integration: errSum grows unless both the current out and the predicted output
      // sit at the same limit, which stops the sum winding up while the output is saturated.
      if (!(((out >= maxOut) && (tempG >= maxOut)) || ((out <= minOut) && (tempG <= minOut)))) {

        // Rectangular integral approximation
        this.setFloat(KitConst.slotPID_errSum, errSum+(((float)currentRuntime/1000)*err));

        // kpkiConst is refreshed from the live gains here, so the later seeds in resetIntegral and
        // doOnDisabled use them. As a worked step, errSum 10, err 5 and 500 elapsed add 2.5,
        // giving 12.5.
        kpkiConst = ((proportionalGain*integralGain)/60);
        if (directLoop != 0) {
          if (-(errSum)>(maxOut/kpkiConst)) {
            this.setFloat(KitConst.slotPID_errSum, -(maxOut/kpkiConst));
          }
          else if (-(errSum)<(minOut/kpkiConst)) {
            this.setFloat(KitConst.slotPID_errSum, -(minOut/kpkiConst));
          }
        }
        else {
          if (errSum>(maxOut/kpkiConst)) {
            this.setFloat(KitConst.slotPID_errSum, maxOut/kpkiConst);
          }
          else if (errSum<(minOut/kpkiConst)) {
            this.setFloat(KitConst.slotPID_errSum, minOut/kpkiConst);
          }
        }
      }
    }

    
    // Check for out of range values after integral corrections
    if (isNanF(errSum) != 0) {
      // An invalid errSum is reseeded before it feeds the final output.
      resetIntegral();
    }

    // Run PID with the corrected integral
    tempG = ((err*proportionalGain) +
          (proportionalGain*integralGain*errSum/60) +
          (proportionalGain*derivativeGain*(err-lastErr)/((float)currentRuntime/1000)));
    
    // lastErr feeds the next derivative term, (err - lastErr) divided by the elapsed seconds. With
    // kp 2, ki 3, kd 0, err 5 and errSum 10, the sum above is 2*5 + 2*3*10/60 = 11.
    lastErr = err;

    if (directLoop != 0) {
      tempG=-tempG;
    }

    if (isNanF(integralGain) != 0||VmUtil.floatEQ(integralGain, 0f)) {
      tempG += offset_bias;
    }

    if (tempG>maxOut) {tempG=maxOut;}
    else if (tempG<minOut) {tempG=minOut;}

    if (currentTime<rampEnd) {

      // limit the change of output while ramping and rescale the integral
      float rampStep = rampConst * currentRuntime / ((float)rampTime * 1000);
      if (out>tempG) {
        float rampLimit = out - rampStep;
        if (tempG<rampLimit) {
          if (VmUtil.floatNE(tempG, 0f)) {
            // When the ramp caps the output, errSum is scaled by the same ratio, rampLimit/tempG,
            // that the output was cut by. The downward case skips this when tempG is 0.
            this.setFloat(KitConst.slotPID_errSum, errSum*rampLimit/tempG);
          }
          tempG = rampLimit;
        }
      }
      else {
        float rampLimit = out + rampStep;
        if (tempG>rampLimit) {
          this.setFloat(KitConst.slotPID_errSum, errSum*rampLimit/tempG);
          tempG = rampLimit;
        }
      }

    }


    // Set output
    if (isNanF(tempG) != 0) {
      // An invalid output falls back to minOut and reseeds the integral.
      this.setFloat(KitConst.slotPID_out, minOut);
      resetIntegral();
    } else {
      this.setFloat(KitConst.slotPID_out, tempG);
    }

    // Marks this run as the start of the next interval.
    lastExecute = currentTime;

    // check debug
    if (debug != 0) {

      // Debug output is printed only when one of these values is invalid, listing the state that
      // produced it.
      if (isNanF(in) != 0||isNanF(setPoint) != 0||isNanF(errSum) != 0||isNanF(out) != 0) {

          Sys.out.print(KitConst.str121).nl();
          Sys.out.print(KitConst.str122).printFloat(out).nl();
          Sys.out.print(KitConst.str123).printFloat(in).nl();
          Sys.out.print(KitConst.str124).printFloat(setPoint).nl();
          Sys.out.print(KitConst.str125).printFloat(errSum).nl();
          Sys.out.print(KitConst.str126).printFloat(kpkiConst).nl();
          Sys.out.print(KitConst.str127).printLong(currentRuntime).nl();
          Sys.out.nl();

      }
    }
  }


  public long getMillis()
  {
      // Divides the system tick count by one million; lastExecute, executeFrequency and
      // rampTime*1000 are all compared in these units.
      return Sys_n.ticks(Sys.context)/1000000L;
  }


  public void doOnDisabled()
  {

    float maxOnDisable = 0f;

    // Values other than 0 to 3 leave 0 as the output.
    switch(onDisable) {
      case 0: // max
        maxOnDisable = maxOut;
        break;
      case 3: // zero
        maxOnDisable = 0f;
        break;
      case 1: // min
        maxOnDisable = minOut;
        break;
      default:
        break;
    }

    // 2 = hold: keep the current output
    if (onDisable!=2) {
      this.setFloat(KitConst.slotPID_out, maxOnDisable);
      if (directLoop != 0) {
        this.setFloat(KitConst.slotPID_errSum, -(maxOnDisable/kpkiConst));
      }
      else {
        this.setFloat(KitConst.slotPID_errSum, maxOnDisable/kpkiConst);
      }
    }

    // A lastExecute of 0 makes the first loop after re-enabling only restart timing.
    lastExecute=0;

  }

    public byte isNanF(float n) {
        // Inverts Sys.isFloatValid, returning 1 for a value that it rejects.
        return (byte)(Sys.isFloatValid(n) ^ 1);
    }

  public byte enable;
  public byte debug;
  public float out;
  public float in;
  public float setPoint;
  public float errSum;
  public float proportionalGain;
  public float integralGain;
  public float derivativeGain;
  public float offset_bias;
  public int executeFrequency;
  public int rampTime;
  public byte directLoop;
  public static StrRef onDisableStr;
  public byte onDisable;
  public float maxOut;
  public float minOut;

  /**
   * kpCur and kiCur are the gains errSum was last scaled for; changed compares new gains against
   * them.
   */
  public float kpCur;
  public float kiCur;
  public float kpkiConst;
  public float rampConst;
  public long rampStart;
  public long rampEnd;
  public float err;
  public float lastErr;
  public long lastExecute;
  public long currentTime;
  public long currentRuntime;
  public static int onDisable_MAX;
  public static int onDisable_Min;
  public static int onDisable_HOLD;
  public static int onDisable_ZERO;
  public float lastErrSum;
  /**
   * Defaults: enabled, 500 between loops, direct action, output 0 on disable, a range of 0 to 100
   * and rampTime 0, which means no ramp.
   */
  public void _iInit()
  {
    super._iInit();
    type    = KitConst.typePID;
    enable    = (byte)1;
    debug     = (byte)0;
    executeFrequency    = 500;
    rampTime    = 0;
    directLoop    = (byte)1;
    onDisable = (byte)3;
    maxOut    = (float)100.0;
    minOut    = (float)0.0;
    err   = (float)0.0;
    lastErr   = (float)0.0;
    lastExecute   = (long)0;
    currentTime   = (long)0;
    currentRuntime    = (long)0;
    lastErrSum    = (float)0.0;
  }
}
