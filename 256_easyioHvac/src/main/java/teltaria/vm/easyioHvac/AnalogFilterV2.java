/*
 * Smooths a bounded float input with a first-order exponential filter, stepped once every
 * samplingRate * 1,000,000,000 ticks. execute stays inert until start has run initFilter and
 * stamped counter. After that, an input outside minIn..maxIn, or an invalid one, sets out to the
 * -500 marker and flags isInInvalid, and the next good input reruns initFilter. Each due step
 * either copies the input (firstValid) or moves rawOut toward it. rawOut stays unrounded while out
 * gets the getPrecisionValue copy, so rounding never feeds back into the filter.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.easyioFGMathConversion.Param_Floats_Float;

import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class AnalogFilterV2 extends Component
{
     public int tauMultipler;
     public int samplingRate;
     public float minIn;
     public float maxIn;
     public int outPrecision;

     public float in;
     public float out;
     public float rawOut;
     public byte zeroInit;
     public Param_Floats_Float params = new Param_Floats_Float();
     public static int MATH_POW;
     public static int MATH_EXP;

     public byte started;
     public long counter; //using ticks
     public byte firstValid;
     public byte isInInvalid;

     public void start()
     {
          initFilter();
          counter = Sys_n.ticks(Sys.context);
          started = 1;
     }

     public void execute()
     {
          if (started != 0)
          {
               if (in < minIn || !(in <= maxIn) || Sys.isFloatValid(in) == 0)
               {
                    invalidInit();
               }
               else
               {
                    if (isInInvalid != 0)
                    {
                         initFilter();
                         isInInvalid = 0;
                    }
                    long tick = Sys_n.ticks(Sys.context);
                    // The long literal widens samplingRate, so the product cannot overflow int.
                    // counter does not advance while the input is out of range, so a recovering
                    // input may step at once.
                    if (tick - counter >= samplingRate * 1000000000L)
                    {
                         if (firstValid != 0)
                         {
                              this.setFloat(KitConst.slotAnalogFilterV2_rawOut, in);
                              this.setFloat(KitConst.slotAnalogFilterV2_out, this.getPrecisionValue(in, outPrecision));
                              firstValid = 0;
                         }
                         else
                         {
                              // The cast applies to -samplingRate, so this is float division. With
                              // the defaults 1 and 2, tau is 1 - exp(-0.5) ≈ 0.393, so from rawOut
                              // 0 with in 50 one step yields about 19.7.
                              float tau = 1 - exp((float) - samplingRate / tauMultipler);
                              float output = rawOut + (in - rawOut) * tau;
                              this.setFloat(KitConst.slotAnalogFilterV2_rawOut, output);
                              this.setFloat(KitConst.slotAnalogFilterV2_out, this.getPrecisionValue(output, outPrecision));
                         }
                         // Timing restarts from this call, so the next step comes a full interval
                         // after it, however late this call ran.
                         counter = Sys_n.ticks(Sys.context);
                    }
               }
          }
     }

     /**
      * With zeroInit, out and rawOut read 0 and the next step blends from 0. Without it,
      * the next due sample is copied through.
      */
     public void initFilter()
     {
          if (zeroInit != 0)
          {
               this.setFloat(KitConst.slotAnalogFilterV2_out, 0.0F);
               this.setFloat(KitConst.slotAnalogFilterV2_rawOut, 0.0F);
               firstValid = 0;
          }
          else
          {
               firstValid = 1;
          }
     }

     public void invalidInit()
     {
          // Only out gets the marker; rawOut keeps its last value until initFilter runs on
          // recovery.
          this.setFloat(KitConst.slotAnalogFilterV2_out, -500.0F);
          isInInvalid = 1;
     }

     public float getPrecisionValue(float val, int prec)
     {
          int FV = (int)val;
          float Multi = pow(10, prec);
          return FV + (int)((val - FV) * Multi + 0.5f) / Multi;
     }

     public float exp(float value)
     {
          // exp and pow share params, so each result must be read from f3 before the next call
          // overwrites it.
          params.f1 = value;
          // native math function 28: exp
          Lib_n.CallFunc(28, params, Sys.context);
          return params.f3;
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
          super.type = KitConst.typeAnalogFilterV2;
          this.out = -500.0F;
          this.zeroInit = 1;
          this.tauMultipler = 2;
          this.samplingRate = 1;
          this.minIn = (float)0;
          this.maxIn = (float)100;
          this.outPrecision = 2;
          this.rawOut = -500.0F;
          this.params._iInit();
          // A started value of 0 keeps execute inert until start runs.
          this.started = 0;
          this.counter = 0L;
          this.firstValid = 1;
          this.isInInvalid = 0;
     }

}
