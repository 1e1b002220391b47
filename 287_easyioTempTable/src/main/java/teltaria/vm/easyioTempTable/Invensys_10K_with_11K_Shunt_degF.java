/*
 * Loads 22 Fahrenheit temperature and resistance pairs into the inherited preset table, and sets
 * the matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Invensys_10K_with_11K_Shunt_degF
  extends presetTableAbstract
{
  /**
   * Each point is a Celsius point converted: -40 stays -40, and 77 (25 degC) pairs with 5238.1.
   */
  public static float[] presetTemp = { -40.0F, -4.0F, 14.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 212.0F, 248.0F };
  public static float[] presetRes = { 10517.5F, 9654.2F, 8933.0F, 8011.6F, 7488.7F, 6938.2F, 6369.3F, 5797.9F, 5238.1F, 4695.9F, 4183.9F, 3707.3F, 3270.8F, 2875.4F, 2520.7F, 2206.4F, 1928.9F, 1685.1F, 1472.4F, 1287.4F, 760.3F, 461.6F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      // The slot index stays one ahead of the array index for the whole loop.
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeInvensys_10K_with_11K_Shunt_degF;
  }
}
