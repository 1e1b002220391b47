/*
 * Keeps msc_pmac's state between samples: output timer and state, measured Cv range, deadband
 * estimate and step limits, and the cycle times msc_GetCycle writes into gco.
 */
package teltaria.vm.easyioFWAdvance;

public class pmac_persistant_data
{
  public float PTimer;
  public float samps;
  /**
   * Counts output flips; at three, msc_pmac updates de, then resets count, samps, de_avg and the
   * Cv range.
   */
  public float count;
  public byte Bout;
  public float CvMin;
  public float CvMax;
  public float de;
  public float de_avg;
  public float max_de_step;
  public float last_de_step;
  public float EstGain;
  public float CBand;
  public get_cycle_output gco = new get_cycle_output();
  public void _iInit() {
    gco._iInit();
  }
}
