/*
 * Loads 22 Fahrenheit temperature and resistance pairs into the inherited preset table, and sets
 * this class's type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Honeywell_20K_thermistor_degF
  extends presetTableAbstract
{
  /**
   * Each point is a Celsius point converted, so 77 is 25 degC and pairs with 20000 in presetRes.
   */
  public static float[] presetTemp = { -40.0F, -4.0F, 14.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 212.0F, 248.0F };
  public static float[] presetRes = { 814000.0F, 220600.0F, 122380.0F, 70200.0F, 53800.0F, 41560.0F, 32340.0F, 25340.0F, 20000.0F, 15884.0F, 12696.0F, 10210.0F, 8258.0F, 6718.0F, 5494.0F, 4518.0F, 3734.0F, 3100.0F, 2586.0F, 2168.0F, 1113.8F, 609.0F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    // This runs after super._iInit returns, so it replaces any type value the base init left.
    type = KitConst.typeHoneywell_20K_thermistor_degF;
  }
}
