/*
 * Loads 22 Celsius temperature and resistance pairs into the inherited preset table, and sets the
 * matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Johnson_1K_Nikel_degC
  extends presetTableAbstract
{
  public static float[] presetTemp = { -40.0F, -20.0F, -10.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 100.0F, 120.0F };
  /**
   * Resistance rises with temperature, from 705.06 at -40 to 891.0 at 0 and 1568.01 at 120.
   */
  public static float[] presetRes = { 705.06F, 795.63F, 842.72F, 891.0F, 915.58F, 940.46F, 965.64F, 991.12F, 1016.89F, 1042.97F, 1069.35F, 1096.03F, 1123.02F, 1150.33F, 1177.95F, 1205.88F, 1234.15F, 1262.73F, 1291.66F, 1320.92F, 1441.48F, 1568.01F };
  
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
    type = KitConst.typeJohnson_1K_Nikel_degC;
  }
}
