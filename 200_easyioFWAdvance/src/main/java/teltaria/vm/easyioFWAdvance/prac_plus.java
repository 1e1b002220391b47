/*
 * Adapts a controller's gain and integral time from how the measured value responds after a large
 * setpoint step or a load disturbance. Each call takes one sample: it smooths y and estimates its
 * slope from a six-sample history kept in Prac_persistent_data, tracks noise, then advances a
 * detection state machine whose flags, timers and extremes live in that persistent object between
 * calls. When an episode closes, the recorded peaks and slope extremes give a damping ratio and a
 * delay, which move gain and integral_time in prac_plus_parameters by weighted steps. A CM_INIT or
 * CM_RELOAD call fills the history before CM_NORMAL calls, and the status code is written to the
 * parameters at the end of every handled call.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;

public class prac_plus
{
  static final int CM_NORMAL = 0;
  static final int CM_INIT = 1;
  static final int CM_RELOAD = 2;

  static final int PS_LARGE_SETPOINT_CHANGE = 2;
  static final int PS_LARGE_LOAD_DISTURBANCE = 3;
  static final int PS_LARGE_SP_SMALL_DIST = 4;
  static final int PS_NORMAL_OPERATIONS = 5;
  static final int PS_FAST_OSCILLATION = 6;

  /**
   * Runs once per sample period ts; err_min is the smallest setpoint step or deviation treated as
   * significant while it exceeds the noise-based threshold.
   */
  public void prac_plus(float y, float y_set, float u_prev, float u_min, float u_max, float ts, float err_min, int mode, prac_plus_parameters prac_plus_param, Prac_persistent_data prac_persistent_data)
  {
    Prac_persistent_data _s = prac_persistent_data;
    prac_plus_parameters _p = prac_plus_param;

    // Status 1 remains only when no branch below sets another code, for example while the noise
    // counter is still too low for detection.
    int prac_status = 1;
    float upper_threshold = 0.0f;
    float lower_threshold = 0.0f;
    float u_low = 0.0f;
    float u_high = 0.0f;
    float slope_low = 0.0f;
    float slope_high = 0.0f;
    float y_low = 0.0f;
    float y_high = 0.0f;
    float max_y_diff_range = 0.0f;
    float int_time_adj_check = 0.0f;
    float overshoot = 0.0f;
    float undershoot = 0.0f;
    float delay_parameter = 0.0f;
    float damping_ratio = 0.0f;
    float gain_adj_check = 0.0f;
    float err_min_eff = 0.0f;
    int overdamped = 0;
    switch (mode)
    {
    case CM_INIT:
      // Bounds the starting integral time to 2..30 sample periods, the same band the adaptation
      // step targets later.
      _p.integral_time = pid_math.min(pid_math.max(2*ts, _p.integral_time), 30*ts);
      _s.large_setpoint_change = 0;
      _s.large_load_disturbance = 0;
      _s.update = 0;
      _s.index_update = 0;
      _s.noise = 0.0f;
      _s.index_noise = -5;
      _s.avg_signal_size = 0.0f;
      _s.u_prev = u_prev;
      _s.overdamped_prev = 0;
      _s.overdamped_prev2 = 0;
      _s.first_update = 1;
      // Filling the history with the current value makes the first smoothed value equal y and the
      // first slope zero, because the filter weights sum to 70 and the slope weights sum to 0.
      for (int j = 0; j <= 5; j++)
        _s.y[j] = y;
      break;
    // Reload clears episode state but keeps the learned noise, average signal size and update
    // count, then acts as an init call for the oscillation check.
    case CM_RELOAD:
      _s.index_noise = -5;
      _s.large_setpoint_change = 0;
      _s.large_load_disturbance = 0;
      _s.update = 0;
      _s.first_update = 1;
      _s.overdamped_prev = 0;
      _s.overdamped_prev2 = 0;
      mode = CM_INIT;
      for (int j = 0; j <= 5; j++)
        _s.y[j] = y;
      break;
    case CM_NORMAL:
      break;
    // Any other mode returns with all state untouched.
    default:
      return;
    }

    int i;
    // smoothed value and slope over the current and the last six samples
    float y_smooth = (-6.0f*y + 24*_s.y[0] + 34*_s.y[1] + 24*_s.y[2] - 6*_s.y[3])/70.0f;
    // The slope weights sum to zero and yield the per-sample change: with samples falling by d per
    // step going back, the terms total 28d, so slope equals d; _s.y[2] has weight zero.
    float slope = (3.0f*y + 2.0f*_s.y[0] + _s.y[1] - _s.y[3] - 2.0f*_s.y[4] - 3.0f*_s.y[5])/28.0f;

    ewma_parameters ewma_parameter = ewma_params;
    // The shared ewma record is loaded with the noise counter and copied back; noise is fed the
    // gap between the smoothed value and _s.y[1], the sample it centres on, with factor 0.001.
    ewma_parameter.index = (int)_s.index_noise;
    ewma_parameter.ewma_new = max_y_diff_range;
    ewma_pid.ewma(teltaria.vm.easyioFWMath.Math.fabs(y_smooth - _s.y[1]), _s.noise, 0.001f, ewma_parameter);
    _s.index_noise = ewma_parameter.index;
    _s.noise = ewma_parameter.ewma_new;

    float e = y_set - y;
    fast_oscillation_parameters func_param = fast_oscillation_params;
    func_param.fast_osc = (byte)overshoot;
    func_param.gain_ratio = undershoot;
    pid_fast_oscillation.fast_oscillation(prac_persistent_data, e, u_prev, u_min, u_max, mode, func_param);
    byte fast_osc = func_param.fast_osc;
    float gain_ratio = func_param.gain_ratio;

    // Detection waits until the noise counter, restarted at -5 by init and reload, passes 10, and
    // is skipped while the oscillation check reports 1.
    if (_s.index_noise > 10 && fast_osc != 1)
    {
      // The threshold grows with noise: noise 0.2 gives 1.066, which takes over from a smaller
      // err_min.
      err_min_eff = pid_math.max(err_min,5.33f * _s.noise);
      // A setpoint step larger than the threshold opens a setpoint episode; extremes are tracked
      // only after the response passes the current smoothed value by the threshold in the step's
      // direction.
      if (teltaria.vm.easyioFWMath.Math.fabs(y_set- _s.y_set_prev) > err_min_eff)
      {
        if (y_set > _s.y_set_prev)
        {
          _s.increase = 1;
          _s.upper_threshold = y_smooth + err_min_eff;
        }
        else
        {
          _s.increase = 0;
          _s.lower_threshold = y_smooth - err_min_eff;
        }
        _s.large_setpoint_change = 1;
        _s.large_load_disturbance = 0;
        _s.time = 0;
        _s. number_sign_changes = 0;
        _s.search = 0;
        // The output range and y extremes are seeded from the last two outputs and the previous
        // setpoint, then widen as the episode runs.
        _s.u_low = pid_math.min(u_prev, _s.u_prev);
        _s.u_high = pid_math.max(u_prev, _s.u_prev);
        _s.y_low = _s.y_set_prev;
        _s.y_high = _s.y_set_prev;
        _s.time_y_low = 0;
        _s.time_y_high = 0;
      }
      // A disturbance needs two consecutive smoothed values outside the band on the same side,
      // compared with setpoints from two and three calls back, matching the two-sample lag of
      // y_smooth.
      if (_s.large_setpoint_change != 1 && _s.large_load_disturbance != 1 &&
          (
              (  y_smooth > _s.y_set_prev2 + err_min_eff
                 && _s.y_smooth_prev > _s.y_set_prev3 + err_min_eff
              )
              ||
              (y_smooth < _s.y_set_prev2 - err_min_eff
                  && _s.y_smooth_prev < _s.y_set_prev3 - err_min_eff
              )
          ))
      {

        _s.large_load_disturbance = 1;
        _s.time = 0;
        _s. number_sign_changes = 0;
        _s.search = 0;
        _s.u_low = pid_math.min3(u_prev, _s.u_prev, _s.u_prev2);
        _s.u_high = pid_math.max3(u_prev, _s.u_prev, _s.u_prev2);
      }

      if (_s.large_setpoint_change == 1)
      {
        prac_status = PS_LARGE_SETPOINT_CHANGE;
        _s.time++;
        _s.u_low = pid_math.min(u_prev, _s.u_low);
        _s.u_high = pid_math.max(u_prev, _s.u_high);

        if (_s.search == 0 && ((_s.increase == 1 && y_smooth > _s.upper_threshold)
            || (_s.increase == 0 && y_smooth < _s.lower_threshold)))
        {
          _s.slope_low = slope;
          _s.slope_high = slope;
          _s.time_slope_low = _s.time;
          _s.time_slope_high = _s.time;
          _s.search = 1;
        }

        // While searching, y and slope extremes with their times are passed to low_high and copied
        // back; slope sign changes are counted only from here on.
        if (_s.search == 1)
        {
          low_high_parameters lh = low_high_params;
          lh.y_low = _s.y_low;
          lh.y_high = _s.y_high;
          lh.time_y_low = _s.time_y_low;
          lh.time_y_high = _s.time_y_high;
          low_high_calc.low_high(y_smooth, _s.time, lh);
          _s.y_low = lh.y_low;
          _s.y_high = lh.y_high;
          _s.time_y_low = lh.time_y_low;
          _s.time_y_high = lh.time_y_high;

          lh.y_low = _s.slope_low;
          lh.y_high = _s.slope_high;
          lh.time_y_low = _s.time_slope_low;
          lh.time_y_high = _s.time_slope_high;
          low_high_calc.low_high(slope, _s.time, lh);
          _s.slope_low = lh.y_low;
          _s.slope_high = lh.y_high;
          _s.time_slope_low = lh.time_y_low;
          _s.time_slope_high = lh.time_y_high;

          sign_change_parameters sc = sign_change_params;
          sc.number_sign_changes = _s.number_sign_changes;
          sign_changes.sign_change(slope, _s.slope_prev, sc);
          _s. number_sign_changes = sc.number_sign_changes;
        }
        // The setpoint episode closes after 60 samples or at the second slope sign change.
        if (_s.time == 60 || _s.number_sign_changes == 2)
          _s.update = 1;
      }
      if (_s.large_load_disturbance == 1)
      {
        prac_status = PS_LARGE_LOAD_DISTURBANCE;
        _s.time++;
        _s.u_low = pid_math.min(u_prev, _s.u_low);
        _s.u_high = pid_math.max(u_prev, _s.u_high);
        sign_change_parameters sc = sign_change_params;
        sc.number_sign_changes = _s.number_sign_changes;
        sign_changes.sign_change(slope, _s.slope_prev, sc);
        _s. number_sign_changes = sc.number_sign_changes;

        // In a disturbance the search opens at the first slope sign change, seeding the y extremes
        // from the previous smoothed value one sample back.
        if (_s.search != 1 && _s.number_sign_changes == 1)
        {
          _s.y_low = _s.y_smooth_prev;
          _s.y_high = _s.y_smooth_prev;
          _s.time_y_low = _s.time - 1;
          _s.time_y_high = _s.time_y_low;
          _s.slope_low = slope;
          _s.slope_high = slope;
          _s.time_slope_low = _s.time;
          _s.time_slope_high = _s.time;
          _s.search = 1;
        }

        if (_s.search == 1)
        {
          low_high_parameters lh = low_high_params;
          lh.y_low = _s.y_low;
          lh.y_high = _s.y_high;
          lh.time_y_low = _s.time_y_low;
          lh.time_y_high = _s.time_y_high;
          low_high_calc.low_high(y_smooth, _s.time, lh);
          _s.y_low = lh.y_low;
          _s.y_high = lh.y_high;
          _s.time_y_low = lh.time_y_low;
          _s.time_y_high = lh.time_y_high;

          lh.y_low = _s.slope_low;
          lh.y_high = _s.slope_high;
          lh.time_y_low = _s.time_slope_low;
          lh.time_y_high = _s.time_slope_high;
          low_high_calc.low_high(slope, _s.time, lh);
          _s.slope_low = lh.y_low;
          _s.slope_high = lh.y_high;
          _s.time_slope_low = lh.time_y_low;
          _s.time_slope_high = lh.time_y_high;
        }
        // Closes after 75 samples or the third sign change; with no search, the y extremes come
        // from the last two smoothed values.
        if (_s.number_sign_changes==3 || _s.time==75)
        {
          _s.update = 1;

          if (_s.search != 1)
          {
            _s.y_low = pid_math.min(y_smooth, _s.y_smooth_prev);
            _s.y_high = pid_math.max(y_smooth,_s.y_smooth_prev);
          }
        }
      }

      // Without a search there is no response shape to measure, so both estimates are zero and the
      // episode counts as overdamped.
      if (_s.update == 1 && _s.search == 0)
      {
        damping_ratio = delay_parameter = 0.0f;
        overdamped = 1;
      }
      else if (_s.update == 1 && _s.search == 1)
      {
        // Overdamped means the setpoint lies outside the recorded y range, so no crossing was
        // seen.
        overdamped =
            _s.y_low > y_set || _s.y_high < y_set ? 1 : 0;
        // Estimates are kept only when the slope extremes straddle zero and, when overdamped, the
        // range exceeds twice the threshold, the later peak is at most half the earlier one's
        // distance from the setpoint, and the two previous updates were not both overdamped.
        if (!(_s.slope_low >= 0 || _s.slope_high <= 0 ||
                (overdamped==1 && _s.y_high - _s.y_low <= 2*err_min_eff) ||
                (overdamped==1 && _s.time_y_high > _s.time_y_low &&
                    teltaria.vm.easyioFWMath.Math.fabs((_s.y_high - y_set)/(_s.y_low - y_set)) > 0.5f) ||
                (overdamped==1 && _s.time_y_low > _s.time_y_high &&
                    teltaria.vm.easyioFWMath.Math.fabs((_s.y_low - y_set)/(_s.y_high - y_set)) > 0.5f) ||
                (overdamped==1 && _s.overdamped_prev != 0 && _s.overdamped_prev2 != 0)))
        {
          // Damping is the later slope extreme over the earlier, capped at 1: slope_low -0.5 at
          // time 10 and slope_high 0.2 at time 20 give 0.4; delay is the y range over the steeper
          // slope, so range 4 over 0.5 gives 8.
          if (_s.time_slope_low > _s.time_slope_high)
            damping_ratio =
                pid_math.min(1.0f, teltaria.vm.easyioFWMath.Math.fabs(_s.slope_low / _s.slope_high));
          else
            damping_ratio =
                pid_math.min(1.0f, teltaria.vm.easyioFWMath.Math.fabs(_s.slope_high / _s.slope_low));
          delay_parameter =
              (_s.y_high - _s.y_low)/
                  pid_math.max(teltaria.vm.easyioFWMath.Math.fabs(_s.slope_low),teltaria.vm.easyioFWMath.Math.fabs(_s.slope_high));
        }
        else
        {
          damping_ratio = delay_parameter = 0.0f;
        }
      }
    }

    if (_s.update == 1)
    {
      // No adaptation when the response stayed within the threshold of the setpoint with under 5%
      // output movement, or when the output sat within 5% of the limit it would need to move
      // toward; with limits 0..100 and gain*e positive, a u_low above 95 counts.
      if ((_s.y_high <= y_set + err_min_eff) &&
          (_s.y_low >= y_set - err_min_eff) &&
          (_s.u_high - _s.u_low < 0.05f*(u_max - u_min)))
        prac_status = PS_LARGE_SP_SMALL_DIST;
      // On the first update the output range collapses to u_prev before the saturation test.
      if (_s.first_update == 1)
      {
        _s.u_low = u_prev;
        _s.u_high = u_prev;
        _s.first_update = 0;
      }
      if ((_p.gain*e > 0 && _s.u_low > 0.05f*u_min + 0.95f*u_max) ||
          (_p.gain*e <0 && _s.u_high < 0.95f*u_min + 0.05f*u_max))
        prac_status = PS_LARGE_SP_SMALL_DIST;

      if (prac_status != PS_LARGE_SP_SMALL_DIST)
      {
        prac_status = PS_NORMAL_OPERATIONS;
        // Span of the extremes together with the setpoint: setpoint 50 with peaks 48 and 53 gives
        // 5.
        max_y_diff_range = pid_math.max(_s.y_high, y_set) - pid_math.min(_s.y_low, y_set);

        float y_diff;
        // After three overdamped updates in a row the span is raised to at least the average
        // signal size and the threshold.
        if (overdamped == 1 && _s.overdamped_prev == 1 && _s.overdamped_prev2 == 1)
          y_diff = pid_math.max3(_s.avg_signal_size,err_min_eff,max_y_diff_range);
        else
          y_diff = max_y_diff_range;

        // no assert here, only a warning when the division below is by zero
        if (VmUtil.floatEQ(err_min_eff, 0.0f))
            ((OutStream) Sys.out).print(KitConst.str37);
        // Weight is 0 below 0.95 times the threshold and reaches 1 at about 1.27 times; a y_diff
        // equal to the threshold gives 0.05/0.32, about 0.16. err_min_eff is zero whenever the
        // detection block was skipped this call.
        float signal_size_scaler = pid_math.min(
            pid_math.max(0.0f, (y_diff/err_min_eff - 0.95f)/0.32f),1.0f);
        float adaptation_interval_scaler;

        // The first five updates adapt at full weight; later, a span equal to the average weighs
        // 1/2.19, about 0.46.
        if (_s.index_update < 5)
          adaptation_interval_scaler = 1.0f;
        else
          adaptation_interval_scaler = pid_math.min(
              pid_math.max(0.0f, y_diff/(2.19f*_s.avg_signal_size)), 1.0f);
        // The target factor falls with damping: 1.2922 at damping 0 and about 0.4865 at damping 1,
        // so an undamped estimate raises the gain by about 29% and full damping roughly halves it.
        gain_adj_check = _p.gain*
            (1.2922f - 2.4940f * damping_ratio + 4.3174f * teltaria.vm.easyioFWMath.Math.pow(damping_ratio, 2) -
                4.4524f * teltaria.vm.easyioFWMath.Math.pow(damping_ratio, 3) + 1.8233f * teltaria.vm.easyioFWMath.Math.pow(damping_ratio, 4));

        // The gain moves by the product of both weights toward its target, so either weight at
        // zero leaves it unchanged.
        _p.gain += signal_size_scaler * adaptation_interval_scaler *
            (gain_adj_check - _p.gain);
        // Integral time adapts only for damping above 0.02, toward 2..30 sample periods: delay 8
        // gives -3.428 + 10.279, about 6.85 periods.
        if (damping_ratio > 0.02f)
        {
          int_time_adj_check = ts*pid_math.min(
              pid_math.max(2, -3.428f + 1.2849f * delay_parameter),30);
          _p.integral_time +=
              signal_size_scaler * adaptation_interval_scaler *
                  (int_time_adj_check - _p.integral_time);

        }
        ewma_parameter.ewma_new = (float)0.0f;
        ewma_parameter.index = (int)_s.index_update;
        // The signal-size average is fed the span with factor 0.05, and the overdamped history
        // shifts one step.
        ewma_pid.ewma(max_y_diff_range, _s.avg_signal_size, 0.05f, ewma_parameter);
        _s.index_update = ewma_parameter.index;
        _s.avg_signal_size = ewma_parameter.ewma_new;
        _s.overdamped_prev2 = _s.overdamped_prev;
        _s.overdamped_prev = (byte)overdamped;
        ((OutStream) Sys.out).print(KitConst.str38);
      }
      // Episode flags clear whether or not adaptation ran, so detection starts afresh.
      _s.update = 0;
      _s.large_load_disturbance = 0;
      _s.large_setpoint_change = 0;
    }

    // A reported oscillation scales the gain by the returned ratio, cancels any episode and
    // overrides the status.
    if (fast_osc != 0)
    {
      _p.gain = gain_ratio * _p.gain;
      int spare = 0;
      _s.large_load_disturbance = 0;
      _s.large_setpoint_change = 0;
      prac_status = PS_FAST_OSCILLATION;
    }
    // History shifts come last because the branches above read the previous values; the y shift
    // runs from the top so no entry is overwritten before it is copied.
    _s.y_smooth_prev = y_smooth;
    _s.slope_prev = slope;
    _s.y_set_prev3 = _s.y_set_prev2;
    _s.y_set_prev2 = _s.y_set_prev;
    _s.y_set_prev = y_set;

    _s.u_prev2 = _s.u_prev;
    _s.u_prev = u_prev;
    for (i = 5; i > 0; i--)
      _s.y[i] = _s.y[i - 1];
    _s.y[0] = y;
    _p.prac_status = prac_status;
  }

  /**
   * One helper and one reusable parameter record of each kind; every use copies values into the
   * record, calls the helper and copies them back.
   */
  public sign_change sign_changes = new sign_change();
  public low_high low_high_calc = new low_high();
  public ewma ewma_pid = new ewma();
  public fast_oscillation pid_fast_oscillation = new fast_oscillation();

  public ewma_parameters ewma_params = new ewma_parameters();
  public fast_oscillation_parameters fast_oscillation_params = new fast_oscillation_parameters();
  public low_high_parameters low_high_params = new low_high_parameters();
  public sign_change_parameters sign_change_params = new sign_change_parameters();

  /**
   * Resets each helper and parameter record; prac_plus itself never calls it.
   */
  public void _iInit()
  {
    sign_changes._iInit();
    low_high_calc._iInit();
    ewma_pid._iInit();
    pid_fast_oscillation._iInit();
    ewma_params._iInit();
    fast_oscillation_params._iInit();
    low_high_params._iInit();
    sign_change_params._iInit();
  }
}
