package teltaria.vm.easyIOsub;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * PID loop driving out from the error sp - cv, limited to min..max and, when maxDelta is nonzero,
 * to maxDelta per run.
 */
public class LP extends Component
{

////////////////////////////////////////////////////////////////
// Config Properties
////////////////////////////////////////////////////////////////

  /**
   * Enable
   */
  public byte enable;

  /**
   * K Proportional
   */
  public float kp;

  /**
   * K Integral
   */
  public float ki;
  
  /**
   * K Derivative
   */
  public float kd;
  
  /**
   * Bias
   */
  public float bias;
    
  /**
   * Min
   */
  public float min;

  /**
   * Max
   */
  public float max;

  /**
   * Max Delta
   */
  public float maxDelta;
  
  /**
   * Reverse Acting
   */
  public byte direct;
  
  /**
   * Execute time in msec
   */
  public int exTime;

////////////////////////////////////////////////////////////////
// Runtime Properties
////////////////////////////////////////////////////////////////

  /**
   * Setpoint
   */
  public float sp;

  /**
   * Controller Variable
   */
  public float cv;

  /**
   * Output
   */
  public float out;

  /**
   * Constructor
   */
  public LP()
  {
  }

  /**
   * Remember the current gains and compute the constants.
   */
  public void start()
  {
    // The old gains are kept so that later changes to kp or ki can rescale errorSum.
    kiOld = ki;
    kpOld = kp;    
    computeConstants();
  }

  /**
   * Calculate main application
   */
  public void execute() 
  {
    // When disabled, out goes to 0 and the integral is cleared, so re-enabling starts without
    // wound-up error.
    if (enable != 1) 
    {
      setFloat(KitConst.slotLP_out, 0.0F);
      errorSum = 0;
      lastExecTime = 0;
      return;
    }
    
    // Ticks are nanoseconds, so with exTime 1000 a run happens only once at least 1e9 ticks have
    // passed.
    long now = Sys_n.ticks(Sys.context);
    // first run after startup or re-enable only starts the interval
    if (lastExecTime == 0)
    {
      lastExecTime = now;
      return;
    }
    long delT = now - lastExecTime;

    // check for the correct execute time
    if (delT < executeTime) return;

    // Stamped before the kp check, so a skipped run still uses up its interval.
    lastExecTime = now;

    // All three terms scale by kp, so a zero kp leaves out unchanged.
    if (VmUtil.floatEQ(kp, 0.0F)) return;

    // elapsed nanoseconds to seconds
    float seconds = delT / 1E9F;

    float error = sp - cv;

    if (VmUtil.floatNE(ki, 0.0F)) 
    {
      // Error times seconds; 2.0 error for 0.5 s adds 1.0.
      errorSum += seconds * error;

      // clamp the integral term
      if (direct != 0)
      {
        // The sign is flipped because out is negated later for direct; the clamp keeps the
        // integral term within min..max.
        if (-errorSum > scaledMax) errorSum = -scaledMax;
        else if (-errorSum < scaledMin) errorSum = -scaledMin;    
      }
      else
      {
        if (errorSum > scaledMax) errorSum = scaledMax;
        else if (errorSum < scaledMin) errorSum = scaledMin;
      }
    }

    float error_pTerm = error * kp;

    // ki counts per minute; kp 2, ki 3 and errorSum 1000 give 2*3*1000/60 = 100.
    float error_iTerm = (kp * ki * errorSum) / 60;
    
    float derivative = error - lastError;
    
    // Per-second rate of change of the error since the last run.
    float error_dTerm = (kp * kd * derivative) / seconds;

    lastError = error;

    float out = error_pTerm + error_iTerm + error_dTerm;
    
    // A nonzero direct inverts the output sign.
    if (direct != 0) out = -out;
    
    // if no integral action then add in bias
    if (VmUtil.floatEQ(ki, 0.0F)) out += bias;
   
    // The limits apply before the rate limit, so a rate-limited step can still leave out outside
    // min..max.
    if (out > max) out = max;
    else if (out < min) out = min;

    // clamp the out value
    if (VmUtil.floatNE(maxDelta, 0.0F)) 
    {
      // this.out is the previous output; with 50 before, 80 computed and maxDelta 10, out becomes
      // 60.
      if (this.out > out) 
      {
        if (this.out - out > maxDelta) 
          setFloat(KitConst.slotLP_out, this.out - maxDelta);
        else setFloat(KitConst.slotLP_out, out);
      } 
      else 
      {
        if (out - this.out > maxDelta) 
          setFloat(KitConst.slotLP_out, this.out + maxDelta);
        else setFloat(KitConst.slotLP_out, out);
      }
    }
    else setFloat(KitConst.slotLP_out, out);
  }

  /**
   * Recomputes the constants for each input they depend on, then rescales errorSum.
   */
  public void changed(Slot slot)
  {
    if ((slot == KitConst.slotLP_kp) || (slot == KitConst.slotLP_ki) 
      || (slot == KitConst.slotLP_kd) || (slot == KitConst.slotLP_max) 
      || (slot == KitConst.slotLP_min) || (slot == KitConst.slotLP_exTime)) 
        computeConstants();
      
    // scale the integral error sum
    if (slot == KitConst.slotLP_kp)
    {
      // Keeps the integral term kp*ki*errorSum/60 unchanged; errorSum 10 with kp going 2 to 4
      // becomes 5.
      if (VmUtil.floatNE(kp, 0.0F) && VmUtil.floatNE(kpOld, 0.0F))
        errorSum = errorSum * kpOld / kp;

      kpOld = kp;      
    }
    
    if (slot == KitConst.slotLP_ki)
    {
      // Skipped when either gain is zero, since the division or the old term cannot carry over.
      if (VmUtil.floatNE(ki, 0.0F) && VmUtil.floatNE(kiOld, 0.0F))
        errorSum = errorSum * kiOld / ki;

      kiOld = ki;      
    }    
    // Runs last so the base class sees already updated constants.
    super.changed(slot);
  }

  /**
   * Compute the execute time and scaling constants.
   */
  public void computeConstants() 
  {
    // Milliseconds to nanoseconds; the long literal keeps large exTime values from overflowing
    // int.
    executeTime = exTime * 1000000L;
    
    kPkIconst = (kp * ki) / 60;

    // With no integral action the bounds are zero, which also avoids dividing by zero.
    if (VmUtil.floatEQ(kPkIconst, 0.0F)) 
    {
      scaledMax = 0;
      scaledMin = 0;
    } 
    else 
    {
      // errorSum units; kp 2, ki 3 and max 100 give scaledMax 1000.
      scaledMax = max / kPkIconst;
      scaledMin = min / kPkIconst;
    }
  }

  //////////////////////////////////////////////////////////////
  // Transient Properties
  //////////////////////////////////////////////////////////////
  
  /**
   * Execute time in nanoseconds used to prevent execution if
   * the delta time is less than that programmed by the user
   */
  public long executeTime;

  public float kPkIconst;

  public float kpOld;
  
  public float kiOld;
  
  public float scaledMax;
  
  public float scaledMin;
  
  public float lastError;

  public static float float1sec;

  public long lastExecTime;

  public float errorSum;
  
  /**
   * Defaults: enabled, proportional only with kp 1, out limited to 0..100, direct set, running
   * every 1000 ms.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLP;
    enable=1; sp=0.0F; cv=0.0F;
    kp=1.0F; ki=0.0F; kd=0.0F; 
    max=100F; min=0.0F; bias=0.0F; maxDelta=0.0F; direct=1; 
    exTime=1000;
    lastExecTime=0; errorSum = 0.0F; lastError = 0.0F;
  }
}
