/*
 * Loads 22 Celsius temperature and resistance pairs into the inherited preset table, and sets the
 * matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Invensys_TAC_10K_TypeII_degC
  extends presetTableAbstract
{
  public static float[] presetTemp = { -40.0F, -20.0F, -10.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 100.0F, 120.0F };
  /**
   * Resistance falls as temperature rises, from 337200 at -40 to 10000 at 25 and 389.4 at 120.
   */
  public static float[] presetRes = { 337200.0F, 97130.0F, 55340.0F, 32660.0F, 25400.0F, 19900.0F, 15710.0F, 12490.0F, 10000.0F, 8056.0F, 6531.0F, 5326.0F, 4368.0F, 3602.0F, 2987.0F, 2489.0F, 2084.0F, 1753.0F, 1482.0F, 1258.0F, 679.8F, 389.4F };
  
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
    type = KitConst.typeInvensys_TAC_10K_TypeII_degC;
  }
}
