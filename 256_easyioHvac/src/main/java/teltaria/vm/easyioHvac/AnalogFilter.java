/*
 * Averages a float input over timed samples and publishes a smoothed, rounded result. start and
 * changed turn samplePerSecond into samplingTime, the per-sample interval in ticks, and
 * updateSamplingTimeout schedules the next due tick, which execute waits for. Each due tick adds a
 * valid input to avg. Once samplePerSecond samples are held, the next due tick averages their mean
 * with the previous rawOut and writes rawOut and the rounded out. An invalid input flushes the
 * window early.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.easyioFGMathConversion.Param_Floats_Float;

import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class AnalogFilter extends Component
{
     public float in;
     public float out;
     public int samplePerSecond;
     public int outPrecision;
     public float rawOut;
     public Param_Floats_Float params = new Param_Floats_Float();
     public static int MATH_POW;
     public float avg;
     public int samplePerSecondCount;
     public long samplingTime;
     public long samplingTimeout;

     public void start()
     {
          if (samplePerSecond > 0)
          {
               // Example: the default of 10 gives 100,000,000 ticks, so ten samples take about one
               // second.
               samplingTime = 1000000000L / samplePerSecond; // in nanoseconds
          }
          updateSamplingTimeout();
     }

     public void changed(Slot slot)
     {
          super.changed(slot);
          boolean branchTest1 = slot.name == KitConst.str0;
          // Only a change to samplePerSecond with a positive value re-derives the interval and
          // drops the partial sum. A new value of zero or less leaves them alone, and execute
          // switches to pass-through on its own check.
          boolean branchTest2 = branchTest1 && samplePerSecond > 0;
          if (branchTest2)
          {
               samplingTime = 1000000000L / samplePerSecond;
               updateSamplingTimeout();
               samplePerSecondCount = 0;
               avg = 0.0F;
          }
     }

     public void execute()
     {
          long ticks = Sys_n.ticks(Sys.context);
          boolean branchTest1 = ticks > samplingTimeout;
          if (branchTest1)
          {
               boolean branchTest2 = samplePerSecond <= 0;
               if (branchTest2)
               {
                    // no averaging: pass the input straight through
                    this.setFloat(KitConst.slotAnalogFilter_rawOut, this.in);
                    this.setFloat(KitConst.slotAnalogFilter_out, this.getPrecisionValue(this.in, outPrecision));
                    // Returning here skips updateSamplingTimeout, so the timeout stays passed and
                    // every later execute also passes the input through.
                    return;
               }
               else if (samplePerSecondCount >= samplePerSecond || Sys.isFloatValid(in) == 0)
               {
                    boolean branchTest3 = samplePerSecondCount > 0;
                    if (branchTest3)
                    {
                         // Example: rawOut 20 and ten samples summing 210 give (20 + 21) / 2 =
                         // 20.5. The first result after _iInit is blended with rawOut 0.
                         float output = (rawOut + avg / samplePerSecondCount) / 2;
                         this.setFloat(KitConst.slotAnalogFilter_rawOut, output);
                         this.setFloat(KitConst.slotAnalogFilter_out, this.getPrecisionValue(output, outPrecision));
                    }
                    avg = 0.0F;
                    samplePerSecondCount = 0;
               }
               else if (Sys.isFloatValid(in) != 0)
               {
                    avg += in;
                    samplePerSecondCount++;
               }

               updateSamplingTimeout();
          }
     }

     public void updateSamplingTimeout()
     {
          long ticks = Sys_n.ticks(Sys.context);
          samplingTimeout = ticks + samplingTime;
     }

     public float getPrecisionValue(float val, int prec)
     {
          int FV = (int)val;
          float Multi = pow(10, prec);
          // Keeps the integer part and rounds the fraction to prec decimals. For example, 21.456
          // with prec 2 gives 21 + 46/100 = 21.46.
          return FV + (int)((val - FV) * Multi + 0.5f) / Multi;
     }

     public float pow(float base, float exponent)
     {
          params.f1 = base;
          params.f2 = exponent;
          // native math function 35: pow
          Lib_n.CallFunc(35, params, Sys.context);
          return params.f3;
     }

     public void _iInit()
     {
          super._iInit();
          super.type = KitConst.typeAnalogFilter;
          this.samplePerSecond = 10;
          this.outPrecision = 2;
          this.rawOut = 0.0F;
          this.params._iInit();
          this.avg = 0.0F;
          this.samplePerSecondCount = 0;
          this.samplingTime = 0L;
          this.samplingTimeout = 0L;
     }

}
