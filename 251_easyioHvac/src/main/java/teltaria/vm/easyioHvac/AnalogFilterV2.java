/*
 * Smooths in with a first-order low-pass filter, writing out at most once per sampling period and
 * only after start has run. start primes the filter and stamps counter; each execute checks in
 * against minIn and maxIn, holding out at -500 while it is outside and re-priming once it returns.
 * With zeroInit set the output starts at 0; otherwise the first scan copies in straight to out.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.easyioMathConversion.Math_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class AnalogFilterV2
  extends Component
{
  public void start() {
    this.initFilter();
    this.counter = Sys_n.ticks(Sys.context);
    this.started = 1;
  }

  public void execute() {
    if (this.started == 0) return;
    // a NaN input also counts as out of range
    boolean lossOfSignal = this.in < this.minIn || !(this.in <= this.maxIn);
    if (lossOfSignal) {
      this.invalidInit();
      return;
    }
    // Re-priming here makes recovery start from 0 or from the first valid reading instead of
    // filtering away from -500.
    if (this.isInInvalid != 0) {
      this.initFilter();
      this.isInInvalid = 0;
    }

    // With samplingRate 1 a scan is due once 1,000,000,000 ticks have passed since counter was
    // last stamped.
    boolean runScan = Sys_n.ticks(Sys.context) - this.counter >= this.samplingRate * 1000000000L;
    if (runScan)
    {
      if (this.firstValid != 0) {
        setFloat(KitConst.slotAnalogFilterV2_out, this.in);
        this.firstValid = 0;
      } else {
        // first-order low-pass: out += (in - out) * (1 - e^(-samplingRate / tauMultipler))
        float val = this.out + (this.in - this.out) * 
          (1.0F - exp((float)-this.samplingRate / this.tauMultipler));
        // With tauMultipler 2 and samplingRate 1 the factor is 1 - e^-0.5, about 0.39, so out 0
        // and in 10 give about 3.9.
        setFloat(KitConst.slotAnalogFilterV2_out, val);
      }
      this.counter = Sys_n.ticks(Sys.context);
    }
  }

  public void initFilter()
  {
    if (this.zeroInit != 0) {
      setFloat(KitConst.slotAnalogFilterV2_out, 0.0F);
      this.firstValid = 0;
    } else {
      this.firstValid = 1;
    }
  }

  public void invalidInit() {
    setFloat(KitConst.slotAnalogFilterV2_out, -500.0F);
    this.isInInvalid = 1;
  }

  public float exp(float power) {
    float val = Math_n.exp(power, Sys.context);
    return val;
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeAnalogFilterV2;
    this.out = -500.0F;
    this.zeroInit = 1;

    this.tauMultipler = 2;
    this.samplingRate = 1;
    this.minIn = 0.0F;
    this.maxIn = 100;
    this.params._iInit();
    this.started = 0;
    this.counter = 0L;
    this.firstValid = 1;
    this.isInInvalid = 0;
  }

  public float out;
  public float in;
  public byte zeroInit;
  public int tauMultipler;
  public int samplingRate;
  public float minIn;
  public float maxIn;
  public Param_Floats_Float params = new Param_Floats_Float();
  public static int MATH_EXP;

  public byte started;
  public long counter;
  public byte firstValid;
  public byte isInInvalid;
}
