/*
 * Computes effective PID tuning values and writes them through setFloat into this component's Eff*
 * slots and MinimumTuneBand. When StandardTuning is nonzero, ProcessID picks a preset row of time
 * constant, dead time, integral time, saturation time and period. Unit then picks the process
 * range and proportional band within that row, and most rows write NaN for a unit code they do not
 * list. ProcessID 18 derives the band from the user's own range, dead time and time constant. A
 * StandardTuning of zero copies the user's settings across unchanged. _iInit supplies the type and
 * the default inputs that execute reads.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.sys.Component;

/**
 * Each execute call recomputes every output it touches from the current inputs and constants.
 * Apart from the slot fields themselves, the class holds no state between calls.
 */
public class PIDPreProcessor
  extends Component
{
  /**
   * User interval, copied into EffPeriod only when StandardTuning is 0 or ProcessID is 18. It
   * defaults to 60.
   */
  public float Interval;
  /**
   * Output integral time. Preset rows write a fixed value; manual mode and ProcessID 18 write
   * IntegralTime.
   */
  public float EffIntegralTime;
  /**
   * Output period. Preset rows write a fixed value; manual mode and ProcessID 18 write Interval.
   */
  public float EffPeriod;
  /**
   * Output written by every branch as 4% of the effective range, for example 0.04 × 25 = 1.0. A
   * NaN range gives a NaN band.
   */
  public float MinimumTuneBand;
  /**
   * Output proportional band. It comes from a preset table value, from the 5.277 × range × (dead
   * time / time constant)^0.861 formula, or, in manual mode, from ProportionalBand as given.
   */
  public float EffProportionalBand;
  /**
   * User saturation time, read only in manual mode and for ProcessID 18. It defaults to 300.
   */
  public float SaturationTime;
  /**
   * Nonzero selects the preset table keyed by ProcessID, and zero selects manual pass-through.
   * _iInit sets it to 1, so presets are on by default.
   */
  public byte StandardTuning;
  /**
   * Output saturation time, written by every branch.
   */
  public float EffSaturationTime;
  /**
   * User dead time, read only in manual mode and for ProcessID 18.
   */
  public float ProcessDeadTime;
  /**
   * Output dead time. The ProcessID 0 and 2 rows read it back into the band formula right after
   * writing it.
   */
  public float EffProcessDeadTime;
  /**
   * Preset selector, checked against 0 through 20. With StandardTuning nonzero, any other value
   * matches no branch, so execute writes nothing and all outputs keep their previous values.
   */
  public int ProcessID;
  /**
   * Unit code that chooses range and band inside a preset row. Each row accepts its own codes: for
   * example, row 3 accepts 3 and 2, and rows 4 and 6 accept 7 and 6.
   */
  public int Unit;
  public float IntegralTime;
  /**
   * Output process range. Every branch that writes MinimumTuneBand reads this field to compute it.
   */
  public float EffProcessRange;
  /**
   * User band, passed through unchanged only when StandardTuning is 0.
   */
  public float ProportionalBand;
  /**
   * User range. Manual mode and ProcessID 18 copy it out, and the ProcessID 0 and 2 rows overwrite
   * it with 22.
   */
  public float ProcessRange;
  /**
   * User time constant, read only in manual mode and for ProcessID 18.
   */
  public float TimeConstant;
  /**
   * Output time constant, written by every branch.
   */
  public float EffTimeConstant;
  
  /**
   * Picks one branch from StandardTuning and then ProcessID, and writes up to eight output slots
   * with setFloat. Each branch writes its time constant and dead time before the range and band,
   * and writes MinimumTuneBand last, because the later formulas read those earlier outputs.
   */
  public void execute()
  {
    // StandardTuning is a byte flag, so any nonzero value, not just 1, selects the preset table.
    if (StandardTuning != 0)
    {
      if (ProcessID == 0)
      {
        // Row 0 sets time constant 30 and dead time 3, a dead-time ratio of 0.1, together with
        // integral time 30, saturation time 15 and period 3.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 3);
        // Overwrites the user's ProcessRange input with 22, so the Unit 0 branch below works from
        // 22 rather than from the configured range.
        this.setFloat(KitConst.slotPIDPreProcessor_ProcessRange, 22);
        // Row 0 accepts only unit code 0. Every other code falls to the NaN branch.
        if (Unit == 0)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, ProcessRange);
          // Worked example: dead time 3 over time constant 30 gives 0.1. Raised to 0.861 that is
          // about 0.1377, and 5.277 × 0.1377 ≈ 0.727, so a range of 22 gives a band of about 16.0.
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 5.277F * ProcessRange * teltaria.vm.easyioFWMath.Math.pow(EffProcessDeadTime / EffTimeConstant, 0.861F));
        }
        else
        {
          // 0.0F / 0.0F is NaN in Java. Any arithmetic with NaN stays NaN, so the MinimumTuneBand
          // written below also becomes NaN.
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 15);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 3);
        // With the range of 22 from the Unit 0 branch, this gives 0.04 × 22 = 0.88.
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 1)
      {
        // Row 1 keeps the 30/3 timing of row 0 but has fixed values for unit 1 only. Its band of
        // 72.7 is 0.727 × 100, the same factor the formula gives at a dead-time ratio of 0.1.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 3);
        if (Unit == 1)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 100);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 72.7F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 3);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 15);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 2)
      {
        // Row 2 writes the same values as row 0, including the overwrite of ProcessRange to 22.
        // Only the order of the period and saturation writes differs, and each goes to its own
        // slot.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 3);
        this.setFloat(KitConst.slotPIDPreProcessor_ProcessRange, 22);
        if (Unit == 0)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, ProcessRange);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 5.277F * ProcessRange * teltaria.vm.easyioFWMath.Math.pow(EffProcessDeadTime / EffTimeConstant, 0.861F));
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 3);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 15);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 3)
      {
        // Row 3 has two unit codes with the 30/3 timing. Both pairs keep the band at about 0.728
        // of the range: 18.2 / 25 and 0.073 / 0.1.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 3);
        if (Unit == 3)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 25);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 18.2F);
        }
        else if (Unit == 2)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 0.1F);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 0.073F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 15);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 3);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 4)
      {
        // Row 4 scales the timing by ten: time constant 300, dead time 30, integral time 304,
        // saturation 150 and period 30. Its ratio is still 0.1, so 26.1 ≈ 0.727 × 36 and 14.5 ≈
        // 0.727 × 20.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 300);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 30);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 36);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 26.1F);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 20);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 14.5F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 304);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 150);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 5)
      {
        // Row 5 uses time constant 200 and dead time 20, with integral time 202, saturation 100
        // and period 20. Its unit 7 and unit 6 values equal those of row 4.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 200);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 20);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 36);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 26.1F);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 20);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 14.5F);
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 202);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 100);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 20);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 6)
      {
        // Row 6 uses time constant 600 and dead time 60, with integral time 607, saturation 300
        // and period 60. The bands are again 0.727 of the ranges 27 and 15.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 600);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 60);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 27);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 19.6F);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 15);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 10.9F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 607);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 300);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 60);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 7)
      {
        // Row 7 uses a ratio of 30 / 240 = 0.125, for which 5.277 × 0.125^0.861 ≈ 0.881. That
        // gives 0.881 × 80 ≈ 70.5, the band written for unit 8.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 240);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 30);
        if (Unit == 8)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 80);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 70.5F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 245);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 180);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 24);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 8)
      {
        // Row 8 uses a ratio of 20 / 120 ≈ 0.167, for which the factor is about 1.128. So 54 gives
        // about 60.9 and 30 gives about 33.8, with integral time 124, saturation 180 and period
        // 12.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 120);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 20);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 54);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 60.9F);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 30);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 33.8F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 124);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 180);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 12);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 9)
      {
        // Row 9 has the 30/3 timing, with unit 3 at range 375 / band 272.5 and unit 2 at 1.51 /
        // 1.094. Both pairs hold the band near 0.727 of the range.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 3);
        if (Unit == 3)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 375);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 272.5F);
        }
        else if (Unit == 2)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 1.51F);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 1.094F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 15);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 3);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 10)
      {
        // Row 10 repeats the timing of row 4 (300/30, integral time 304, saturation 150, period
        // 30) with larger ranges, 72 and 40.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 300);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 30);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 72);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 52.3F);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 40);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 29.1F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 304);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 150);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 11)
      {
        // Row 11 repeats the timing of row 5 (200/20, integral time 202, saturation 100, period
        // 20) with the ranges and bands of row 10.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 200);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 20);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 72);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 52.3F);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 40);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 29.1F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 202);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 100);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 20);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 12)
      {
        // Row 12 has the same timing as row 4, with ranges 99 and 55 and bands 72 and 40, about
        // 0.727 of each range.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 300);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 30);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 99);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 72);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 55);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 40);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 304);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 150);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 13)
      {
        // Row 13 uses time constant 80 and dead time 8, with integral time 81, saturation 60 and
        // period 12.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 80);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 8);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 45);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 32.8F);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 25);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 18.2F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 81);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 60);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 12);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 14)
      {
        // Row 14 is the only row with three unit codes, 4, 2 and 5. All of them use the 30/3
        // timing and a band near 0.727 of the range: for example, 14.75 / 20.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 3);
        if (Unit == 4)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 140);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 101.7463F);
        }
        else if (Unit == 2)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 561.1F);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 408.0F);
        }
        else if (Unit == 5)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 20);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 14.75F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 30);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 15);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 3);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 15)
      {
        // Row 15 uses a ratio of 120 / 900 ≈ 0.133, for which the factor is about 0.931. A range
        // of 50 then gives about 46.6 for unit 8.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 900);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 120);
        if (Unit == 8)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 50);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 46.6F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 921);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 300);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 60);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 16)
      {
        // Row 16 uses a ratio of 180 / 900 = 0.2. That gives 0.2^0.861 ≈ 0.250 and a factor of
        // about 1.32, so 50 × 1.32 = 66.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 900);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 180);
        if (Unit == 8)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 50);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 66);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 50);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 66);
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 942);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 300);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 60);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 17)
      {
        // Row 17 uses a ratio of 30 / 900 ≈ 0.0333, for which the factor is about 0.282. So 27
        // gives about 7.6 and 15 gives about 4.2, with integral time 892, saturation 300 and
        // period 60.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 900);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 30);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 27);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 7.6F);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 15);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 4.2F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 892);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 300);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 60);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 18)
      {
        // Row 18 takes every timing value from the user inputs instead of a table. This is the
        // only preset row that reads TimeConstant, ProcessDeadTime, IntegralTime, Interval and
        // SaturationTime.
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, ProcessRange);
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, TimeConstant);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, ProcessDeadTime);
        // The formula reads the input fields directly rather than the Eff copies written above.
        // With the defaults (range 15, dead time 30, time constant 900) it gives 15 × 0.282 ≈ 4.2.
        // A zero TimeConstant makes the ratio infinite or NaN under Java float division.
        this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 5.277F * ProcessRange * teltaria.vm.easyioFWMath.Math.pow(ProcessDeadTime / TimeConstant, 0.861F));
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, IntegralTime);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, Interval);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, SaturationTime);
        // Reads the EffProcessRange field after it has been copied from ProcessRange above, so a
        // range of 15 gives 0.6.
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 19)
      {
        // Row 19 writes the same time constant, dead time, unit ranges, bands, integral time,
        // saturation and period as row 17.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 900);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 30);
        if (Unit == 7)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 27);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 7.6F);
        }
        else if (Unit == 6)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 15);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 4.2F);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 892);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 300);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 60);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
      else if (ProcessID == 20)
      {
        // Row 20 has the timing and unit 8 values of row 16, with integral time 899 instead of
        // 942.
        this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, 900);
        this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, 180);
        if (Unit == 8)
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, 50);
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, 66);
        }
        else
        {
          this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, (0.0F / 0.0F));
          this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, (0.0F / 0.0F));
        }
        this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, 899);
        this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, 300);
        this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, 60);
        this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * EffProcessRange);
      }
    }
    else
    {
      // Manual mode: each user input is copied to its output as is, with no formula applied to the
      // band.
      this.setFloat(KitConst.slotPIDPreProcessor_EffProcessRange, ProcessRange);
      this.setFloat(KitConst.slotPIDPreProcessor_EffTimeConstant, TimeConstant);
      this.setFloat(KitConst.slotPIDPreProcessor_EffProcessDeadTime, ProcessDeadTime);
      this.setFloat(KitConst.slotPIDPreProcessor_EffProportionalBand, ProportionalBand);
      this.setFloat(KitConst.slotPIDPreProcessor_EffIntegralTime, IntegralTime);
      this.setFloat(KitConst.slotPIDPreProcessor_EffPeriod, Interval);
      this.setFloat(KitConst.slotPIDPreProcessor_EffSaturationTime, SaturationTime);
      // Unlike the preset branches, this reads the ProcessRange input rather than EffProcessRange,
      // so the result does not depend on the write above. For example, 15 gives 0.6.
      this.setFloat(KitConst.slotPIDPreProcessor_MinimumTuneBand, 0.04F * ProcessRange);
    }
  }
  
  /**
   * Sets the component type and the default inputs that execute reads. ProcessID and Unit are not
   * assigned here.
   */
  public void _iInit()
  {
    // The base initialisation runs first, so the assignments below take effect on top of whatever
    // it sets.
    super._iInit();
    
    super.type = KitConst.typePIDPreProcessor;
    // These defaults equal the row 17 and row 19 values for unit 6: range 15, time constant 900,
    // dead time 30, band 4.2, integral time 892, period 60 and saturation 300. Manual mode with
    // the defaults therefore writes the same outputs as those presets.
    StandardTuning = 1;
    ProcessRange = 15;
    TimeConstant = 900;
    ProcessDeadTime = 30;
    ProportionalBand = 4.2F;
    IntegralTime = 892;
    Interval = 60;
    SaturationTime = 300;
  }
}
