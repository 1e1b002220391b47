package teltaria.vm.easyioUnitary;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * PID loop with integral windup bounds, bias when ki is 0, output clamping to min..max, a deadband
 * and a per-run rate limit. It runs at most once every exTime ms.
 */
public class LP extends Component
  
{
   public byte enable;
   public float  startVal,
                 sp,
                 cv,
                 out,
                 kp,
                 ki,
                 kd,
                 max,
                 min,
                 bias,
                 maxDelta,
                 deadBand;
   public byte direct;
   public int exTime;
   public long executeTime;               // execution interval
   public float    kPkIconst,
                   kpOld,
                   kiOld,
                   scaledMax,
                   scaledMin;
   public static float float1sec;
   // working state; errorSum and lastError are cleared in reset
   public long lastExecTime; // nanoseconds
   public float errorSum;            // cumulative integral error
   public float lastError;   // error from previous execution

   /**
    * Seeds kpOld and kiOld so that the first gain change rescales errorSum from the configured
    * values.
    */
   public void start()
   {
     kiOld = ki;
     kpOld = kp;
     computeConstants();
   }
   
   public void execute()
   {
     if (enable != 1)
     {
       setFloat (KitConst.slotLP_out, startVal);
       reset();
     }
     
     if (enable != 1) return;
       
     // Make sure enough time has elpased.
     long curTime = Sys_n.ticks(Sys.context);
     // first run after startup or re-enable only starts the interval
     if (lastExecTime == 0) { lastExecTime = curTime; return; }
     long dt = curTime - lastExecTime;

     if (dt < executeTime) return;
     // The timestamp advances even when the kp or cv checks below skip the run, so a skipped
     // period is not folded into the next dt.
     lastExecTime = curTime;
     // Make sure kp is not zero.
     if (VmUtil.floatEQ (kp, 0.0f)) return;
     // Make sure cv is good.
     if (Sys.isFloatValid(cv) != 1) return;
     
     // Get delta time in seconds.
     float dtSec = dt / 1000000000.0f;
     float error = sp - cv;
     
     // Calculate integral error term.
     // Sum of error (sp - cv) over time.
     // Non "second units are divided out in the PI calculation.
     if (VmUtil.floatNE(ki, 0))
     {
       // errorSum is kept in error-seconds and bounded by max or min divided by kp*ki/60, which
       // keeps termI within min..max. With kp 0.2, ki 60 and max 100, the bound is 500. Direct
       // acting negates the bounds because the output is negated later.
       errorSum += (dtSec * error);
       // bound integral error
       if (direct != 0)
       {
         // recall error term has been scaled, so bound on that scale.
         if (-errorSum > scaledMax)
         	errorSum = -scaledMax;
         else if (-errorSum < scaledMin)
         	errorSum = -scaledMin;
       }
       else
       {
         // recall error term has been scaled, so bound on that scale.
         if (errorSum > scaledMax)
         	errorSum = scaledMax;
         else if (errorSum < scaledMin)
         	errorSum = scaledMin;
       }
     }
     // calculate control outputs.     
     float termP = kp * error;
     // ki is per minute, hence the division by 60. This is the same factor as kPkIconst.
     float termI = kp * ki * errorSum / 60;
     // Calculate derivative.
     float termD = kp * kd * (error - lastError) / dtSec;
     lastError = error;
     
     float newOut = termP + termI + termD;
       
     // If direct acting, then negate output.     
     if (direct != 0)
           newOut = - newOut;

     // If no integral term, then bias output.     
     if (VmUtil.floatEQ(ki, 0))
           newOut += bias;

     // bound output.     
     if (newOut > max)
           newOut = max;
     else if (newOut < min)
           newOut = min;
    // check deadband
     if (cv <= (sp - deadBand) || cv >= (sp + deadBand))
     {
       // Reached only outside the deadband; with deadBand 0 the test always passes. Inside the
       // deadband, out is left unchanged. maxDelta limits each step: with out 50, newOut 80 and
       // maxDelta 5, 55 is written.
       if (VmUtil.floatNE(maxDelta, 0))
       {
        // Invalid results are dropped and out keeps its value.
        if (Sys.isFloatValid(newOut) != 0)
        {
          if (out > newOut)
          {
            if ((out - newOut) > maxDelta)
               setFloat (KitConst.slotLP_out, (out - maxDelta));
            else
              setFloat(KitConst.slotLP_out, newOut);
          }
          else
          {
            if ((newOut - out) > maxDelta)
               setFloat (KitConst.slotLP_out, (out + maxDelta));
            else
              setFloat(KitConst.slotLP_out, newOut);
          }
         }
       }
       else
       {
         if (Sys.isFloatValid(newOut) != 0)
            setFloat(KitConst.slotLP_out, newOut);
       } 
     }                 
   }
   
