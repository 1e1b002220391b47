/*
 * Loads 22 Fahrenheit temperature and resistance pairs into the inherited preset table, and sets
 * the matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Johnson_1K_Nikel_degF
  extends presetTableAbstract
{
  /**
   * Each point is a Celsius point converted, so 32 (0 degC) pairs with 891.0 in presetRes.
   */
  public static float[] presetTemp = { -40.0F, -4.0F, 14.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 212.0F, 248.0F };
  public static float[] presetRes = { 705.06F, 795.63F, 842.72F, 891.0F, 915.58F, 940.46F, 965.64F, 991.12F, 1016.89F, 1042.97F, 1069.35F, 1096.03F, 1123.02F, 1150.33F, 1177.95F, 1205.88F, 1234.15F, 1262.73F, 1291.66F, 1320.92F, 1441.48F, 1568.01F };
  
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
    type = KitConst.typeJohnson_1K_Nikel_degF;
  }
}
