/*
 * Smooths a process variable and derives effective minimum on/off times, an effective time
 * constant, a tuning band and a settling time from configured slots. start() sets the first
 * deadline 1000000000 ticks ahead and raises both the recompute and sample flags. changed() flags
 * a recompute when any of nine named slots changes. Each time the tick deadline passes, execute()
 * calls update_preprocessor(), which keeps its state in pSaved, recomputes the derived values only
 * after an input change, updates the smoothed value only when its sample timer expires, and then
 * writes the results to output slots.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class MSCPreProcessor extends Component {
  public msc_pre_proc_saved pSaved = new msc_pre_proc_saved();
  /**
   * Set by changed() and consumed by update_preprocessor(), which moves it into
   * pSaved.bInputChanged and restarts the sample timer.
   */
  public byte inputChanged;
  public static int RELIABLE;
  
  public static int UNRELIABLE;
  
  public static byte TRUE;
  
  public static byte FALSE;
  
  public float ProcessVar;
  
  public float TimeConst;
  
  public float MinOnTime;
  
  public float MinOffTime;
  
  public int minPeriod;
  
  public float EffMinOnTime;
  
  public float EffMinOffTime;
  
  public float PresentVal;
  
  public float Interval;
  
  public int Unit;
  
  public float MinTuneBand;
  
  public float MaxCapacityFraction;
  
  public float EffMinTuneBand;
  
  public int SettlingTime;
  
  public byte StdMinTuneBand;
  
  public float ProcessRange;
  
  public float EffTimeConst;
  
  public int pmacExecutions;
  
  public byte stdMinTuneBand;
  
  public long Time;
  
  public long delay;
  
  public void start() {
    this.Time = Sys_n.ticks(Sys.context);
    this.delay = this.Time + 1000000000L;
    this.pSaved.bInputChanged = 1;
    this.pSaved.bNextTimeSequence = 1;
  }
  
  public void stop() {}
  
  public void changed(Slot slot) {
    super.changed(slot);
    if (slot.name == KitConst.str131 || slot.name == KitConst.str132 || slot.name == KitConst.str133 || slot.name == KitConst.str134 || slot.name == KitConst.str135 || slot.name == KitConst.str136 || slot.name == KitConst.str137 || slot.name == KitConst.str138 || slot.name == KitConst.str139) {
      this.inputChanged = 1;
    } 
  }
  
  public void execute() {
    this.Time = Sys_n.ticks(Sys.context);
    if (this.delay <= this.Time) {
      // Elapsed is the lateness in whole multiples of 1000000000 ticks, plus minPeriod. For
      // example, with minPeriod 1 and the deadline missed by 2500000000 ticks, elapsed is 2 + 1 =
      // 3.
      update_preprocessor((this.Time - this.delay) / 1000000000L + this.minPeriod);
      // The next deadline comes from a fresh tick read, so time spent inside update_preprocessor
      // pushes it later.
      this.delay = Sys_n.ticks(Sys.context) + 
        this.minPeriod * 1000000000L;
    } 
  }
  
  public void update_preprocessor(long elapsed) {
    float onTime = 0.0F;
    float offTime = 0.0F;
    float scaled = 0.0F;
    float calcTuneBand = 0.0F;
    float effTimeConst = 0.0F;
    float minCycle = 0.0F;
    float tuneBand = 0.0F;
    int valid = 1;
    float gain = 1.0F;
    this.pSaved.mscTimer += elapsed;
    // The sample interval is the time constant split over pmacExecutions runs, with minPeriod as a
    // floor. With the defaults, 720 / 180 = 4 and max(4, 1) = 4.
    float interval = advanced_math.max((this.TimeConst / this.pmacExecutions), 
        this.minPeriod);
    // The interval is truncated to a long here, so an interval of 4.7 fires once mscTimer reaches
    // 4.
    if (this.pSaved.mscTimer >= (long)interval) {
      this.pSaved.bNextTimeSequence = 1; 
      this.pSaved.mscTimer = 0L;
    } 
    if (this.inputChanged != 0) {
      this.pSaved.mscTimer = 0L;
      this.pSaved.bInputChanged = 1;
      this.inputChanged = 0;
    } 
    // With neither flag set, the call returns before writing any slot, so the outputs keep their
    // last values.
    if (this.pSaved.bNextTimeSequence == 0 && this.pSaved.bInputChanged == 0)
      return; 
    if (valid == 1) {
      if (this.pSaved.bInputChanged != 0) {
        // stretch the minimum on/off times so a full cycle spans at least ten intervals
        minCycle = this.MinOnTime + this.MinOffTime;
        scaled = interval * 10;
        // Example with interval 4 (scaled 40): MinOnTime 10 plus MinOffTime 5 is 15, which is
        // below 40. Because off is not greater than on, onTime = max(10, 20) = 20 and offTime = 40
        // − 20 = 20. The larger minimum keeps its value if it already exceeds half of scaled, and
        // the other side takes the remainder.
        if (!(scaled <= minCycle)) {
          if (!(this.MinOffTime <= this.MinOnTime)) {
            offTime = advanced_math.max(this.MinOffTime, 
                (scaled / 2));
            onTime = scaled - offTime;
          } else {
            onTime = advanced_math.max(this.MinOnTime, 
                (scaled / 2));
            offTime = scaled - onTime;
          } 
        } else {
          // The defaults, 240 + 120 = 360, already exceed 40, so they pass through unchanged.
          onTime = this.MinOnTime;
          offTime = this.MinOffTime;
        } 
        this.pSaved.fTC1 = this.TimeConst;
        // With the defaults, fTC2 = 1.0857 × 360 ≈ 390.9, which is not above fTC1 = 720, so the
        // else branch runs and the settling time is 0.
        this.pSaved.fTC2 = 1.0857F * (onTime + offTime);
        if (!(this.pSaved.fTC2 <= this.pSaved.fTC1)) {
          // This branch is reached only when fTC2 > fTC1, so the divisor inside the exponent is
          // positive. Later, the weight interval / (5 × nSettlingTime) reduces to exactly the
          // bracketed factor computed here.
          this.pSaved.nSettlingTime = interval / (5 * (
              1.0F - teltaria.vm.easyioFWMath.Math.exp(-interval / (this.pSaved.fTC2 - this.pSaved.fTC1))));
          effTimeConst = this.pSaved.fTC2;
        } else {
          this.pSaved.nSettlingTime = 0.0F;
          effTimeConst = this.pSaved.fTC1;
        } 
        // The lowercase stdMinTuneBand flag, set to 1 in _iInit, chooses between a computed band
        // and the MinTuneBand slot. Either way the band is floored at 4% of ProcessRange, which is
        // 0.88 for the default range of 22.
        if (this.stdMinTuneBand != 0) {
          calcTuneBand = 
            (1.0F - teltaria.vm.easyioFWMath.Math.exp(-(onTime + offTime) / effTimeConst)) * this.ProcessRange * this.MaxCapacityFraction / 3;
          tuneBand = advanced_math.max((0.04F * this.ProcessRange), calcTuneBand);
        } else {
          tuneBand = advanced_math.max((0.04F * this.ProcessRange), this.MinTuneBand);
        } 
        this.pSaved.bInputChanged = 0;
        this.pSaved.effMinOnTime = onTime;
        this.pSaved.effMinOffTime = offTime;
        this.pSaved.effTimeConstant = effTimeConst;
        this.pSaved.effMinTuneBand = tuneBand;
        this.pSaved.presentValue = this.ProcessVar;
      }  
      if (this.pSaved.bNextTimeSequence != 0) {
        if (!(this.pSaved.fTC2 <= this.pSaved.fTC1)) {
          // Example: for a weight of 0.25, 1 / 0.25 = 4, so nEwmaIterations counts from 1 to 4
          // using a running mean, and the first sample replaces the value outright. After that,
          // each sample moves presentValue a quarter of the way toward ProcessVar.
          scaled = interval / (5 * this.pSaved.nSettlingTime);
          // plain running mean until enough samples exist for the weighted average
          if (this.pSaved.nEwmaIterations < 1.0F / scaled) {
            this.pSaved.nEwmaIterations++;
            this.pSaved.presentValue += (this.ProcessVar - this.pSaved.presentValue) / this.pSaved.nEwmaIterations;
          } else {
            this.pSaved.presentValue += (this.ProcessVar - this.pSaved.presentValue) * scaled;
          } 
        } else {
          // When fTC2 is not above fTC1, no smoothing is applied and the raw process variable
          // passes straight through.
          this.pSaved.presentValue = this.ProcessVar;
        } 
        this.pSaved.bNextTimeSequence = 0;
      }  
    } 
    if (valid == 1) {
      setFloat(KitConst.slotMSCPreProcessor_PresentVal, this.pSaved.presentValue);
    } else {
      setFloat(KitConst.slotMSCPreProcessor_PresentVal, Float.NaN);
    } 
    setFloat(KitConst.slotMSCPreProcessor_Interval, interval);
    setFloat(KitConst.slotMSCPreProcessor_EffMinOnTime, this.pSaved.effMinOnTime);
    setFloat(KitConst.slotMSCPreProcessor_EffMinOffTime, this.pSaved.effMinOffTime);
    setFloat(KitConst.slotMSCPreProcessor_EffTimeConst, this.pSaved.effTimeConstant);
    setFloat(KitConst.slotMSCPreProcessor_EffMinTuneBand, this.pSaved.effMinTuneBand);
    setInt(KitConst.slotMSCPreProcessor_SettlingTime, (int)this.pSaved.nSettlingTime);
  }
  
  /**
   * These defaults give interval 4, effective on/off times 240/120, effective time constant 720
   * and settling time 0. Both tick fields start at 0, so the first deadline comes from start();
   * with delay still 0, execute() would fire immediately.
   */
  public void _iInit() {
    super._iInit();
    this.type = KitConst.typeMSCPreProcessor;
    this.TimeConst = 720;
    this.ProcessRange = 22;
    this.MinOnTime = 240;
    this.MinOffTime = 120;
    this.MaxCapacityFraction = 0.33F;
    this.Unit = 0;
    this.StdMinTuneBand = 1;
    this.Interval = 24;
    this.EffMinOnTime = 240;
    this.EffMinOffTime = 120;
    this.EffTimeConst = 720;
    this.pmacExecutions = 180;
    this.minPeriod = 1;
    this.SettlingTime = 720;
    this.stdMinTuneBand = 1;
    this.pSaved._iInit();
    this.inputChanged = 0;
    this.Time = 0L;
    this.delay = 0L;
  }
}
