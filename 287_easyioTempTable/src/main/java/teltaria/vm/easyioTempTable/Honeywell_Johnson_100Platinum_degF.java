/*
 * Loads 22 Fahrenheit temperature and resistance pairs into the inherited preset table, and sets
 * the matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Honeywell_Johnson_100Platinum_degF
  extends presetTableAbstract
{
  /**
   * Each point is a Celsius point converted, so 32 and 212 line up with 100.0 and 138.5 in
   * presetRes.
   */
  public static float[] presetTemp = { -40.0F, -4.0F, 14.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 212.0F, 248.0F };
  public static float[] presetRes = { 84.2713F, 92.1603F, 96.0861F, 100.0F, 101.9526F, 103.9022F, 105.849F, 107.7928F, 109.7338F, 111.6718F, 113.607F, 115.5392F, 117.4686F, 119.3951F, 121.3186F, 123.2392F, 125.157F, 127.0718F, 128.9838F, 130.8928F, 138.5F, 146.0608F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      // Temperature and resistance go to the same slot number, which keeps each pair together.
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeHoneywell_Johnson_100Platinum_degF;
  }
}
