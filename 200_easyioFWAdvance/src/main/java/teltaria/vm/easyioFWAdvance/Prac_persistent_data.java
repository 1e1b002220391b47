/*
 * Holds state that the tuning routines keep between calls, such as signal extremes, thresholds,
 * previous outputs and short histories. _iInit sets nothing, so every field starts at Java's zero
 * defaults.
 */
package teltaria.vm.easyioFWAdvance;

public class Prac_persistent_data{  // these variables are used by PRAC to store persistent data internally

  public int large_setpoint_change;
  public int large_load_disturbance;
  public int update;
  public float y_set_prev;
  public float y_set_prev2;
  public float y_set_prev3;
  public int index_noise;
  public float noise;
  public float avg_signal_size;
  public float slope_prev;
  public float[] y = new float[7];
  public int increase;
  public float slope_high;
  public float slope_low;
  public int time;
  public int time_slope_high;
  public int time_slope_low;
  public int number_sign_changes;
  public float y_low;
  public float y_high;
  public int search;
  public float lower_threshold;
  public float upper_threshold;
  public float y_smooth_prev;
  public float u_low;
  public float u_high;
  public int index_update;
  public float u_prev;
  public float u_prev2;
  public int time_y_high;
  public int time_y_low;
  /**
   * Byte flags holding 0 or 1.
   */
  public byte overdamped_prev;		/// boolean
  public byte overdamped_prev2;    	/// boolean
  public int first_update;
  /**
   * fast_oscillation writes the newest error and output at index 0 and shifts older values toward
   * index 11 when no oscillation is detected.
   */
  public float[] error = new float[12];
  public float[] u = new float[12];


  public void _iInit()
  {

  }
}
