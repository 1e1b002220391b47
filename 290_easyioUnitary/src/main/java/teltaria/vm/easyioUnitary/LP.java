package teltaria.vm.easyioUnitary;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//! Control Loop
public class LP extends Component
{
  public byte enable;
  public float startVal;
  public float sp;
  public float cv;
  public float out;
  public float kp;
  public float ki;
  public float kd;
  public float max;
  public float min;
  public float bias;
  public float maxDelta;
  public float deadBand;
  public byte direct;
  public int exTime;
  public long executeTime;
  public float kPkIconst; // kp times ki divided by 60s
  public float kpOld;
  public float kiOld;
  public float scaledMax; // max/kPkIconst
  public float scaledMin; // min/kPkIconst
  public static float float1sec;
  public long lastExecTime;
  public float errorSum;
  public float lastError;

  //* Start Method
  public void start()
  {
    // Seed the old gains so the first rescale in changed() compares against the values present at
    // start.
    kiOld = ki;
    kpOld = kp;    
    computeConstants();
  }

  //* Execute Method
  public void execute()
  {
    // Output startVal when not enabled
    if (enable == 0) this.setFloat(KitConst.slotLP_out, startVal);
    
    // Don't run control loop if not enabled
    if (enable == 0) { lastExecTime = 0L; return; }
    
    // Check if it is time to calculate control loop
    long time = Sys_n.ticks(Sys.context);
    // Both values are in nanoseconds. With lastExecTime at 0, the first pass only stamps the
    // time.
    if (lastExecTime == 0L) { lastExecTime = time; return; }
    long elapsedTimeNs = time - lastExecTime;
    if (elapsedTimeNs < executeTime)
      return;
    else {
      // This is stamped before the kp check, so a pass skipped for zero kp still restarts the
      // interval.
      lastExecTime = time;
    }
    
    // Skip the loop while kp is zero
    if (VmUtil.floatEQ(kp, 0.0f)) return;

    // PID algorithm
    float elapsedTime = (float) (elapsedTimeNs / 1E09F);
    float errorAmt = sp - cv;
    
    // Take care of integral windup
    if (VmUtil.floatNE(ki, 0.0f)) {
      // The integral is in error-seconds, clamped so kp*ki*errorSum/60 stays within min..max. For
      // example, kp 0.2 and ki 60 give scaledMax 100/0.2 = 500. Direct mode clamps the negated sum
      // because the output is negated below.
      errorSum = (errorSum + (elapsedTime * errorAmt));
      if (direct != 0) {
        if (-errorSum > scaledMax) 
          errorSum = -scaledMax;
        else if (-errorSum < scaledMin) 
          errorSum = -scaledMin;
      }
      else {
        if (errorSum > scaledMax) 
          errorSum = scaledMax;
        else if (errorSum < scaledMin) 
          errorSum = scaledMin;        
      }
    }
      
    // Calculate the proportional response
    float pTerm = kp * errorAmt;

    // Calculate the integral response
    float iTerm = (kp * ki * errorSum/60);    
    
    float dTerm = kp * kd * (errorAmt - lastError) / elapsedTime;
    // This updates even when the deadband below holds the output.
    lastError = errorAmt;

    float controlOut = pTerm + iTerm + dTerm;
    
    if (direct != 0) {
      controlOut = -controlOut; // if direct acting negate the PI
    }
    
    // Bias only applies when there is no integral action
    if (VmUtil.floatEQ(ki, 0.0f)) {
      controlOut = controlOut + bias;
    }
    
    if (controlOut > max)
      controlOut = max;
    else if (controlOut < min)
      controlOut = min;

    // Hold output while cv is inside the deadband
    if (cv > sp - deadBand && cv < sp + deadBand) return;
    
    // maxDelta caps the output step per run, and zero disables the cap. For example, out 50,
    // controlOut 80 and maxDelta 5 write 55.
    if (VmUtil.floatNE(maxDelta, 0.0f)) {
      if (out > controlOut)
      {
        if (out - controlOut > maxDelta)
          this.setFloat(KitConst.slotLP_out, out - maxDelta);
        else
          this.setFloat(KitConst.slotLP_out, controlOut);
      }
      else
      {
        if (controlOut - out > maxDelta)
          this.setFloat(KitConst.slotLP_out, out + maxDelta);
        else
          this.setFloat(KitConst.slotLP_out, controlOut);
      }
    }    
    else {
      this.setFloat(KitConst.slotLP_out, controlOut);
    }
  }

  public void computeConstants() 
  {
    // For example, the default 3000 ms becomes 3,000,000,000 ns.
    executeTime = exTime * 1000000L; // converts ms to ns for long time
    // This comes from the eq U=Kp*e + Ki * int(e(t))dt.
    kPkIconst = kp * ki / 60.0f;
    // With kp or ki at zero, the clamp limits collapse to 0 instead of dividing by zero.
    if (VmUtil.floatEQ(kPkIconst, 0.0f)) {
      scaledMax = 0.0f;
      scaledMin = 0.0f;
    }
    else {
      scaledMax = max / kPkIconst;    
      scaledMin = min / kPkIconst;
    }
  }
  
   /**
   * Callback when a slot is modified.
   */
  public void changed(Slot slot)
  {
    // Constants are recomputed before the rescale below so the clamp limits match the new gains.
    if ( slot == KitConst.slotLP_kp || slot == KitConst.slotLP_ki || slot == KitConst.slotLP_kd || slot == KitConst.slotLP_max || slot == KitConst.slotLP_min || slot == KitConst.slotLP_exTime) computeConstants();
    if ( slot == KitConst.slotLP_kp) {
      // Rescaling keeps kp*errorSum unchanged, so the integral term does not jump. For example,
      // errorSum 10 with kp changing from 0.2 to 0.4 becomes 5.
      if (VmUtil.floatNE(kp, 0.0f) && VmUtil.floatNE(kpOld, 0.0f))
        errorSum = (errorSum * kpOld / kp);
      kpOld = kp;
    }
    if ( slot == KitConst.slotLP_ki) {
      if (VmUtil.floatNE(ki, 0.0f) && VmUtil.floatNE(kiOld, 0.0f))
        errorSum = (errorSum * kiOld / ki);
      kiOld = ki;
    }    
    super.changed(slot);
  }
  //************************************************************************
  //  Virtual Methods
  //************************************************************************
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeLP;
    this.enable = 1;
    this.startVal = (float)0.0f;
    this.sp = (float)0.0f;
    this.cv = (float)0.0f;
    this.kp = (float)0.2f;
    this.ki = (float)60;
    this.kd = (float)0.0f;
    this.max = (float)100;
    this.min = (float)0.0f;
    this.bias = (float)0.0f;
    this.maxDelta = (float)0.0f;
    this.deadBand = (float)0.0f;
    this.direct = 1;
    this.exTime = 3000;
    this.lastExecTime = 0L;
    this.errorSum = 0.0f;
    this.lastError = 0.0f;
  }

}
