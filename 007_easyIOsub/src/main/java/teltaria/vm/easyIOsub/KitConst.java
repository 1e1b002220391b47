/*
 * Holds static handles for the kit, the Count, LP, MinMax, TimeAvg and Timer types, and their
 * slots; the static initializer hands the class to VmUtil.initReflect, then sets tests.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  /**
   * Count, LP, MinMax and TimeAvg assign these type handles to their type field in _iInit.
   */
  public static Type typeCount;
  public static Type typeLP;
  public static Type typeMinMax;
  public static Type typeTimeAvg;
  public static Type typeTimer;
  /**
   * Components pass slot handles to setInt or setFloat to write outputs, and LP.changed compares
   * them by reference to tell which property changed.
   */
  public static Slot slotCount_out;
  public static Slot slotCount_in;
  public static Slot slotCount_preset;
  public static Slot slotCount_dir;
  public static Slot slotCount_enable;
  public static Slot slotCount_r;
  public static Slot slotCount_reset;
  public static Slot slotLP_enable;
  public static Slot slotLP_sp;
  public static Slot slotLP_cv;
  public static Slot slotLP_out;
  public static Slot slotLP_kp;
  public static Slot slotLP_ki;
  public static Slot slotLP_kd;
  public static Slot slotLP_max;
  public static Slot slotLP_min;
  public static Slot slotLP_bias;
  public static Slot slotLP_maxDelta;
  public static Slot slotLP_direct;
  public static Slot slotLP_exTime;
  public static Slot slotMinMax_minOut;
  public static Slot slotMinMax_maxOut;
  public static Slot slotMinMax_in;
  public static Slot slotMinMax_r;
  public static Slot slotMinMax_reset;
  public static Slot slotTimeAvg_out;
  public static Slot slotTimeAvg_in;
  public static Slot slotTimeAvg_time;
  public static Slot slotTimeAvg_reset;
  public static Slot slotTimer_out;
  public static Slot slotTimer_run;
  public static Slot slotTimer_time;
  public static Slot slotTimer_left;
  public static Slot slotTimer_resetTimer;
  public static Slot slotTimer_startTimer;

  static { initReflect(); initTests(); }
  /**
   * Fills every handle above from the runtime's reflection.
   */
  static void initReflect() {
    teltaria.vm.VmUtil.initReflect(KitConst.class);
  }
  /**
   * Starts tests as a zero-length array rather than null, so loops over it run zero times.
   */
  static void initTests() { tests = new String[0]; }

  public static String[] tests;
}
