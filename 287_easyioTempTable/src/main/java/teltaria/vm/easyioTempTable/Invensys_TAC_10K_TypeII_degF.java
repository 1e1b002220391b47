/*
 * Loads 22 Fahrenheit temperature and resistance pairs into the inherited preset table, and sets
 * the matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Invensys_TAC_10K_TypeII_degF
  extends presetTableAbstract
{
  /**
   * Each point is a Celsius point converted, so 77 (25 degC) pairs with 10000 in presetRes.
   */
  public static float[] presetTemp = { -40.0F, -4.0F, 14.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 212.0F, 248.0F };
  public static float[] presetRes = { 337200.0F, 97130.0F, 55340.0F, 32660.0F, 25400.0F, 19900.0F, 15710.0F, 12490.0F, 10000.0F, 8056.0F, 6531.0F, 5326.0F, 4368.0F, 3602.0F, 2987.0F, 2489.0F, 2084.0F, 1753.0F, 1482.0F, 1258.0F, 679.8F, 389.4F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      // Slot j takes array index j - 1, so slot 1 gets -40 and 337200.
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeInvensys_TAC_10K_TypeII_degF;
  }
}
