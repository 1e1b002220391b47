/*
 * Loads 22 Celsius temperature and resistance pairs into the inherited preset table, and sets this
 * class's type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Honeywell_20K_thermistor_degC
  extends presetTableAbstract
{
  public static float[] presetTemp = { -40.0F, -20.0F, -10.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 100.0F, 120.0F };
  /**
   * Resistance falls as temperature rises, from 814000 at -40 to 20000 at 25 and 609 at 120.
   */
  public static float[] presetRes = { 814000.0F, 220600.0F, 122380.0F, 70200.0F, 53800.0F, 41560.0F, 32340.0F, 25340.0F, 20000.0F, 15884.0F, 12696.0F, 10210.0F, 8258.0F, 6718.0F, 5494.0F, 4518.0F, 3734.0F, 3100.0F, 2586.0F, 2168.0F, 1113.8F, 609.0F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      // Both arrays must hold at least 22 entries, because j - 1 reaches 21.
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeHoneywell_20K_thermistor_degC;
  }
}