   public void changed(Slot slot)
   {
     if ( ( slot == KitConst.slotLP_kp)                 //  if kp changed
       || ( slot == KitConst.slotLP_ki) 
       || ( slot == KitConst.slotLP_kd)
       || ( slot == KitConst.slotLP_max)
       || ( slot == KitConst.slotLP_min)
       || ( slot == KitConst.slotLP_exTime))
     {
       computeConstants();
     }
     
     // Rescales errorSum so that kp*ki*errorSum/60 is unchanged by the new gain, avoiding a step
     // in termI. This is skipped when either the old or the new gain is 0.
     if ( slot == KitConst.slotLP_kp)                 //  if kp changed
     {
       // kp changed so accumulated error must be transformed to reflect new parameters
       if (VmUtil.floatNE(kp, 0) && VmUtil.floatNE(kpOld, 0))
       {
         // correct for new kp value
         errorSum = ((errorSum * kpOld) / kp);
       }
       kpOld = kp;
     }
     if ( slot == KitConst.slotLP_ki)                //  if ki changed
     {
       // ki changed so accumulated error must be transformed to reflect new parameters
       if (VmUtil.floatNE(ki, 0) && VmUtil.floatNE(kiOld, 0))
       {
         // correct for new ki value
         errorSum = ((errorSum * kiOld) / ki);
       }
       kiOld = ki;
     }
     super.changed(slot);
   }
   
   public void computeConstants()
   {
      // Converts exTime in ms to ticks: 3000 becomes 3,000,000,000, which is 3 s at nanosecond
      // ticks.
      executeTime = exTime * 1000000L;
      // calculate local constants used to control algorithm calculation.
      kPkIconst = (( kp * ki) / 60);

      // Calculate maximum and minimum values for error, when integral part used.
      // These values are in preset units before kp and ki are
      //  applied, to prevent needing to re-compute every time kp, ki change.
      // So check if denominator is zero.
      if (VmUtil.floatEQ(kPkIconst, 0.0f))
      {
         // If so, then max & min are irrelevant.
         scaledMax = 0.0f;
         scaledMin = 0.0f;
      }
      else
      {
         // Otherwaise, scale normal max and min so they can be applied to errorSum.
         scaledMax = max / kPkIconst;
         scaledMin = min / kPkIconst;
      }
   }
   public void reset()
   {
     lastExecTime = 0L;
     errorSum = 0.0f;
     lastError = 0.0f;
   }
   public void _iInit() {
      super._iInit();
      super.type = KitConst.typeLP;
      enable = 1;
      startVal = 0f;
      sp = 0f;
      cv = 0f;
      kp = 0.2f;
      ki = 60f;
      kd = 0f;
      max = 100f;
      min = 0f;
      bias = 0f;
      maxDelta = 0f;
      deadBand = 0f;
      direct = 1;
      exTime = 3000;
      // working state
      lastExecTime = 0L;
      errorSum = 0f;
      lastError = 0f;
   }
   
}
