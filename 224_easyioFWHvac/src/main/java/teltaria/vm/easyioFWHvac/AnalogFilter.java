/*
 * Smooths an analog input with a first-order exponential filter, updating at most once per
 * sampling interval and rounding the published value to outPrecision decimals. start() must run
 * first: it primes the filter and stamps counter, and execute() returns at once while started is
 * 0. An input out of range or rejected by Sys.isFloatValid sets out to -500 and flags a re-prime,
 * which the next in-range call performs. exp and pow go through Lib_n.CallFunc with the shared
 * params object and read the result from f3.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.easyioFGMathConversion.Param_Floats_Float;

import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class AnalogFilter extends Component
{
  public float out;
  public float in;
  public byte zeroInit;
  public int tauMultipler;
  public int samplingRate;
  public float minIn;
  public float maxIn;
  public int outPrecision;
  public float rawOut;
  public Param_Floats_Float params = new Param_Floats_Float();
  public static int MATH_EXP;
  public static int MATH_POW;

  public byte started;
  public long counter;  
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
    if (started == 0) return;
    
   
    // Both bounds are inclusive: with the defaults 0 and 100, an input of 100 is filtered and
    // 100.1 is rejected.
    if(in < minIn || in > maxIn || Sys.isFloatValid(in) == 0)
    {
      invalidInit();
      return;
    }
  
    // Re-priming happens on the first in-range call, even before the sampling interval has
    // elapsed; the output itself still waits for the interval, because counter is not reset here.
    if( isInInvalid != 0)
    {
      initFilter();   
      isInInvalid = 0;
    }
   
    // The long cast makes the product 64-bit; in int arithmetic samplingRate 3 would give
    // 3,000,000,000, which is past the int range.
    if((Sys_n.ticks(Sys.context) - counter < (long) samplingRate * 1000000000))
      return;
   
    if (firstValid != 0)
    {
      setFloat(KitConst.slotAnalogFilter_rawOut, in);
      setFloat(KitConst.slotAnalogFilter_out, getPrecisionValue(in,outPrecision));      
      firstValid = 0;      
    }
    else
    {
      // The blend weight is 1 - exp(-samplingRate/tauMultipler). With the defaults 1 and 2 it is
      // about 0.39, so rawOut 20 and in 30 give about 23.93 before rounding.
      float anVal = rawOut + (in - rawOut) * (1.0f - exp((float)samplingRate * -1.0f / (float)tauMultipler));
      setFloat(KitConst.slotAnalogFilter_rawOut, anVal);
      setFloat(KitConst.slotAnalogFilter_out, getPrecisionValue(anVal,outPrecision));
    }
   
    counter = Sys_n.ticks(Sys.context);
    
  }
  
  public void initFilter()
  {
    // With zeroInit, out and rawOut are set to 0 and smoothing continues from 0. Without it, the
    // next valid sample replaces rawOut directly.
    if(zeroInit != 0)
    {
      setFloat(KitConst.slotAnalogFilter_out, 0.0f);
      setFloat(KitConst.slotAnalogFilter_rawOut, 0.0f);
      firstValid = 0;
    }
    else
      firstValid = 1;
  }
  
  public void invalidInit()
  {
    // rawOut is left alone here, so after recovery either the next sample overwrites it (zeroInit
    // 0) or initFilter zeroes it (zeroInit 1).
    setFloat(KitConst.slotAnalogFilter_out, -500.0f);
    isInInvalid = 1;
  }
  
  public float getPrecisionValue(float val ,int precision)
  {
    int inValue = (int)val;
    float pVal = pow(10,precision);
    // The integer part is truncated toward zero and the fraction rounded half up: 3.14159 at
    // precision 2 gives 3 + 14/100 = 3.14.
    return (float)inValue + ((int)((val - (float)inValue) * pVal + 0.5f) / pVal);
  }
  
  public float exp(float r)
  {
    // params is one object per filter; exp leaves f2 holding whatever the last pow call stored
    // there.
    params.f1 = r;
    // native math function id 113: exp
    Lib_n.CallFunc(113, params, Sys.context);
    return params.f3;
  }
  
  public float pow(float r,float power)
  {
    params.f1 = r;
    params.f2 = power;
    // native math function id 120: pow
    Lib_n.CallFunc(120, params, Sys.context);
    return params.f3;
  }
 
  /**
   * Until the first update, out and rawOut hold -500. start() then calls initFilter, and with the
   * default zeroInit 1 that zeroes them and clears firstValid.
   */
  public void _iInit(){
    super._iInit();
    super.type = KitConst.typeAnalogFilter;
    out = -500;
    zeroInit = 1;
    tauMultipler = 2;
    samplingRate = 1;
    minIn = 0.0f;
    maxIn = 100;
    outPrecision = 2;
    rawOut = -500;
    params._iInit();
    started  = 0;
    counter = 0;
    firstValid  = 1;
    isInInvalid = 0;
  }

}
