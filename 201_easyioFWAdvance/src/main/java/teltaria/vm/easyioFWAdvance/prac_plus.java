/*
 * Tunes a controller's gain and integral time from the observed process response, one sample per
 * call. Each call smooths the latest measurements and tracks noise. After a large setpoint step or
 * load disturbance has played out, it estimates damping and period from the extremes of the
 * smoothed value and slope, and moves params.gain and params.integral_time toward new values.
 * State that persists across calls lives in the Prac_persistent_data argument. The helper objects
 * and their parameter holders are fields reused on every call, with values copied in before each
 * helper call and copied back out after it. _iInit prepares the helpers and the save timer, and
 * params.prac_status reports how far each call got.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.VmUtil;
import teltaria.vm.easyioFWMath.Math;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class prac_plus
{
  public sign_change sign_changes;
  public low_high low_high_calc;
  public ewma_calc ewma_pid;
  public fast_oscillation pid_fast_oscillation;
  public static float smooth_const;
  /**
   * Parameter holders carry inputs into the helper calls and results back out, so the caller
   * copies data fields into them before each call and reads them back after it.
   */
  public ewma_parameters ewma_params;
  public fast_oscillation_parameters fast_oscillation_params;
  public low_high_parameters low_high_params;
  public sign_change_parameters sign_change_params;
  public long time_now;
  /**
   * Tick value before which another save is skipped; _iInit sets it to the current tick, so the
   * first completed update saves.
   */
  public long delay;
  public int save_count;

  public prac_plus()
  {
    sign_changes = new sign_change();
    low_high_calc = new low_high();
    ewma_pid = new ewma_calc();
    pid_fast_oscillation = new fast_oscillation();
    ewma_params = new ewma_parameters();
    fast_oscillation_params = new fast_oscillation_parameters();
    low_high_params = new low_high_parameters();
    sign_change_params = new sign_change_parameters();
  }

  /**
   * Inputs are the measurement y, setpoint y_set and output u with its limits. time_scale sets the
   * integral-time range and min_band is the smallest noise band. mode 0 runs normally, 1
   * initialises all data, 2 restarts detection only, and any other mode returns without touching
   * params.
   */
  public void prac_plus(float y, float y_set, float u, float u_min, float u_max, float time_scale, float min_band, int mode, prac_plus_parameters params, Prac_persistent_data data)
  {
    int prac_status = 0;

    byte fast_osc = 0;

    float sig_noise = 0.0F;

    float noise_seed = 0.0F;

    float band = 0.0F;

    float sig_noise_smooth = 0.0F;

    float soft_band = 0.0F;

    float d_setpoint = 0.0F;

    float y_smooth = 0.0F;

    float y_smooth_slope = 0.0F;

    float normalized_signal_range = 0.0F;

    float overshoot_undershoot_ratio = 0.0F;

    float normalized_rise_time = 0.0F;

    boolean overdamped = false;

    switch (mode) {
    case 0:
      break;
    case 1:
      // Bounds integral_time to [2, 30] × time_scale, e.g. with time_scale 1 a value of 50 becomes
      // 30.
      params.integral_time = advanced_math.min(advanced_math.max(2 * time_scale, params.integral_time), 30 * time_scale);

      data.large_setpoint_change = 0;
      data.large_load_disturbance = 0;
      data.update = 0;
      data.index_update = 0;
      data.noise = 0.0F;
      // Starts the noise average's index negative; detection below stays off while index_noise is
      // 10 or less.
      data.index_noise = -5;
      data.avg_signal_size = 0.0F;
      data.u_prev = u;
      data.overdamped_prev = 0;
      data.overdamped_prev2 = 0;
      data.first_update = 1;

      // Fills the six-sample history with the current y so the first smoothing sees no stale or
      // zero samples.
      for (int dW_warmup_counter = 0; dW_warmup_counter <= 5; ++dW_warmup_counter) {
        data.y[dW_warmup_counter] = y;
      }
      break;
    case 2:
      data.index_noise = -5;
      data.large_setpoint_change = 0;
      data.large_load_disturbance = 0;
      data.update = 0;
      data.first_update = 1;
      data.overdamped_prev = 0;
      data.overdamped_prev2 = 0;

      // The rest of this call, including fast_oscillation, then sees mode 1.
      mode = 1;

      for (int dW_warmup_counter = 0; dW_warmup_counter <= 5; ++dW_warmup_counter) {
        data.y[dW_warmup_counter] = y;
      }
      break;
    case 3:
    case 4:
    default:
      return;
    }

    prac_status = 1;
    // smoothed value and slope from the current sample and the last six samples
    y_smooth = (-6.0F * y + 24 * data.y[0] + 34 * data.y[1] + 24 * data.y[2] - 6 * data.y[3]) / 70;
    // Least-squares slope per call over seven samples, with the middle one weighted 0 and 28 being
    // the sum of squared weights. For a ramp rising 1 per call (y=6, data.y[k]=5-k):
    // (18+10+4-2-2-0)/28 = 1.
    y_smooth_slope = (3 * y + 2 * data.y[0] + data.y[1] - data.y[3] - 2 * data.y[4] - 3 * data.y[5]) / 28;

    // Noise is an average of |y_smooth − data.y[1]| with weight 0.001; the index is copied in and
    // out so the warm-up count persists.
    ewma_params.index = data.index_noise;
    ewma_params.ewma_new = noise_seed;
    ewma_pid.ewma(Math.fabs(y_smooth - data.y[1]), data.noise, 0.001F, ewma_params);
    data.index_noise = ewma_params.index;

    sig_noise = ewma_params.ewma_new;
    data.noise = sig_noise;

    float err_var = y_set - y;

    // gain_ratio is reset before the check; a detected fast oscillation scales the gain at the end
    // of the call.
    fast_oscillation_params.fast_osc = fast_osc;
    fast_oscillation_params.gain_ratio = 0.0F;
    pid_fast_oscillation.fast_oscillation(data, err_var, u, u_min, u_max, mode, fast_oscillation_params);
    fast_osc = fast_oscillation_params.fast_osc;

    float fast_osc_ratio = fast_oscillation_params.gain_ratio;

    // Episodes are detected only after the noise warm-up and while no fast oscillation is flagged.
    if ((data.index_noise > 10) && (fast_osc != 1))
    {
      sig_noise_smooth = sig_noise;

      // Band is the larger of min_band and 5.33 × noise, e.g. noise 0.3 and min_band 1 give 1.6.
      soft_band = advanced_math.max(min_band, 5.33F * sig_noise_smooth);

      // A setpoint step bigger than the band starts a setpoint episode. The response must then
      // cross y_smooth ± band in the step's direction before the extreme search starts.
      if (Math.fabs(y_set - data.y_set_prev) > soft_band)
      {
        if (y_set > data.y_set_prev) {
          data.increase = 1;
          data.upper_threshold = (y_smooth + soft_band);
        } else {
          data.increase = 0;
          data.lower_threshold = (y_smooth - soft_band);
        }
        data.large_setpoint_change = 1;
        data.large_load_disturbance = 0;
        data.time = 0;
        data.number_sign_changes = 0;
        data.search = 0;

        data.u_low = advanced_math.min(u, data.u_prev);
        data.u_high = advanced_math.max(u, data.u_prev);

        // Extremes start at the old setpoint so the recorded swing includes it.
        data.y_low = data.y_set_prev;
        data.y_high = data.y_set_prev;
        data.time_y_low = 0;
        data.time_y_high = 0;
      }

      // A load disturbance starts only when no episode is running and both this and the previous
      // smoothed value lie outside the band around the setpoints of two and three calls back.
      if ((data.large_setpoint_change != 1) && (data.large_load_disturbance != 1))
      {
        boolean flat_band;
        if ((y_smooth > data.y_set_prev2 + soft_band) && (data.y_smooth_prev > data.y_set_prev3 + soft_band))
          flat_band = true; else if ((y_smooth < data.y_set_prev2 - soft_band) && (data.y_smooth_prev < data.y_set_prev3 - soft_band)) {
          flat_band = true;
        }
        else
        {
          flat_band = false;
        }if (flat_band) {
          data.large_load_disturbance = 1;
          data.time = 0;
          data.number_sign_changes = 0;
          data.search = 0;

          data.u_low = advanced_math.min3(u, data.u_prev, data.u_prev2);
          data.u_high = advanced_math.max3(u, data.u_prev, data.u_prev2);
        }
      }

      // data.time counts calls since the episode began and is the time stamp for the extremes.
      if (data.large_setpoint_change == 1)
      {
        prac_status = 2;
        data.time += 1;

        data.u_low = advanced_math.min(u, data.u_low);
        data.u_high = advanced_math.max(u, data.u_high);

        // When the threshold is crossed, the slope extremes are seeded with the current slope and
        // time.
        if (data.search == 0) {
          boolean settled;
          if (data.increase == 1) {
            if (y_smooth > data.upper_threshold)
              settled = true; else
              settled = false;
          }
          else {
            if (data.increase == 0) {
              if (y_smooth < data.lower_threshold)
                settled = true; else
                settled = false;
            }
            else {
              settled = false;
            }
          }

          if (settled) {
            data.slope_high = y_smooth_slope;
            data.slope_low = y_smooth_slope;
            data.time_slope_high = data.time;
            data.time_slope_low = data.time;
            data.search = 1;
          }

        }

        // low_high updates the extremes and their times of the smoothed value, then of the slope,
        // sharing one holder, so each pair is copied in and out separately. sign_change counts
        // slope reversals against the previous call's slope.
        if (data.search == 1)
        {
          low_high_params.y_low = data.y_low;
          low_high_params.y_high = data.y_high;
          low_high_params.time_y_low = data.time_y_low;
          low_high_params.time_y_high = data.time_y_high;
          low_high_calc.low_high(y_smooth, data.time, low_high_params);
          data.y_low = low_high_params.y_low;
          data.y_high = low_high_params.y_high;
          data.time_y_low = low_high_params.time_y_low;
          data.time_y_high = low_high_params.time_y_high;

          low_high_params.y_low = data.slope_low;
          low_high_params.y_high = data.slope_high;
          low_high_params.time_y_low = data.time_slope_low;
          low_high_params.time_y_high = data.time_slope_high;
          low_high_calc.low_high(y_smooth_slope, data.time, low_high_params);
          data.slope_low = low_high_params.y_low;
          data.slope_high = low_high_params.y_high;
          data.time_slope_low = low_high_params.time_y_low;
          data.time_slope_high = low_high_params.time_y_high;

          sign_change_params.number_sign_changes = data.number_sign_changes;
          sign_changes.sign_change(y_smooth_slope, data.slope_prev, sign_change_params);
          data.number_sign_changes = sign_change_params.number_sign_changes;
        }

        // The setpoint episode ends after 60 calls or two slope reversals.
        if ((data.time == 60) || (data.number_sign_changes == 2)) {
          data.update = 1;
        }
      }
      if (data.large_load_disturbance == 1)
      {
        prac_status = 3;
        data.time += 1;

        data.u_low = advanced_math.min(u, data.u_low);
        data.u_high = advanced_math.max(u, data.u_high);

        sign_change_params.number_sign_changes = data.number_sign_changes;
        sign_changes.sign_change(y_smooth_slope, data.slope_prev, sign_change_params);
        data.number_sign_changes = sign_change_params.number_sign_changes;
        // The search starts at the first slope reversal, with the value extremes seeded from the
        // previous smoothed value at time − 1.
        if ((data.search != 1) && (data.number_sign_changes == 1))
        {
          data.y_low = data.y_smooth_prev;
          data.y_high = data.y_smooth_prev;
          data.time_y_low = (data.time - 1);
          data.time_y_high = data.time_y_low;
          data.slope_low = y_smooth_slope;
          data.slope_high = y_smooth_slope;
          data.time_slope_low = data.time;
          data.time_slope_high = data.time;
          data.search = 1;
        }

        if (data.search == 1)
        {
          low_high_params.y_low = data.y_low;
          low_high_params.y_high = data.y_high;
          low_high_params.time_y_low = data.time_y_low;
          low_high_params.time_y_high = data.time_y_high;
          low_high_calc.low_high(y_smooth, data.time, low_high_params);
          data.y_low = low_high_params.y_low;
          data.y_high = low_high_params.y_high;
          data.time_y_low = low_high_params.time_y_low;
          data.time_y_high = low_high_params.time_y_high;

          low_high_params.y_low = data.slope_low;
          low_high_params.y_high = data.slope_high;
          low_high_params.time_y_low = data.time_slope_low;
          low_high_params.time_y_high = data.time_slope_high;
          low_high_calc.low_high(y_smooth_slope, data.time, low_high_params);
          data.slope_low = low_high_params.y_low;
          data.slope_high = low_high_params.y_high;
          data.time_slope_low = low_high_params.time_y_low;
          data.time_slope_high = low_high_params.time_y_high;
        }

        // The disturbance episode ends after three reversals or 75 calls. Without a search, the
        // extremes come from the last two smoothed values.
        if ((data.number_sign_changes == 3) || (data.time == 75)) {
          data.update = 1;
          if (data.search != 1) {
            data.y_low = advanced_math.min(y_smooth, data.y_smooth_prev);
            data.y_high = advanced_math.max(y_smooth, data.y_smooth_prev);
          }
        }
      }
      // Ending with no search gives d_setpoint and band of 0 and counts as overdamped.
      if ((data.update == 1) && (data.search == 0))
      {
        d_setpoint = 0.0F;
        band = 0.0F;
        overdamped = true; } else if ((data.update == 1) && (data.search == 1)) {
        // the response stayed entirely on one side of the setpoint
        overdamped = ((data.y_low > y_set) || (data.y_high < y_set));

        // any of these makes the response unusable for tuning
        boolean optflag = false;

        // The slope never went both up and down.
        if ((data.slope_low >= 0.0F) || (data.slope_high <= 0.0F)) {
          optflag = true;
        }

        // The swing stayed within two bands.
        if ((overdamped) && (data.y_high - data.y_low <= 2 * soft_band)) {
          optflag = true;
        }

        // In the two ratio checks, the later extreme sits more than half as far from the setpoint
        // as the earlier one.
        if ((overdamped) && (data.time_y_high > data.time_y_low) && (Math.fabs((data.y_high - y_set) / (data.y_low - y_set)) > 0.5F)) {
          optflag = true;
        }

        if ((overdamped) && (data.time_y_low > data.time_y_high) && (Math.fabs((data.y_low - y_set) / (data.y_high - y_set)) > 0.5F)) {
          optflag = true;
        }

        // Three overdamped episodes in a row.
        if ((overdamped) && (data.overdamped_prev != 0) && (data.overdamped_prev2 != 0)) {
          optflag = true;
        }

        if (optflag)
        {
          d_setpoint = 0.0F;
          band = 0.0F; } else {
          // d_setpoint is the later slope extreme over the earlier, capped at 1. For example,
          // slope_high 2 at time 5 and slope_low −0.5 at time 9 give 0.25.
          if (data.time_slope_low > data.time_slope_high)
            d_setpoint = advanced_math.min(1.0F, Math.fabs(data.slope_low / data.slope_high)); else {
            d_setpoint = advanced_math.min(1.0F, Math.fabs(data.slope_high / data.slope_low));
          }
          // Swing over the steepest slope, a time in calls; e.g. swing 4 and slope 2 give 2.
          band = (data.y_high - data.y_low) / advanced_math.max(Math.fabs(data.slope_low), Math.fabs(data.slope_high));
        }
      }

    }

    if (data.update == 1)
    {
      // Status 4 means no retune: the response stayed within the band and u moved under 5% of its
      // range.
      if ((data.y_high <= y_set + soft_band) && (data.y_low >= y_set - soft_band) && (data.u_high - data.u_low < 0.05F * (u_max - u_min))) {
        prac_status = 4;
      }
      if (data.first_update == 1) {
        data.u_low = u;
        data.u_high = u;
        data.first_update = 0;
      }

      // Also status 4 when the error asks for more output in the direction of gain × error but u
      // is already within 5% of that limit; e.g. with limits 0 to 100, u_low above 95.
      if (((params.gain * err_var > 0.0F) && (data.u_low > 0.05F * u_min + 0.95F * u_max)) || ((params.gain * err_var < 0.0F) && (data.u_high < 0.95F * u_min + 0.05F * u_max))) {
        prac_status = 4;
      }

      if (prac_status != 4) {
        prac_status = 5;
        // Span covered by both extremes and the setpoint.
        float output_signal_range = advanced_math.max(data.y_high, y_set) - advanced_math.min(data.y_low, y_set);

        float tuned_signal = 0.0F;

        // Only after three overdamped episodes in a row is the signal raised to at least the
        // running average and the band.
        if ((!overdamped) || (data.overdamped_prev != 1) || (data.overdamped_prev2 != 1))
        {
          tuned_signal = output_signal_range;
        }
        else
          tuned_signal = advanced_math.max3(data.avg_signal_size, soft_band, output_signal_range);

        if (VmUtil.floatEQ(soft_band, 0.95F)) {
          Sys.out.print(KitConst.str258);
        }
        // Confidence is 0 when tuned_signal/soft_band ≤ 0.95 and 1 from 1.27; e.g. a ratio of 1.11
        // gives 0.5.
        float confidence = advanced_math.min(advanced_math.max(0.0F, (tuned_signal / soft_band - 0.95F) / 0.32F), 1.0F);

        float apply_signal;
        // The first five updates apply fully. Later ones scale by tuned_signal relative to 2.19 ×
        // average, e.g. average 2 and signal 2.19 give 0.5.
        if (data.index_update < 5) {
          apply_signal = 1.0F;
        }
        else
        {
          apply_signal = advanced_math.min(advanced_math.max(0.0F, tuned_signal / (2.19F * data.avg_signal_size)), 1.0F);
        }

        float k_new = params.gain * (1.2922F - 2.494F * d_setpoint + 4.3174F * Math.pow(d_setpoint, 2) - 4.4524F * Math.pow(d_setpoint, 3) + 1.8233F * Math.pow(d_setpoint, 4));

        // Gain moves the fraction confidence × apply_signal of the way to k_new, e.g. 0.5 moves it
        // halfway.
        params.gain += confidence * apply_signal * (k_new - params.gain);

        // Integral time changes only when d_setpoint exceeds 0.02; band 10 gives −3.428 + 12.849 =
        // 9.421, bounded to [2, 30] and multiplied by time_scale.
        if (d_setpoint > 0.02F) {
          float ti_new = time_scale * advanced_math.min(advanced_math.max(2, -3.428F + 1.2849F * band), 30);

          params.integral_time += confidence * apply_signal * (ti_new - params.integral_time);
        }

        // The average signal size uses weight 0.05, and index_update counts the updates that
        // reached this point.
        ewma_params.ewma_new = 0.0F;
        ewma_params.index = data.index_update;
        ewma_pid.ewma(output_signal_range, data.avg_signal_size, 0.05F, ewma_params);
        data.index_update = ewma_params.index;
        data.avg_signal_size = ewma_params.ewma_new;

        data.overdamped_prev2 = data.overdamped_prev;
        data.overdamped_prev = ((byte)(overdamped ? 1 : 0));

        Sys.out.print(KitConst.str259);
      }
      // Clearing the flags lets the next call start a new episode.
      data.update = 0;
      data.large_load_disturbance = 0;
      data.large_setpoint_change = 0;

      // save the app at most once per 15 minutes of ticks
      time_now = Sys_n.ticks(Sys.context);
      if (delay <= time_now)
      {
        Sys.out.print(KitConst.str260).printInt(save_count).nl();
        save_count += 1;
        Sys.app.save();
        // Each save pushes the next allowed save 9×10^11 ticks ahead; updates in between only
        // print.
        delay = (time_now + 15L * 60L * 1000L * 1000L * 1000L);
      } else {
        Sys.out.print(KitConst.str261);
      }
    }
    // Fast oscillation overrides everything: gain is scaled by the ratio, episodes are cancelled
    // and status becomes 6.
    if (fast_osc != 0) {
      params.gain *= fast_osc_ratio;
      data.large_load_disturbance = 0;
      data.large_setpoint_change = 0;
      prac_status = 6;
    }

    // History is shifted last because the code above reads the previous values; data.y[0] becomes
    // this call's y.
    data.y_smooth_prev = y_smooth;
    data.slope_prev = y_smooth_slope;
    data.y_set_prev3 = data.y_set_prev2;
    data.y_set_prev2 = data.y_set_prev;
    data.y_set_prev = y_set;
    data.u_prev2 = data.u_prev;
    data.u_prev = u;

    for (int dW_shift_counter = 5; dW_shift_counter > 0; --dW_shift_counter) {
      data.y[dW_shift_counter] = data.y[(dW_shift_counter - 1)];
    }
    data.y[0] = y;
    // Early returns for other modes leave prac_status unchanged.
    params.prac_status = prac_status;
  }

  /**
   * Setting delay to the current tick lets the first completed update save immediately.
   */
  public void _iInit()
  {
    this.sign_changes._iInit();
    this.low_high_calc._iInit();
    this.ewma_pid._iInit();
    this.pid_fast_oscillation._iInit();
    this.ewma_params._iInit();
    this.fast_oscillation_params._iInit();
    this.low_high_params._iInit();
    this.sign_change_params._iInit();
    this.time_now = Sys_n.ticks(Sys.context);
    this.delay = this.time_now;
    this.save_count = 0;
  }
}
