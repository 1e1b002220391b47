/*
 * Loads 22 Celsius temperature and resistance pairs into the inherited preset table, and sets the
 * matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Honeywell_Johnson_100Platinum_degC
  extends presetTableAbstract
{
  public static float[] presetTemp = { -40.0F, -20.0F, -10.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 100.0F, 120.0F };
  /**
   * Here resistance rises with temperature, with 100.0 at 0 and 138.5 at 100.
   */
  public static float[] presetRes = { 84.2713F, 92.1603F, 96.0861F, 100.0F, 101.9526F, 103.9022F, 105.849F, 107.7928F, 109.7338F, 111.6718F, 113.607F, 115.5392F, 117.4686F, 119.3951F, 121.3186F, 123.2392F, 125.157F, 127.0718F, 128.9838F, 130.8928F, 138.5F, 146.0608F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      // Slot j takes array index j - 1, so slot 4 gets 0 and 100.0.
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeHoneywell_Johnson_100Platinum_degC;
  }
}
